/*
 * A two-button confirmation dialog with no window title and a transparent window background. The
 * public constructor uses the standard layout. The protected one takes any layout that has the
 * same four view ids, which is how TipDialog4 swaps in its own look.
 */
package com.caltato.qudao.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.caltato.qudao.R;

/**
 * A centred tip with a title, a message and two buttons; each button calls the listener and closes.
 */
public class TipDialog extends Dialog {
    private TipListener tipListener;

    public TipDialog(Context context, String title, String message, String sureText, String cancelText) {
        this(context, R.layout.dialog_tip, title, message, sureText, cancelText);
    }

    /**
     * The layout must contain the title, message, sure and cancel ids. If one is missing,
     * findViewById returns null and the setText below throws.
     */
    protected TipDialog(Context context, int layout, String title, String message, String sureText, String cancelText) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layout);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ((TextView) findViewById(R.id.title)).setText(title);
        ((TextView) findViewById(R.id.message)).setText(message);
        TextView sure = findViewById(R.id.sure);
        TextView cancel = findViewById(R.id.cancel);
        sure.setText(sureText);
        cancel.setText(cancelText);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no listener is set, the button only closes the dialog.
                if (tipListener != null) {
                    tipListener.sure();
                }
                dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel reports close() before dismissing, just as sure reports sure().
                if (tipListener != null) {
                    tipListener.close();
                }
                dismiss();
            }
        });
    }

    public void setTipListener(TipListener tipListener) {
        this.tipListener = tipListener;
    }

    public interface TipListener {
        void sure();

        void close();
    }
}
