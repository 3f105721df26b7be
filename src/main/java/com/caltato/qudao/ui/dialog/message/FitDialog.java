/*
 * Shows a question and builds one tappable view per option. Only one option can be picked at a
 * time. Send refuses with a toast until an option is picked, then passes the picked text and the
 * current question to the listener and closes.
 */
package com.caltato.qudao.ui.dialog.message;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.FitBean;
import com.caltato.qudao.utils.ToastUtil;

/**
 * A tacit-test question with its options. Send hands the picked option and the question to the
 * listener and closes.
 */
public class FitDialog extends Dialog {
    private final TextView question;
    private final LinearLayout options;
    /**
     * The current question. setData replaces it, and Send hands over whichever question is
     * current.
     */
    private FitBean fitBean;
    /**
     * Null means nothing has been picked yet; Send checks this.
     */
    private String selected;
    private View selectedView;
    private OnClickListener onClickListener;

    public FitDialog(Context context, FitBean fitBean) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_fit);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        question = findViewById(R.id.question);
        options = findViewById(R.id.options);
        // setData runs after both views are found, because it writes into them.
        setData(fitBean);
        findViewById(R.id.send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected == null) {
                    ToastUtil.showMessage("请选择一个答案");
                    return;
                }
                if (onClickListener != null) {
                    // This reads the field rather than the constructor argument, so after a later
                    // setData the new question is the one sent.
                    onClickListener.click(selected, FitDialog.this.fitBean);
                }
                dismiss();
            }
        });
    }

    /**
     * Shows another question; the earlier pick is dropped.
     */
    public void setData(FitBean fitBean) {
        this.fitBean = fitBean;
        selected = null;
        selectedView = null;
        // Old option views are removed first, so repeated calls never stack options.
        options.removeAllViews();
        // With no question data the dialog shows an empty question and no options, so Send can
        // only show the toast.
        if (fitBean == null || fitBean.getData() == null) {
            question.setText("");
            return;
        }
        question.setText(fitBean.getData().getQuestion());
        if (fitBean.getData().getOptions() == null) {
            return;
        }
        for (String option : fitBean.getData().getOptions()) {
            // Each option view is inflated into the options container without being attached, then
            // added at the end of the loop.
            TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_dialog_fit_option, options, false);
            view.setText(option);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Single choice: the previous pick is reset before the new one is marked. With
                    // identical option texts both views exist, but the same string is sent.
                    if (selectedView != null) {
                        selectedView.setSelected(false);
                        selectedView.setBackgroundResource(R.drawable.dialog_item_normal);
                    }
                    selectedView = v;
                    // The loop variable is captured per iteration, so each view records its own
                    // option text.
                    selected = option;
                    v.setSelected(true);
                    v.setBackgroundResource(R.drawable.dialog_item_selected);
                }
            });
            options.addView(view);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void click(String content, FitBean fitBean);
    }
}
