/*
 * A title, a hinted input and sure/cancel buttons. Sure trims the text, refuses empty input with a
 * toast, and otherwise passes the text to the listener and closes. Cancel notifies the listener
 * and closes.
 */
package com.caltato.qudao.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.caltato.qudao.R;
import com.caltato.qudao.utils.StringUtils;
import com.caltato.qudao.utils.ToastUtil;

/**
 * Asks for one line of text. Sure with nothing typed keeps the dialog open.
 */
public class EditDialog extends Dialog {
    /**
     * Optional. When it is unset, both buttons still close the dialog.
     */
    private TipListener tipListener;

    public EditDialog(Context context, String title, String hint) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_edit);
        // The window background is made transparent so that only the layout's own background
        // shows.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ((TextView) findViewById(R.id.title)).setText(title);
        EditText edit = findViewById(R.id.edit);
        edit.setHint(hint);
        findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed first, so input made only of spaces counts as empty and is
                // rejected.
                String content = edit.getText().toString().trim();
                if (StringUtils.isEmpty(content)) {
                    ToastUtil.showMessage("请输入内容");
                    return;
                }
                if (tipListener != null) {
                    // The listener receives the trimmed text, and the dialog is dismissed after it
                    // returns.
                    tipListener.sure(content);
                }
                dismiss();
            }
        });
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        void sure(String content);

        void close();
    }
}
