/*
 * Registers a VoIP listener, loads the peer's profile through SendMessageManager and wires the
 * buttons, then reacts to the call. On connection it stops AudioManager's audio, marks the call
 * connected and starts a CountUpTimerUtils from zero, whose time replaces the status text. On
 * disconnection it shows a toast and closes. The button, the back key and the back arrow all end
 * the call through hangUp, which reports an unconnected call to the server, hangs up the SDK's
 * current session and finishes. isConnected is the state shared between the listener and hangUp.
 */
package com.caltato.qudao.ui.activity.message;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltato.qudao.R;
import com.caltato.qudao.manage.AudioManager;
import com.caltato.qudao.manage.SendMessageManager;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.utils.CountUpTimerUtils;
import com.caltato.qudao.utils.ImageUtils;
import com.caltato.qudao.utils.ToastUtil;

import io.rong.calllib.IRongCallListener;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserProfile;

import java.util.HashMap;
import java.util.List;

/**
 * Screen for a one-to-one voice call placed from the conversation: the peer's name and avatar,
 * the call time from connection, hang-up, speaker and microphone.
 */
public class VoiceCallActivity extends BaseActivity implements View.OnClickListener {
    private String userId;
    private ImageView headImg,guaduan,speaker,microphone;
    private TextView name,timeTv,speakerTv,microphoneTv;

    /**
     * isSpeaker starts true to match the speakerphone enabled in initAttr. isMicrophone starts
     * true with no call made to set it. Each tap flips one flag and passes it to RongCallClient.
     */
    private boolean isSpeaker=true,isMicrophone=true,isConnected;

    private SendMessageManager sendMessageManager;
    private CountUpTimerUtils countUpTimerUtils;

    @Override
    public int setLayout() {
        return R.layout.activity_voice_call;
    }

    @Override
    public void initVar() {
        setWindow();
        userId=getIntent().getStringExtra("userId");
        // Starts from zero and is only started in onCallConnected, so ringing time is not counted.
        countUpTimerUtils=new CountUpTimerUtils(0);
        sendMessageManager=new SendMessageManager();
    }

    @Override
    public void initView() {
        headImg=findViewById(R.id.headImg);
        name=findViewById(R.id.name);
        timeTv=findViewById(R.id.timeTv);
        guaduan=findViewById(R.id.guaduan);
        speaker=findViewById(R.id.speaker);
        speakerTv=findViewById(R.id.speakerTv);
        microphone=findViewById(R.id.microphone);
        microphoneTv=findViewById(R.id.microphoneTv);
    }

    @Override
    public void initAttr() {
        // Registered first so that call status events reach this screen.
        CallStatusListener();
        RongCallClient.getInstance().setEnableSpeakerphone(isSpeaker);
        // Asynchronous; the profile comes back through the getUserInfo callback of the listener
        // set in initAction.
        sendMessageManager.getUserInfo(userId);
    }

