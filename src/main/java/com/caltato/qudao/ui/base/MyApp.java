/*
 * Holds app-wide state. It registers every live activity, keeps the signed-in user's data and
 * configs in static fields, and pushes server events to the screens that are open. onCreate
 * initialises the IM client, creates a Presenter that reports back to this application, and starts
 * a session only when a token is saved. A session fires the load requests and opens one WebSocket.
 * Socket messages are parsed on OkHttp's thread and then handed to the main thread, which scans
 * the activity list for chat screens.
 */
package com.caltato.qudao.ui.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.caltato.qudao.bean.ConfigPriceBean;
import com.caltato.qudao.bean.FindConfigInitializationBean;
import com.caltato.qudao.bean.GiftListBean;
import com.caltato.qudao.bean.IntimacyListBean;
import com.caltato.qudao.bean.UserInfoBean;
import com.caltato.qudao.bean.WebSocketIntimacyBean;
import com.caltato.qudao.presenter.BaseView;
import com.caltato.qudao.presenter.Presenter;
import com.caltato.qudao.ui.activity.message.ConversationActivity;
import com.caltato.qudao.ui.activity.mine.MyUserCenterActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.UserProfile;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The application: once signed in it loads my user info, the gift list, the price config, the
 * intimacy levels and the initial config, connects IM and the notification socket.
 */
public class MyApp extends Application implements BaseView {
    /**
     * Set in onCreate; getInstance returns null before that.
     */
    private static MyApp instance;

    /**
     * Each static bean stays null until its presenter callback arrives, and each later session
     * overwrites it.
     */
    public static UserInfoBean userInfoBean;
    public static GiftListBean giftListBean;
    public static ConfigPriceBean configPriceBean;
    public static IntimacyListBean intimacyListBean;
    public static FindConfigInitializationBean findConfigInitializationBean;
    /**
     * Whether the beauty library started; no beauty library is part of this build.
     */
    public static boolean csyInitSuccess;

    /**
     * Live activities in creation order. Lifecycle callbacks add and remove them on the main
     * thread; the loops below walk a copy of the list.
     */
    private final List<Activity> activities = new ArrayList<>();
    /**
     * Socket callbacks run on OkHttp's threads, so their UI work is posted through this
     * main-looper handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Presenter presenter;
    /**
     * The single open notification socket. Each startSession replaces it.
     */
    private WebSocket socket;

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The IM client is initialised before startSession can run, because the userInfo callback
        // connects through it.
        RongCoreClient.init(this, null);
        presenter = new Presenter(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }
        });
        // Without a saved token nothing is loaded here. The session waits until the sign-in step
        // calls startSession.
        if (getToken() != null) {
            startSession();
        }
    }

    /**
     * The sign-in token saved by the sign-in step, or null.
     */
    public String getToken() {
        return getSharedPreferences("user", Context.MODE_PRIVATE).getString("token", null);
    }

    /**
     * Loads what the signed-in app needs and opens the notification socket. Runs at start when a
     * token is saved, and again after the sign-in step saves one.
     */
    public void startSession() {
        // Five independent requests. Their results reach the overrides below in whatever order
        // they complete.
        presenter.userInfo();
        presenter.systemConfigGift();
        presenter.systemConfigPrice();
        presenter.systemPrivilege();
        presenter.findConfigInitialization();
        // The previous socket is cancelled so that repeated sign-ins keep only one connection
        // open.
        if (socket != null) {
            socket.cancel();
        }
        // The token is appended directly to the socket URL. Only text messages are handled.
        socket = Presenter.client.newWebSocket(new Request.Builder().url(Presenter.socketUrl() + getToken()).build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                WebSocketIntimacyBean bean = new Gson().fromJson(text, WebSocketIntimacyBean.class);
                handler.post(() -> {
                    for (Activity activity : new ArrayList<>(activities)) {
                        if (activity instanceof ConversationActivity) {
                            // Any type other than balance updates the intimacy on every open chat
                            // screen.
                            if ("balance".equals(bean.getType())) {
                                // One push, one toast, however many chats are open.
                                ((ConversationActivity) activity).setToast();
                                break;
                            } else {
                                ((ConversationActivity) activity).setIntimacy(bean);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * True only once userInfo has stored a bean that carries data.
     */
    public boolean isUserInfo() {
        return userInfoBean != null && userInfoBean.getData() != null;
    }

    @Override
    public void userInfo(UserInfoBean bean) {
        // The IM connection uses the user's imToken. The profile id is "user_" followed by the
        // user id, so user id 42 becomes "user_42".
        userInfoBean = bean;
        RongCoreClient.getInstance().connect(bean.getData().getImToken(), null);
        RongCoreClient.getInstance().updateMyUserProfile(new UserProfile("user_" + bean.getData().getUserId(), bean.getData().getUserNick(), bean.getData().getUserAvatar()));
        // My profile may have opened before my info arrived: it loads what it skipped.
        handler.post(() -> {
            // The loop walks a copy, so screens created or destroyed during reloadData do not
            // disturb it.
            for (Activity activity : new ArrayList<>(activities)) {
                if (activity instanceof MyUserCenterActivity) {
                    ((MyUserCenterActivity) activity).reloadData();
                }
            }
        });
    }

    /**
     * This callback and the three after it only store their bean in the static field, replacing
     * the previous session's value.
     */
    @Override
    public void systemConfigGift(GiftListBean bean) {
        giftListBean = bean;
    }

    @Override
    public void systemConfigPrice(ConfigPriceBean bean) {
        configPriceBean = bean;
    }

    @Override
    public void systemPrivilege(IntimacyListBean bean) {
        intimacyListBean = bean;
    }

    @Override
    public void findConfigInitialization(FindConfigInitializationBean bean) {
        findConfigInitializationBean = bean;
    }
}
