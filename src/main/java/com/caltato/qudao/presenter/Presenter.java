/*
 * Each public method builds one request through get (query parameters) or post (a Gson JSON body).
 * Both go through send, which adds the stored token, enqueues the call on the shared OkHttpClient
 * and parses the reply into the given bean class. A parsed bean with code 200 goes to the method's
 * consumer, which is the BaseView callback of the same name. Network errors, unparsable bodies and
 * other codes go to view.fail. Calls return at once, and replies can arrive in any order.
 */
package com.caltato.qudao.presenter;

import com.caltato.qudao.bean.AliPayBean;
import com.caltato.qudao.bean.BackpackListBean;
import com.caltato.qudao.bean.BaseBean;
import com.caltato.qudao.bean.ChatPriceBean;
import com.caltato.qudao.bean.CoinBean;
import com.caltato.qudao.bean.CommentaryListBean;
import com.caltato.qudao.bean.ConfigPriceBean;
import com.caltato.qudao.bean.FindConfigInitializationBean;
import com.caltato.qudao.bean.FitBean;
import com.caltato.qudao.bean.GiftListBean;
import com.caltato.qudao.bean.IncomeBean;
import com.caltato.qudao.bean.IntimacyListBean;
import com.caltato.qudao.bean.LevelListBean;
import com.caltato.qudao.bean.OnlineStatusListBean;
import com.caltato.qudao.bean.PhrasesBean;
import com.caltato.qudao.bean.PrivilegeBean;
import com.caltato.qudao.bean.RechargeListBean;
import com.caltato.qudao.bean.ResultBean;
import com.caltato.qudao.bean.SimulatedBean;
import com.caltato.qudao.bean.UserInfoBean;
import com.caltato.qudao.contants.Contast;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.utils.StringUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the app's requests to its server and hands each parsed answer to the view's callback of
 * the same name, on OkHttp's thread. A failed request reaches the view's fail with the server's
 * message.
 */
public class Presenter {
    /**
     * One static client is shared by every Presenter, so all requests use one connection pool and
     * dispatcher.
     */
    public static final OkHttpClient client = new OkHttpClient();
    /**
     * Gson is thread-safe, so one instance serves replies that complete on different threads.
     */
    private static final Gson gson = new Gson();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    /**
     * Every reply and every failure of this presenter's requests goes to this one receiver.
     */
    private final BaseView view;

    public Presenter(BaseView view) {
        this.view = view;
    }

    /**
     * The server's address: the system property "qudao.server" (e.g. http://127.0.0.1:8090) when
     * set, otherwise Contast.URL.
     */
    public static String baseUrl() {
        // The property is read on each call, so setting it changes the server for every later
        // request.
        String server = System.getProperty("qudao.server");
        return StringUtils.isEmpty(server) ? Contast.URL : server;
    }

    /**
     * The notification socket's address, on the same host as baseUrl.
     */
    public static String socketUrl() {
        String server = System.getProperty("qudao.server");
        if (StringUtils.isEmpty(server)) {
            return Contast.CONN;
        }
        return server.replaceFirst("^http", "ws") + "/ws/notification/";
    }

