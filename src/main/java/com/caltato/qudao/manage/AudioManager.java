package com.caltato.qudao.manage;

import android.media.ToneGenerator;

/**
 * The ring heard while a call is dialing, made with a tone generator.
 */
public class AudioManager {
    /**
     * Without loop the ring stops by itself after this long.
     */
    private static final int RING_MILLIS = 30 * 1000;
    private static AudioManager instance;
    private ToneGenerator toneGenerator;

    public static synchronized AudioManager getInstance() {
        if (instance == null) {
            instance = new AudioManager();
        }
        return instance;
    }

    public synchronized void playAudio(boolean loop) {
        stopAudio();
        toneGenerator = new ToneGenerator(android.media.AudioManager.STREAM_VOICE_CALL, ToneGenerator.MAX_VOLUME);
        if (loop) {
            toneGenerator.startTone(ToneGenerator.TONE_SUP_RINGTONE);
        } else {
            toneGenerator.startTone(ToneGenerator.TONE_SUP_RINGTONE, RING_MILLIS);
        }
    }

    public synchronized void stopAudio() {
        if (toneGenerator != null) {
            toneGenerator.stopTone();
            toneGenerator.release();
            toneGenerator = null;
        }
    }
}
