/*
 * Drives calls against the stub server and the RongCloudSide fake: from the conversation's call
 * dialog, through the video and voice call screens, to hang-up reports, the low-balance tip and
 * the minimised overlay. Each test builds screens with Robolectric, clicks views by id through the
 * small helpers at the end, and waits with the base class's await, which idles the main looper
 * between checks. connect makes the peer ring and accept, then advances the clock one second so
 * the timer reads 00:01. signedInAs picks the signed-in user by test name.
 */
package com.caltato.qudao;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.RECORD_AUDIO;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltato.qudao.manage.SendMessageManager;
import com.caltato.qudao.ui.activity.message.*;
import com.caltato.qudao.ui.dialog.TipDialog;
import com.caltato.qudao.ui.dialog.message.*;
import com.caltato.qudao.ui.dialog.mine.RechargeDialog;
import com.caltato.qudao.viewsry.GiftContent;
import com.opensource.svgaplayer.SVGAImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.robolectric.Robolectric;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.rongcloud.rtc.api.stream.RCRTCVideoView;
import io.rong.calllib.RongCallClient;
import io.rong.imlib.*;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import okhttp3.*;

/**
 * Calls from the conversation, the video call screen and the voice call screen.
 */
public class CallTest extends AppTestBase {
    @Rule
    public TestName test = new TestName();

    /**
     * The video screen's test runs as the female user 3, who may call user 1 by video.
     */
    @Override
    protected String signedInAs() {
        // Only videoCallScreen runs as user 3; every other test keeps the base class's user 1.
        return test.getMethodName().equals("videoCallScreen") ? "3" : "1";
    }

    @Test
    public void callDialogStartsOrRefusesACall() throws Exception {
        // One message from user 2 makes intimacy 1: voice opens, video stays locked.
        RongCloudSide.deliver("user_2", TextMessage.obtain("在吗"));
        // chat waits for the intimacy label to read 1℃, so the lock states are checked against
        // loaded intimacy.
        Dialog d = callDialog(chat("2", 1));
        assertEquals(View.GONE, find(d, R.id.voiceLock).getVisibility());
        assertEquals(View.VISIBLE, find(d, R.id.videoLock).getVisibility());

        ConversationActivity chat = chat("3", 12);
        d = callDialog(chat);
        // The per-minute prices for user 3, as served by the stub server.
        assertEquals("20金币/分钟 60金币/分钟", text(d, R.id.voicePrice) + " " + text(d, R.id.videoPrice));
        // Without granted permissions the voice entry asks with request code 105 and the video
        // entry with 106; callDialog opens a fresh dialog for every click.
        click(d, R.id.voice);
        assertEquals(105, shadowOf(chat).getLastRequestedPermission().requestCode);
        click(callDialog(chat), R.id.video);
        assertEquals(106, shadowOf(chat).getLastRequestedPermission().requestCode);

        shadowOf(chat.getApplication()).grantPermissions(RECORD_AUDIO, CAMERA);
        // Clears the started-activity queue so awaitStarted returns the screen this click starts,
        // not an earlier one.
        shadowOf(chat).clearNextStartedActivities();
        click(callDialog(chat), R.id.voice);
        Intent started = awaitStarted(chat);
        assertEquals(VoiceCallActivity.class.getName() + " user_3", started.getComponent().getClassName() + " " + started.getStringExtra("userId"));
        // The click also opens a call session to user_3 with AUDIO media, and exactly one tone has
        // been played through the ToneGenerator shadow.
        assertEquals("user_3 AUDIO", RongCallClient.getInstance().getCallSession().getTargetId() + " " + RongCallClient.getInstance().getCallSession().getMediaType());
        assertEquals(1, ShadowToneGenerator.getPlayedTones().size());

        // 50 coins do not pay a minute of video: refused, and the male user is offered a recharge.
        click(callDialog(chat), R.id.video);
        awaitToast("无法拨打视频通话");
        assertTrue(getLatestDialog() instanceof RechargeDialog);
    }

