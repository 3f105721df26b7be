package com.caltato.qudao.ui.dialog.message;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.caltato.qudao.R;

/**
 * The overlay shown while the voice button is held: the recorded seconds and whether releasing
 * sends or cancels. Sliding the finger up more than CANCEL_DISTANCE px from where it first moved
 * means cancel.
 */
public class AudioPutDialog extends Dialog {
    private static final float CANCEL_DISTANCE = 100;
    private final TextView time;
    private final TextView tip;
    private boolean started;
    private float startY;

    public AudioPutDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_audio_put);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The finger stays on the voice button underneath; the overlay takes no touches.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        time = findViewById(R.id.time);
        tip = findViewById(R.id.tip);
    }

    /**
     * Each press starts a new gesture: the first move after showing sets where the finger began.
     */
    @Override
    public void show() {
        started = false;
        time.setText("0秒");
        showSend(true);
        super.show();
    }

    public void setTime(long durationMillis) {
        time.setText(durationMillis / 1000 + "秒");
    }

    /**
     * Returns 1 when releasing here sends the recording, 0 when it cancels it.
     */
    public int setMotionEvent(MotionEvent event) {
        if (!started) {
            started = true;
            startY = event.getRawY();
        }
        boolean send = startY - event.getRawY() <= CANCEL_DISTANCE;
        showSend(send);
        return send ? 1 : 0;
    }

    private void showSend(boolean send) {
        tip.setText(send ? "手指上滑，取消发送" : "松开手指，取消发送");
        findViewById(R.id.audioBg).setBackgroundResource(send ? R.drawable.dialog_bg_record : R.drawable.dialog_bg_record_cancel);
    }
}
