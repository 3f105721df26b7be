/*
 * Started with "userId" and "time" extras, it continues a CountUpTimerUtils from that time and
 * puts a 100×150 dp overlay window at the top end of the screen. The window holds
 * VideoCallActivity's static remote SurfaceView when there is one; otherwise it holds a text view
 * fed by the timer. A tap reopens the call screen with the elapsed time and stops the service, and
 * onDestroy detaches the views and removes the window. The service is not bound.
 */
package com.caltato.qudao.ui.activity.message;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.caltato.qudao.utils.CountUpTimerUtils;

/**
 * The minimised video call: a small overlay window with the remote picture (or the call time
 * when there is none). Tapping it reopens VideoCallActivity with the time so far.
 */
public class VideoService extends Service {
    private WindowManager windowManager;
    private FrameLayout floatView;
    private CountUpTimerUtils countUpTimerUtils;
    private String userId;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only the first start builds the window; a later start while it is shown, or a start with
        // a null intent, changes nothing.
        if (floatView == null && intent != null) {
            userId = intent.getStringExtra("userId");
            // Counting goes on from the time the call screen had reached.
            countUpTimerUtils = new CountUpTimerUtils(intent.getLongExtra("time", 0));
            countUpTimerUtils.start();
            showWindow();
        }
        // START_NOT_STICKY: if the system kills the process, the service is not recreated.
        return START_NOT_STICKY;
    }

    private void showWindow() {
        float density = getResources().getDisplayMetrics().density;
        floatView = new FrameLayout(this);
        floatView.setBackgroundColor(0xFF333333);
        SurfaceView remoteVideo = VideoCallActivity.mRemoteVideo;
        if (remoteVideo != null) {
            // A view has one parent: it is taken out of the closed call screen first.
            ViewParent parent = remoteVideo.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(remoteVideo);
            }
            floatView.addView(remoteVideo, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            TextView timeTv = new TextView(this);
            timeTv.setTextColor(0xFFFFFFFF);
            timeTv.setGravity(Gravity.CENTER);
            floatView.addView(timeTv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // With no remote picture, the timer's formatted time is the only thing the window
            // shows.
            countUpTimerUtils.setOnTimeUpdateListener(new CountUpTimerUtils.OnTimeUpdateListener() {
                @Override
                public void onTimeFormatted(String formattedTime, boolean isFullMinute) {
                    timeTv.setText(formattedTime);
                }

                @Override
                public void onTimeUpdated(long elapsedMillis) {

                }
            });
        }
        floatView.setOnClickListener(v -> {
            startActivity(new Intent(this, VideoCallActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("userId", userId)
                    .putExtra("time", countUpTimerUtils.getElapsedTime()));
            // stopSelf leads to onDestroy, which takes the window down after the call screen has
            // been asked to start.
            stopSelf();
        });

        // API 26 and later require TYPE_APPLICATION_OVERLAY for app overlays, while older versions
        // use TYPE_PHONE; either needs the draw-over-other-apps permission.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        // Sizes are dp times density: at density 3.0 the window is 300×450 px and sits 240 px
        // below the top. FLAG_NOT_FOCUSABLE leaves key input to the window behind it.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams((int) (100 * density), (int) (150 * density),
                type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.END;
        params.y = (int) (80 * density);
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.addView(floatView, params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countUpTimerUtils != null) {
            countUpTimerUtils.pause();
        }
        if (floatView != null) {
            // The remote picture is let go so the call screen can take it back.
            floatView.removeAllViews();
            windowManager.removeView(floatView);
            floatView = null;
        }
    }
}
