/*
 * Reacts to JPush callbacks, and only the opening of a notification does any work. The other
 * overrides just hand the message to the JPush base receiver. When a notification is opened, the
 * main screen is started at tab 1. The notification's extras are then parsed with Gson into a
 * PushPayload, and its type may start a second screen on top of the main one.
 */
package com.quadanex.yuedu.push;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.Gson;
import com.quadanex.yuedu.model.bean.PushPayload;
import com.quadanex.yuedu.ui.activity.n.NccDetailActivity;
import com.quadanex.yuedu.ui.activity.n.NewBookListDetailActivity;
import com.quadanex.yuedu.ui.activity.n.NewMainActivity;

public class MyJPushMessageReceiver extends JPushMessageReceiver {
	
	@Override
	public void onTagOperatorResult(Context context, JPushMessage message) {
		super.onTagOperatorResult(context, message);
	}
	
	@Override
	public void onCheckTagOperatorResult(Context context, JPushMessage message) {
		super.onCheckTagOperatorResult(context, message);
	}
	
	@Override
	public void onAliasOperatorResult(Context context, JPushMessage message) {
		super.onAliasOperatorResult(context, message);
	}
	
	@Override
	public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
		super.onMobileNumberOperatorResult(context, message);
	}
	
	@Override
	public void onNotifyMessageArrived(Context context, NotificationMessage message) {
		super.onNotifyMessageArrived(context, message);
	}
	
	@Override
	public void onNotifyMessageOpened(Context context, NotificationMessage message) {
		super.onNotifyMessageOpened(context, message);
		// The main screen starts before the extras are read, so it opens even for a payload with
		// no type. FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an
		// activity.
		Intent intent = new Intent(context, NewMainActivity.class);
		intent.putExtra("position", 1);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);


		String jsonPayload = message.notificationExtras;
		Gson gson = new Gson();
		// Gson returns null for null or empty JSON, which the check below handles. JSON that
		// cannot be parsed throws JsonSyntaxException, and nothing here catches it.
		PushPayload payload = gson.fromJson(jsonPayload, PushPayload.class);
		// Missing or empty extras, or extras without a type, open no second screen.
		if (payload == null || payload.getType() == null) {
			return;
		}

		// type 1: book detail, 2: main screen at position 0, 3: book list detail
		String type = payload.getType();
		// A type outside "1" to "3" falls to default, leaving only the tab-1 main screen open.
		switch (type) {
			case "1":
				// The id must be a numeric string, because parseInt throws NumberFormatException
				// on null or non-digit text.
				NccDetailActivity.start(context, Integer.parseInt(payload.getId()));
				break;
			case "2":
				Intent mainIntent = new Intent(context, NewMainActivity.class);
				mainIntent.putExtra("position", 0);
				mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(mainIntent);
				break;
			case "3":
				// This branch passes the id through as text together with the list's name.
				NewBookListDetailActivity.start(context, payload.getId(), payload.getName());
				break;
			default:
				break;
		}
	}
	
	@Override
	public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
		super.onNotifyMessageDismiss(context, message);
	}

}