    private <T extends BaseBean> void get(String path, Map<String, String> params, Class<T> type, Consumer<T> done) {
        // HttpUrl.get throws IllegalArgumentException when baseUrl() plus path is not a valid http
        // or https URL, before anything is sent.
        HttpUrl.Builder url = HttpUrl.get(baseUrl() + path).newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // addQueryParameter percent-encodes keys and values, so values with spaces or "&"
            // arrive intact.
            url.addQueryParameter(entry.getKey(), entry.getValue());
        }
        send(new Request.Builder().url(url.build()), type, done);
    }

    private <T extends BaseBean> void post(String path, Object body, Class<T> type, Consumer<T> done) {
        // The body is Gson's JSON of whatever is passed. A params map holding userId 42 becomes
        // {"userId":"42"}, with every value a string.
        send(new Request.Builder().url(baseUrl() + path).post(RequestBody.create(gson.toJson(body), JSON)), type, done);
    }

    private <T extends BaseBean> void send(Request.Builder request, Class<T> type, Consumer<T> done) {
        // When getToken returns null, the request goes out without a token header.
        String token = MyApp.getInstance().getToken();
        if (token != null) {
            request.header("token", token);
        }
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Any IOException, such as a timeout or a cancelled call, ends here with a fixed
                // network message; the consumer is not called.
                view.fail("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(Call call, Response response) {
                T bean;
                try {
                    // The body is read once. A malformed body or a field type mismatch throws here
                    // and is reported as a data error.
                    bean = gson.fromJson(response.body().string(), type);
                } catch (Exception e) {
                    view.fail("数据异常");
                    return;
                } finally {
                    // finally closes the response on both paths, so its connection is released
                    // even when parsing fails.
                    response.close();
                }
                // Only the parsed code is checked, not the HTTP status. A body with code 200
                // reaches done whatever the status, while an empty body parses to null and is
                // reported as a data error.
                if (bean == null || bean.getCode() != 200) {
                    view.fail(bean == null ? "数据异常" : bean.getMsg());
                } else {
                    done.accept(bean);
                }
            }
        });
    }

    /**
     * Arguments run key, value, key, value, so params("userId","42","remark","hi") gives
     * {userId=42, remark=hi}. An odd count throws ArrayIndexOutOfBoundsException, a repeated key
     * keeps its last value, and the HashMap keeps no order.
     */
    private static Map<String, String> params(String... keyValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    public void userInfo() {
        get(Contast.USERS_USERINFO, params(), UserInfoBean.class, view::userInfo);
    }

    public void findUserInfo(String userId) {
        get(Contast.USERS_FINDUSERINFO, params("userId", userId), UserInfoBean.class, view::findUserInfo);
    }

    public void userPage(String userId, int pageNo, int pageSize) {
        get(Contast.MOMENTS_USER_PAGE, params("userId", userId, "pageNo", "" + pageNo, "pageSize", "" + pageSize), CommentaryListBean.class, view::userPage);
    }

    /**
     * This method and the other post calls send their parameters as a JSON object, not as a form
     * or query string.
     */
    public void follow(String userId) {
        post(Contast.USERS_FOLLOW, params("userId", userId), ResultBean.class, view::follow);
    }

    public void unfollow(String userId) {
        post(Contast.USERS_UNFOLLOW, params("userId", userId), ResultBean.class, view::unfollow);
    }

    public void block(String userId) {
        post(Contast.USERS_BLOCK, params("userId", userId), ResultBean.class, view::block);
    }

    public void unblock(String userId) {
        post(Contast.USERS_UNBLOCK, params("userId", userId), ResultBean.class, view::unblock);
    }

    public void setFriendRemark(String userId, String remark) {
        post(Contast.USERS_SETFRIENDREMARK, params("userId", userId, "remark", remark), ResultBean.class, view::setFriendRemark);
    }

    public void chatOneClickGreet(String userId) {
        post(Contast.CHAT_ONE_CLICK_GREET, params("userId", userId), ResultBean.class, view::chatOneClickGreet);
    }

    /**
     * type is not sent to the server; it only rides along to the view callback.
     */
    public void chatPrivilegeLevel(String userId, int type) {
        get(Contast.CHAT_PRIVILEGE_LEVEL, params("userId", userId), PrivilegeBean.class, bean -> view.chatPrivilegeLevel(bean, type));
    }

    /**
     * Unlike chatPrivilegeLevel, type is both sent as a query parameter and handed back to the
     * view.
     */
    public void chatCanWeMakeACall(String userId, int type) {
        get(Contast.CHAT_CANWEMAKEACALL, params("userId", userId, "type", "" + type), ResultBean.class, bean -> view.chatCanWeMakeACall(bean, type));
    }

    /**
     * type and status are sent as strings; VoiceCallActivity passes 0 and 1 for a voice call ended
     * before connection.
     */
    public void callEnded(String userId, int type, int status) {
        post(Contast.CALL_CALLENDED, params("userId", userId, "type", "" + type, "status", "" + status), ResultBean.class, view::callEnded);
    }

    public void chatTacitTest() {
        get(Contast.CHAT_TACIT_TEST, params(), FitBean.class, view::chatTacitTest);
    }

    public void simulatedChatRandom() {
        get(Contast.SIMULATED_CHAT_RANDOM, params(), SimulatedBean.class, view::simulatedChatRandom);
    }

    public void chatPrice(String userId) {
        get(Contast.CHAT_PRICE, params("userId", userId), ChatPriceBean.class, view::chatPrice);
    }

    public void purchaseBackpack() {
        get(Contast.PURCHASE_BACKPACK, params(), BackpackListBean.class, view::purchaseBackpack);
    }

    public void getUserCoin() {
        get(Contast.USERS_GETUSERCOIN, params(), CoinBean.class, view::getUserCoin);
    }

    public void systemConfigGift() {
        get(Contast.SYSTEM_CONFIG_GIFT, params(), GiftListBean.class, view::systemConfigGift);
    }

    public void systemConfigPrice() {
        get(Contast.SYSTEM_CONFIG_PRICE, params(), ConfigPriceBean.class, view::systemConfigPrice);
    }

    public void systemPrivilege() {
        get(Contast.SYSTEM_PRIVILEGE, params(), IntimacyListBean.class, view::systemPrivilege);
    }

    public void findConfigInitialization() {
        get(Contast.SYSTEM_FINDCONFIGINITIALIZATION, params(), FindConfigInitializationBean.class, view::findConfigInitialization);
    }

    public void goldRechargePackages() {
        get(Contast.SYSTEM_GOLD_RECHARGE_PACKAGES, params(), RechargeListBean.class, view::goldRechargePackages);
    }

    public void purchaseGold(String packageId, int payType) {
        // payType is sent as a string in the body and also handed back with the answer.
        post(Contast.PURCHASE_GOLD, params("packageId", packageId, "payType", "" + payType), AliPayBean.class, bean -> view.purchaseGold(bean, payType));
    }

    public void checkOnlineStatus(List<String> userIds) {
        // The map holds an Object so the list is serialised as a JSON array: ids "a" and "b" give
        // {"userIds":["a","b"]}.
        Map<String, Object> body = new HashMap<>();
        body.put("userIds", userIds);
        post(Contast.USER_CHECKONLINESTATUS, body, OnlineStatusListBean.class, view::checkOnlineStatus);
    }

    public void userReport(String userId, String reason, String content) {
        post(Contast.USER_REPORT, params("userId", userId, "reason", reason, "content", content), ResultBean.class, view::userReport);
    }

    /**
     * type "0" asks for the wealth levels, "1" for the charm levels.
     */
    public void levels(String type) {
        get("1".equals(type) ? Contast.SYSTEM_CHARM : Contast.SYSTEM_WEALTH, params(), LevelListBean.class, view::levels);
    }

    public void updateUserAllInfo(Map<String, String> fields) {
        // The map is sent unchanged as the JSON body, so the caller's keys become the field names.
        post(Contast.USERS_UPDATEUSERALLINFO, fields, ResultBean.class, view::updateUserAllInfo);
    }

    public void commonPhrases() {
        get(Contast.CHAT_COMMON_PHRASES, params(), PhrasesBean.class, view::commonPhrases);
    }

    public void income() {
        get(Contast.PURCHASE_GIRL_DATA, params(), IncomeBean.class, view::income);
    }
}
