package com.caltato.qudao;

import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltato.qudao.ui.activity.mine.MyUserCenterActivity;
import com.caltato.qudao.ui.base.MyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not part of the suite: the README's start command. Signs in as user 1 against the server named
 * by -Dqudao.server, starts the launcher screen and prints the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {
    @Test
    public void run() {
        assertNotNull("start the stub server and pass -Dqudao.server=http://127.0.0.1:PORT", System.getProperty("qudao.server"));
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("token", "token-1").commit();
        // As Android does: the session starts and the launcher opens at once, before my info arrives.
        app.startSession();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MyUserCenterActivity activity = (MyUserCenterActivity) Robolectric.buildActivity(MyUserCenterActivity.class, launcher).setup().get();
        AppTestBase.await(() -> ((TextView) activity.findViewById(R.id.user_id)).length() > 0
                && ProfileTest.items(activity) > 0);
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        print(activity.getWindow().getDecorView());
        activity.findViewById(R.id.commentary).performClick();
        AppTestBase.await(() -> ((ViewGroup) activity.findViewById(R.id.recyclerView)).getChildCount() > 0);
        print(activity.findViewById(R.id.recyclerView));
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
