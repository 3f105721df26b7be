package com.caltato.qudao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.ui.activity.UserCenterActivity;
import com.caltato.qudao.ui.activity.commentary.ImageActivity;
import com.caltato.qudao.ui.activity.commentary.ImagesActivity;
import com.caltato.qudao.ui.activity.commentary.ReportActivity;
import com.caltato.qudao.ui.activity.home.HomeListFragment;
import com.caltato.qudao.ui.activity.message.ConversationActivity;
import com.caltato.qudao.ui.activity.mine.ImageFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.caltato.qudao.ui.activity.mine.VideoFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import io.rong.imlib.RongCoreClient;

/**
 * J1–J5: another user's profile.
 */
public class ProfileTest extends AppTestBase {
    private UserCenterActivity open(String userId, String position) {
        Intent intent = new Intent().putExtra("userId", userId);
        if (position != null) {
            intent.putExtra("position", position);
        }
        ActivityController<UserCenterActivity> controller = Robolectric.buildActivity(UserCenterActivity.class, intent).setup();
        UserCenterActivity activity = controller.get();
        await(() -> text(activity, R.id.user_id).length() > 0);
        return activity;
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheProfileWithItsPager() {
        UserCenterActivity activity = open("2", null);
        assertEquals("小雨", text(activity, R.id.name));
        assertEquals("ID：2", text(activity, R.id.user_id));
        assertEquals("165cm", text(activity, R.id.hight));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.vipLabel).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.online).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.zhenren).getVisibility());
        assertEquals("LV.1", text(activity, R.id.wealthLevel).split("\n ")[1]);
        assertEquals(3, ((LinearLayout) activity.findViewById(R.id.labelsView)).getChildCount());
        // The video comes first, then the two album images.
        assertTrue(text(activity, R.id.photoNum).endsWith("/3"));
        assertEquals("关注", text(activity, R.id.followTv));
        assertEquals("搭讪", text(activity, R.id.chatTv));
    }

    @Test
    public void hiddenWealthAndDefaultsShowMasked() {
        UserCenterActivity activity = open("3", null);
        assertEquals("****", text(activity, R.id.wealth));
        assertEquals("财富等级\n LV.*", text(activity, R.id.wealthLevel));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.caifuLevel).getVisibility());
        assertEquals("这个人很懒", text(activity, R.id.signature));
        assertEquals("未知", text(activity, R.id.occupation));
        assertEquals(View.GONE, activity.findViewById(R.id.online).getVisibility());
        assertEquals("取消关注", text(activity, R.id.followTv));
        assertEquals("私信", text(activity, R.id.chatTv));
        assertEquals("1/1", text(activity, R.id.photoNum));
    }
}
