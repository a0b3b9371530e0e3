package com.melsato.drama.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.melsato.drama.MainApplication;

/**
 * Short toasts from any thread; show, showToast and e are the same call.
 */
public class ToastUtils2 {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MainApplication.instance, msg, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(() -> show(msg));
        }
    }

    public static void showToast(String msg) {
        show(msg);
    }

    public static void e(String msg) {
        show(msg);
    }
}
