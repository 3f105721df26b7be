// Stand-in for RongCloud's IM client (voice content); the stand-in keeps its state in memory.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

/**
 * A voice recording. Nothing is uploaded here, so the media address is the local one.
 */
public class HQVoiceMessage extends MessageContent {
    private final Uri localPath;
    private final int duration;

    private HQVoiceMessage(Uri localPath, int duration) {
        this.localPath = localPath;
        this.duration = duration;
    }

    public static HQVoiceMessage obtain(Uri localPath, int durationSec) {
        return new HQVoiceMessage(localPath, durationSec);
    }

    public Uri getLocalPath() {
        return localPath;
    }

    public Uri getMediaUrl() {
        return localPath;
    }

    /**
     * Length in seconds.
     */
    public int getDuration() {
        return duration;
    }

    @Override
    protected String getObjectName() {
        return "RC:HQVCMsg";
    }
}