    @Override
    public void initAction() {
        // Leaving the screen ends the call: there is no minimised voice call.
        back.setOnClickListener(this);
        guaduan.setOnClickListener(this);
        speaker.setOnClickListener(this);
        microphone.setOnClickListener(this);

        // Only getUserInfo is used; the message callbacks stay empty because this screen shows no
        // messages.
        sendMessageManager.setHistoryMessageListener(new SendMessageManager.SendMessageListener() {
            @Override
            public void historyMessage(List<Message> list, int size, int classify) {

            }

            @Override
            public void sendSuccess(String text, boolean isSend) {

            }

            @Override
            public void sendFail(boolean isContent, String text) {

            }

            @Override
            public void getUserInfo(UserProfile userProfile) {
                // A null profile leaves the layout's default avatar and name.
                if (userProfile!=null){
                    ImageUtils.setImage(VoiceCallActivity.this,userProfile.getPortraitUri(),headImg);
                    name.setText(userProfile.getName());
                }
            }

            @Override
            public void refreshMessage() {

            }
        });

        countUpTimerUtils.setOnTimeUpdateListener(new CountUpTimerUtils.OnTimeUpdateListener() {
            @Override
            public void onTimeFormatted(String formattedTime, boolean isFullMinute) {
                // Once the timer runs, this overwrites the waiting text set in
                // onRemoteUserRinging.
                timeTv.setText(formattedTime);
            }

            @Override
            public void onTimeUpdated(long elapsedMillis) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // super is not called; hangUp does the finishing itself.
        hangUp();
    }

    @Override
    public void onClick(View view) {
        // The back arrow and the hang-up button share one path.
        if (view.getId()==R.id.guaduan||view.getId()==R.id.back){
            hangUp();
        }else if (view.getId()==R.id.speaker){
            // The flag flips first, then the icon, the label and the SDK setting follow it, so all
            // three stay in step.
            isSpeaker=!isSpeaker;
            speaker.setImageResource(isSpeaker?R.drawable.ic_call_speaker_open:R.drawable.ic_call_speaker_close);
            speakerTv.setText(isSpeaker?"扬声器已开":"扬声器已关");
            RongCallClient.getInstance().setEnableSpeakerphone(isSpeaker);
        }else if (view.getId()==R.id.microphone){
            isMicrophone=!isMicrophone;
            microphone.setImageResource(isMicrophone?R.drawable.ic_call_microphone_open:R.drawable.ic_call_microphone_close);
            microphoneTv.setText(isMicrophone?"麦克风已开":"麦克风已关");
            RongCallClient.getInstance().setEnableLocalAudio(isMicrophone);
        }
    }

    /**
     * A call ended before it was connected is reported (type 0 voice, status 1) with the peer id
     * without its "user_" prefix.
     */
    private void hangUp() {
        if (!isConnected){
            // replace drops every "user_" in the id, so "user_42" is sent as "42".
            presenter.callEnded(userId.replace("user_",""),0,1);
        }
        // With no current session, only the report (if unconnected) and finish happen.
        RongCallSession session=RongCallClient.getInstance().getCallSession();
        if (session!=null){
            RongCallClient.getInstance().hangUpCall(session.getCallId());
        }
        finish();
    }

    private void CallStatusListener(){
        RongCallClient.getInstance().setVoIPCallListener(new IRongCallListener() {
            @Override
            public void onCallIncoming(RongCallSession callSession, SurfaceView localVideo) {
            }

            @Override
            public void onCallOutgoing(RongCallSession callSession, SurfaceView localVideo) {
            }

            @Override
            public void onCallConnected(RongCallSession callSession, SurfaceView localVideo) {
                // stopAudio is called both here and on disconnect, so the audio stops whichever
                // event comes first.
                AudioManager.getInstance().stopAudio();
                isConnected=true;
                // The null check matters because onDestroy nulls the timer; a connection reported
                // after the screen is gone does not start it.
                if (countUpTimerUtils!=null){
                    countUpTimerUtils.start();
                }
            }

            @Override
            public void onCallDisconnected(RongCallSession callSession, RongCallCommon.CallDisconnectedReason reason) {
                AudioManager.getInstance().stopAudio();
                // REMOTE_BUSY_LINE gets its own busy toast; every other reason gets the call-ended
                // toast.
                if (reason==RongCallCommon.CallDisconnectedReason.REMOTE_BUSY_LINE){
                    ToastUtil.showMessage("对方忙线中");
                }else {
                    ToastUtil.showMessage("通话已结束");
                }
                // Finishes for every reason, so the screen does not stay open after the session
                // ends.
                finish();
            }

            @Override
            public void onRemoteUserRinging(String userId) {
                // Shown in the time field until connection starts the timer.
                timeTv.setText("等待对方接受邀请...");
            }

            @Override
            public void onRemoteUserAccept(String userId, RongCallCommon.CallMediaType mediaType) {
            }

            @Override
            public void onRemoteUserJoined(String userId, RongCallCommon.CallMediaType mediaType, int userType, SurfaceView remoteVideo) {
            }

            @Override
            public void onRemoteUserInvited(String userId, RongCallCommon.CallMediaType mediaType) {
            }

            @Override
            public void onRemoteUserLeft(String userId, RongCallCommon.CallDisconnectedReason reason) {
            }

            @Override
            public void onMediaTypeChanged(String userId, RongCallCommon.CallMediaType mediaType, SurfaceView video) {
            }

            @Override
            public void onError(RongCallCommon.CallErrorCode errorCode) {
            }

            @Override
            public void onRemoteCameraDisabled(String userId, boolean disabled) {
            }

            @Override
            public void onRemoteMicrophoneDisabled(String userId, boolean disabled) {
            }

            @Override
            public void onNetworkReceiveLost(String userId, int lossRate) {
            }

            @Override
            public void onNetworkSendLost(int lossRate, int delay) {
            }

            @Override
            public void onFirstRemoteVideoFrame(String userId, int height, int width) {
            }

            @Override
            public void onFirstRemoteAudioFrame(String userId) {
            }

            @Override
            public void onAudioLevelSend(String audioLevel) {
            }

            @Override
            public void onAudioLevelReceive(HashMap<String, String> audioLevel) {
            }

            @Override
            public void onRemoteUserPublishVideoStream(String userId, String streamId, String tag, SurfaceView surfaceView) {
            }

            @Override
            public void onRemoteUserUnpublishVideoStream(String userId, String streamId, String tag) {
            }
        });
    }

    @Override
    public void reloadData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countUpTimerUtils!=null){
            // Paused and dropped so it no longer drives timeTv once the screen is destroyed.
            countUpTimerUtils.pause();
            countUpTimerUtils=null;
        }
    }
}
