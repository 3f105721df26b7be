package com.caltato.qudao.manage;

import android.content.Context;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.caltato.qudao.utils.ToastUtil;

import java.io.File;

/**
 * Records one voice message to an .m4a file in the cache directory, reporting the length every
 * 200 ms and stopping by itself (as a send) at the maximum length.
 */
public class AudioRecorderManager {
    private final long maxMillis;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder mediaRecorder;
    private File file;
    private Uri audioUri;
    private long startTime;
    private long duration;
    private AudioRecordListener audioRecordListener;

    public interface AudioRecordListener {
        void recordEnd();

        void duration(long duration);
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            duration = Math.min(SystemClock.elapsedRealtime() - startTime, maxMillis);
            if (audioRecordListener != null) {
                audioRecordListener.duration(duration);
            }
            if (duration >= maxMillis) {
                stopRecording(1);
            } else {
                handler.postDelayed(this, 200);
            }
        }
    };

    public AudioRecorderManager(long maxMillis) {
        this.maxMillis = maxMillis;
    }

    public void setAudioRecordListener(AudioRecordListener audioRecordListener) {
        this.audioRecordListener = audioRecordListener;
    }

    public void startRecording(Context context) {
        stopRecording(0);
        audioUri = null;
        duration = 0;
        file = new File(context.getCacheDir(), "voice_" + System.currentTimeMillis() + ".m4a");
        mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(file.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            release();
            file.delete();
            ToastUtil.showMessage("录音失败");
            // The screen shows its dialog right after this call; recordEnd closes it again.
            handler.post(() -> {
                if (audioRecordListener != null) {
                    audioRecordListener.recordEnd();
                }
            });
            return;
        }
        startTime = SystemClock.elapsedRealtime();
        handler.postDelayed(tick, 200);
    }

    /**
     * Mode 0 cancels: the file is deleted and recordEnd is not called. Mode 1 sends: the file is
     * kept as getAudioUri() and recordEnd is called. A send under a second is dropped like a
     * cancel, but recordEnd is still called (without a uri) so the screen closes its dialog.
     */
    public void stopRecording(int mode) {
        if (mediaRecorder == null) {
            return;
        }
        duration = Math.min(SystemClock.elapsedRealtime() - startTime, maxMillis);
        boolean recorded = release();
        if (mode == 1 && recorded && duration >= 1000) {
            audioUri = Uri.fromFile(file);
        } else {
            file.delete();
            if (mode == 1) {
                ToastUtil.showMessage(duration < 1000 ? "说话时间太短" : "录音失败");
            }
        }
        if (mode == 1 && audioRecordListener != null) {
            audioRecordListener.recordEnd();
        }
    }

    /**
     * Stops and frees the recorder; false when it had nothing usable (stop() throws then).
     */
    private boolean release() {
        handler.removeCallbacks(tick);
        boolean recorded = true;
        try {
            mediaRecorder.stop();
        } catch (Exception e) {
            recorded = false;
        }
        mediaRecorder.release();
        mediaRecorder = null;
        return recorded;
    }

    public Uri getAudioUri() {
        return audioUri;
    }

    public long getDuration() {
        return duration;
    }

    public void destroy() {
        stopRecording(0);
        audioRecordListener = null;
    }
}
