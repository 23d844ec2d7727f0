/*
 * Shows short toasts through App's context, so callers need no Context.
 */
package com.quadanex.yuedu.utils;

import android.widget.Toast;

import com.quadanex.yuedu.App;

/**
 * Toast 工具类
 */
public class ToastUtils {

    public static void showToast(String msg) {
        Toast.makeText(App.getContext(),msg,Toast.LENGTH_SHORT).show();
    }

}
