/*
 * Drives the conversation screen's media features against RongCloudSide and the stub server: voice
 * recorded by holding the audio button, pictures and video from the album picker, the gift shop
 * and received gifts, the tacit question and answer, and intimacy pushed by the server. Unlike
 * ConversationTest it reads the adapter's message list directly, with element 0 the newest
 * message, and lays the list out itself when it needs item views. call sends raw HTTP requests
 * with any user's token to make the server push events.
 */
package com.caltato.qudao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.ui.activity.message.ConversationActivity;
import com.caltato.qudao.ui.adapter.message.ConversationAdapter;
import com.caltato.qudao.ui.dialog.message.FitDialog;
import com.caltato.qudao.ui.dialog.message.GiftShopDialog;
import com.caltato.qudao.ui.dialog.mine.RechargeDialog;
import com.caltato.qudao.ui.dialog.message.IntimacyDialog;
import com.caltato.qudao.viewsry.AnsContent;
import com.caltato.qudao.viewsry.GiftContent;
import com.caltato.qudao.viewsry.QueContent;
import com.opensource.svgaplayer.SVGAImageView;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.rong.imlib.RongCloudSide;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.HQVoiceMessage;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Voice, album, gifts, the tacit test and intimacy in a conversation.
 */
public class MediaTest extends AppTestBase {
    /**
     * Opens without waiting for anything; each test awaits what it needs.
     */
    private static ConversationActivity open(String id) {
        return Robolectric.buildActivity(ConversationActivity.class,
                new Intent().putExtra("userId", "user_" + id).putExtra("AppUserId", id)).setup().get();
    }

    private static List<Message> shown(ConversationActivity a) {
        // The adapter's own message list, newest at index 0.
        return ((ConversationAdapter) ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter()).list;
    }

    private static String newest(ConversationActivity a) {
        // Null when the chat holds no messages yet.
        return shown(a).isEmpty() ? null : shown(a).get(0).getObjectName();
    }

    private static MessageContent content(ConversationActivity a) {
        return shown(a).get(0).getContent();
    }

