// Stand-in for RongCloud's call client (a camera frame); the stand-in keeps its state in memory.
package io.rong.calllib;

/**
 * A local camera frame. The stand-in has no camera, so it produces none.
 */
public class CallVideoFrame {
}
