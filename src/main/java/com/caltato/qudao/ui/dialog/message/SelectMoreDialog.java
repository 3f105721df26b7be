/*
 * Bottom sheet with one action per entry; each entry's click code is its position in ENTRIES. The
 * two flags only decide which half of the follow pair and of the block pair is hidden. Every entry
 * reports its code to the listener and closes the dialog, while cancel only closes it.
 */
package com.caltato.qudao.ui.dialog.message;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.caltato.qudao.R;

/**
 * The actions on another user, from the bottom. Click codes: 0 unfollow, 1 follow, 2 remark,
 * 3 report, 4 block, 5 unblock, 6 profile. Follow or unfollow shows by the follow flag, block or
 * unblock by the block flag.
 */
public class SelectMoreDialog extends Dialog {
    /**
     * The array index is the click code passed to the listener, so reordering these ids changes
     * what each button reports.
     */
    private static final int[] ENTRIES = {R.id.unfollow, R.id.follow, R.id.remark, R.id.report, R.id.block, R.id.unblock, R.id.profile};
    private ClickListener clickListener;

    public SelectMoreDialog(Context context, boolean followed, boolean blocked) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_select_more);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Exactly one of follow and unfollow is visible, and likewise exactly one of block and
        // unblock.
        findViewById(R.id.unfollow).setVisibility(followed ? View.VISIBLE : View.GONE);
        findViewById(R.id.follow).setVisibility(followed ? View.GONE : View.VISIBLE);
        findViewById(R.id.block).setVisibility(blocked ? View.GONE : View.VISIBLE);
        findViewById(R.id.unblock).setVisibility(blocked ? View.VISIBLE : View.GONE);
        for (int i = 0; i < ENTRIES.length; i++) {
            // A final copy of the index, captured by the click listener below.
            final int type = i;
            findViewById(ENTRIES[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.click(type);
                    }
                    // Closes after the callback, and also when no listener is set.
                    dismiss();
                }
            });
        }
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog without calling the listener.
                dismiss();
            }
        });
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void click(int type);
    }
}
