// Stand-in for RongCloud's IM client (picture content); the stand-in keeps its state in memory.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

/**
 * A picture. Nothing is uploaded here, so the remote address is the local one.
 */
public class ImageMessage extends MessageContent {
    private final Uri localUri;

    private ImageMessage(Uri localUri) {
        this.localUri = localUri;
    }

    /**
     * The thumbnail is not kept: the picture itself is shown.
     */
    public static ImageMessage obtain(Uri thumbUri, Uri localUri) {
        return new ImageMessage(localUri);
    }

    public Uri getRemoteUri() {
        return localUri;
    }

    @Override
    protected String getObjectName() {
        return "RC:ImgMsg";
    }
}
