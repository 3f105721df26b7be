package com.caltato.qudao.ui.dialog;

import android.content.Context;

import com.caltato.qudao.R;

/**
 * The tip with the sure button highlighted above a plain cancel (used for the income tip).
 */
public class TipDialog4 extends TipDialog {
    public TipDialog4(Context context, String title, String message, String sureText, String cancelText) {
        super(context, R.layout.dialog_tip4, title, message, sureText, cancelText);
    }
}
