/*
 * Runs a one-to-one video call screen. RongCloud call callbacks hand over SurfaceViews, and the
 * code places the local one in the small mineVideo box and the remote one in the full-size
 * youVideo area. A count-up timer shows the call length and asks the presenter for the coin
 * balance at each full minute. Buttons toggle the speaker, the microphone and the camera, and open
 * the gift and recharge dialogs, whose presenter replies come back through the overridden
 * callbacks and are applied on the UI thread. Leaving starts VideoService with the peer id and the
 * elapsed time, and onResume stops it again and reattaches the static surfaces.
 */
package com.caltato.qudao.ui.activity.message;

import android.content.Intent;
import android.provider.Settings;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.rongcloud.rtc.api.stream.RCRTCVideoView;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.caltato.qudao.R;
import com.caltato.qudao.bean.AliPayBean;
import com.caltato.qudao.bean.CoinBean;
import com.caltato.qudao.bean.GiftListBean;
import com.caltato.qudao.bean.OnlineStatusListBean;
import com.caltato.qudao.bean.RechargeListBean;
import com.caltato.qudao.manage.AudioManager;
import com.caltato.qudao.manage.SendMessageManager;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.ui.dialog.TipDialog;
import com.caltato.qudao.ui.dialog.message.GiftShopDialog;
import com.caltato.qudao.ui.dialog.mine.RechargeDialog;
import com.caltato.qudao.utils.CountUpTimerUtils;
import com.caltato.qudao.utils.ImageUtils;
import com.caltato.qudao.utils.PermissionUtils;
import com.caltato.qudao.utils.StringUtils;
import com.caltato.qudao.utils.ToastUtil;
import com.caltato.qudao.viewsry.GiftContent;

