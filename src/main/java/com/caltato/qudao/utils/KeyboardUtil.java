/*
 * At construction, registers a global layout listener on the activity's decor view. On each layout
 * pass it compares the visible frame with the view height and reports only changes of state. The
 * static showKeyboard works independently of that listener.
 */
package com.caltato.qudao.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Tells when the soft keyboard opens or closes, from how much of the window it covers.
 */
public class KeyboardUtil {
    private final View root;
    private OnKeyboardVisibilityListener listener;
    private boolean shown;

    public interface OnKeyboardVisibilityListener {
        void onKeyboardShow(int keyboardHeight);

        void onKeyboardHide();
    }

    public KeyboardUtil(Activity activity) {
        root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            root.getWindowVisibleDisplayFrame(visible);
            // The height hidden below the visible frame, which is the keyboard's height when it is
            // open.
            int covered = root.getHeight() - visible.bottom;
            // More than a sixth of the window covered counts as the keyboard.
            boolean show = covered > root.getHeight() / 6;
            // Fires only on a change. While no listener is set, the state is not updated either,
            // so the first layout after one is set reports an open keyboard.
            if (show != shown && listener != null) {
                shown = show;
                if (show) {
                    listener.onKeyboardShow(covered);
                } else {
                    listener.onKeyboardHide();
                }
            }
        });
    }

    public void setOnKeyboardVisibilityListener(OnKeyboardVisibilityListener listener) {
        this.listener = listener;
    }

    public static void showKeyboard(EditText editText) {
        // The keyboard attaches to the focused view, so focus is taken first.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
