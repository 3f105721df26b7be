// Stand-in for RongCloud's call client (camera frame observer); the stand-in keeps its state in memory.
package io.rong.calllib;

/**
 * Sees each local camera frame before it is sent and returns the frame to send.
 */
public interface IVideoFrameListener {
    CallVideoFrame processVideoData(CallVideoFrame frame);
}
