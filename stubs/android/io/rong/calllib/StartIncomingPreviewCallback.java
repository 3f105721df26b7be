// Stand-in for RongCloud's call client (incoming call preview callback); the stand-in keeps its state in memory.
package io.rong.calllib;

import android.view.SurfaceView;

public interface StartIncomingPreviewCallback {
    void onDone(boolean isFrontCamera, SurfaceView localVideo);

    void onError(int errorCode);
}