    @Test
    public void videoCallScreen() throws Exception {
        // As user 3, sets a remark on user 1; the screen must show the remark 杰哥 rather than the
        // nickname 阿杰 published just after.
        post("/api/users/setFriendRemark", "{'userId':'1','remark':'杰哥'}");
        RongCloudSide.publishProfile("user_1", "阿杰", null);
        ConversationActivity chat = chat("1", 12);
        shadowOf(chat.getApplication()).grantPermissions(RECORD_AUDIO, CAMERA);
        click(callDialog(chat), R.id.video);
        Intent intent = awaitStarted(chat);
        assertEquals(VideoCallActivity.class.getName(), intent.getComponent().getClassName());
        VideoCallActivity a = Robolectric.buildActivity(VideoCallActivity.class, intent).setup().get();
        ViewGroup mine = a.findViewById(R.id.mineVideo), you = a.findViewById(R.id.youVideo);
        await(() -> "杰哥".equals(text(a, R.id.name)));
        // Before the call connects the container for the other side holds the local preview;
        // connect moves that same view into the local container and a remote RCRTCVideoView takes
        // its place.
        View preview = you.getChildAt(0);
        click(a, R.id.qiehuan);
        // device reads a private boolean field of the call client by reflection; the switch before
        // connecting leaves frontCamera set.
        assertTrue(device("frontCamera"));

        connect(a);
        assertSame(preview, mine.getChildAt(0));
        assertTrue(you.getChildAt(0) instanceof RCRTCVideoView);
        click(a, R.id.qiehuan);
        click(a, R.id.speaker);
        click(a, R.id.microphone);
        // The second switch clears frontCamera, and the speaker and microphone clicks clear
        // speakerphone and localAudio.
        assertFalse(device("frontCamera") || device("speakerphone") || device("localAudio"));
        assertEquals("扬声器已关 麦克风已关", text(a, R.id.speakerTv) + " " + text(a, R.id.microphoneTv));
        // Checks the resource the microphone icon's drawable was created from.
        assertEquals(R.drawable.ic_call_microphone_close, shadowOf(((ImageView) find(a, R.id.microphone)).getDrawable()).getCreatedFromResId());
        // click returns the latest dialog, here the one the beauty button shows, whose message
        // starts with this text.
        assertTrue(text(click(a, R.id.meiyan), R.id.message).startsWith("当前版本过低"));

        // The gift button is clicked again on each pass of await until the latest dialog is a
        // GiftShopDialog.
        await(() -> click(a, R.id.liwu) instanceof GiftShopDialog);
        Dialog shop = getLatestDialog();
        ((ViewGroup) find(shop, R.id.giftList)).getChildAt(0).performClick();
        click(shop, R.id.send);
        SVGAImageView svga = a.findViewById(R.id.svgaImg);
        // Sending the first gift plays the SVGA animation and leaves a GT:GiftMsg as the newest
        // message with user 1.
        await(svga::isAnimating);
        await(() -> "GT:GiftMsg".equals(newest()));
        // Stopped so the next wait proves that the incoming gift restarts the animation.
        svga.stopAnimation();
        // deliver returns the stored message; once the gift is played on screen its expansion
        // gains look set to 1.
        Message got = RongCloudSide.deliver("user_1", new GiftContent(2, "爱心", null, server.url() + "/files/gift2.svga", 10));
        await(() -> svga.isAnimating() && "1".equals(got.getExpansion().get("look")));

        Dialog recharge = click(a, R.id.chongzhi);
        // Waits for three recharge packages and a balance of 0 for user 3.
        await(() -> ((ViewGroup) find(recharge, R.id.packages)).getChildCount() == 3 && "0".equals(text(recharge, R.id.coin)));
        click(recharge, R.id.recharge);
        awaitToast("支付未完成");

        // The first back, without overlay permission, shows a TipDialog; once overlays are
        // allowed, the second back starts VideoService and finishes the screen.
        assertTrue(click(a, R.id.back) instanceof TipDialog);
        ShadowSettings.setCanDrawOverlays(true);
        click(a, R.id.back);
        Intent service = shadowOf(a).getNextStartedService();
        assertEquals(VideoService.class.getName() + " user_1", service.getComponent().getClassName() + " " + service.getStringExtra("userId"));
        // connect advanced the clock a second, so the elapsed time handed to the service is at
        // least 1000.
        assertTrue(a.isFinishing() && service.getLongExtra("time", 0) >= 1000);
        // The overlay brings the connected call back: its timer goes on and the camera switches.
        VideoService overlay = Robolectric.buildService(VideoService.class, service).create().startCommand(0, 0).get();
        ((View) ReflectionHelpers.getField(overlay, "floatView")).performClick();
        // Tapping the overlay's view starts the call screen again; it is taken from the
        // application's started-activity queue and built from that intent.
        VideoCallActivity back = Robolectric.buildActivity(VideoCallActivity.class, shadowOf(a.getApplication()).getNextStartedActivity()).setup().get();
        // The timer resumes from the handed-over time instead of restarting at 00:00.
        await(() -> "00:01".equals(text(back, R.id.timeTv)));
        click(back, R.id.qiehuan);
        assertTrue(device("frontCamera"));
        // Minimised again, the peer hangs up: the overlay's service is stopped.
        click(back, R.id.back);
        // Empties the stopped-service queue so the check after the hang-up sees only the stop that
        // the hang-up causes; the loop body is empty on purpose.
        while (shadowOf(a.getApplication()).getNextStoppedService() != null) {
        }
        RongCloudSide.peerHangUp();
        awaitToast("通话已结束");
        assertEquals(VideoService.class.getName(), shadowOf(a.getApplication()).getNextStoppedService().getComponent().getClassName());

        // A new outgoing call is placed and the screen is rebuilt from the first intent; the peer
        // then answers busy.
        new SendMessageManager().sendVideoCall("user_1", "1");
        VideoCallActivity busy = Robolectric.buildActivity(VideoCallActivity.class, intent).setup().get();
        RongCloudSide.peerBusy();
        awaitToast("对方忙线中");
        assertTrue(busy.isFinishing());
        // The ended call is recorded in the chat as a GT:CallMsg.
        await(() -> "GT:CallMsg".equals(newest()));
    }

