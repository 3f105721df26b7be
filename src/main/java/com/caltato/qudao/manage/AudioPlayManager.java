/*
 * Plays one network voice clip at a time. initNetworkPlayer calls stopPlay first, so starting a
 * clip ends and releases the previous player. Start, completion and errors reach the listener with
 * the list position given at the start. isPlaying checks the live player, and destroy stops
 * playback and drops the listener.
 */
package com.caltato.qudao.manage;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays one voice message from its address at a time, telling the list which item started and
 * finished.
 */
public class AudioPlayManager {
    private MediaPlayer mediaPlayer;
    private String url;
    private OnNetworkAudioPlayListener onNetworkAudioPlayListener;

    public interface OnNetworkAudioPlayListener {
        void onPlayStart(int position);

        void onPlayComplete(int position);

        void onPlayError(String message);
    }

    public AudioPlayManager(Context context) {
    }

    public void setOnNetworkAudioPlayListener(OnNetworkAudioPlayListener onNetworkAudioPlayListener) {
        this.onNetworkAudioPlayListener = onNetworkAudioPlayListener;
    }

    /**
     * Stops what is playing, then prepares url in the background and starts it once ready.
     */
    public void initNetworkPlayer(String url, int position) {
        stopPlay();
        // The url stays set after playback ends or fails, so getUrl reports the last clip asked
        // for, not necessarily one that is playing.
        this.url = url;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            mp.start();
            if (onNetworkAudioPlayListener != null) {
                onNetworkAudioPlayListener.onPlayStart(position);
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            // Releases the player before notifying, so isPlaying is already false when
            // onPlayComplete runs.
            stopPlay();
            if (onNetworkAudioPlayListener != null) {
                onNetworkAudioPlayListener.onPlayComplete(position);
            }
        });
        // Returning true marks the error handled, so the player does not also call the completion
        // listener.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            error("播放失败：" + what);
            return true;
        });
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            error("播放失败：" + e.getMessage());
        }
    }

    private void error(String message) {
        stopPlay();
        if (onNetworkAudioPlayListener != null) {
            onNetworkAudioPlayListener.onPlayError(message);
        }
    }

    public String getUrl() {
        return url;
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void stopPlay() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (Exception e) {
                // stop() throws before the player was prepared.
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void destroy() {
        stopPlay();
        onNetworkAudioPlayListener = null;
    }
}
