/*
 * Runs a one-to-one chat screen. Message history comes from SendMessageManager into
 * ConversationAdapter. The screen sends text, emoji, voice clips, pictures, videos, gifts and quiz
 * answers, and places voice or video calls once the server allows them. initVar builds the
 * managers that initAttr and initAction use. Presenter callbacks (the BaseActivity overrides) fill
 * userInfoBean, backpackListBean, privilege, isVoice and isVideo, which the more, gift and call
 * buttons need before they act. pageSize tracks how many messages are loaded, and each reload path
 * (new message, send success, expansion change, resume) requests that window again so the list
 * stays whole.
 */
package com.caltato.qudao.ui.activity.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;
import androidx.emoji2.emojipicker.EmojiPickerView;
import androidx.emoji2.emojipicker.EmojiViewItem;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.caltato.qudao.R;
import com.caltato.qudao.bean.BackpackListBean;
import com.caltato.qudao.bean.ChatPriceBean;
import com.caltato.qudao.bean.CoinBean;
import com.caltato.qudao.bean.FitBean;
import com.caltato.qudao.bean.GiftListBean;
import com.caltato.qudao.bean.PrivilegeBean;
import com.caltato.qudao.bean.ResultBean;
import com.caltato.qudao.bean.SimulatedBean;
import com.caltato.qudao.bean.UserInfoBean;
import com.caltato.qudao.bean.WebSocketIntimacyBean;
import com.caltato.qudao.manage.AudioManager;
import com.caltato.qudao.manage.AudioPlayManager;
import com.caltato.qudao.manage.AudioRecorderManager;
import com.caltato.qudao.manage.SendMessageManager;
import com.caltato.qudao.manage.TagManager;
import com.caltato.qudao.ui.activity.UserCenterActivity;
import com.caltato.qudao.ui.activity.commentary.ImageActivity;
import com.caltato.qudao.ui.activity.commentary.ReportActivity;
import com.caltato.qudao.ui.activity.commentary.VideoActivity;
import com.caltato.qudao.ui.activity.mine.MineIncomeActivity;
import com.caltato.qudao.ui.activity.mine.MyUserCenterActivity;
import com.caltato.qudao.ui.adapter.message.ConversationAdapter;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.ui.dialog.EditDialog;
import com.caltato.qudao.ui.dialog.TipDialog4;
import com.caltato.qudao.ui.dialog.message.AudioPutDialog;
import com.caltato.qudao.ui.dialog.message.CallDialog;
import com.caltato.qudao.ui.dialog.message.FitDialog;
import com.caltato.qudao.ui.dialog.message.GiftShopDialog;
import com.caltato.qudao.ui.dialog.message.IntimacyDialog;
import com.caltato.qudao.ui.dialog.message.SelectMoreDialog;
import com.caltato.qudao.utils.ImageUtils;
import com.caltato.qudao.utils.KeyboardUtil;
import com.caltato.qudao.utils.PermissionUtils;
import com.caltato.qudao.utils.StringUtils;
import com.caltato.qudao.utils.ToastUtil;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.imlib.model.UserProfile;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 聊天界面
 */
