/*
 * One static helper; Toast.makeText needs a thread with a Looper, so call it from the main thread.
 */
package com.quataro.youdaqishi.app.utils;

import android.widget.Toast;

import com.quataro.youdaqishi.app.base.YoudaApplication;

/**
 * Short toasts on the application context, so they can be shown from anywhere, with or without a
 * screen at hand.
 */
public class ToastUtils {

    public static void showToast(String msg) {
        Toast.makeText(YoudaApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