    @Test
    public void hangUpReportsTheEndOnlyBeforeTheCallConnects() {
        // call signs user 1 in as caller of user 3; hanging up while it only rings reports one
        // ended call.
        VideoCallActivity ringing = call(VideoCallActivity.class);
        RongCloudSide.peerRing();
        await(() -> text(ringing, R.id.timeTv).startsWith("等待"));
        click(ringing, R.id.guaduan);
        await(() -> server.endedCalls().size() == 1);
        // The stub server records the report body: userId 3, type 1 and status 1 for this video
        // call.
        assertEquals("3 1 1", ended(0, "userId") + " " + ended(0, "type") + " " + ended(0, "status"));

        VideoCallActivity connected = call(VideoCallActivity.class);
        connect(connected);
        // Hanging up after connecting closes the screen; the wait for two reports below, with the
        // voice one at index 1, shows this one sent none.
        click(connected, R.id.guaduan);
        assertTrue(connected.isFinishing());

        // Then a voice call hung up before it connects: the only second report.
        click(call(VoiceCallActivity.class), R.id.guaduan);
        await(() -> server.endedCalls().size() == 2);
        // The voice call's report carries type 0, where the video call's carried 1.
        assertEquals("0", ended(1, "type"));

        // The peer hangs up just before hang-up is pressed: with no call session left, the screen
        // still closes.
        VideoCallActivity hungUp = call(VideoCallActivity.class);
        RongCloudSide.peerHangUp();
        click(hungUp, R.id.guaduan);
        // The screen closes even though the peer's hang-up already ended the session.
        assertTrue(hungUp.isFinishing());
    }

    @Test
    public void lowBalanceTipAfterAFullMinuteForAMaleUser() {
        VideoCallActivity a = call(VideoCallActivity.class);
        connect(a);
        // connect already advanced one second, so 59 more make a full minute of call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        await(() -> find(a, R.id.tipRecharge).getVisibility() == View.VISIBLE);
        // The tip's recharge button opens a RechargeDialog.
        assertTrue(click(a, R.id.recharge) instanceof RechargeDialog);
    }

    @Test
    public void voiceCallScreen() {
        RongCloudSide.publishProfile("user_3", "晚风", server.url() + "/files/avatar3.png");
        VoiceCallActivity a = call(VoiceCallActivity.class);
        // Waits for the published nickname and for the avatar to load from the stub server's file
        // URL.
        await(() -> "晚风".equals(text(a, R.id.name)) && ((ImageView) find(a, R.id.headImg)).getDrawable() != null);
        connect(a);
        click(a, R.id.speaker);
        click(a, R.id.microphone);
        assertEquals("扬声器已关 麦克风已关", text(a, R.id.speakerTv) + " " + text(a, R.id.microphoneTv));
        assertFalse(device("speakerphone") || device("localAudio"));
        click(a, R.id.guaduan);
        assertTrue(a.isFinishing());
        // Hanging up leaves no call session behind.
        assertNull(RongCallClient.getInstance().getCallSession());
    }

