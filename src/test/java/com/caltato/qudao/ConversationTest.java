/*
 * Exercises ConversationActivity while RongCloudSide delivers and stores messages and the stub
 * server answers the app's requests. seed fills the chat with user 2 before the screen opens; open
 * builds the screen for a user and a source and waits for the nickname; shown reads the texts of
 * the bound list items, which most assertions compare. im turns an asynchronous IM callback into a
 * value by awaiting it. The h1500dp qualifier keeps every loaded item laid out so shown sees it.
 */
package com.caltato.qudao;

import static com.caltato.qudao.ProfileTest.text;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.util.Consumer;
import androidx.emoji2.emojipicker.EmojiPickerView;
import androidx.emoji2.emojipicker.EmojiViewItem;
import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.ui.activity.UserCenterActivity;
import com.caltato.qudao.ui.activity.commentary.ReportActivity;
import com.caltato.qudao.ui.activity.message.CommonLanguageActivity;
import com.caltato.qudao.ui.activity.message.ConversationActivity;
import com.caltato.qudao.ui.activity.mine.MineIncomeActivity;
import com.caltato.qudao.ui.activity.mine.MyUserCenterActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.RongCloudSide;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * The chat with user 2 (a tall screen, so every item is bound).
 */
@Config(qualifiers = "h1500dp")
public class ConversationTest extends AppTestBase {
    /**
     * Set by open; each call replaces it, so the helpers always read the last opened chat.
     */
    ConversationActivity chat;

    void open(String id, String source) {
        Intent intent = new Intent().putExtra("userId", "user_" + id).putExtra("AppUserId", id).putExtra("source", source);
        chat = Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
        // A non-empty nickname shows that the screen has loaded the other user.
        await(() -> text(chat, R.id.nickName).length() > 0);
    }