public class ConversationActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Conversation target passed to SendMessageManager and TagManager; removing its "user_" prefix
     * gives the id the follow, block, remark and report calls take, while presenter lookups use
     * AppUserId.
     */
    public String userId;
    private SmartRefreshLayout refreshLayout;
    private ClassicsHeader classicsHeader;
    private RecyclerView recyclerView;
    private ImageView more, voiceBt, keyboardBt, emoji, intimacy, headImg1, headImg2;
    private TextView send, audioBt, nickName, privilegeTv;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Count of messages the list holds. It starts at 5 for the first load, is reset to the
     * adapter's size after every history callback and grows by one per received message, so a
     * reload with this count covers everything already shown (e.g. 12 loaded, one arrives, reload
     * asks for 13).
     */
    private int pageSize = 5;
    private LinearLayout common, fit, sendPic, intimacy_ll, videoBt, recordL, bottomBt, voiceL, keyboardL;
    private EmojiPickerView emojiPicker;
    private SendMessageManager sendMessageManager;
    private AudioRecorderManager audioRecorderManager;
    private AudioPutDialog audioPutDialog;
    private AudioPlayManager audioPlayManager;
    private ConversationAdapter conversationAdapter;
    private UserInfoBean userInfoBean;
    /**
     * Intimacy score from chatPrivilegeLevel or setIntimacy; it is shown with a "℃" suffix and
     * handed to CallDialog.
     */
    private int privilege;
    private TagManager tagManager;
    private PrivilegeBean privilegeBean;
    private FitDialog dialog;
    private KeyboardUtil keyboardUtil;
    private LinearLayout gift;
    private GiftShopDialog giftShopDialog;
    private BackpackListBean backpackListBean;
    private SVGAImageView svgaImg;
    private boolean keyboardShow;
    /**
     * True only while older history is being pulled by the refresh header; historyMessage then
     * skips scrolling to the bottom so the reader keeps their place.
     */
    private boolean refresh;
    private TextView tip;
    /**
     * Call permissions from the last privilege response or socket push, passed to CallDialog.
     */
    private boolean isVideo, isVoice;

    /**
     * 常用语
     */
    private static final int COMMONLUANUAGE = 102;
    private EditText send_et;
    private String AppUserId, source;
    /**
     * Records why audio permission was requested: 1 for a hold-to-record press, 2 for a voice
     * call. Only 2 is acted on once permission is granted, so a press that triggered the request
     * must be repeated.
     */
    private int voiceType;
    /**
     * Static flag consumed in onResume. When it is set, the next resume reloads pageSize + 1
     * messages once and clears it.
     */
    public static boolean refreshList;


    @Override
    public int setLayout() {
        return R.layout.activity_conversation;
    }

    @Override
    public void initVar() {
        // userId and AppUserId are separate extras and are not derived from each other here.
        userId = getIntent().getStringExtra("userId");
        AppUserId = getIntent().getStringExtra("AppUserId");
        source = getIntent().getStringExtra("source");
        Log.e("userid", AppUserId);
        sendMessageManager = new SendMessageManager();
        audioRecorderManager = new AudioRecorderManager(60 * 1000);
        audioPlayManager = new AudioPlayManager(this);
        tagManager = new TagManager();
        // Marks this conversation read on entry; the receive listener repeats this for each
        // incoming message.
        sendMessageManager.clearUnRead(userId);
        audioPutDialog = new AudioPutDialog(ConversationActivity.this);
    }


    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.refreshLayout);
        classicsHeader = findViewById(R.id.classicsHeader);
        intimacy = findViewById(R.id.intimacy);
        more = findViewById(R.id.more);
        voiceBt = findViewById(R.id.voiceBt);
        common = findViewById(R.id.common);
        fit = findViewById(R.id.fit);
        keyboardBt = findViewById(R.id.keyboardBt);
        voiceL = findViewById(R.id.voiceL);
        keyboardL = findViewById(R.id.keyboardL);
        recyclerView = findViewById(R.id.recyclerView);
        emoji = findViewById(R.id.emoji);
        send_et = findViewById(R.id.send_et);
        send = findViewById(R.id.send);
        audioBt = findViewById(R.id.audioBt);
        emojiPicker = findViewById(R.id.emojiPicker);
        gift = findViewById(R.id.gift);
        sendPic = findViewById(R.id.sendPic);
        headImg1 = findViewById(R.id.headImg1);
        headImg2 = findViewById(R.id.headImg2);
        intimacy_ll = findViewById(R.id.intimacy_ll);
        nickName = findViewById(R.id.nickName);
        privilegeTv = findViewById(R.id.privilegeTv);
        videoBt = findViewById(R.id.videoBt);
        svgaImg = findViewById(R.id.svgaImg);
        recordL = findViewById(R.id.recordL);
        bottomBt = findViewById(R.id.bottomBt);
        tip = findViewById(R.id.tip);

        tip.setSelected(true);
    }

    @Override
    public void initAttr() {
        // The adapter and layout manager must exist before initAction, whose refresh and history
        // callbacks read conversationAdapter.list.
        conversationAdapter = new ConversationAdapter(this);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(conversationAdapter);

        keyboardUtil = new KeyboardUtil(this);
        // The own avatar goes into headImg2 only when the app already holds the user's profile;
        // the peer's avatar is filled later from getUserInfo.
        if (MyApp.getInstance().isUserInfo()) {
            ImageUtils.setImageRadius(this, MyApp.userInfoBean.getData().getUserAvatar(), headImg2, 100);
        }
        // These three requests answer through findUserInfo, chatPrivilegeLevel (type 0, so no
        // dialog) and chatPrice.
        presenter.findUserInfo(AppUserId);
        presenter.chatPrivilegeLevel(AppUserId, 0);
        presenter.chatPrice(AppUserId);
        rongyun();
        // An empty or absent source falls back to the plain friend tag, the same tag setSourceTag
        // uses for unknown sources.
        if (!StringUtils.isEmpty(source)) {
            setSourceTag(source);
        } else {
            tagManager.addFriendTag(userId);
        }
        if (MyApp.findConfigInitializationBean != null) {
            tip.setText(MyApp.findConfigInitializationBean.getData().getFraudPreventionReminder());
        }

    }


    @Override
    public void initAction() {
        more.setOnClickListener(this);
        voiceBt.setOnClickListener(this);
        keyboardBt.setOnClickListener(this);
        gift.setOnClickListener(this);
        videoBt.setOnClickListener(this);
        common.setOnClickListener(this);
        fit.setOnClickListener(this);
        send.setOnClickListener(this);
        sendPic.setOnClickListener(this);
        emoji.setOnClickListener(this);
        intimacy.setOnClickListener(this);
        headImg1.setOnClickListener(this);
        recordL.setOnClickListener(this);
        nickName.setOnClickListener(this);

        // Pull-down loads 10 older messages anchored on the message id of the adapter's last item.
        // With an empty list there is no anchor, so it just ends the refresh.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (conversationAdapter.list.size() < 1) {
                    refreshLayout.finishRefresh();
                    return;
                }
                refresh = true;
                Log.e("收到的消息11", "" + conversationAdapter.list.get(conversationAdapter.list.size() - 1).getMessageId());
                sendMessageManager.receiveMessage(conversationAdapter.list.get(conversationAdapter.list.size() - 1).getMessageId(), 10, 0, userId);

                // finishRefresh runs right after the request, not in the history callback, so the
                // header closes before the data arrives.
                refreshLayout.finishRefresh();
            }
        });

        audioBt.setOnTouchListener(new View.OnTouchListener() {
            // Kept across the events of one gesture: a press starts as "send", and only sliding up
            // turns it into a cancel.
            int voiceSend = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Without permission the press only requests it and returns false, so the rest of
                // this gesture is not delivered and no recording starts.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (!PermissionUtils.hasAudioPermission(ConversationActivity.this)) {
                        voiceType = 1;
                        PermissionUtils.requestAudioPermission(ConversationActivity.this);
                        return false;
                    }
                    voiceSend = 1;
                    audioRecorderManager.startRecording(ConversationActivity.this);
                    audioPutDialog.show();
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    voiceSend = audioPutDialog.setMotionEvent(event);
                    Log.d("是否发送", "" + voiceSend);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    Log.d("是否发送111", "" + voiceSend);
                    // A cancelled gesture stops with 0 and closes the dialog here. The sending
                    // path stops with 1 and leaves the dialog to recordEnd, which closes it after
                    // the clip is handed off.
                    if (voiceSend == 0) {
                        audioRecorderManager.stopRecording(0);
                        if (audioPutDialog.isShowing()) {
                            audioPutDialog.dismiss();
                        }
                    } else {
                        audioRecorderManager.stopRecording(1);
                    }
                }
                return true;
            }
        });

        audioRecorderManager.setAudioRecordListener(new AudioRecorderManager.AudioRecordListener() {
            @Override
            public void recordEnd() {
                // recordEnd fires for both outcomes; a clip is sent only when the recorder
                // produced a URI.
                if (audioRecorderManager.getAudioUri() != null) {
                    Log.e("消息1", audioRecorderManager.getAudioUri().toString());
                    sendMessageManager.sendAudioMessage(userId, audioRecorderManager.getAudioUri(), audioRecorderManager.getDuration());
                }
                if (audioPutDialog.isShowing()) {
                    audioPutDialog.dismiss();
                }
            }

            @Override
            public void duration(long duration) {
                audioPutDialog.setTime(duration);
            }
        });

        //刷新头部不显示上次刷新时间
        classicsHeader.setEnableLastTime(false);

        conversationAdapter.setOnItemClickListener(new ConversationAdapter.OnItemClickListener() {
            @Override
            public void onItemClickVoice(View v, int position, String url) {
                Log.e("消息", url);
                // Tapping the clip that is loaded but stopped plays it again; tapping it while it
                // plays stops it and its bubble animation; tapping any other clip replaces the
                // current one.
                if (!StringUtils.isEmpty(audioPlayManager.getUrl()) && url.equals(audioPlayManager.getUrl())) {
                    if (url.equals(audioPlayManager.getUrl()) && !audioPlayManager.isPlaying()) {
                        audioPlayManager.initNetworkPlayer(url, position);
                    } else {
                        audioPlayManager.stopPlay();
                        conversationAdapter.stopAudioAnim();
                    }
                } else {
                    audioPlayManager.initNetworkPlayer(url, position);
                }
            }

            @Override
            public void onItemClickVideo(View v, int position, String url) {
                Map<String, String> map = new HashMap<>();
                map.put("uri", url);
                goActivity(VideoActivity.class, map);
            }

            @Override
            public void onItemClickImg(View v, int position, String url) {
                Map<String, String> map = new HashMap<>();
                map.put("uri", url);
                goActivity(ImageActivity.class, map);
            }

            @Override
            public void onItemClick(View v, int position) {
                // Tapping a message closes both the soft keyboard and the emoji panel and brings
                // back the bottom buttons, the same reset recordL does.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(send_et.getWindowToken(), 0);
                emojiPicker.setVisibility(View.GONE);
                bottomBt.setVisibility(View.VISIBLE);
            }

            @Override
            public void onItemClickFit(View v, int questionId, String questionName, String answer) {
                sendMessageManager.sendAnsMessage(userId, questionName, answer);
            }

            @Override
            public void onItemClickAgain(View v, int questionId) {
                getFitQuestion();
            }

            // Downloads and parses the SVGA animation at the given URL and plays it in the overlay
            // svgaImg; a malformed URL is caught and only printed, and parse errors are ignored.
            @Override
            public void onItemClickLookGift(String svg) {
                try {
                    SVGAParser parser = new SVGAParser(ConversationActivity.this);
                    parser.decodeFromURL(new URL(svg), new SVGAParser.ParseCompletion() {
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
                        public void onPlay(@NonNull List<? extends File> files) {

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onItemClickUserCenter(View v) {
                Map<String, String> map = new HashMap<>();
                map.put("userId", AppUserId);
                goActivity(UserCenterActivity.class, map);
            }

            @Override
            public void onItemClickCall(View v, String type) {
                Log.e("视频消息：", "点击监听：" + type);
                // Call bubbles report type "0" for voice; any other value is treated as video.
                if (type.equals("0")) {
                    presenter.chatCanWeMakeACall(AppUserId, 0);
                } else {
                    presenter.chatCanWeMakeACall(AppUserId, 1);
                }
            }

            @Override
            public void onItemClickIncome(View v) {
                TipDialog4 dialog = new TipDialog4(ConversationActivity.this, "温馨提示", getResources().getString(R.string.prompt14), "查看我的收益", "取消");
                dialog.setTipListener(new TipDialog4.TipListener() {
                    @Override
                    public void sure() {
                        goActivity(MineIncomeActivity.class);
                    }

                    @Override
                    public void close() {

                    }
                });
                dialog.show();
            }

            @Override
            public void onItemClickMyUserCenter(View v) {
                goActivity(MyUserCenterActivity.class);
            }
        });

        // Playback events carry the adapter position, so only that bubble animates; any completion
        // stops every bubble's animation.
        audioPlayManager.setOnNetworkAudioPlayListener(new AudioPlayManager.OnNetworkAudioPlayListener() {
            @Override
            public void onPlayStart(int position) {
                conversationAdapter.startAudioAnim(position);
            }

            @Override
            public void onPlayComplete(int position) {
                conversationAdapter.stopAudioAnim();
            }

            @Override
            public void onPlayError(String message) {
                Log.e("消息：", message);
            }
        });

        // Opening the keyboard jumps to the last loaded message and hides the emoji panel, so the
        // two never overlap.
        keyboardUtil.setOnKeyboardVisibilityListener(new KeyboardUtil.OnKeyboardVisibilityListener() {
            @Override
            public void onKeyboardShow(int keyboardHeight) {
                refresh = false;
                keyboardShow = true;
                // pageSize equals the list size after a load, so pageSize - 1 is the last row.
                recyclerView.scrollToPosition(pageSize - 1);
                emojiPicker.setVisibility(View.GONE);
                bottomBt.setVisibility(View.VISIBLE);
            }

            @Override
            public void onKeyboardHide() {
                keyboardShow = false;
            }
        });

        RongIMClient.getInstance().setMessageExpansionListener(new RongIMClient.MessageExpansionListener() {
            @Override
            public void onMessageExpansionUpdate(Map<String, String> map, io.rong.imlib.model.Message message) {
                //拓展消息变更
                Log.e("拓展消息", "拓展消息变更");
                // Debounces expansion updates: each one cancels the pending reload and schedules a
                // new one 2 seconds out, so updates at 0, 0.5 and 1 s give a single reload at 3 s.
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, 2000);
            }

            @Override
            public void onMessageExpansionRemove(List<String> list, io.rong.imlib.model.Message message) {
                //拓展消息被删除
            }
        });


        sendMessageManager.setHistoryMessageListener(new SendMessageManager.SendMessageListener() {
            @Override
            public void historyMessage(List<io.rong.imlib.model.Message> list, int size, int classify) {
                Log.e("请求", "" + list.size());
                if (classify == -1) {
                    conversationAdapter.list.clear();
                }
                conversationAdapter.addList(list);
                conversationAdapter.notifyDataSetChanged();
                // Syncing pageSize to the real size keeps later reloads and the keyboard scroll
                // target matched to what is on screen.
                pageSize = conversationAdapter.list.size();
                if (!refresh) {
                    recyclerView.scrollToPosition(pageSize - 1);
                }
            }

            @Override
            public void sendSuccess(String text, boolean isSend) {
                // On success the send button is enabled again and the input cleared. The list
                // reloads with one extra slot for the new message, and the backpack and intimacy
                // values are refreshed because sending can change them.
                if (isSend) {
                    tagManager.addFriendTag(userId);
                }
                refresh = false;
                presenter.purchaseBackpack();
                send.setEnabled(true);
                send_et.setText("");
                sendMessageManager.receiveMessage(-1, pageSize + 1, 1, userId);
                presenter.chatPrivilegeLevel(AppUserId, 0);
            }

            @Override
            public void sendFail(boolean isContent, String text) {
                send.setEnabled(true);
                // Only a content failure with the text "余额不足" leads to the recharge dialog, and
                // only for a user whose gender is "男"; other users get nothing in that case. Any
                // other non-empty failure text becomes a toast.
                if (isContent && text.equals("余额不足")) {
                    if (MyApp.getInstance().isUserInfo() && "男".equals(MyApp.userInfoBean.getData().getUserGender())) {
                        showRechargeDialog();
                    }
                } else {
                    if (!StringUtils.isEmpty(text)) {
                        ToastUtil.showMessage(text);
                    }
                }
            }

            @Override
            public void getUserInfo(UserProfile userInfo) {
                // The profile lookup can answer after the screen is closing; loading images into a
                // finishing activity is skipped.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (userInfo.getPortraitUri() != null) {
                    ImageUtils.setImageRadius(ConversationActivity.this, userInfo.getPortraitUri(), headImg1, 100);
                }
                // The adapter gets the portrait even when it is null, so incoming bubbles use
                // whatever the lookup returned.
                conversationAdapter.setHeadImg(userInfo.getPortraitUri());
            }

            @Override
            public void refreshMessage() {
                // refreshMessage reloads the current window with the same arguments as the initial
                // load.
                sendMessageManager.receiveMessage(-1, pageSize, 0, userId);
            }
        });
        // First history load and peer profile lookup, issued only after the history listener is in
        // place so the results are not lost.
        sendMessageManager.receiveMessage(-1, pageSize, 0, userId);
        sendMessageManager.getUserInfo(userId);
        emojiPicker.setOnEmojiPickedListener(new Consumer<EmojiViewItem>() {
            @Override
            public void accept(EmojiViewItem emojiViewItem) {
                // Each picked emoji is appended to the end of the current text, not at the cursor.
                send_et.setText(send_et.getText().toString() + emojiViewItem.getEmoji());
            }
        });

    }

    /**
     * Only message 1 is handled, the debounced reload posted by the expansion listener; onDestroy
     * clears any pending one.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                sendMessageManager.receiveMessage(-1, pageSize, 0, userId);
            }
        }
    };

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.intimacy) {
            // Type 1 makes chatPrivilegeLevel open the IntimacyDialog after updating the header;
            // the background refreshes use 0.
            presenter.chatPrivilegeLevel(AppUserId, 1);
        } else if (v.getId() == R.id.recordL) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(send_et.getWindowToken(), 0);
            emojiPicker.setVisibility(View.GONE);
            bottomBt.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.headImg1) {
            Map<String, String> map = new HashMap<>();
            map.put("userId", AppUserId);
            goActivity(UserCenterActivity.class, map);
        } else if (v.getId() == R.id.more) {
            // The menu needs the follow and block state from findUserInfo, so taps before that
            // response are ignored.
            if (userInfoBean == null) {
                return;
            }
            SelectMoreDialog dialog = new SelectMoreDialog(ConversationActivity.this, userInfoBean.getData().isFollowed(), userInfoBean.getData().isBlocked());
            dialog.setClickListener(new SelectMoreDialog.ClickListener() {

                @Override
                public void click(int type) {
                    // Menu codes: 0 unfollow, 1 follow, 2 edit remark, 3 report, 4 block, 5
                    // unblock, 6 open the profile. The actions that call the server first show the
                    // loading dialog; each result handler calls findUserInfo again, and that
                    // callback dismisses the dialog and updates the menu state and nickname.
                    if (type == 0) {
                        DialogShow();
                        presenter.unfollow(userId.replace("user_", ""));
                    } else if (type == 1) {
                        DialogShow();
                        presenter.follow(userId.replace("user_", ""));
                    } else if (type == 2) {
                        EditDialog editDialog = new EditDialog(ConversationActivity.this, "修改昵称", "请输入昵称");
                        editDialog.setTipListener(new EditDialog.TipListener() {

                            @Override
                            public void sure(String content) {
                                DialogShow();
                                presenter.setFriendRemark(userId.replace("user_", ""), content);
                            }

                            @Override
                            public void close() {
                            }
                        });
                        editDialog.show();
                    } else if (type == 3) {
                        Map<String, String> map = new HashMap<>();
                        map.put("userId", userId.replace("user_", ""));
                        goActivity(ReportActivity.class, map);
                    } else if (type == 4) {
                        DialogShow();
                        presenter.block(userId.replace("user_", ""));
                    } else if (type == 5) {
                        DialogShow();
                        presenter.unblock(userId.replace("user_", ""));
                    } else if (type == 6) {
                        Map<String, String> map = new HashMap<>();
                        map.put("userId", AppUserId);
                        goActivity(UserCenterActivity.class, map);
                    } 
                }
            });
            dialog.show();
        } else if (v.getId() == R.id.emoji) {
            // The emoji button toggles between the picker and the bottom buttons; opening the
            // picker also hides the soft keyboard.
            if (emojiPicker.getVisibility() == View.VISIBLE) {
                emojiPicker.setVisibility(View.GONE);
                bottomBt.setVisibility(View.VISIBLE);
            } else {
                emojiPicker.setVisibility(View.VISIBLE);
                bottomBt.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(send_et.getWindowToken(), 0);
            }
        } else if (v.getId() == R.id.sendPic) {
            if (PermissionUtils.hasAlbumPermission(ConversationActivity.this)) {
                openMediaSelectorImg();
            } else {
                PermissionUtils.requestAlbumPermission(ConversationActivity.this);
            }
        } else if (v.getId() == R.id.gift) {
            // The gift dialog needs the shared gift list and this screen's backpack, which
            // onResume requests; until both arrive the tap does nothing.
            if (MyApp.giftListBean == null || backpackListBean == null) {
                return;
            }
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(send_et.getWindowToken(), 0);
            giftShopDialog = new GiftShopDialog(ConversationActivity.this, MyApp.giftListBean.getData(), backpackListBean);
            giftShopDialog.setGiftListener(new GiftShopDialog.GiftListener() {
                @Override
                public void sure(int giftId, GiftListBean.GiftBean giftData) {
                    try {
                        Log.e("送礼", "赠送了一次礼物");
                        SVGAParser parser = new SVGAParser(ConversationActivity.this);

                        // The animation plays locally while the gift message is sent. Both share
                        // one try block, so a malformed animation URL also skips sendGiftMessage.
                        parser.decodeFromURL(new URL(giftData.getAnimation()), new SVGAParser.ParseCompletion() {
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
                            public void onPlay(@NonNull List<? extends File> files) {

                            }
                        });
                        sendMessageManager.sendGiftMessage(userId, giftData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            giftShopDialog.show();
            // The coin balance is fetched after the dialog opens; getUserCoin pushes it into
            // giftShopDialog when it arrives.
            presenter.getUserCoin();
        } else if (v.getId() == R.id.videoBt) {
            // CallDialog needs the peer profile, the shared price config and the backpack; if any
            // has not loaded, the tap is ignored.
            if (userInfoBean == null || MyApp.configPriceBean == null || backpackListBean == null) {
                return;
            }
            CallDialog dialog = new CallDialog(ConversationActivity.this, privilege, userInfoBean, MyApp.configPriceBean, isVideo, isVoice, backpackListBean);
            dialog.setClickListener(new CallDialog.ClickListener() {
                @Override
                public void video() {
                    // A missing camera or audio permission triggers a request whose result (code
                    // 106) places the video call, so the call is not lost after the grant.
                    if (!PermissionUtils.hasAudioCameraPermission(ConversationActivity.this)) {
                        PermissionUtils.requestAudioCameraPermission(ConversationActivity.this);
                        return;
                    }
                    presenter.chatCanWeMakeACall(AppUserId, 1);
                }

                @Override
                public void voice() {
                    if (!PermissionUtils.hasAudioPermission(ConversationActivity.this)) {
                        voiceType = 2;
                        PermissionUtils.requestAudioPermission(ConversationActivity.this);
                        return;
                    }
                    presenter.chatCanWeMakeACall(AppUserId, 0);
                }
            });
            dialog.show();
        } else if (v.getId() == R.id.voiceBt) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(send_et.getWindowToken(), 0);
            emojiPicker.setVisibility(View.GONE);
            bottomBt.setVisibility(View.VISIBLE);
            // Switches the input row to hold-to-record mode; keyboardBt swaps the two rows back
            // and focuses the text field.
            voiceL.setVisibility(View.GONE);
            keyboardL.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.keyboardBt) {
            KeyboardUtil.showKeyboard(send_et);
            voiceL.setVisibility(View.VISIBLE);
            keyboardL.setVisibility(View.GONE);
        } else if (v.getId() == R.id.common) {
            startActivityForResult(new Intent(this, CommonLanguageActivity.class), COMMONLUANUAGE);
        } else if (v.getId() == R.id.fit) {
            getFitQuestion();
        } else if (v.getId() == R.id.send) {
            if (StringUtils.isEmpty(send_et.getText().toString())) {
                return;
            }
            // Disabled until sendSuccess or sendFail re-enables it, so a double tap cannot send
            // the same text twice.
            send.setEnabled(false);
            sendMessageManager.sendMessage(userId, send_et.getText().toString());
        } else if (v.getId() == R.id.nickName) {
            Map<String, String> map = new HashMap<>();
            map.put("userId", AppUserId);
            goActivity(UserCenterActivity.class, map);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The common-phrase screen returns its text under "common"; it is sent directly, without
        // passing through the input field.
        if (requestCode == COMMONLUANUAGE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra("common");
                sendMessageManager.sendMessage(userId, content);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each branch re-checks the permission it stands for instead of reading grantResults. Code
        // 105 only continues a voice call (voiceType 2), and 106 always continues a video call.
        if (requestCode == 101) {
            if (PermissionUtils.hasAlbumPermission(this)) {
                openMediaSelectorImg();
                ToastUtil.showMessage("获取权限成功");
            } else {
                ToastUtil.showMessage("获取权限被拒绝");
            }
        } else if (requestCode == 105) {
            if (PermissionUtils.hasAudioPermission(this)) {
                if (voiceType == 2) {
                    presenter.chatCanWeMakeACall(AppUserId, 0);
                }
            } else {
                ToastUtil.showMessage("获取权限被拒绝");
            }
        } else if (requestCode == 106) {
            if (PermissionUtils.hasAudioCameraPermission(this)) {
                presenter.chatCanWeMakeACall(AppUserId, 1);
            } else {
                ToastUtil.showMessage("获取权限被拒绝");
            }
        }
    }

    @Override
    public void purchaseBackpack(BackpackListBean bean) {
        super.purchaseBackpack(bean);
        // Stored for the gift and call dialogs; requested on every resume and after each
        // successful send.
        backpackListBean = bean;
    }

    @Override
    public void getUserCoin(CoinBean bean) {
        super.getUserCoin(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The balance can arrive when no gift dialog has been opened yet; then it is
                // dropped.
                if (giftShopDialog != null) {
                    giftShopDialog.setCoin(bean.getData().getUserCoin());
                }
            }
        });
    }

    @Override
    public void chatTacitTest(FitBean fitBean) {
        super.chatTacitTest(fitBean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A FitDialog that is already showing gets the new question in place (the "ask
                // again" path), so a second dialog is not stacked on top.
                if (dialog != null && dialog.isShowing()) {
                    dialog.setData(fitBean);
                } else {
                    dialog = new FitDialog(ConversationActivity.this, fitBean);
                    dialog.setOnClickListener(new FitDialog.OnClickListener() {
                        @Override
                        public void click(String content, FitBean fitBean) {
                            sendMessageManager.sendQueMessage(userId, content, fitBean.getData());
                        }
                    });
                    dialog.show();

                }
            }
        });
    }

    @Override
    public void chatPrivilegeLevel(PrivilegeBean bean, int type) {
        super.chatPrivilegeLevel(bean, type);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Score above 0 replaces the nickname with the intimacy row; 10 or more also adds
                // the intimate tag (e.g. 12 shows "12℃" and tags, 0 shows the nickname).
                privilegeBean = bean;
                isVoice = bean.getData().isVoice();
                isVideo = bean.getData().isVideo();
                privilege = bean.getData().getIntimacyScore();
                privilegeTv.setText(privilege + "℃");
                if (bean.getData().getIntimacyScore() > 0) {
                    intimacy_ll.setVisibility(View.VISIBLE);
                    nickName.setVisibility(View.GONE);
                    if (bean.getData().getIntimacyScore() >= 10) {
                        tagManager.addIntimateTag(userId);
                    }
                } else {
                    intimacy_ll.setVisibility(View.GONE);
                    nickName.setVisibility(View.VISIBLE);
                }
                // The dialog opens only for type 1 and only once the shared intimacy list is
                // loaded.
                if (MyApp.intimacyListBean != null && type == 1) {
                    new IntimacyDialog(ConversationActivity.this, MyApp.intimacyListBean, bean).show();
                }
            }
        });
    }

    @Override
    public void chatPrice(ChatPriceBean bean) {
        super.chatPrice(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Passes each message's receive price to the manager. isLast is true only for the
                // final entry, e.g. three entries give false, false, true; an empty list makes no
                // calls.
                for (int i = 0; i < bean.getData().size(); i++) {
                    boolean isLast = false;
                    if (i == bean.getData().size() - 1) {
                        isLast = true;
                    }
                    sendMessageManager.queryIncome(bean.getData().get(i).getMessageId(), bean.getData().get(i).getReceivePrice(), isLast);
                }
            }
        });
    }

    @Override
    public void findUserInfo(UserInfoBean bean) {
        super.findUserInfo(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Closes the loading dialog opened by the menu actions, whose handlers all end by
                // calling findUserInfo.
                DialogDismiss();
                userInfoBean = bean;
                conversationAdapter.setData(userInfoBean);
                // A friend remark, when set, replaces the user's own nickname in the header.
                if (StringUtils.isEmpty(bean.getData().getFriendRemark())) {
                    nickName.setText(bean.getData().getUserNick());
                } else {
                    nickName.setText(bean.getData().getFriendRemark());
                }
            }
        });
    }

    @Override
    public void chatCanWeMakeACall(ResultBean bean, int type) {
        super.chatCanWeMakeACall(bean, type);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The server returns the string "true" when the call may go ahead. Voice calls
                // send a call message with "1" and open VoiceCallActivity. Video calls first call
                // registerVideo, then do the same with VideoCallActivity. Both add the video tag.
                if (bean.getData().equals("true")) {
                    AudioManager.getInstance().playAudio(false);
                    if (type == 0) {
                        sendMessageManager.sendVoiceCall(userId, "1");
                        tagManager.addVideoTag(userId);
                        Map<String, String> map = new HashMap<>();
                        map.put("userId", userId);
                        goActivity(VoiceCallActivity.class, map);
                    } else {
                        sendMessageManager.registerVideo();
                        sendMessageManager.sendVideoCall(userId, "1");
                        tagManager.addVideoTag(userId);
                        Map<String, String> map = new HashMap<>();
                        map.put("userId", userId);
                        goActivity(VideoCallActivity.class, map);
                    }
                } else {
                    if (type == 0) {
                        ToastUtil.showMessage("无法拨打语音通话");
                    } else {
                        ToastUtil.showMessage("无法拨打视频通话");
                    }
                    // A refused call leads to the recharge dialog only for a user whose gender is
                    // "男"; every user sees the toast.
                    if (MyApp.getInstance().isUserInfo() && "男".equals(MyApp.userInfoBean.getData().getUserGender())) {
                        showRechargeDialog();
                    }
                }
            }
        });
    }

    @Override
    public void simulatedChatRandom(SimulatedBean bean) {
        super.simulatedChatRandom(bean);
        // Reached from the "jzql" source. The info message is sent first, then the message
        // carrying the returned background and target.
        sendMessageManager.sendInfoMessage(userId);
        sendMessageManager.sendJzqlMessage(userId, bean.getData().getBackground(), bean.getData().getTarget());
    }

    @Override
    public void follow(ResultBean bean) {
        super.follow(bean);
        presenter.findUserInfo(userId.replace("user_", ""));
    }

    @Override
    public void unfollow(ResultBean bean) {
        super.unfollow(bean);
        presenter.findUserInfo(userId.replace("user_", ""));
    }

    @Override
    public void setFriendRemark(ResultBean bean) {
        super.setFriendRemark(bean);
        presenter.findUserInfo(userId.replace("user_", ""));
    }

    @Override
    public void block(ResultBean bean) {
        super.block(bean);
        presenter.findUserInfo(userId.replace("user_", ""));
    }

    @Override
    public void unblock(ResultBean bean) {
        super.unblock(bean);
        presenter.findUserInfo(userId.replace("user_", ""));
    }

    @Override
    public void isBlockedByUser(ResultBean bean) {
        super.isBlockedByUser(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any result other than "2" sends the current input text.
                if (!bean.getData().equals("2")) {
                    sendMessageManager.sendMessage(userId, send_et.getText().toString());
                    Log.e("发送消息：", "发送消息");
                }
            }
        });
    }

    @Override
    public void reloadData() {

    }

    /**
     * Requests a quiz question; the answer arrives in chatTacitTest, which opens the FitDialog or
     * updates the one already showing.
     */
    public void getFitQuestion() {
        presenter.chatTacitTest();
    }

    private void openMediaSelectorImg() {
        // Multiple-choice mode is capped at one file, and only the first result is used. Images go
        // out as pictures and videos as video messages; other media types send nothing.
        Album.album(ConversationActivity.this)
                .multipleChoice()
                .columnCount(3)
                .selectCount(1)
                .camera(true)
                .afterFilterVisibility(false)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        for (AlbumFile albumFile : result) {
                            Log.e("返回的图片", albumFile.getPath());
                        }
                        if (result.size() > 0) {
                            if (result.get(0).getMediaType() == AlbumFile.TYPE_IMAGE) {
                                sendMessageManager.sendPicMessage(userId, Uri.fromFile(new File(result.get(0).getPath())));
                            } else if (result.get(0).getMediaType() == AlbumFile.TYPE_VIDEO) {
                                sendMessageManager.sendVideoMessage(userId, Uri.fromFile(new File(result.get(0).getPath())));
                            }

                        }
                    }
                }).onCancel(new Action<String>() {
            @Override
            public void onAction(@NonNull String result) {
            }
        }).start();

    }

    @Override
    protected void onResume() {
        super.onResume();
        DialogDismiss();
        // Refreshes the backpack on every return to the screen, so gift and call dialogs see
        // current items.
        presenter.purchaseBackpack();
        // Handles the static refreshList flag once, reading one extra message beyond the loaded
        // window.
        if (refreshList) {
            refreshList = false;
            sendMessageManager.receiveMessage(-1, pageSize + 1, 1, userId);
        }
    }

    OnReceiveMessageWrapperListener onReceiveMessageWrapperListener = new OnReceiveMessageWrapperListener() {
        @Override
        public void onReceivedMessage(io.rong.imlib.model.Message message, ReceivedProfile receivedProfile) {
            // Each incoming message widens the window by one and reloads it. It also clears
            // refresh so the list scrolls to the bottom, marks the conversation read and refreshes
            // the intimacy score.
            refresh = false;
            pageSize++;
            sendMessageManager.receiveMessage(-1, pageSize, 0, userId);
            if (sendMessageManager != null) {
                sendMessageManager.clearUnRead(userId);
            }
            presenter.chatPrivilegeLevel(AppUserId, 0);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregister the listeners added in rongyun() and initAction() and drop a pending reload,
        // so messages and expansion changes received later do not reach this closed screen.
        RongCoreClient.removeOnReceiveMessageListener(onReceiveMessageWrapperListener);
        RongIMClient.getInstance().setMessageExpansionListener(null);
        handler.removeCallbacksAndMessages(null);
        if (audioRecorderManager != null) {
            audioRecorderManager.destroy();
        }
        if (audioPlayManager != null) {
            audioPlayManager.destroy();
        }
        // Stops any voice-bubble animation started by onPlayStart.
        conversationAdapter.stopAudioAnim();
    }

    private void rongyun() {
        // Registered on the core client in initAttr; onDestroy removes this same listener
        // instance.
        RongCoreClient.addOnReceiveMessageListener(onReceiveMessageWrapperListener);
    }

    private void setSourceTag(String source) {
        // "jzql" asks the server for a simulated topic and tags the chat. "tree" adds the SD and
        // friend tags. Any other value only adds the friend tag.
        if (source.equals("jzql")) {
            presenter.simulatedChatRandom();
            tagManager.addJZQLTag(userId);
        } else if (source.equals("tree")) {
            tagManager.addSDTag(userId);
            tagManager.addFriendTag(userId);
        } else {
            tagManager.addFriendTag(userId);
        }
    }

    public void setIntimacy(WebSocketIntimacyBean bean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Pushes for other users are ignored. Unlike chatPrivilegeLevel, this always shows
                // the intimacy row, even at 0, and never adds the intimate tag.
                if (AppUserId.equals(bean.getUserId())) {
                    // Integer.valueOf throws NumberFormatException for non-numeric data, e.g. "15"
                    // gives 15, "" throws.
                    privilege = Integer.valueOf(bean.getData());
                    isVoice = bean.isVoice();
                    isVideo = bean.isVideo();
                    privilegeTv.setText(bean.getData() + "℃");
                    intimacy_ll.setVisibility(View.VISIBLE);
                    nickName.setVisibility(View.GONE);
                }
            }
        });
    }

    public void setToast() {
        // The gender value "男" decides whether the shortage is reported as the user's own ("余额不足")
        // or the other party's ("对方余额不足").
        if ("男".equals(MyApp.userInfoBean.getData().getUserGender())) {
            ToastUtil.showMessage("余额不足");
        } else {
            ToastUtil.showMessage("对方余额不足");
        }
    }
}