    // The first shown view with this id in the laid out items, or null.
    private static View item(ConversationActivity a, int id) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Every call measures and lays the list out at 480 by 2000 px, so its items are bound and
        // can be found.
        list.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(2000, MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            // Only visible views count, since item layouts hide the parts their message kind does
            // not use.
            if (v != null && v.isShown()) {
                return v;
            }
        }
        return null;
    }

    private static void touch(View v, int action, float y) {
        // Down time and event time are 0 and x is fixed at 10; only the action and y vary.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, y, 0));
    }

    // Presses, slides to toY (0: holds still), holds for millis of the clock and releases.
    private static void hold(View v, float toY, long millis) {
        touch(v, MotionEvent.ACTION_DOWN, 0);
        if (toY != 0) {
            // A move at the start point precedes the move to toY.
            touch(v, MotionEvent.ACTION_MOVE, 0);
            touch(v, MotionEvent.ACTION_MOVE, toY);
        }
        // The clock advanced between press and release sets the length of the recording.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        touch(v, MotionEvent.ACTION_UP, toY);
    }

    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private void call(String token, String path, RequestBody post) {
        Request.Builder request = new Request.Builder().url(server.url() + path).header("token", token);
        try {
            // A null body sends a GET; an IOException fails the test.
            new OkHttpClient().newCall((post == null ? request : request.post(post)).build()).execute().close();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void voiceIsRecordedSentAndPlayedByTap() {
        grant(Manifest.permission.RECORD_AUDIO);
        ConversationActivity a = open("2");
        hold(a.findViewById(R.id.audioBt), 0, 2000);
        await(() -> "RC:HQVCMsg".equals(newest(a)));
        HQVoiceMessage voice = (HQVoiceMessage) content(a);
        // Holding for 2000 ms records a voice message of duration 2.
        assertEquals(2, voice.getDuration());
        // Registers a 5000 ms media entry for the voice URL so ShadowMediaPlayer can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.getMediaUrl().toString()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        item(a, R.id.mineVoiceL).performClick();
        // The first tap plays the voice and lowers the icon's alpha below 1; the second stops it
        // and restores alpha 1.
        await(() -> item(a, R.id.mineVoiceImg).getAlpha() < 1f);
        item(a, R.id.mineVoiceL).performClick();
        await(() -> item(a, R.id.mineVoiceImg).getAlpha() == 1f);
    }

    @Test
    public void voiceButtonAsksPermissionCancelsOnSlideUpAndDropsShortPresses() {
        ConversationActivity a = open("2");
        View audioBt = a.findViewById(R.id.audioBt);
        touch(audioBt, MotionEvent.ACTION_DOWN, 0);
        // Pressing without permission asks with request code 105, the same code the call dialog's
        // voice entry uses.
        assertEquals(105, shadowOf(a).getLastRequestedPermission().requestCode);
        grant(Manifest.permission.RECORD_AUDIO);
        // Sliding up 300 px before release cancels: the recording dialog is no longer showing and
        // nothing is sent.
        hold(audioBt, -300, 2000);
        assertFalse(dialog().isShowing());
        hold(audioBt, 0, 500);
        // A 500 ms press is too short: a toast, and the list stays empty.
        await(() -> "说话时间太短".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shown(a).isEmpty());
    }

    @Test
    public void pickedPictureAndVideoAreSent() {
        ConversationActivity a = open("2");
        a.findViewById(R.id.sendPic).performClick();
        // The first click asks for media permissions with code 101; after they are granted the
        // second opens the album picker.
        assertEquals(101, shadowOf(a).getLastRequestedPermission().requestCode);
        grant(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        a.findViewById(R.id.sendPic).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), started.getComponent().getClassName());
        AlbumActivity picker = Robolectric.buildActivity(AlbumActivity.class, started).setup().get();
        assertFalse(picker.isFinishing());
        assertTrue(picker.findViewById(R.id.recycler_view).isShown());
        // Robolectric has no MediaStore for the picker to list; its confirm hands the choice to this action.
        AlbumActivity.sResult.onAction(picked("/sdcard/a.jpg", AlbumFile.TYPE_IMAGE));
        // A picked image is sent as RC:ImgMsg, a picked video as RC:SightMsg.
        await(() -> "RC:ImgMsg".equals(newest(a)));
        AlbumActivity.sResult.onAction(picked("/sdcard/b.mp4", AlbumFile.TYPE_VIDEO));
        await(() -> "RC:SightMsg".equals(newest(a)));
    }

    private static ArrayList<AlbumFile> picked(String path, int type) {
        AlbumFile f = new AlbumFile();
        f.setPath(path);
        f.setMediaType(type);
        // A mutable list holding the one picked file.
        return new ArrayList<>(Arrays.asList(f));
    }

    @Test
    public void giftShopSendsGiftAndReceivedGiftPlaysOnTap() {
        // The gift arrives before the chat opens, so it is among the loaded messages.
        RongCloudSide.deliver("user_2", new GiftContent(2, "爱心", server.url() + "/files/gift2.png", server.url() + "/files/gift2.svga", 10));
        ConversationActivity a = open("2");
        SVGAImageView svga = a.findViewById(R.id.svgaImg);
        await(() -> item(a, R.id.youGift) != null);
        item(a, R.id.youGift).performClick();
        await(svga::isAnimating);
        // Four seconds of clock end the animation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(svga.isAnimating());
        await(() -> {
            // The gift button is clicked on each pass until the shop dialog appears.
            a.findViewById(R.id.gift).performClick();
            return dialog() instanceof GiftShopDialog;
        });
        Dialog shop = dialog();
        // The shop shows 50 coins, three gifts and two backpack items, as the stub server serves
        // them.
        await(() -> "50".equals(text(shop.findViewById(R.id.coin))));
        assertEquals(3, ((ViewGroup) shop.findViewById(R.id.giftList)).getChildCount());
        assertEquals(2, ((ViewGroup) shop.findViewById(R.id.backpackList)).getChildCount());
        ((ViewGroup) shop.findViewById(R.id.giftList)).getChildAt(0).performClick();
        shop.findViewById(R.id.send).performClick();
        // Sending the first gift, 玫瑰, plays its animation and makes it the newest message.
        await(() -> svga.isAnimating() && "GT:GiftMsg".equals(newest(a)) && "玫瑰".equals(((GiftContent) content(a)).getName()));
        // 跑车 costs 100 of my 50 coins: the server refuses it, and a male user is offered a recharge.
        await(() -> {
            a.findViewById(R.id.gift).performClick();
            // Requires a new shop dialog, not the one opened before.
            return dialog() instanceof GiftShopDialog && dialog() != shop;
        });
        ((ViewGroup) dialog().findViewById(R.id.giftList)).getChildAt(2).performClick();
        dialog().findViewById(R.id.send).performClick();
        await(() -> dialog() instanceof RechargeDialog);
        // The refused gift adds no message, so 玫瑰 is still the newest.
        assertEquals("玫瑰", ((GiftContent) content(a)).getName());
    }

    @Test
    public void tacitQuestionIsSentAnsweredAndReplaced() {
        // User 2's question arrives with 雨天 as its answer.
        RongCloudSide.deliver("user_2", new QueContent(2, "你更喜欢哪种天气？", Arrays.asList("晴天", "雨天", "雪天"), "雨天"));
        ConversationActivity a = open("2");
        a.findViewById(R.id.fit).performClick();
        await(() -> dialog() instanceof FitDialog && dialog().isShowing());
        Dialog fit = dialog();
        TextView pick = (TextView) ((ViewGroup) fit.findViewById(R.id.options)).getChildAt(0);
        pick.performClick();
        fit.findViewById(R.id.send).performClick();
        await(() -> "GT:QueMsg".equals(newest(a)) && shown(a).get(0).getMessageDirection() == Message.MessageDirection.SEND);
        // The first option is sent as my own question, with that option as its answer.
        assertEquals(text(pick), ((QueContent) content(a)).getAnswer());
        ((RecyclerView) item(a, R.id.recyclerView)).getChildAt(1).performClick();
        await(() -> "GT:AnsMsg".equals(newest(a)));
        assertEquals("雨天", ((AnsContent) content(a)).getAnswer());
        item(a, R.id.questionAgain).performClick();
        // The ask-again button opens a new FitDialog.
        await(() -> dialog() != fit && dialog() instanceof FitDialog && dialog().isShowing());
    }

    @Test
    public void intimacyComesFromTheServerAndTheSocket() {
        ConversationActivity a = open("2");
        // The nickname 小雨 and intimacy 0℃ come from the stub server; at 0 the intimacy block stays
        // hidden.
        await(() -> "小雨".equals(text(a.findViewById(R.id.nickName))) && "0℃".equals(text(a.findViewById(R.id.privilegeTv))));
        assertEquals(View.GONE, a.findViewById(R.id.intimacy_ll).getVisibility());
        // User 1 (50 coins) asks to video call user 3 (60 coins): the server pushes "balance".
        await(() -> {
            call("token-1", "/api/chat/canWeMakeACall?userId=3&type=1", null);
            return "余额不足".equals(ShadowToast.getTextOfLatestToast());
        });
        // With a second chat open, one push still shows one toast.
        open("3");
        // drain lets the second chat finish loading before toasts are cleared and counted.
        drain(300);
        ShadowToast.reset();
        call("token-1", "/api/chat/canWeMakeACall?userId=3&type=1", null);
        await(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(1, ShadowToast.shownToastCount());
        // User 2 greets user 1: the server pushes their intimacy to both.
        call("token-2", "/api/chat/one-click-greet", RequestBody.create("{\"userId\":\"1\"}", MediaType.get("application/json")));
        await(() -> "1℃".equals(text(a.findViewById(R.id.privilegeTv))));
        assertEquals(View.VISIBLE, a.findViewById(R.id.intimacy_ll).getVisibility());
        // Once intimacy shows, the nickname is hidden in its place.
        assertEquals(View.GONE, a.findViewById(R.id.nickName).getVisibility());
        a.findViewById(R.id.intimacy).performClick();
        await(() -> dialog() instanceof IntimacyDialog);
        // The intimacy dialog shows the pushed score.
        assertEquals("亲密度 1℃", text(dialog().findViewById(R.id.score)));
    }
}
