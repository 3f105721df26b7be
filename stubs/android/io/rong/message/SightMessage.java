// Stand-in for RongCloud's IM client (short video content); the stand-in keeps its state in memory.
package io.rong.message;

import android.content.Context;
import android.net.Uri;

import io.rong.imlib.model.MessageContent;

/**
 * A short video. Nothing is uploaded here, so the media address is the local one.
 */
public class SightMessage extends MessageContent {
    private final Uri localPath;
    private final int duration;

    private SightMessage(Uri localPath, int duration) {
        this.localPath = localPath;
        this.duration = duration;
    }

    /**
     * The context is where the SDK would read the file from; the file stays where it is here.
     */
    public static SightMessage obtain(Context context, Uri localPath, int durationSec) {
        return new SightMessage(localPath, durationSec);
    }

    public Uri getMediaUrl() {
        return localPath;
    }

    public Uri getLocalPath() {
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
        return "RC:SightMsg";
    }
}
