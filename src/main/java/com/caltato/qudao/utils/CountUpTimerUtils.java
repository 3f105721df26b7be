/*
 * Keeps elapsed time as a stored total plus, while running, the time since the last start, read
 * from the clock that also counts deep sleep. A main-thread runnable reports the total and
 * reschedules itself at each whole second. pause folds the running time into the total, so a later
 * start resumes from there.
 */
package com.caltato.qudao.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Locale;

/**
 * Counts up from a start value once a second on the main thread, reporting "mm:ss" and whether a
 * whole minute has just passed.
 */
public class CountUpTimerUtils {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long elapsed;
    private long startedAt;
    private boolean running;
    private OnTimeUpdateListener listener;

    public interface OnTimeUpdateListener {
        void onTimeFormatted(String formattedTime, boolean isFullMinute);

        void onTimeUpdated(long elapsedMillis);
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long millis = getElapsedTime();
            long seconds = millis / 1000;
            if (listener != null) {
                listener.onTimeUpdated(millis);
                // Minutes are not capped, so 6000 s prints as 100:00. The minute flag is true at
                // 60, 120 and 180 seconds, but false at 0.
                listener.onTimeFormatted(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60), seconds > 0 && seconds % 60 == 0);
            }
            // Waits until the next whole second of elapsed time: at 2300 ms the delay is 700, so
            // the next report lands at 3000 ms.
            handler.postDelayed(this, 1000 - millis % 1000);
        }
    };

    public CountUpTimerUtils(long startMillis) {
        // The start value is used as already elapsed time; for example, 90000 makes the first
        // report read 01:30.
        elapsed = startMillis;
    }

    public void setOnTimeUpdateListener(OnTimeUpdateListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        // The start stamp is taken fresh on each start, so time spent paused is never counted.
        startedAt = SystemClock.elapsedRealtime();
        handler.post(tick);
    }

    public void pause() {
        if (running) {
            // Must read the elapsed time before clearing running, or the time since the last start
            // would be lost.
            elapsed = getElapsedTime();
            running = false;
            handler.removeCallbacks(tick);
        }
    }

    public long getElapsedTime() {
        return running ? elapsed + SystemClock.elapsedRealtime() - startedAt : elapsed;
    }
}
