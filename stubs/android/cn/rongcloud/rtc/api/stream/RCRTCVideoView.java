// Stand-in for RongCloud's call client (remote video view); the stand-in keeps its state in memory.
package cn.rongcloud.rtc.api.stream;

import android.content.Context;
import android.view.SurfaceView;

/**
 * The surface a remote user's video is drawn on. Nothing is drawn in the stand-in.
 */
public class RCRTCVideoView extends SurfaceView {
    private boolean mirror;

    public RCRTCVideoView(Context context) {
        super(context);
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }
}
