package com.caltato.qudao.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.caltato.qudao.ui.base.MyApp;

public class ToastUtil {
    /**
     * Shows a short toast; from another thread it is posted to the main thread.
     */
    public static void showMessage(String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MyApp.getInstance(), msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> showMessage(msg));
        }
    }
}
