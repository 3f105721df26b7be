// Stand-in for RongCloud's call client: keeps its state in memory (the called user is played by RongCloudSide).
package io.rong.calllib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

import cn.rongcloud.rtc.api.stream.RCRTCVideoView;
import io.rong.imlib.RongCoreClient;

/**
 * Places one-to-one calls from the connected user. Listener callbacks run on the main thread. The
 * call screen sets its listener after the call was started elsewhere, so events that find no
 * listener are held until one is set; a listener is dropped once it was told that its call ended.
 */
public class RongCallClient {
    private static final RongCallClient INSTANCE = new RongCallClient();
    private static final int REMOTE_VIDEO_WIDTH = 480;
    private static final int REMOTE_VIDEO_HEIGHT = 640;

    private final List<Event> pending = new ArrayList<>();
    private IRongCallListener listener;
    private RongCallSession session;
    private SurfaceView localVideo;
    private boolean speakerphone = true;
    private boolean localAudio = true;
    private boolean frontCamera = true;
    private IVideoFrameListener videoFrameObserver;
    private int lastCallId;

    private interface Event {
        void deliver(IRongCallListener listener);
    }

    public static RongCallClient getInstance() {
        return INSTANCE;
    }

    public synchronized void setVoIPCallListener(IRongCallListener listener) {
        this.listener = listener;
        new Handler(Looper.getMainLooper()).post(this::drain);
    }

    /**
     * Calls targetId. The extra would travel with the invitation to the called user's app.
     */
    public synchronized void startCall(String targetId, RongCallCommon.CallMediaType mediaType, String extra) {
        String me = RongCoreClient.getInstance().getCurrentUserId();
        if (me == null) {
            dispatch(l -> l.onError(RongCallCommon.CallErrorCode.NOT_CONNECTED));
            return;
        }
        final RongCallSession started = new RongCallSession("call_" + (++lastCallId), targetId, me, mediaType);
        final SurfaceView local = mediaType == RongCallCommon.CallMediaType.VIDEO ? new SurfaceView(context()) : null;
        session = started;
        localVideo = local;
        speakerphone = true;
        localAudio = true;
        frontCamera = true;
        dispatch(l -> l.onCallOutgoing(started, local));
    }

    public synchronized RongCallSession getCallSession() {
        return session;
    }

    public synchronized void hangUpCall(String callId) {
        if (session != null && session.getCallId().equals(callId)) {
            end(session.getActiveTime() > 0 ? RongCallCommon.CallDisconnectedReason.HANGUP : RongCallCommon.CallDisconnectedReason.CANCEL);
        }
    }

    public synchronized void setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
    }

    public synchronized void setEnableLocalAudio(boolean enabled) {
        localAudio = enabled;
    }

    public synchronized void switchCamera() {
        frontCamera = !frontCamera;
    }

    /**
     * Previews an incoming call's video before it is accepted. This stand-in only places calls, so
     * there is never an incoming one.
     */
    public void startIncomingPreview(final StartIncomingPreviewCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onError(RongCallCommon.CallErrorCode.NO_INCOMING_CALL.getValue()));
    }

    public synchronized void registerVideoFrameObserver(IVideoFrameListener observer) {
        videoFrameObserver = observer;
    }

    public synchronized void unregisterVideoFrameObserver() {
        videoFrameObserver = null;
    }

    /**
     * The called user's phone rings. Called by RongCloudSide.
     */
    public synchronized void remoteRing() {
        final String peer = currentSession().getTargetId();
        dispatch(l -> l.onRemoteUserRinging(peer));
    }

    /**
     * The called user accepts and joins, and their first frame arrives. Called by RongCloudSide.
     */
    public synchronized void remoteAccept() {
        final RongCallSession accepted = currentSession();
        final String peer = accepted.getTargetId();
        final RongCallCommon.CallMediaType mediaType = accepted.getMediaType();
        final boolean video = mediaType == RongCallCommon.CallMediaType.VIDEO;
        final SurfaceView local = localVideo;
        final SurfaceView remote = video ? new RCRTCVideoView(context()) : null;
        accepted.activeTime = System.currentTimeMillis();
        dispatch(l -> l.onRemoteUserAccept(peer, mediaType));
        dispatch(l -> l.onCallConnected(accepted, local));
        dispatch(l -> l.onRemoteUserJoined(peer, mediaType, 0, remote));
        if (video) {
            dispatch(l -> l.onFirstRemoteVideoFrame(peer, REMOTE_VIDEO_HEIGHT, REMOTE_VIDEO_WIDTH));
        } else {
            dispatch(l -> l.onFirstRemoteAudioFrame(peer));
        }
    }

    /**
     * The called user hangs up. Called by RongCloudSide.
     */
    public synchronized void remoteHangUp() {
        currentSession();
        end(RongCallCommon.CallDisconnectedReason.REMOTE_HANGUP);
    }

    /**
     * The called user is in another call. Called by RongCloudSide.
     */
    public synchronized void remoteBusy() {
        currentSession();
        end(RongCallCommon.CallDisconnectedReason.REMOTE_BUSY_LINE);
    }

    /**
     * Ends any call and drops the listener and held events without telling anyone. Called by
     * RongCloudSide.
     */
    public synchronized void reset() {
        pending.clear();
        listener = null;
        session = null;
        localVideo = null;
        videoFrameObserver = null;
    }

    private void end(final RongCallCommon.CallDisconnectedReason reason) {
        final RongCallSession ended = session;
        session = null;
        localVideo = null;
        dispatch(l -> {
            l.onCallDisconnected(ended, reason);
            synchronized (RongCallClient.this) {
                if (listener == l) {
                    listener = null;
                }
            }
        });
    }

    private RongCallSession currentSession() {
        if (session == null) {
            throw new IllegalStateException("no call is going on");
        }
        return session;
    }

    private Context context() {
        Context context = RongCoreClient.getInstance().getContext();
        if (context == null) {
            throw new IllegalStateException("RongCoreClient.init was not called");
        }
        return context;
    }

    private synchronized void dispatch(Event event) {
        pending.add(event);
        new Handler(Looper.getMainLooper()).post(this::drain);
    }

    /**
     * Hands the held events, in order, to the listener on the main thread.
     */
    private void drain() {
        while (true) {
            Event event;
            IRongCallListener current;
            synchronized (this) {
                if (listener == null || pending.isEmpty()) {
                    return;
                }
                event = pending.remove(0);
                current = listener;
            }
            event.deliver(current);
        }
    }
}
