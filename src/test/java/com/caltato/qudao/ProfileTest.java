/*
 * Robolectric tests of another user's profile screen, UserCenterActivity, opened by user id from
 * the test server's users 1, 2 and 3. They check the header fields, moments paging, following, the
 * more menu, blocking, reporting, greeting, chat and the image viewers. The static helpers text,
 * items, started, loadMore and the paging scenario are also used by MyProfileTest, so changing
 * them changes both suites. Each profile is opened through open(), which returns only once the
 * user id has text.
 */
package com.caltato.qudao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.caltato.qudao.ui.activity.UserCenterActivity;
import com.caltato.qudao.ui.activity.commentary.ImageActivity;
import com.caltato.qudao.ui.activity.commentary.ImagesActivity;
import com.caltato.qudao.ui.activity.commentary.ReportActivity;
import com.caltato.qudao.ui.activity.home.HomeListFragment;
import com.caltato.qudao.ui.activity.message.ConversationActivity;
import com.caltato.qudao.ui.activity.mine.ImageFragment;
import com.caltato.qudao.ui.activity.mine.MyUserCenterActivity;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.InformationNotificationMessage;

/**
 * Another user's profile.
 */
public class ProfileTest extends AppTestBase {
    /**
     * Both extras are always put, even a null position; only the greeting test passes "0". The
     * await means callers start with the profile already loaded.
     */
    private UserCenterActivity open(String userId, String position) {
        Intent intent = new Intent().putExtra("userId", userId).putExtra("position", position);
        UserCenterActivity activity = Robolectric.buildActivity(UserCenterActivity.class, intent).setup().get();
        await(() -> text(activity, R.id.user_id).length() > 0);
        return activity;
    }

