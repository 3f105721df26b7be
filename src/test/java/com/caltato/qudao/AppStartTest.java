/*
 * Two Robolectric tests run against the test server held by the base class. The first checks the
 * static data and the IM connection the app set up at start. The second drives a user page into a
 * server error and then a network error, checking the toasts and the progress dialog.
 */
package com.caltato.qudao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.ProgressDialog;
import android.content.Intent;

import com.caltato.qudao.ui.activity.UserCenterActivity;
import com.caltato.qudao.ui.base.MyApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserProfile;

/**
 * The app's start, and the presenter's error path.
 */
public class AppStartTest extends AppTestBase {
    @Test
    public void startLoadsTheServerDataAndConnectsIm() {
        // Expects the static MyApp beans to be filled already when the test starts.
        assertEquals("阿杰", MyApp.userInfoBean.getData().getUserNick());
        assertEquals(3, MyApp.giftListBean.getData().size());
        assertEquals(60, MyApp.configPriceBean.getData().getVideoPrice());
        assertEquals(5, MyApp.intimacyListBean.getData().size());
        assertFalse(MyApp.findConfigInitializationBean.getData().getFraudPreventionReminder().isEmpty());
        assertEquals("user_1", RongCoreClient.getInstance().getCurrentUserId());
        List<UserProfile> profiles = new ArrayList<>();
        // The profile lookup answers through a callback, so the result is collected in a list and
        // awaited.
        RongCoreClient.getInstance().getUserProfiles(Collections.singletonList("user_1"), new RongIMClient.ResultCallback<List<UserProfile>>() {
            @Override
            public void onSuccess(List<UserProfile> result) {
                profiles.addAll(result);
            }

            @Override
            public void onError(RongIMClient.ErrorCode code) {
            }
        });
        await(() -> !profiles.isEmpty());
        assertEquals("阿杰", profiles.get(0).getName());
    }

    @Test
    public void failedRequestDismissesTheProgressAndShowsTheServerMessage() {
        // Opening the page for user 99 already triggers a lookup, and its error toast is awaited
        // first.
        UserCenterActivity activity = Robolectric.buildActivity(UserCenterActivity.class, new Intent().putExtra("userId", "99")).setup().get();
        await(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the toast record makes the next wait see only the new lookup's message.
        ShadowToast.reset();
        activity.DialogShow();
        activity.presenter.findUserInfo("99");
        await(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The progress dialog opened by DialogShow must be closed by the error path.
        assertFalse(((ProgressDialog) ShadowDialog.getLatestDialog()).isShowing());

        // With the server down, the request fails without any server reply, which shows the
        // generic network toast.
        server.stop();
        activity.presenter.follow("2");
        await(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
    }
}
