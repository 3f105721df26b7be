package com.caltato.qudao;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.caltato.qudao.ui.base.MyApp;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import io.rong.imlib.RongCloudSide;
import io.rong.imlib.RongCoreClient;

import stub.server.StubServer;

/**
 * Starts a fresh stub server for each test, points the app at it, saves the sign-in token of the
 * user the test runs as and starts the app's session, as after a sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected StubServer server;

    /**
     * The seeded user the test is signed in as.
     */
    protected String signedInAs() {
        return "1";
    }

    @Before
    public void signIn() {
        server = StubServer.start(0);
        System.setProperty("qudao.server", server.url());
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("token", "token-" + signedInAs()).commit();
        RongCloudSide.reset();
        MyApp.userInfoBean = null;
        MyApp.giftListBean = null;
        MyApp.configPriceBean = null;
        MyApp.intimacyListBean = null;
        MyApp.findConfigInitializationBean = null;
        app.startSession();
        await(() -> MyApp.userInfoBean != null && MyApp.giftListBean != null && MyApp.configPriceBean != null
                && MyApp.intimacyListBean != null && MyApp.findConfigInitializationBean != null
                && RongCoreClient.getInstance().getCurrentUserId() != null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Runs the main looper for this long, so that what other threads post meanwhile arrives.
     */
    protected static void drain(long millis) {
        long end = System.currentTimeMillis() + millis;
        await(() -> System.currentTimeMillis() > end);
    }

    /**
     * Runs the main looper until the condition holds, for at most five seconds.
     */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
