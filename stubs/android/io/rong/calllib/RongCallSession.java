// Stand-in for RongCloud's call client (one call); the stand-in keeps its state in memory.
package io.rong.calllib;

public class RongCallSession {
    private final String callId;
    private final String targetId;
    private final String selfUserId;
    private final RongCallCommon.CallMediaType mediaType;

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
}