import io.rong.calllib.IRongCallListener;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.calllib.StartIncomingPreviewCallback;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.imlib.model.UserProfile;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class VideoCallActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Peer id taken from the intent. It is compared with the sender of incoming gift messages, and
     * it is sent to the presenter with its "user_" prefix removed.
     */
    private String userId;
    private RelativeLayout youVideo;
    private ImageView guaduan,speaker,microphone,qiehuan,meiyan,liwu,chongzhi,headImg;
    private FrameLayout mineVideo;
    private TextView timeTv,recharge,microphoneTv,speakerTv,name;

    private SVGAImageView svgaImg;
    private LinearLayout meiyanL,tipRecharge;

    /**
     * Mirror what was last sent to the call client. isSpeaker starts true to match the
     * setEnableSpeakerphone call in initAttr; isFront flips on each camera switch.
     */
    private boolean isSpeaker=true,isMicrophone=true,isFront=true;

    private GiftListBean giftListBean;

    private SendMessageManager sendMessageManager;
    private CountUpTimerUtils countUpTimerUtils;
    private RechargeDialog rechargeDialog;
    private GiftShopDialog giftShopDialog;
    private float X,Y,X1,Y1;
    private boolean isShowing;

    @Override
    public int setLayout() {
        return R.layout.activity_video_call;
    }

    @Override
    public void initVar() {
        setWindow();
        userId=getIntent().getStringExtra("userId");
        Log.e("语音通话",userId);
        // The "time" extra defaults to 0, so a call opened without it counts from zero.
        countUpTimerUtils=new CountUpTimerUtils(getIntent().getLongExtra("time",0));
        // Back from VideoService to a call already connected, onCallConnected does not come
        // again: the timer goes on from the extra at once.
        if (RongCallClient.getInstance().getCallSession()!=null&&RongCallClient.getInstance().getCallSession().getActiveTime()>0){
            countUpTimerUtils.start();
        }
        // Field initializers run before initVar, so the centring rule is already on
        // mLargeLayoutParams for every later addView into youVideo.
        mLargeLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        sendMessageManager=new SendMessageManager();
    }

    @Override
    public void initView() {
        youVideo=findViewById(R.id.youVideo);
        guaduan=findViewById(R.id.guaduan);
        speaker=findViewById(R.id.speaker);
        microphone=findViewById(R.id.microphone);
        qiehuan=findViewById(R.id.qiehuan);
        meiyan=findViewById(R.id.meiyan);
        liwu=findViewById(R.id.liwu);
        chongzhi=findViewById(R.id.chongzhi);
        mineVideo=findViewById(R.id.mineVideo);
        timeTv=findViewById(R.id.timeTv);
        meiyanL=findViewById(R.id.meiyanL);
        tipRecharge=findViewById(R.id.tipRecharge);
        recharge=findViewById(R.id.recharge);
        svgaImg=findViewById(R.id.svgaImg);
        microphoneTv=findViewById(R.id.microphoneTv);
        speakerTv=findViewById(R.id.speakerTv);
        headImg=findViewById(R.id.headImg);
        name=findViewById(R.id.name);
    }

    @Override
    public void initAttr() {
        // The VoIP listener is registered first, so call events from here on reach the layout code
        // below.
        CallStatusListener();
        if (MyApp.getInstance().isUserInfo()){
            // The beauty row is hidden only for users whose gender is "男" and shown for any other
            // value. With no user info loaded, the layout default is kept.
            if ("男".equals(MyApp.userInfoBean.getData().getUserGender())) {
                meiyanL.setVisibility(View.GONE);
            } else {
                meiyanL.setVisibility(View.VISIBLE);
            }
        }
        // Sends the starting speaker state to the client, so the routing matches isSpeaker and the
        // open-speaker icon.
        RongCallClient.getInstance().setEnableSpeakerphone(isSpeaker);
        // The gift list is fetched once; until systemConfigGift stores it, tapping liwu does
        // nothing.
        presenter.systemConfigGift();
        // Gift messages from the peer are watched for the life of the screen; the listener is
        // removed in onDestroy.
        RongCoreClient.addOnReceiveMessageListener(onReceiveMessageWrapperListener);
        // The peer's profile comes back through the getUserInfo callback set in initAction, which
        // fills the avatar and name.
        sendMessageManager.getUserInfo(userId);

    }

    @Override
    public void initAction() {
        guaduan.setOnClickListener(this);
        speaker.setOnClickListener(this);
        microphone.setOnClickListener(this);
        qiehuan.setOnClickListener(this);
        meiyan.setOnClickListener(this);
        liwu.setOnClickListener(this);
        chongzhi.setOnClickListener(this);
        recharge.setOnClickListener(this);

        // With overlay permission, the call is minimised: VideoService gets the peer id and the
        // elapsed milliseconds, and the screen finishes. Without the permission, a dialog offers
        // the system settings, and the outcome is checked in onActivityResult under request code
        // 1000.
        back.setOnClickListener(v -> {
            if (PermissionUtils.hasOverlayPermission(this)) {
                startService(new Intent(this, VideoService.class).putExtra("userId",userId).putExtra("time",countUpTimerUtils.getElapsedTime()));
                finish();
            }else {
                TipDialog tipDialog=new TipDialog(this, "获取权限提醒","为更好的接收消息，请设置允许应用获取悬浮窗权限。","去设置","取消");
                tipDialog.setTipListener(new TipDialog.TipListener() {
                    @Override
                    public void sure() {
                        // Opens the system page where the overlay permission is granted for this
                        // app.
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                        startActivityForResult(intent, 1000);
                    }

                    @Override
                    public void close() {

                    }
                });
                tipDialog.show();
            }
        });

        sendMessageManager.setHistoryMessageListener(new SendMessageManager.SendMessageListener() {
            @Override
            public void historyMessage(List<Message> list, int size, int classify) {

            }

            @Override
            public void sendSuccess(String text, boolean isSend) {
                // A successful send (here, gift and call messages) sets the static flag so
                // ConversationActivity reloads its list.
                ConversationActivity.refreshList=true;
            }

            @Override
            public void sendFail(boolean isContent, String text) {
                // Only failures that carry a non-empty text are shown to the user.
                if (!StringUtils.isEmpty(text)){
                    ToastUtil.showMessage(text);
                }
            }

            @Override
            public void refreshMessage() {

            }

            @Override
            public void getUserInfo(UserProfile userProfile) {
                // A null profile leaves the header untouched and skips the online-status query.
                if (userProfile!=null){
                    ImageUtils.setImage(VideoCallActivity.this,userProfile.getPortraitUri(),headImg);
                    name.setText(userProfile.getName());

                    List<String> userIds=new ArrayList<>();
                    // The prefix is removed before the query, e.g. "user_42" becomes "42"; an id
                    // without the prefix is sent unchanged.
                    userIds.add(userId.replace("user_",""));
                    // The reply arrives in checkOnlineStatus, where a remark may replace the name
                    // set just above.
                    presenter.checkOnlineStatus(userIds);
                }
            }
        });

        countUpTimerUtils.setOnTimeUpdateListener(new CountUpTimerUtils.OnTimeUpdateListener() {
            @Override
            public void onTimeFormatted(String formattedTime, boolean isFullMinute) {
                timeTv.setText(formattedTime);
                if (isFullMinute){
                    presenter.getUserCoin();
                }
            }

            @Override
            public void onTimeUpdated(long elapsedMillis) {

            }
        });

        // Shows the caller's video before the call is answered. The surface is moved into youVideo
        // and kept in mRemoteVideo, so onResume and the frame callbacks can put it back later.
        RongCallClient.getInstance().startIncomingPreview(new StartIncomingPreviewCallback() {
            @Override
            public void onDone(boolean b, SurfaceView remoteVideo) {
                if (remoteVideo == null || youVideo == null) {
                    return;
                }
                // A View can have only one parent, and addView throws if the surface is still
                // attached elsewhere, so it is detached first.
                ViewParent parent = remoteVideo.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(remoteVideo);
                }
                mRemoteVideo = remoteVideo;
                youVideo.removeAllViews();
                // The large surface stays below the media layer, so the small local surface, which
                // is set on top, is not covered by it.
                mRemoteVideo.setZOrderOnTop(false);
                mRemoteVideo.setZOrderMediaOverlay(false);
                youVideo.addView(mRemoteVideo, mLargeLayoutParams);
            }

            @Override
            public void onError(int i) {

            }
        });

        mineVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both containers should hold exactly one SurfaceView as child 0. If either is
                // empty, nothing is swapped.
                try { // 获取 mineVideo 和 youVideo 中的 SurfaceView 子视图
                    final SurfaceView surfaceMineVideo = (SurfaceView) mineVideo.getChildAt(0);
                    final SurfaceView surfaceYouVideo = (SurfaceView) youVideo.getChildAt(0);
                    // Both casts happen before any view is moved, so an empty container leaves
                    // both views untouched.
                    if (surfaceMineVideo == null || surfaceYouVideo == null) return;

                    // 准备过渡 - 隐藏 mineVideo 视图
                    surfaceMineVideo.setVisibility(View.INVISIBLE);

                    // 移除两个容器中的视图，准备交换
                    youVideo.removeAllViews();
                    mineVideo.removeAllViews();

                    // 重新设置 Z 顺序
                    surfaceMineVideo.setZOrderOnTop(false);
                    surfaceMineVideo.setZOrderMediaOverlay(false);

                    // The former small surface fills the large area with the centred params and
                    // without the on-top flags.
                    youVideo.addView(surfaceMineVideo, mLargeLayoutParams);

                    // 为交换的视图设置适当的 Z 顺序
                    surfaceYouVideo.setZOrderOnTop(true);
                    surfaceYouVideo.setZOrderMediaOverlay(true);

                    // Added without layout params, so the small box uses its own default sizing
                    // for the surface.
                    mineVideo.addView(surfaceYouVideo);

                    // 使用短暂的延迟尝试平滑过渡
                    mineVideo.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 视图交换后显示视频
                            surfaceMineVideo.setVisibility(View.VISIBLE);
                        }
                    }, 30); // 30毫秒的延迟

                } catch (Exception e) {
                    // A child of another type makes the cast throw before anything has moved; the
                    // error is only printed.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The system back key also minimises into VideoService with the elapsed time, but with no
        // overlay-permission check, unlike the toolbar back button.
        startService(new Intent(this, VideoService.class).putExtra("userId",userId).putExtra("time",countUpTimerUtils.getElapsedTime()));
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the overlay settings request is handled. A granted permission does nothing further,
        // so the user taps back again; a refusal shows a toast.
        if (requestCode == 1000) {
            if (Settings.canDrawOverlays(this)) {

            } else {
                ToastUtil.showMessage("授权失败");
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId()==R.id.guaduan){
            // The end is reported to the presenter only while a call session exists and timeTv does
            // not hold a five-character text, such as the waiting message set in
            // onRemoteUserRinging. The target id is sent without its "user_" prefix.
            if (RongCallClient.getInstance()!=null&&RongCallClient.getInstance().getCallSession()!=null&&timeTv.getText().toString().length()!=5){
                // Reports the end of the call with the session's target id stripped of "user_",
                // e.g. "user_42" becomes "42", plus two fixed numeric arguments.
                presenter.callEnded(RongCallClient.getInstance().getCallSession().getTargetId().replace("user_",""),1,1);
            }

            // The frame observer is removed before hanging up. The call is hung up by its call id
            // when a session exists, and the screen finishes in both branches.
            if (RongCallClient.getInstance() != null) RongCallClient.getInstance().unregisterVideoFrameObserver();
            if (RongCallClient.getInstance() != null && RongCallClient.getInstance().getCallSession() != null) {
                RongCallClient.getInstance().hangUpCall(RongCallClient.getInstance().getCallSession().getCallId());
                finish();
            } else {
                finish();
            }
        }else if (view.getId()==R.id.speaker){
            if (RongCallClient.getInstance()!=null){
                // Each toggle flips its flag, updates the icon and label, and then pushes the new
                // state to the call client, so the UI and the audio always change together.
                if (isSpeaker){
                    isSpeaker=false;
                    speaker.setImageResource(R.drawable.ic_call_speaker_close);
                    speakerTv.setText("扬声器已关");
                }else {
                    isSpeaker=true;
                    speaker.setImageResource(R.drawable.ic_call_speaker_open);
                    speakerTv.setText("扬声器已开");
                }
                RongCallClient.getInstance().setEnableSpeakerphone(isSpeaker);
            }
        }else if (view.getId()==R.id.microphone){
            if (RongCallClient.getInstance()!=null){
                if (isMicrophone){
                    isMicrophone=false;
                    microphone.setImageResource(R.drawable.ic_call_microphone_close);
                    microphoneTv.setText("麦克风已关");
                }else {
                    isMicrophone=true;
                    microphone.setImageResource(R.drawable.ic_call_microphone_open);
                    microphoneTv.setText("麦克风已开");
                }
                RongCallClient.getInstance().setEnableLocalAudio(isMicrophone);
            }
        }else if (view.getId()==R.id.qiehuan){
            // The camera switches only while timeTv shows a five-character text. The waiting text
            // set in onRemoteUserRinging is eleven characters long, so switching is refused while
            // the peer is still being rung.
            if (RongCallClient.getInstance()!=null&&timeTv.getText().toString().length()==5){
                Log.e("请求","切换相机");
                isFront=!isFront;
                RongCallClient.getInstance().switchCamera();
            }
        }else if (view.getId()==R.id.meiyan){
            // Depends on MyApp.csyInitSuccess; when it is false, a tip dialog with no-op buttons
            // is shown instead.
            if (MyApp.csyInitSuccess){
                showDialog();
            }else {
                TipDialog tipDialog=new TipDialog(this, "提示","当前版本过低，无法使用美颜功能，请联系客服更新版本。","确定","取消");
                tipDialog.setTipListener(new TipDialog.TipListener() {
                    @Override
                    public void sure() {

                    }

                    @Override
                    public void close() {

                    }
                });
                tipDialog.show();
            }
        }else if (view.getId()==R.id.liwu){
            // Needs the list from systemConfigGift. A new dialog is built on each tap, and the
            // coin request fills its balance through getUserCoin.
            if (giftListBean!=null){
                giftShopDialog=new GiftShopDialog(this,giftListBean.getData(),null);
                giftShopDialog.setGiftListener(new GiftShopDialog.GiftListener() {
                    @Override
                    public void sure(int giftId, GiftListBean.GiftBean giftBean) {
                        // The animation plays locally first, then the gift message goes to the
                        // peer. Any exception is caught, so a bad gift entry cannot end the call
                        // screen.
                        try {
                            Log.e("送礼","赠送了一次礼物");
                            showGift(giftBean.getAnimation());
                            sendMessageManager.sendGiftMessage(userId,giftBean);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
                giftShopDialog.show();
                presenter.getUserCoin();
            }
        }else if (view.getId()==R.id.chongzhi){
            // The chongzhi and recharge buttons build the same dialog. Its requests go to the
            // presenter, and the replies are routed back into whichever dialog rechargeDialog
            // holds, through the overrides below.
            rechargeDialog=new RechargeDialog(this,this);
            rechargeDialog.setRechargeListener(new RechargeDialog.RechargeListener() {
                @Override
                public void goldRechargePackages() {
                    presenter.goldRechargePackages();
                }

                @Override
                public void getUserCoin() {
                    presenter.getUserCoin();
                }

                @Override
                public void purchaseGold(String id, int payType) {
                    presenter.purchaseGold(id,payType);
                }
            });
            rechargeDialog.show();
        }else if (view.getId()==R.id.recharge){
            rechargeDialog=new RechargeDialog(this,this);
            rechargeDialog.setRechargeListener(new RechargeDialog.RechargeListener() {
                @Override
                public void goldRechargePackages() {
                    presenter.goldRechargePackages();
                }

                @Override
                public void getUserCoin() {
                    presenter.getUserCoin();
                }

                @Override
                public void purchaseGold(String id, int payType) {
                    presenter.purchaseGold(id,payType);
                }
            });
            rechargeDialog.show();
        }
    }

    @Override
    public void goldRechargePackages(RechargeListBean rechargeListBean) {
        super.goldRechargePackages(rechargeListBean);
        // The update is posted to the UI thread, so the dialog is touched there whatever thread
        // delivers the reply.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Replies that arrive after the dialog has closed are dropped.
                if (rechargeDialog!=null&&rechargeDialog.isShowing()){
                    rechargeDialog.goldRechargePackages(rechargeListBean);
                }
            }
        });
    }

    @Override
    public void getUserCoin(CoinBean coinBean) {
        super.getUserCoin(coinBean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (rechargeDialog!=null&&rechargeDialog.isShowing()){
                    rechargeDialog.getUserCoin(coinBean);
                }
                // The same balance reply serves both dialogs and the low-balance tip, so one
                // request updates all three.
                if (giftShopDialog!=null&&giftShopDialog.isShowing()){
                    giftShopDialog.setCoin(coinBean.getData().getUserCoin());
                }
                if (MyApp.getInstance().isUserInfo()){
                    // Only users whose gender is "男" see the tip: a balance of "99.5" parses to
                    // 99.5, which is below 100, so the tip shows; "100" hides it.
                    if ("男".equals(MyApp.userInfoBean.getData().getUserGender())) {
                        if (Float.valueOf(coinBean.getData().getUserCoin())<100){
                            tipRecharge.setVisibility(View.VISIBLE);
                        }else {
                            tipRecharge.setVisibility(View.GONE);
                        }
                    }
                }

            }
        });
    }

    @Override
    public void purchaseGold(AliPayBean bean, int payType) {
        super.purchaseGold(bean, payType);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (rechargeDialog!=null&&rechargeDialog.isShowing()){
                    rechargeDialog.purchaseGold(bean,payType);
                }
            }
        });
    }

    @Override
    public void systemConfigGift(GiftListBean giftListBean) {
        super.systemConfigGift(giftListBean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Stored on the UI thread, where the liwu click reads it.
                VideoCallActivity.this.giftListBean=giftListBean;
            }
        });
    }

    /**
     * Static, so the surfaces outlive this activity instance. onResume reattaches them to a new
     * instance's containers after the call was minimised.
     */
    public static SurfaceView mRemoteVideo;
    public static SurfaceView mLocalVideo;
    /**
     * Full-size params for youVideo, given the centring rule in initVar.
     */
    private RelativeLayout.LayoutParams mLargeLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    Boolean isRenderInit = false;

    @Override
    public void checkOnlineStatus(OnlineStatusListBean onlineStatusListBean) {
        super.checkOnlineStatus(onlineStatusListBean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the first entry is read, and only a non-empty remark replaces the name from
                // the profile.
                if (onlineStatusListBean.getData()!=null&&!StringUtils.isEmpty(onlineStatusListBean.getData().get(0).getRemarks())){
                    name.setText(onlineStatusListBean.getData().get(0).getRemarks());
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        DialogDismiss();
        // On return, the local surface goes back on top in the small box and the remote one
        // underneath in youVideo, each detached from its old parent first.
        SurfaceView localVideo=mLocalVideo;
        if (localVideo!=null){
            ViewParent parent=localVideo.getParent();
            if (parent!=null){
                ((ViewGroup) parent).removeView(localVideo);
            }
            localVideo.setZOrderOnTop(true);
            localVideo.setZOrderMediaOverlay(true);
            mineVideo.removeAllViews();
            mineVideo.addView(localVideo);
        }

        SurfaceView remoteVideo=mRemoteVideo;
        if (remoteVideo!=null){
            ViewParent parent=remoteVideo.getParent();
            if (parent!=null){
                ((ViewGroup) parent).removeView(remoteVideo);
            }
            remoteVideo.setZOrderOnTop(false);
            remoteVideo.setZOrderMediaOverlay(false);
            youVideo.removeAllViews();
            youVideo.addView(remoteVideo);
        }
        // The overlay started when leaving is no longer needed once this screen is visible.
        stopService(new Intent(this, VideoService.class));
    }

    private void CallStatusListener(){
        RongCallClient.getInstance().setVoIPCallListener(new IRongCallListener() {
            @Override
            public void onCallIncoming(RongCallSession callSession, SurfaceView localVideo) {
                Log.e("视频监听","onCallIncoming");
            }

            @Override
            public void onCallOutgoing(RongCallSession callSession, SurfaceView localVideo) {
                Log.e("视频监听","onCallOutgoing");
                // On an outgoing call, the local preview fills the large area and is held in
                // mRemoteVideo until onRemoteUserJoined replaces it with the peer's surface.
                if (localVideo == null || mineVideo == null) {
                    return;
                }
                ViewParent parent = localVideo.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(localVideo);
                }
                mRemoteVideo = localVideo;
                youVideo.removeAllViews();
                mRemoteVideo.setZOrderOnTop(false);
                mRemoteVideo.setZOrderMediaOverlay(false);
                youVideo.addView(mRemoteVideo, mLargeLayoutParams);
            }

            @Override
            public void onCallConnected(RongCallSession callSession, SurfaceView localVideo) {
                Log.e("视频监听","onCallConnected");
                // Stops whatever AudioManager is playing before the call media starts.
                AudioManager.getInstance().stopAudio();
                if (localVideo == null || mineVideo == null) {
                    return;
                }
                ViewParent parent = localVideo.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(localVideo);
                }
                mineVideo.removeAllViews();
                mLocalVideo = localVideo;
                // Tags the local surface with the session's own user id.
                mLocalVideo.setTag(callSession.getSelfUserId());
                mLocalVideo.setZOrderOnTop(true);
                mLocalVideo.setZOrderMediaOverlay(true);

                mineVideo.addView(mLocalVideo);
                // Counting starts at connect; a screen that opened on an already active session
                // started the timer in initVar.
                countUpTimerUtils.start();


            }

            @Override
            public void onCallDisconnected(RongCallSession callSession, RongCallCommon.CallDisconnectedReason reason) {
                Log.e("视频监听","onCallDisconnected");
                AudioManager.getInstance().stopAudio();
                // A minimised call's overlay goes with the call.
                stopService(new Intent(VideoCallActivity.this, VideoService.class));
                // A busy peer gets a toast and a call message with fixed reason and media-type
                // values sent to userId before the screen finishes. Any other reason only shows
                // the end toast and finishes. Both run on the UI thread.
                if (reason.getValue()==RongCallCommon.CallDisconnectedReason.REMOTE_BUSY_LINE.getValue()){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showMessage("对方忙线中");
                            JSONObject jsonObject=new JSONObject();
                            try {
                                jsonObject.put("reason","4");
                                jsonObject.put("mediaType","1");
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            sendMessageManager.sendCallMessage(userId,jsonObject.toString());
                            finish();
                        }
                    });

                }else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showMessage("通话已结束");
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onRemoteUserRinging(String userId) {
                Log.e("视频监听","onRemoteUserRinging");
                // While this text is shown, its length is not five, so the camera button does
                // nothing and hanging up skips the callEnded report.
                timeTv.setText("等待对方接受邀请...");
            }

            @Override
            public void onRemoteUserAccept(String s, RongCallCommon.CallMediaType callMediaType) {
                Log.e("视频监听","onRemoteUserAccept");
            }

            @Override
            public void onRemoteUserJoined(String userId, RongCallCommon.CallMediaType mediaType, int i1, SurfaceView remoteVideo) {
                Log.e("视频监听","onRemoteUserJoined");
                if (remoteVideo == null || youVideo == null) {
                    return;
                }
                // The cast expects the SDK's RCRTCVideoView. Mirroring is turned off so the peer's
                // picture is shown as sent.
                RCRTCVideoView videoView=(RCRTCVideoView) remoteVideo;
                videoView.setMirror(false);
                ViewParent parent = remoteVideo.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(remoteVideo);
                }
                // Replaces whatever mRemoteVideo held before, including the local preview stored
                // there by onCallOutgoing.
                mRemoteVideo = remoteVideo;
                youVideo.removeAllViews();
                mRemoteVideo.setZOrderOnTop(false);
                mRemoteVideo.setZOrderMediaOverlay(false);
                youVideo.addView(mRemoteVideo, mLargeLayoutParams);
            }

            @Override
            public void onRemoteUserInvited(String s, RongCallCommon.CallMediaType callMediaType) {
                Log.e("视频监听","onRemoteUserInvited");
            }

            @Override
            public void onRemoteUserLeft(String userId, RongCallCommon.CallDisconnectedReason callDisconnectedReason) {
                Log.e("视频监听","onRemoteUserLeft");
            }

            @Override
            public void onMediaTypeChanged(String s, RongCallCommon.CallMediaType callMediaType, SurfaceView surfaceView) {
                Log.e("视频监听","onMediaTypeChanged");
            }

            @Override
            public void onError(RongCallCommon.CallErrorCode callErrorCode) {
                Log.e("视频监听","onError");
            }

            @Override
            public void onRemoteCameraDisabled(String s, boolean b) {
                Log.e("视频监听","onRemoteCameraDisabled");
            }

            @Override
            public void onRemoteMicrophoneDisabled(String s, boolean b) {
                Log.e("视频监听","onRemoteMicrophoneDisabled");
            }

            @Override
            public void onNetworkReceiveLost(String s, int i) {
                Log.e("视频监听","onNetworkReceiveLost");
            }

            @Override
            public void onNetworkSendLost(int i, int i1) {
                Log.e("视频监听","onNetworkSendLost");
            }

            @Override
            public void onFirstRemoteVideoFrame(String userId, int i, int i1) {
                Log.e("视频监听","onFirstRemoteVideoFrame");
                // The first remote frame puts both surfaces back in the standard layout: remote
                // large and below, local small and on top. This also undoes a swap made by tapping
                // mineVideo. Nothing happens until both surfaces are known.
                if (mRemoteVideo==null||mLocalVideo==null){
                    return;
                }
                if (mRemoteVideo.getParent()!=null){
                    ((ViewGroup)mRemoteVideo.getParent()).removeView(mRemoteVideo);
                }
                youVideo.removeAllViews();
                mRemoteVideo.setZOrderOnTop(false);
                mRemoteVideo.setZOrderMediaOverlay(false);
                youVideo.addView(mRemoteVideo,mLargeLayoutParams);

                if (mLocalVideo.getParent()!=null){
                    ((ViewGroup)mLocalVideo.getParent()).removeView(mLocalVideo);
                }
                mineVideo.removeAllViews();
                mLocalVideo.setZOrderOnTop(true);
                mLocalVideo.setZOrderMediaOverlay(true);
                mineVideo.addView(mLocalVideo);
            }

            @Override
            public void onFirstRemoteAudioFrame(String userId) {
                Log.e("视频监听","onFirstRemoteAudioFrame");
                // Same re-layout as the first video frame, so whichever media arrives first sets
                // the standard placement.
                if (mRemoteVideo==null||mLocalVideo==null){
                    return;
                }
                if (mRemoteVideo.getParent()!=null){
                    ((ViewGroup)mRemoteVideo.getParent()).removeView(mRemoteVideo);
                }
                youVideo.removeAllViews();
                mRemoteVideo.setZOrderOnTop(false);
                mRemoteVideo.setZOrderMediaOverlay(false);
                youVideo.addView(mRemoteVideo,mLargeLayoutParams);

                if (mLocalVideo.getParent()!=null){
                    ((ViewGroup)mLocalVideo.getParent()).removeView(mLocalVideo);
                }
                mineVideo.removeAllViews();
                mLocalVideo.setZOrderOnTop(true);
                mLocalVideo.setZOrderMediaOverlay(true);
                mineVideo.addView(mLocalVideo);
            }

            @Override
            public void onAudioLevelSend(String s) {
                Log.e("视频监听","onAudioLevelSend");
            }

            @Override
            public void onAudioLevelReceive(HashMap<String, String> hashMap) {
                Log.e("视频监听","onAudioLevelReceive");
            }

            @Override
            public void onRemoteUserPublishVideoStream(String s, String s1, String s2, SurfaceView surfaceView) {
                Log.e("视频监听","onRemoteUserPublishVideoStream");
            }

            @Override
            public void onRemoteUserUnpublishVideoStream(String s, String s1, String s2) {
                Log.e("视频监听","onRemoteUserUnpublishVideoStream");
            }
        });
    }

    private void showDialog() {
    }

    /**
     * Downloads and parses the SVGA animation asynchronously, then plays it in svgaImg. A
     * malformed URL is caught here, and parse errors are ignored.
     */
    private void showGift(String url){
        try {
            new SVGAParser(this).decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    svgaImg.setVideoItem(videoItem);
                    svgaImg.startAnimation();
                }

                @Override
                public void onError() {
                }
            }, new SVGAParser.PlayCallback() {
                @Override
                public void onPlay(List<? extends File> list) {

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void reloadData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is paused and dropped, and the message listener removed, so no ticks or gift
        // callbacks reach a finished screen.
        if (countUpTimerUtils!=null){
            countUpTimerUtils.pause();
            countUpTimerUtils=null;
        }
        RongCoreClient.removeOnReceiveMessageListener(onReceiveMessageWrapperListener);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Only "GT:GiftMsg" messages whose sender equals userId are handled. The content is cast to
     * GiftContent, its animation is played, and the message is marked with the "look" key.
     */
    OnReceiveMessageWrapperListener onReceiveMessageWrapperListener = new OnReceiveMessageWrapperListener() {
        @Override
        public void onReceivedMessage(Message message, ReceivedProfile profile) {
            if (message.getObjectName().equals("GT:GiftMsg")) {
                if (message.getSenderUserId().equals(userId)){
                    GiftContent giftContent = (GiftContent) message.getContent();
                    showGift(giftContent.getShow());
                    updataMessage(message.getUId(),"look");
                }
            }
        }
    };

    private void updataMessage(String id, String type) {
        // Writes one key set to "1" into the message's expansion, e.g. updataMessage(uid, "look")
        // sends {"look": "1"}; both success and error are ignored.
        HashMap<String, String> values = new HashMap<>();
        values.put(type, "1");
        RongIMClient.getInstance().updateMessageExpansion(
                values,
                id,
                new RongIMClient.OperationCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode coreErrorCode) {
                    }
                }
        );
    }
}
