// Stand-in for JPush's JPushMessageReceiver (cn.jpush.android.service): turns the broadcasts of
// the JPushInterface stand-in (ACTION_RECEIVE_MESSAGE, see its EXTRA_/OP_ names) into the
// callbacks below, which do nothing unless overridden.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String op = String.valueOf(intent.getStringExtra(JPushInterface.EXTRA_OP));
        if (op.equals(JPushInterface.OP_TAGS)) {
            // The result carries no error code, sequence or tags, so every tag request reads as a
            // success.
            onTagOperatorResult(context, new JPushMessage());
            return;
        }
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = intent.getStringExtra(JPushInterface.EXTRA_NOTIFICATION_EXTRAS);
        switch (op) {
            case JPushInterface.OP_NOTIFICATION_ARRIVED:
                onNotifyMessageArrived(context, message);
                break;
            case JPushInterface.OP_NOTIFICATION_OPENED:
                onNotifyMessageOpened(context, message);
                break;
            case JPushInterface.OP_NOTIFICATION_DISMISSED:
                onNotifyMessageDismiss(context, message);
                break;
        }
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }
}