    /**
     * Checks the two waiting labels in order, ringing then 00:00 on accept, then advances the
     * clock one second and requires the timer to show 00:01.
     */
    private static void connect(Activity a) {
        RongCloudSide.peerRing();
        await(() -> "等待对方接受邀请...".equals(text(a, R.id.timeTv)));
        RongCloudSide.peerAccept();
        await(() -> "00:00".equals(text(a, R.id.timeTv)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("00:01", text(a, R.id.timeTv));
    }

    private static View find(Object in, int id) {
        // Works on an Activity or a Dialog; any other object throws a ClassCastException.
        return in instanceof Activity ? ((Activity) in).findViewById(id) : ((Dialog) in).findViewById(id);
    }

    private static String text(Object in, int id) {
        return ((TextView) find(in, id)).getText().toString();
    }

    /**
     * Returns the latest dialog even if the click showed none, so callers compare it with an
     * earlier dialog or check its type.
     */
    private static Dialog click(Object in, int id) {
        find(in, id).performClick();
        return getLatestDialog();
    }

    private static void awaitToast(String text) {
        await(() -> ShadowToast.showedToast(text));
    }

    /**
     * The reflected value is unboxed to boolean, so the named field must hold a boolean.
     */
    private static boolean device(String field) {
        return ReflectionHelpers.getField(RongCallClient.getInstance(), field);
    }

    /**
     * One field, as a string, of the i-th end-of-call report the stub server has recorded.
     */
    private String ended(int i, String key) {
        return server.endedCalls().get(i).get(key).getAsString();
    }

    private void post(String path, String json) throws Exception {
        // Single quotes become double quotes so the JSON can be written inline; the token matches
        // the one the base class saved for the signed-in user.
        Request request = new Request.Builder().url(server.url() + path).header("token", "token-" + signedInAs())
                .post(RequestBody.create(json.replace('\'', '"'), MediaType.get("application/json"))).build();
        new OkHttpClient().newCall(request).execute().close();
    }

    private static ConversationActivity chat(String id, int intimacy) {
        Intent intent = new Intent().putExtra("userId", "user_" + id).putExtra("AppUserId", id);
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
        // Waits for a label such as 12℃, which shows the chat has loaded intimacy from the server.
        await(() -> (intimacy + "℃").equals(text(chat, R.id.privilegeTv)));
        return chat;
    }

    private static Dialog callDialog(ConversationActivity chat) {
        // Compared by identity with the dialog shown before, so the click is retried until a new
        // dialog appears.
        Dialog before = getLatestDialog();
        await(() -> click(chat, R.id.videoBt) != before);
        assertTrue(getLatestDialog() instanceof CallDialog);
        return getLatestDialog();
    }

    private static Intent awaitStarted(Activity activity) {
        // The one-element array lets the lambda hand the started intent out of await.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Places an outgoing call to user_3 through SendMessageManager, registering first only for
     * video, then opens the call screen for that user.
     */
    private static <T extends Activity> T call(Class<T> screen) {
        SendMessageManager manager = new SendMessageManager();
        if (screen == VideoCallActivity.class) {
            manager.registerVideo();
            manager.sendVideoCall("user_3", "1");
        } else {
            manager.sendVoiceCall("user_3", "1");
        }
        return Robolectric.buildActivity(screen, new Intent().putExtra("userId", "user_3")).setup().get();
    }

    // The object name of the newest message with user 1, or null.
    private static String newest() {
        List<Message> found = new ArrayList<>();
        boolean[] done = new boolean[1];
        // onError leaves done false, so a failed query surfaces as await's timeout after five
        // seconds.
        RongCoreClient.getInstance().getHistoryMessages("user_1", -1, 1, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> list) {
                found.addAll(list);
                done[0] = true;
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        await(() -> done[0]);
        // Only the first element of the one-message result is read.
        return found.isEmpty() ? null : found.get(0).getObjectName();
    }
}