    /**
     * The id must name a TextView or a subclass, or the cast throws.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads the item count of the first view with id R.id.recyclerView on the screen. The adapter
     * must already be set, or this throws.
     */
    static int items(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    // On the moments tab, 25 moments come 10 a page until no more load; a refresh starts again.
    static void pagesTwentyFiveMomentsToTheEndAndRefreshes(Activity activity) {
        // Switches to the moments tab, whose first page of 10 is awaited.
        activity.findViewById(R.id.commentary).performClick();
        await(() -> items(activity) == 10);
        assertTrue(loadMore(activity));
        await(() -> items(activity) == 20);
        assertTrue(loadMore(activity));
        await(() -> items(activity) == 25);
        // The pages come as 10 + 10 + 5 = 25. After the short last page the layout refuses another
        // load, so autoLoadMore returns false.
        assertFalse(loadMore(activity));
        // A refresh with no delay must drop the list back to the first 10. Loading more must then
        // work again, which shows the end-of-list state was reset.
        assertTrue(((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoRefresh(0));
        await(() -> items(activity) == 10);
        assertTrue(loadMore(activity));
        await(() -> items(activity) == 20);
    }

    // Lets the refresh layout's last animation end, then pulls it up.
    static boolean loadMore(Activity activity) {
        // idleFor moves the main looper's clock on by 2 seconds and runs the tasks now due. This
        // lets the last refresh or load animation settle. autoLoadMore starts only from an idle
        // layout and returns false otherwise.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoLoadMore(0);
    }

    static Intent started(Activity activity, Class<?> screen) {
        // getNextStartedActivity hands out each started intent once, in start order, and gives
        // null when none is left, so a missing start fails here.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static int gender(Activity activity) {
        // Gives the resource id the gender icon's drawable was made from. Tests can then tell
        // ic_boy from ic_girl without comparing images.
        return shadowOf(((ImageView) activity.findViewById(R.id.gender)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Returns the dialog that is latest after the click. That is the entry's own dialog when it
     * opens one, such as remark's edit box. For report it is the menu itself, whose rows the
     * caller then checks.
     */
    private static Dialog menu(Activity activity, int entry) {
        activity.findViewById(R.id.more).performClick();
        ShadowDialog.getLatestDialog().findViewById(entry).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void showsTheProfileWithItsPager() {
        UserCenterActivity activity = open("2", null);
        assertEquals("小雨", text(activity, R.id.name));
        assertEquals("ID：2", text(activity, R.id.user_id));
        // Born 1999-08-08: whole years only, so the birthday of this year counts once it is past.
        LocalDate today = LocalDate.now();
        // Before August 8 of a year Y the age is Y − 2000. From that day on it is Y − 1999, since
        // isBefore is false on the birthday itself.
        int age = today.getYear() - 1999 - (today.isBefore(LocalDate.of(today.getYear(), 8, 8)) ? 1 : 0);
        assertEquals(age + "岁", text(activity, R.id.year));
        assertEquals("165cm", text(activity, R.id.hight));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.vipLabel).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.online).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.zhenren).getVisibility());
        // Splitting on a newline plus a space keeps only the level part of a label such as "财富等级\n
        // LV.1".
        assertEquals("LV.1", text(activity, R.id.wealthLevel).split("\n ")[1]);
        assertEquals("布衣", text(activity, R.id.wealth));
        assertEquals(R.drawable.ic_girl, gender(activity));
        // Each label is one child of the labels row, so 3 children means user 2 has 3 labels.
        assertEquals(3, ((LinearLayout) activity.findViewById(R.id.labelsView)).getChildCount());
        // The video comes first, then the two album images.
        assertTrue(text(activity, R.id.photoNum).endsWith("/3"));
        assertEquals("关注", text(activity, R.id.followTv));
        assertEquals("搭讪", text(activity, R.id.chatTv));
    }

    @Test
    public void aManGetsTheBoyTitlesAndStyle() {
        UserCenterActivity activity = open("1", null);
        assertEquals("地主", text(activity, R.id.wealth));
        assertEquals("路人", text(activity, R.id.charm));
        assertEquals(R.drawable.ic_boy, gender(activity));
    }

    @Test
    public void profilesWithNoGenderGetTheGirlTitles() {
        // Reads the test server's private users map by reflection and drops userGender from every
        // stored profile before any screen opens.
        Map<String, ?> users = ReflectionHelpers.getField(server, "users");
        for (Object user : users.values()) {
            ((JsonObject) ReflectionHelpers.getField(user, "info")).remove("userGender");
        }
        // With no gender, another user's wealth title and my own screen's icon both fall back to
        // the girl style.
        assertEquals("布衣", text(open("2", null), R.id.wealth));
        MyUserCenterActivity mine = Robolectric.buildActivity(MyUserCenterActivity.class).setup().get();
        await(() -> text(mine, R.id.wealth).length() > 0);
        assertEquals(R.drawable.ic_girl, gender(mine));
    }

    @Test
    public void hiddenWealthAndDefaultsShowMasked() {
        UserCenterActivity activity = open("3", null);
        assertEquals("****", text(activity, R.id.wealth));
        assertEquals("财富等级\n LV.*", text(activity, R.id.wealthLevel));
        // INVISIBLE rather than GONE, so the level badge still takes its place in the layout.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.caifuLevel).getVisibility());
        assertEquals("这个人很懒", text(activity, R.id.signature));
        assertEquals("未知", text(activity, R.id.occupation));
        assertEquals(View.GONE, activity.findViewById(R.id.online).getVisibility());
        assertEquals("取消关注", text(activity, R.id.followTv));
        assertEquals("私信", text(activity, R.id.chatTv));
        assertEquals("1/1", text(activity, R.id.photoNum));
        // No moments: the empty view.
        await(() -> activity.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void momentsPageToTheEndAndRefresh() {
        UserCenterActivity activity = open("2", null);
        pagesTwentyFiveMomentsToTheEndAndRefreshes(activity);
        // A user who has moments must keep the empty view hidden through paging and refresh.
        assertEquals(View.GONE, activity.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void followAndUnfollowFromTheButtonAndTheMenu() {
        UserCenterActivity activity = open("2", null);
        activity.findViewById(R.id.followBt).performClick();
        // Each label change is awaited, because it only follows the server's answer.
        await(() -> text(activity, R.id.followTv).equals("取消关注"));
        menu(activity, R.id.unfollow);
        await(() -> text(activity, R.id.followTv).equals("关注"));
        menu(activity, R.id.follow);
        await(() -> text(activity, R.id.followTv).equals("取消关注"));
        // Unfollowing from the button asks first.
        activity.findViewById(R.id.followBt).performClick();
        // Confirms the question the unfollow button raised.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        await(() -> text(activity, R.id.followTv).equals("关注"));
    }

    @Test
    public void moreMenuRemarksBlocksAndReports() {
        UserCenterActivity activity = open("2", null);
        // The remark typed in the edit dialog replaces the name shown in the header.
        Dialog edit = menu(activity, R.id.remark);
        ((EditText) edit.findViewById(R.id.edit)).setText("雨雨");
        edit.findViewById(R.id.sure).performClick();
        await(() -> text(activity, R.id.name).equals("雨雨"));

        Dialog progress = menu(activity, R.id.block);
        // Blocking shows a progress dialog, and its closing marks the request as done.
        await(() -> !progress.isShowing());
        // The server refuses a greeting to someone I blocked.
        activity.findViewById(R.id.chatBt).performClick();
        await(() -> "你已将对方拉黑".equals(ShadowToast.getTextOfLatestToast()));
        // The refused greeting leaves the chat button unchanged.
        assertEquals("搭讪", text(activity, R.id.chatTv));
        menu(activity, R.id.unblock);
        await(() -> !progress.isShowing());
        Dialog more = menu(activity, R.id.report);
        // No "查看主页" on the profile itself.
        assertEquals(View.VISIBLE + " " + View.GONE, more.findViewById(R.id.block).getVisibility() + " " + more.findViewById(R.id.profile).getVisibility());

        Intent intent = started(activity, ReportActivity.class);
        // The report screen gets the reported user's id.
        assertEquals("2", intent.getStringExtra("userId"));
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        report.findViewById(R.id.reasonPorn).performClick();
        report.findViewById(R.id.submit).performClick();
        // Picking a reason and submitting finishes the report screen with the 举报成功 toast.
        await(report::isFinishing);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void greetingANonFriendMakesFriends() {
        // Resetting the static flag first means a value left by another test cannot make the check
        // below pass.
        HomeListFragment.isChange = false;
        UserCenterActivity activity = open("2", "0");
        activity.findViewById(R.id.chatBt).performClick();
        await(() -> text(activity, R.id.chatTv).equals("私信"));
        assertTrue(HomeListFragment.isChange);
        List<Message> sent = new ArrayList<>();
        // The callback fills sent. It is checked through await rather than right away, since the
        // callback may come later.
        RongCoreClient.getInstance().getHistoryMessages("user_2", -1, 10, new RongIMClient.ResultCallback<List<Message>>() {
            public void onSuccess(List<Message> messages) {
                sent.addAll(messages);
            }

            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        // The greeting must leave exactly one message in the conversation with user_2, and it must
        // be an information notice.
        await(() -> sent.size() == 1 && sent.get(0).getContent() instanceof InformationNotificationMessage);
        // The server now says friend.
        assertEquals("私信", text(open("2", null), R.id.chatTv));
    }

    @Test
    public void chatWithAFriendOpensTheConversation() {
        UserCenterActivity activity = open("3", null);
        activity.findViewById(R.id.chatBt).performClick();
        Intent intent = started(activity, ConversationActivity.class);
        // Chatting with a friend starts the conversation with the prefixed id "user_3" and the
        // app's own id "3".
        assertEquals("user_3", intent.getStringExtra("userId"));
        assertEquals("3", intent.getStringExtra("AppUserId"));
    }

    @Test
    public void avatarAndPagerImagesOpenTheViewers() {
        UserCenterActivity activity = open("2", null);
        activity.findViewById(R.id.headImg).performClick();
        // The avatar opens the single-image viewer with the file's address on the test server.
        assertEquals(server.url() + "/files/avatar2.png", started(activity, ImageActivity.class).getStringExtra("uri"));
        // Page 0 is the video, page 1 the first album image.
        ((ViewPager2) activity.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        // Waits for both the counter and page 1's fragment view, because the pager creates its
        // page views only after the switch.
        await(() -> text(activity, R.id.photoNum).equals("2/3") && image(activity, 1) != null);
        image(activity, 1).performClick();
        Intent intent = started(activity, ImagesActivity.class);
        // The viewer gets the whole list plus a start index; the entry at that index must be the
        // first album image.
        assertEquals(server.url() + "/files/album2-1.png", intent.getStringArrayListExtra("uris").get(intent.getIntExtra("page", -1)));
    }

    /**
     * Looks among the activity's fragments for the ImageFragment holding the given pager position,
     * skipping fragments with no view yet. It returns null until that page exists, which is why
     * callers await it.
     */
    private static View image(UserCenterActivity activity, int position) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ImageFragment && fragment.getView() != null && fragment.requireArguments().getInt("position") == position) {
                return fragment.getView().findViewById(R.id.image);
            }
        }
        return null;
    }
}