    // user 2's messages p1..pn, then mine.
    static void seed(int n) {
        for (int i = 1; i <= n; i++) {
            // Delivered messages count as unread, so seed(6) gives six unread before the chat
            // opens.
            RongCloudSide.deliver("user_2", TextMessage.obtain("p" + i));
        }
        boolean[] sent = new boolean[1];
        // My message goes out through RongCoreClient; onError does nothing, so a failed send ends
        // in await's timeout.
        RongCoreClient.getInstance().sendMessage(Message.obtain("user_2", TextMessage.obtain("mine")), new RongIMClient.SendMessageCallback() {
            public void onSuccess(Message message) {
                sent[0] = true;
            }

            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            }
        });
        await(() -> sent[0]);
    }

    <T extends View> T view(int id) {
        return chat.findViewById(id);
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // The bound items' texts, top to bottom.
    List<String> shown() {
        RecyclerView list = view(R.id.recyclerView);
        List<String> texts = new ArrayList<>();
        // Each item shows at most one of the three texts, depending on the item's kind and
        // direction; hidden ones are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            for (int id : new int[]{R.id.youMessage, R.id.mineMessage, R.id.jzqlTarget}) {
                TextView text = list.getChildAt(i).findViewById(id);
                if (text.isShown()) {
                    texts.add(text.getText().toString());
                }
            }
        }
        return texts;
    }

    View item(String text, int id) {
        // The child index is the text's position in shown(), which holds only while each item
        // shows one text; a text not shown gives index -1 and a null child.
        return ((RecyclerView) view(R.id.recyclerView)).getChildAt(shown().indexOf(text)).findViewById(id);
    }

    String says(String text, int id) {
        return ((TextView) item(text, id)).getText().toString();
    }

    static <T> T im(Consumer<RongIMClient.ResultCallback<T>> call) {
        Object[] result = new Object[1];
        call.accept(new RongIMClient.ResultCallback<T>() {
            public void onSuccess(T t) {
                result[0] = t;
            }

            public void onError(RongIMClient.ErrorCode e) {
            }
        });
        // A failure or a null result leaves the slot null, so await fails after five seconds; the
        // cast is unchecked.
        await(() -> result[0] != null);
        return (T) result[0];
    }

    static int unread() {
        return im(c -> RongCoreClient.getInstance().getUnreadCount("user_2", c));
    }

    static List<String> tags(String id) {
        return im(c -> RongCoreClient.getInstance().getTagsFromConversation("user_" + id, c));
    }

    Intent started(Class<?> screen) {
        // Consumes the next started activity; with none started the next line throws on null.
        Intent intent = shadowOf(chat).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void opensOldestFirstWithAvatarsNameTipUnreadClearedAndSourceTags() {
        seed(6);
        String portrait = server.url() + "/files/p2.png";
        RongCloudSide.publishProfile("user_2", "小雨", portrait);
        // My own message is not counted, so six of the seven are unread.
        assertEquals(6, unread());
        open("2", null);
        await(() -> shown().size() == 5 && portrait.equals(item("p6", R.id.headImg1).getTag(R.id.image_url)));
        // Opening loads the newest five messages, oldest at the top.
        assertEquals(asList("p3", "p4", "p5", "p6", "mine"), shown());
        // My avatar comes from the stub server's file for user 1.
        assertEquals(server.url() + "/files/avatar1.png", item("mine", R.id.headImg2).getTag(R.id.image_url));
        assertEquals(portrait, view(R.id.headImg1).getTag(R.id.image_url));
        assertEquals("小雨", text(chat, R.id.nickName));
        assertTrue(text(chat, R.id.tip).startsWith("请注意防范诈骗"));
        // Opening the chat clears the unread count.
        assertEquals(0, unread());
        assertEquals(asList("friend"), tags("2"));
        open("2", "tree");
        // Opening from source tree adds the sd tag beside friend.
        assertEquals(asList("friend", "sd"), tags("2"));
        open("3", "jzql");
        // Opening user 3 from source jzql shows one item and tags the conversation jzql and
        // intimate.
        await(() -> shown().size() == 1 && tags("3").equals(asList("jzql", "intimate")));
        // The greeting notice went to this chat too, before the scene.
        List<Message> sent = im(c -> RongCoreClient.getInstance().getHistoryMessages("user_3", -1, 2, c));
        // History is newest first, so index 1 is the older of the two newest messages.
        assertEquals("RC:InfoNtf", sent.get(1).getObjectName());
    }

    @Test
    public void pullDownAppendsOlderMessagesAndAReloadReplacesThemAll() {
        seed(6);
        open("2", null);
        await(() -> shown().size() == 5);
        ((SmartRefreshLayout) view(R.id.refreshLayout)).autoRefresh();
        idle(1000);
        await(() -> shown().size() == 7);
        RongCloudSide.deliver("user_2", TextMessage.obtain("p7"));
        await(() -> shown().size() == 8);
        // A live message is appended at the bottom after the older ones.
        assertEquals(asList("p1", "p2", "p3", "p4", "p5", "p6", "mine", "p7"), shown());
    }

    @Test
    public void sendsNothingWhenEmptyThenTextWithAnEmojiAndAPickedPhrase() throws Exception {
        open("2", null);
        View send = view(R.id.send);
        send.performClick();
        // With an empty field nothing is sent and the button stays enabled.
        assertTrue(send.isEnabled());
        EditText field = view(R.id.send_et);
        field.setText("你好");
        // The picker's listener is private, so it is read by reflection to simulate picking an
        // emoji, which is appended to the field.
        var picked = EmojiPickerView.class.getDeclaredField("onEmojiPickedListener");
        picked.setAccessible(true);
        ((Consumer<EmojiViewItem>) picked.get(view(R.id.emojiPicker))).accept(new EmojiViewItem("😀", List.of()));
        send.performClick();
        await(() -> shown().equals(asList("你好😀")));
        // Sending clears the input field.
        assertEquals("", field.getText().toString());

        view(R.id.common).performClick();
        // The phrase screen is started for a result; its result is fed back by hand, and the first
        // phrase 你好呀 is sent.
        var request = shadowOf(chat).getNextStartedActivityForResult();
        var phrases = Robolectric.buildActivity(CommonLanguageActivity.class, request.intent).setup().get();
        RecyclerView list = phrases.findViewById(R.id.recyclerView);
        await(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        shadowOf(chat).receiveResult(request.intent, shadowOf(phrases).getResultCode(), shadowOf(phrases).getResultIntent());
        await(() -> shown().equals(asList("你好😀", "你好呀")));
    }

    // Opens the more menu, taps entry (if any) and awaits the server.
    Dialog menu(int entry) {
        view(R.id.more).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        // Entry 0 only opens the menu; otherwise the tap must close it before this returns.
        if (entry != 0) {
            menu.findViewById(entry).performClick();
            await(() -> !ShadowDialog.getLatestDialog().isShowing());
        }
        return menu;
    }

    static boolean shows(Dialog menu, int first, int second) {
        return menu.findViewById(first).isShown() && menu.findViewById(second).isShown();
    }

    @Test
    public void moreMenuActsThroughTheServerAndLinksOpenProfiles() {
        seed(1);
        open("2", null);
        menu(R.id.follow);
        menu(R.id.block);
        // After follow and block the reopened menu offers unfollow and unblock instead.
        assertTrue(shows(menu(0), R.id.unfollow, R.id.unblock));
        menu(R.id.unfollow);
        menu(R.id.unblock);
        assertTrue(shows(menu(0), R.id.follow, R.id.block));
        // The remark entry belongs to the menu opened just before, which is still the latest
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.remark).performClick();
        Dialog remark = ShadowDialog.getLatestDialog();
        ((EditText) remark.findViewById(R.id.edit)).setText("雨");
        remark.findViewById(R.id.sure).performClick();
        await(() -> text(chat, R.id.nickName).equals("雨"));
        menu(R.id.report);
        assertEquals("2", started(ReportActivity.class).getStringExtra("userId"));
        menu(R.id.profile);
        assertEquals("2", started(UserCenterActivity.class).getStringExtra("userId"));
        // The header avatar, the nickname and the user-info area of a received item each open
        // UserCenterActivity; started consumes each start.
        for (View link : asList(view(R.id.headImg1), view(R.id.nickName), item("p1", R.id.userInfoL))) {
            link.performClick();
            started(UserCenterActivity.class);
        }
        // My own avatar opens MyUserCenterActivity instead.
        item("mine", R.id.headImg2).performClick();
        started(MyUserCenterActivity.class);
    }

    @Test
    public void liveMessagesExpansionsAndIncomeNotes() {
        // Each message is reported to the server: priced 2 and intimacy + 1.
        seed(8);
        open("2", null);
        await(() -> shown().contains("p8") && item("p8", R.id.incomeL).isShown());
        // Each received message earns 2, shown as +2 积分 on its income note.
        assertEquals("+2 积分", says("p8", R.id.income));
        item("p8", R.id.incomeL).performClick();
        // Confirming the note's dialog opens the income screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        started(MineIncomeActivity.class);
        // Below intimacy 10 only the friend tag is set.
        assertEquals(asList("friend"), tags("2"));

        // The 10th message (mine counts) brings intimacy to 10: the refresh on receiving adds the
        // intimate tag.
        RongCloudSide.deliver("user_2", TextMessage.obtain("p9"));
        await(() -> shown().size() == 6 && tags("2").contains("intimate"));
        // The five loaded messages stay and p9 is appended below them.
        assertEquals(asList("p5", "p6", "p7", "p8", "mine", "p9"), shown());
        // A message arriving while the chat is open leaves nothing unread.
        assertEquals(0, unread());

        List<Message> newest = im(c -> RongCoreClient.getInstance().getHistoryMessages("user_2", -1, 2, c));
        // Index 1 of the two newest is my message; the peer sets read to 1 in its expansion.
        RongCloudSide.peerUpdateExpansion(newest.get(1).getUId(), java.util.Map.of("read", "1"));
        idle(1900);
        assertEquals("未读", says("mine", R.id.read));
        idle(100);
        // The mark still reads 未读 after 1900 ms and turns to 已读 only once two seconds have passed.
        await(() -> "已读".equals(says("mine", R.id.read)));
    }
}
