// Stand-in for the app's own REST backend (Contast.URL + paths) and its notification socket
// (Contast.CONN + token): one NanoWSD server on 127.0.0.1 that keeps the state in memory, seeded
// from /stub-data.json, and answers the paths of the app <-> stub server contract.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.imageio.ImageIO;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoWSD;

public class StubServer {

    private static final List<String> EDITABLE = Arrays.asList("userNick", "userSignature", "userJob",
            "userEducation", "hometown", "maritalStatus", "monthlyIncome", "userHeight", "userTags");

    private static final JsonPrimitive TRUE = new JsonPrimitive("true");

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Http http;
    private final Seed seed;
    private final Map<String, User> users = new LinkedHashMap<>();
    // "a>b": a follows / blocked / named b
    private final Set<String> follows = new HashSet<>();
    private final Set<String> blocks = new HashSet<>();
    private final Map<String, String> remarks = new HashMap<>();
    // pair(a, b): the same for both directions
    private final Set<String> friends = new HashSet<>();
    private final Map<String, Integer> intimacy = new HashMap<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private final List<JsonObject> calls = new ArrayList<>();
    private final List<JsonObject> chatPrices = new ArrayList<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final Map<String, List<Notifier>> sockets = new HashMap<>();

    private StubServer(int port) {
        try (InputStream in = StubServer.class.getResourceAsStream("/stub-data.json")) {
            seed = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (User u : seed.users) {
            users.put(u.userId, u);
        }
        for (List<String> f : seed.follows) {
            follows.add(f.get(0) + ">" + f.get(1));
        }
        for (List<String> f : seed.friends) {
            friends.add(pair(f.get(0), f.get(1)));
        }
        for (Intimacy i : seed.intimacy) {
            intimacy.put(pair(i.users.get(0), i.users.get(1)), i.score);
        }
        http = new Http(port);
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("stub server on " + server.url());
        Thread.currentThread().join();
    }

    public static StubServer start(int port) {
        StubServer server = new StubServer(port);
        try {
            // No read timeout: the notification sockets stay open while idle.
            server.http.start(0, true);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getListeningPort();
    }

    public void stop() {
        http.stop();
    }

    /**
     * The call-ended reports received so far, oldest first.
     */
    public synchronized List<JsonObject> endedCalls() {
        return new ArrayList<>(calls);
    }

    private synchronized NanoHTTPD.Response handle(String path, String token, JsonObject p) {
        if (path.equals("/stub/im/message")) {
            return imMessage(p);
        }
        User me = byToken(token);
        if (me == null) {
            return fail(401, "请先登录");
        }
        String userId = str(p, "userId");
        User other = userId == null ? null : users.get(userId);
        switch (path) {
            case "/api/users/userInfo":
                return ok(userInfo(me, me));
            case "/api/users/findUserInfo":
                return other == null ? noUser() : ok(userInfo(other, me));
            case "/api/moments/user/page":
                return other == null ? noUser() : ok(moments(other, p));
            case "/api/users/follow":
                if (other == null) {
                    return noUser();
                }
                follows.add(me.userId + ">" + userId);
                return ok(TRUE);
            case "/api/users/unfollow":
                if (other == null) {
                    return noUser();
                }
                follows.remove(me.userId + ">" + userId);
                return ok(TRUE);
            case "/api/users/block":
                if (other == null) {
                    return noUser();
                }
                blocks.add(me.userId + ">" + userId);
                return ok(TRUE);
            case "/api/users/unblock":
                if (other == null) {
                    return noUser();
                }
                blocks.remove(me.userId + ">" + userId);
                return ok(TRUE);
            case "/api/users/setFriendRemark":
                return other == null ? noUser() : setRemark(me, userId, str(p, "remark"));
            case "/api/chat/one-click-greet":
                return other == null ? noUser() : greet(me, userId);
            case "/api/chat/privilege-level":
                return other == null ? noUser() : ok(privilege(me.userId, userId));
            case "/api/chat/canWeMakeACall":
                return other == null ? noUser() : canCall(me, userId, str(p, "type"));
            case "/api/rongcloud/call/callEnded":
                return other == null ? noUser() : callEnded(me, p);
            case "/api/chat/tacit-test/random":
                return ok(seed.tacitTests.get(random.nextInt(seed.tacitTests.size())));
            case "/api/chat/simulated-chat/random":
                return ok(seed.simulatedChats.get(random.nextInt(seed.simulatedChats.size())));
            case "/purchase/backpack":
                return ok(backpack(me));
            case "/api/users/getUserCoin":
                JsonObject coin = new JsonObject();
                coin.addProperty("userCoin", String.valueOf(me.coin));
                return ok(coin);
            case "/api/system/config-gift":
                return ok(gifts());
            case "/api/system/config-price":
                JsonObject price = new JsonObject();
                price.addProperty("voicePrice", seed.config.voicePrice);
                price.addProperty("videoPrice", seed.config.videoPrice);
                price.addProperty("messagePrice", seed.config.messagePrice);
                return ok(price);
            case "/api/system/levels-privilege":
                return ok(gson.toJsonTree(seed.intimacyLevels));
            case "/api/system/findConfigInitialization":
                JsonObject init = new JsonObject();
                init.addProperty("fraudPreventionReminder", seed.config.fraudPreventionReminder);
                return ok(init);
            case "/api/system/levels-wealth":
                return ok(gson.toJsonTree(seed.levelsWealth));
            case "/api/system/levels-charm":
                return ok(gson.toJsonTree(seed.levelsCharm));
            case "/api/system/gold-recharge-packages":
                return ok(gson.toJsonTree(seed.rechargePackages));
            case "/purchase/gold":
                return purchaseGold(me, p);
            case "/api/users/checkOnlineStatus":
                return ok(onlineStatus(me, p));
            case "/api/chat/chat-price":
                return other == null ? noUser() : ok(chatPrice(me, userId));
            case "/api/chat/common-phrases":
                return ok(gson.toJsonTree(seed.commonPhrases));
            case "/api/users/report":
                return other == null ? noUser() : report(me, p);
            case "/api/users/updateUserAllInfo":
                for (String key : EDITABLE) {
                    if (str(p, key) != null) {
                        me.info.addProperty(key, str(p, key));
                    }
                }
                return ok(TRUE);
            case "/purchase/girl-data":
                return ok(me.income);
            default:
                return answer(NanoHTTPD.Response.Status.NOT_FOUND, result(404, "接口不存在", null));
        }
    }

    private JsonObject userInfo(User u, User me) {
        JsonObject o = u.info.deepCopy();
        o.addProperty("userId", u.userId);
        o.addProperty("userAvatar", url(str(u.info, "userAvatar")));
        o.addProperty("userVideo", url(str(u.info, "userVideo")));
        o.addProperty("friendRemark", remarks.getOrDefault(me.userId + ">" + u.userId, ""));
        o.addProperty("onlineStatus", online(u) ? "0" : "1");
        if (u == me) {
            o.addProperty("imToken", "user_" + u.userId + "@" + u.imSecret);
        }
        o.addProperty("followed", follows.contains(me.userId + ">" + u.userId));
        o.addProperty("blocked", blocks.contains(me.userId + ">" + u.userId));
        o.addProperty("friend", friends.contains(pair(me.userId, u.userId)));
        o.add("levelWealth", level(seed.levelsWealth, u.wealthLevel));
        o.add("levelCharm", level(seed.levelsCharm, u.charmLevel));
        JsonArray album = new JsonArray();
        for (String image : u.album) {
            JsonObject a = new JsonObject();
            a.addProperty("imageUrl", url(image));
            album.add(a);
        }
        o.add("appUsersAlbumsDOList", album);
        return o;
    }

    private JsonArray level(List<JsonObject> levels, int level) {
        JsonArray a = new JsonArray();
        for (JsonObject l : levels) {
            if (l.get("level").getAsInt() == level) {
                a.add(l);
            }
        }
        return a;
    }

    private JsonObject moments(User u, JsonObject p) {
        int pageNo = str(p, "pageNo") == null ? 1 : Integer.parseInt(str(p, "pageNo"));
        int pageSize = str(p, "pageSize") == null ? 10 : Integer.parseInt(str(p, "pageSize"));
        List<Moment> sorted = new ArrayList<>(u.moments);
        sorted.sort((a, b) -> b.createTime.compareTo(a.createTime));
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i >= 0 && i < sorted.size() && i < pageNo * pageSize; i++) {
            Moment m = sorted.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("id", m.id);
            o.addProperty("content", m.content);
            o.addProperty("createTime", m.createTime);
            JsonArray images = new JsonArray();
            for (String image : m.images) {
                images.add(url(image));
            }
            o.add("images", images);
            list.add(o);
        }
        JsonObject page = new JsonObject();
        page.addProperty("total", sorted.size());
        page.add("list", list);
        return page;
    }

    private NanoHTTPD.Response setRemark(User me, String userId, String remark) {
        if (remark == null || remark.isEmpty()) {
            remarks.remove(me.userId + ">" + userId);
        } else {
            remarks.put(me.userId + ">" + userId, remark);
        }
        return ok(TRUE);
    }

    private NanoHTTPD.Response greet(User me, String userId) {
        if (blocks.contains(me.userId + ">" + userId)) {
            return fail(403, "你已将对方拉黑");
        }
        if (blocks.contains(userId + ">" + me.userId)) {
            return fail(403, "对方已将你拉黑");
        }
        friends.add(pair(me.userId, userId));
        addIntimacy(me.userId, userId);
        return ok(TRUE);
    }

    private JsonObject privilege(String a, String b) {
        int score = intimacy.getOrDefault(pair(a, b), 0);
        int level = 0;
        for (IntimacyLevel l : seed.intimacyLevels) {
            if (score >= l.score && l.level > level) {
                level = l.level;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("intimacyScore", score);
        o.addProperty("level", level);
        o.addProperty("voice", score >= seed.config.voiceIntimacy);
        o.addProperty("video", score >= seed.config.videoIntimacy);
        return o;
    }

    private NanoHTTPD.Response canCall(User me, String userId, String type) {
        if (!"0".equals(type) && !"1".equals(type)) {
            return fail(400, "通话类型错误");
        }
        boolean video = "1".equals(type);
        if (blocks.contains(me.userId + ">" + userId)) {
            return refuse("你已将对方拉黑");
        }
        if (blocks.contains(userId + ">" + me.userId)) {
            return refuse("对方已将你拉黑");
        }
        JsonObject privilege = privilege(me.userId, userId);
        if (!privilege.get(video ? "video" : "voice").getAsBoolean()) {
            return refuse(video ? "亲密度不足，暂不能视频通话" : "亲密度不足，暂不能语音通话");
        }
        if (!canPay(me, video ? seed.config.videoPrice : seed.config.voicePrice)) {
            return refuse("余额不足，请先充值");
        }
        return ok(TRUE);
    }

    // A male user pays: when his coins fall short he is told through his socket ("balance").
    private boolean canPay(User u, int price) {
        if (pays(u) && u.coin < price) {
            JsonObject frame = new JsonObject();
            frame.addProperty("type", "balance");
            push(u.userId, frame);
            return false;
        }
        return true;
    }

    private static boolean pays(User u) {
        return "男".equals(str(u.info, "userGender"));
    }

    private NanoHTTPD.Response callEnded(User me, JsonObject p) {
        JsonObject call = p.deepCopy();
        call.addProperty("fromUserId", me.userId);
        calls.add(call);
        return ok(TRUE);
    }

    private JsonArray backpack(User me) {
        JsonArray a = new JsonArray();
        for (Map.Entry<String, Integer> item : me.backpack.entrySet()) {
            Gift g = gift(Integer.parseInt(item.getKey()));
            if (g != null && item.getValue() > 0) {
                JsonObject o = new JsonObject();
                o.addProperty("giftId", g.id);
                o.addProperty("giftName", g.name);
                o.addProperty("giftIcon", url(g.icon));
                o.addProperty("animation", url(g.animation));
                o.addProperty("quantity", item.getValue());
                a.add(o);
            }
        }
        return a;
    }

    private Gift gift(int id) {
        for (Gift g : seed.gifts) {
            if (g.id == id) {
                return g;
            }
        }
        return null;
    }

    private JsonArray gifts() {
        JsonArray a = new JsonArray();
        for (Gift g : seed.gifts) {
            JsonObject o = new JsonObject();
            o.addProperty("id", g.id);
            o.addProperty("name", g.name);
            o.addProperty("icon", url(g.icon));
            o.addProperty("animation", url(g.animation));
            o.addProperty("price", g.price);
            a.add(o);
        }
        return a;
    }

    private NanoHTTPD.Response purchaseGold(User me, JsonObject p) {
        String packageId = str(p, "packageId");
        for (JsonObject pack : seed.rechargePackages) {
            if (pack.get("id").getAsString().equals(packageId)) {
                String orderId = "G" + (1000 + orders.size() + 1);
                JsonObject order = new JsonObject();
                order.addProperty("orderId", orderId);
                order.addProperty("userId", me.userId);
                order.addProperty("packageId", packageId);
                order.addProperty("payType", str(p, "payType"));
                order.addProperty("paid", false);
                orders.add(order);
                JsonObject data = new JsonObject();
                data.addProperty("orderId", orderId);
                data.addProperty("payInfo", "orderId=" + orderId + "&amount=" + pack.get("price").getAsString()
                        + "&payType=" + str(p, "payType"));
                return ok(data);
            }
        }
        return fail(404, "充值套餐不存在");
    }

    private JsonArray onlineStatus(User me, JsonObject p) {
        JsonArray a = new JsonArray();
        if (p.has("userIds")) {
            for (JsonElement id : p.getAsJsonArray("userIds")) {
                User u = users.get(id.getAsString());
                if (u != null) {
                    JsonObject o = new JsonObject();
                    o.addProperty("userId", u.userId);
                    o.addProperty("onlineStatus", online(u) ? "0" : "1");
                    o.addProperty("remarks", remarks.getOrDefault(me.userId + ">" + u.userId, ""));
                    a.add(o);
                }
            }
        }
        return a;
    }

    private JsonArray chatPrice(User me, String userId) {
        JsonArray a = new JsonArray();
        for (JsonObject record : chatPrices) {
            if (record.get("fromUserId").getAsString().equals(userId)
                    && record.get("toUserId").getAsString().equals(me.userId)) {
                JsonObject o = new JsonObject();
                o.addProperty("messageId", record.get("messageId").getAsString());
                o.addProperty("receivePrice", record.get("price").getAsString());
                a.add(o);
            }
        }
        return a;
    }

    private NanoHTTPD.Response report(User me, JsonObject p) {
        JsonObject report = p.deepCopy();
        report.addProperty("fromUserId", me.userId);
        reports.add(report);
        return ok(TRUE);
    }

    // What the IM cloud reports to the app server before it delivers a message. It is priced from
    // the server's data: a gift at its price, or one of that gift from the sender's backpack when
    // held; any other message at the message price. A male sender pays (refused when he can't);
    // the price is recorded as the receiver's income for the chat-price request.
    private NanoHTTPD.Response imMessage(JsonObject p) {
        User from = users.get(str(p, "fromUserId"));
        User to = users.get(str(p, "toUserId"));
        if (from == null || to == null || str(p, "messageId") == null) {
            return fail(400, "参数错误");
        }
        int price = seed.config.messagePrice;
        String giftId = null;
        if ("GT:GiftMsg".equals(str(p, "objectName"))) {
            Gift g = gift(p.getAsJsonObject("content").get("giftId").getAsInt());
            if (g == null) {
                return fail(404, "礼物不存在");
            }
            price = g.price;
            giftId = String.valueOf(g.id);
        }
        int held = giftId == null ? 0 : from.backpack.getOrDefault(giftId, 0);
        if (held > 0) {
            from.backpack.put(giftId, held - 1);
        } else if (!canPay(from, price)) {
            return fail(402, "余额不足");
        } else if (pays(from)) {
            from.coin -= price;
        }
        JsonObject record = new JsonObject();
        record.addProperty("fromUserId", from.userId);
        record.addProperty("toUserId", to.userId);
        record.addProperty("messageId", str(p, "messageId"));
        record.addProperty("price", String.valueOf(price));
        chatPrices.add(record);
        addIntimacy(from.userId, to.userId);
        return ok(TRUE);
    }

    private void addIntimacy(String a, String b) {
        intimacy.put(pair(a, b), intimacy.getOrDefault(pair(a, b), 0) + 1);
        push(a, intimacyFrame(b, privilege(a, b)));
        push(b, intimacyFrame(a, privilege(a, b)));
    }

    private JsonObject intimacyFrame(String other, JsonObject privilege) {
        JsonObject frame = new JsonObject();
        frame.addProperty("type", "intimacy");
        frame.addProperty("userId", other);
        frame.addProperty("data", privilege.get("intimacyScore").getAsString());
        frame.addProperty("voice", privilege.get("voice").getAsBoolean());
        frame.addProperty("video", privilege.get("video").getAsBoolean());
        return frame;
    }

    private void push(String userId, JsonObject frame) {
        for (Notifier socket : new ArrayList<>(sockets.getOrDefault(userId, Collections.emptyList()))) {
            try {
                socket.send(frame.toString());
            } catch (IOException e) {
                sockets.get(userId).remove(socket);
            }
        }
    }

    private boolean online(User u) {
        return u.online || !sockets.getOrDefault(u.userId, Collections.emptyList()).isEmpty();
    }

    private User byToken(String token) {
        for (User u : users.values()) {
            if (u.token.equals(token)) {
                return u;
            }
        }
        return null;
    }

    private String url(String path) {
        return path != null && path.startsWith("/") ? url() + path : path;
    }

    private static String pair(String a, String b) {
        return a.compareTo(b) < 0 ? a + "|" + b : b + "|" + a;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    // GET: the query parameters as strings; POST: the JSON body.
    private static JsonObject params(NanoHTTPD.IHTTPSession session) throws IOException {
        JsonObject p = new JsonObject();
        if (session.getMethod() == NanoHTTPD.Method.POST) {
            int length = Integer.parseInt(session.getHeaders().getOrDefault("content-length", "0"));
            String body = new String(session.getInputStream().readNBytes(length), StandardCharsets.UTF_8);
            return body.isBlank() ? p : JsonParser.parseString(body).getAsJsonObject();
        }
        for (Map.Entry<String, List<String>> e : session.getParameters().entrySet()) {
            p.addProperty(e.getKey(), e.getValue().get(0));
        }
        return p;
    }

    private static NanoHTTPD.Response file(String name) throws IOException {
        if (name.endsWith(".png")) {
            BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics g = image.getGraphics();
            g.setColor(new Color(name.hashCode() & 0xFFFFFF));
            g.fillRect(0, 0, 8, 8);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return bytes("image/png", out.toByteArray());
        }
        return bytes("application/octet-stream", ("stub " + name).getBytes(StandardCharsets.UTF_8));
    }

    private static NanoHTTPD.Response bytes(String mime, byte[] data) {
        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, mime,
                new ByteArrayInputStream(data), data.length);
    }

    private NanoHTTPD.Response ok(JsonElement data) {
        return answer(NanoHTTPD.Response.Status.OK, result(200, "成功", data));
    }

    private NanoHTTPD.Response refuse(String msg) {
        return answer(NanoHTTPD.Response.Status.OK, result(200, msg, new JsonPrimitive("false")));
    }

    private NanoHTTPD.Response fail(int code, String msg) {
        return answer(NanoHTTPD.Response.Status.OK, result(code, msg, null));
    }

    private NanoHTTPD.Response noUser() {
        return fail(404, "用户不存在");
    }

    private static JsonObject result(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    private static NanoHTTPD.Response answer(NanoHTTPD.Response.Status status, JsonObject body) {
        return NanoHTTPD.newFixedLengthResponse(status, "application/json; charset=utf-8", body.toString());
    }

    private class Http extends NanoWSD {
        Http(int port) {
            super("127.0.0.1", port);
        }

        @Override
        protected NanoHTTPD.Response serveHttp(IHTTPSession session) {
            try {
                if (session.getUri().startsWith("/files/")) {
                    return file(session.getUri().substring("/files/".length()));
                }
                return handle(session.getUri(), session.getHeaders().get("token"), params(session));
            } catch (Exception e) {
                return fail(500, "服务器错误：" + e);
            }
        }

        @Override
        protected WebSocket openWebSocket(IHTTPSession session) {
            String prefix = "/ws/notification/";
            User u = null;
            if (session.getUri().startsWith(prefix)) {
                synchronized (StubServer.this) {
                    u = byToken(session.getUri().substring(prefix.length()));
                }
            }
            return new Notifier(session, u == null ? null : u.userId);
        }
    }

    // One open notification socket of a user (null: unknown token, closed at once).
    private class Notifier extends NanoWSD.WebSocket {
        private final String userId;

        Notifier(NanoHTTPD.IHTTPSession session, String userId) {
            super(session);
            this.userId = userId;
        }

        @Override
        protected void onOpen() {
            if (userId == null) {
                try {
                    close(NanoWSD.WebSocketFrame.CloseCode.PolicyViolation, "请先登录", false);
                } catch (IOException ignored) {
                }
                return;
            }
            synchronized (StubServer.this) {
                sockets.computeIfAbsent(userId, k -> new ArrayList<>()).add(this);
            }
        }

        @Override
        protected void onClose(NanoWSD.WebSocketFrame.CloseCode code, String reason, boolean initiatedByRemote) {
            synchronized (StubServer.this) {
                if (userId != null) {
                    sockets.getOrDefault(userId, new ArrayList<>()).remove(this);
                }
            }
        }

        @Override
        protected void onMessage(NanoWSD.WebSocketFrame message) {
        }

        @Override
        protected void onPong(NanoWSD.WebSocketFrame pong) {
        }

        @Override
        protected void onException(IOException exception) {
        }
    }

    private static class Seed {
        Config config;
        List<User> users;
        List<JsonObject> levelsWealth;
        List<JsonObject> levelsCharm;
        List<IntimacyLevel> intimacyLevels;
        List<Gift> gifts;
        List<JsonObject> rechargePackages;
        List<String> commonPhrases;
        List<JsonObject> tacitTests;
        List<JsonObject> simulatedChats;
        List<List<String>> follows;
        List<List<String>> friends;
        List<Intimacy> intimacy;
    }

    private static class Config {
        int voicePrice;
        int videoPrice;
        int messagePrice;
        int voiceIntimacy;
        int videoIntimacy;
        String fraudPreventionReminder;
    }

    private static class User {
        String userId;
        String token;
        String imSecret;
        int coin;
        boolean online;
        int wealthLevel;
        int charmLevel;
        // the profile fields as UserInfo names them; profile edits change them
        JsonObject info;
        List<String> album;
        List<Moment> moments;
        JsonObject income;
        Map<String, Integer> backpack;
    }

    private static class Moment {
        String id;
        String content;
        String createTime;
        List<String> images;
    }

    private static class IntimacyLevel {
        int level;
        int score;
        String name;
        String privilege;
    }

    private static class Intimacy {
        List<String> users;
        int score;
    }

    private static class Gift {
        int id;
        String name;
        String icon;
        String animation;
        int price;
    }
}
