/*
 * Robolectric tests of the signed-in user's own profile screen. They cover how it fills in from my
 * info, pages my moments, opens the two level lists, and shows a signature saved in the editor.
 * Most tests build MyUserCenterActivity through open(). They then click views and check texts,
 * visibilities and started intents with the static helpers shared from ProfileTest. signedInAs
 * picks the account from the running test's name, so renaming a test can change whose data it
 * sees.
 */
package com.caltato.qudao;

import static com.caltato.qudao.ProfileTest.items;
import static com.caltato.qudao.ProfileTest.started;
import static com.caltato.qudao.ProfileTest.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.caltato.qudao.ui.activity.mine.EditorialMaterialActivity;
import com.caltato.qudao.ui.activity.mine.LevelActivity;
import com.caltato.qudao.ui.activity.mine.MyUserCenterActivity;
import com.caltato.qudao.ui.base.MyApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * My own profile.
 */
public class MyProfileTest extends AppTestBase {
    @Rule
    public final TestName test = new TestName();

    /**
     * Moments are paged as user 2, who has 25; user 3 has none; the rest runs as user 1.
     */
    @Override
    protected String signedInAs() {
        String name = test.getMethodName();
        // Prefix match: momentsPageToTheEndAndRefresh gives "2" and noMomentsShowTheEmptyView
        // gives "3". Every other test here gives "1". "noMoments" does not start with "moments",
        // so the order of the two checks does not matter.
        return name.startsWith("moments") ? "2" : name.startsWith("noMoments") ? "3" : "1";
    }

    /**
     * setup() runs the activity through create, start and resume. The controller is returned
     * rather than the activity so a caller can drive the lifecycle later. The await makes sure my
     * info has been bound before any check.
     */
    private ActivityController<MyUserCenterActivity> open() {
        ActivityController<MyUserCenterActivity> controller = Robolectric.buildActivity(MyUserCenterActivity.class).setup();
        await(() -> text(controller.get(), R.id.user_id).length() > 0);
        return controller;
    }

    @Test
    public void showsMyProfileOnceMyInfoArrives() {
        // The launcher opens before the session has loaded my info.
        drain(200);
        // Clearing the static info makes the screen open with nothing of mine to show, which the
        // empty user id below confirms.
        MyApp.userInfoBean = null;
        MyUserCenterActivity activity = Robolectric.buildActivity(MyUserCenterActivity.class).setup().get();
        assertEquals("", text(activity, R.id.user_id));
        // The screen is already open, so starting the session must update it in place; the await
        // waits for that.
        MyApp.getInstance().startSession();
        await(() -> text(activity, R.id.user_id).length() > 0);
        assertEquals("阿杰", text(activity, R.id.name));
        assertEquals("ID：1", text(activity, R.id.user_id));
        assertEquals("178cm", text(activity, R.id.hight));
        assertEquals("认真生活，好好吃饭", text(activity, R.id.signature));
        assertEquals("地主", text(activity, R.id.wealth));
        assertEquals("魅力等级\n LV.1", text(activity, R.id.charmLevel));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.shiming).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.zhenren).getVisibility());
        // The avatar, then one album image.
        assertEquals("1/2", text(activity, R.id.photoNum));
        await(() -> items(activity) == 2);
    }

    @Test
    public void momentsPageToTheEndAndRefresh() {
        // Runs ProfileTest's shared paging scenario as user 2, chosen by signedInAs from this
        // method's name.
        ProfileTest.pagesTwentyFiveMomentsToTheEndAndRefreshes(open().get());
    }

    @Test
    public void noMomentsShowTheEmptyView() {
        MyUserCenterActivity activity = open().get();
        // The empty view is awaited rather than checked once, because the moments list arrives
        // only after the screen is shown.
        await(() -> activity.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void levelRowsOpenTheServersLevels() {
        MyUserCenterActivity activity = open().get();
        activity.findViewById(R.id.wealthLevelL).performClick();
        // started() consumes the next started intent, so the wealth row's intent must be taken
        // before the charm row is clicked. Wealth is type "0" with first title 平民; charm is type
        // "1" with 路人.
        assertLevels(started(activity, LevelActivity.class), "0", "平民");
        activity.findViewById(R.id.charmLevelL).performClick();
        assertLevels(started(activity, LevelActivity.class), "1", "路人");
    }

    /**
     * Opens LevelActivity with the very intent the row started, then waits for its 12 rows.
     * findViewById returns the first match, so R.id.levelTitle and R.id.level are read from the
     * first row.
     */
    private static void assertLevels(Intent intent, String type, String firstTitle) {
        assertEquals(type, intent.getStringExtra("type"));
        LevelActivity levels = Robolectric.buildActivity(LevelActivity.class, intent).setup().get();
        await(() -> items(levels) == 12);
        await(() -> text(levels, R.id.levelTitle).length() > 0);
        // The first row: level 1 with my (a man's) title.
        assertEquals(firstTitle, text(levels, R.id.levelTitle));
        assertEquals("LV.1", text(levels, R.id.level));
    }

    @Test
    public void savedEditsShowWhenMyProfileReturns() {
        ActivityController<MyUserCenterActivity> controller = open();
        controller.get().findViewById(R.id.button).performClick();
        EditorialMaterialActivity editor = Robolectric.buildActivity(EditorialMaterialActivity.class,
                started(controller.get(), EditorialMaterialActivity.class)).setup().get();
        // Pausing and stopping the profile while the editor is in front lets restart and resume
        // below run the path that shows returning edits.
        controller.pause().stop();
        editor.findViewById(R.id.save).performClick();
        // Saving before anything changed gives the 资料未修改 toast, so only the second save carries
        // the new signature.
        assertEquals("资料未修改", ShadowToast.getTextOfLatestToast());
        ((EditText) editor.findViewById(R.id.userSignature)).setText("周末去看海");
        editor.findViewById(R.id.save).performClick();
        await(editor::isFinishing);
        // Brings the profile back to the front; its signature must become the text saved in the
        // editor.
        controller.restart().resume();
        await(() -> text(controller.get(), R.id.signature).equals("周末去看海"));
    }
}
