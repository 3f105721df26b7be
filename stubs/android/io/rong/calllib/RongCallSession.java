// Stand-in for RongCloud's call client (one call); the stand-in keeps its state in memory.
package io.rong.calllib;

public class RongCallSession {
    private final String callId;
    private final String targetId;
    private final String selfUserId;
    private final RongCallCommon.CallMediaType mediaType;
    long activeTime;

    RongCallSession(String callId, String targetId, String selfUserId, RongCallCommon.CallMediaType mediaType) {
        this.callId = callId;
        this.targetId = targetId;
        this.selfUserId = selfUserId;
        this.mediaType = mediaType;
    }

    public String getCallId() {
        return callId;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSelfUserId() {
        return selfUserId;
    }

    public RongCallCommon.CallMediaType getMediaType() {
        return mediaType;
    }

    /**
     * When the call connected (milliseconds since the epoch), 0 until then.
     */
    public long getActiveTime() {
        return activeTime;
    }
}
