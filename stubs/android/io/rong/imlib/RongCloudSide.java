// Stand-in for RongCloud's IM and call cloud: keeps its state in memory.
package io.rong.imlib;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import io.rong.calllib.RongCallClient;
import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.imlib.model.UserProfile;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The cloud behind the IM and call stand-ins. It keeps every user's messages, unread counts and
 * conversation tags, and the published profiles. Its public methods let tests and the README run
 * act as the other users; their effects reach the app on the main thread, as the cloud's would.
 */
public final class RongCloudSide {
    private static final Map<String, Box> boxes = new HashMap<>();
    private static final Map<String, UserProfile> profiles = new HashMap<>();
    private static int lastMessageId;
    private static final OkHttpClient http = new OkHttpClient();
    // A message's content as the cloud passes it on: its fields, addresses as text.
    private static final Gson gson = new GsonBuilder()
            .registerTypeHierarchyAdapter(Uri.class, (JsonSerializer<Uri>) (uri, type, context) -> new JsonPrimitive(uri.toString()))
            .create();
    // The connected user's sends wait for the app's server one at a time, in order.
    private static final Executor sends = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "im-cloud");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * One user's side: messages in the order stored, unread counts and tags by conversation.
     */
    private static class Box {
        final List<Message> messages = new ArrayList<>();
        final Map<String, Integer> unread = new HashMap<>();
        final Map<String, List<String>> tags = new HashMap<>();
    }

    private RongCloudSide() {
    }

    /**
     * Forgets all messages, tags and profiles, disconnects the user, drops the listeners and ends
     * any call without telling anyone.
     */
    public static void reset() {
        synchronized (RongCloudSide.class) {
            boxes.clear();
            profiles.clear();
            lastMessageId = 0;
        }
        RongCoreClient.reset();
        RongIMClient.getInstance().setMessageExpansionListener(null);
        RongCallClient.getInstance().reset();
    }

    /**
     * fromUserId sends content to the connected user: once the app's server takes it (see report),
     * it is stored on both sides (as RECEIVE with a new UId on the connected user's side), counted
     * unread, and the receive listeners are told. Returns the connected user's copy; throws
     * IllegalStateException with the server's reason when the server refuses it.
     */
    public static Message deliver(String fromUserId, MessageContent content) {
        String me = RongCoreClient.getInstance().getCurrentUserId();
        if (me == null) {
            throw new IllegalStateException("no user is connected");
        }
        Message sent = Message.obtain(me, content);
        String uId = UUID.randomUUID().toString();
        String refusal = report(fromUserId, sent, uId);
        if (refusal != null) {
            throw new IllegalStateException(refusal);
        }
        final Message message = store(fromUserId, sent, uId);
        final ReceivedProfile profile = new ReceivedProfile();
        post(() -> {
            for (OnReceiveMessageWrapperListener listener : RongCoreClient.getReceiveListeners()) {
                listener.onReceivedMessage(message, profile);
            }
        });
        return message;
    }

    /**
     * userId publishes their profile; a later one replaces it.
     */
    public static void publishProfile(String userId, String name, String portraitUri) {
        putProfile(userId, new UserProfile(userId, name, portraitUri));
    }

    /**
     * The peer sets keys of the expansion of one of the connected user's messages; the expansion
     * listener is told with the connected user's copy.
     */
    public static void peerUpdateExpansion(String messageUId, Map<String, String> values) {
        final Message message = expand(RongCoreClient.getInstance().getCurrentUserId(), messageUId, values);
        if (message == null) {
            throw new IllegalArgumentException("the connected user has no message " + messageUId);
        }
        final Map<String, String> changed = new HashMap<>(values);
        post(() -> {
            RongIMClient.MessageExpansionListener listener = RongIMClient.getInstance().getMessageExpansionListener();
            if (listener != null) {
                listener.onMessageExpansionUpdate(changed, message);
            }
        });
    }

    /**
     * The called user's phone rings.
     */
    public static void peerRing() {
        RongCallClient.getInstance().remoteRing();
    }

    /**
     * The called user accepts and joins: the call connects and their first frame arrives.
     */
    public static void peerAccept() {
        RongCallClient.getInstance().remoteAccept();
    }

    public static void peerHangUp() {
        RongCallClient.getInstance().remoteHangUp();
    }

    /**
     * The called user is in another call.
     */
    public static void peerBusy() {
        RongCallClient.getInstance().remoteBusy();
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Sends the connected user's message off the main thread: reported to the app's server, then
     * stored under a new UId, as store does. The callback follows on the main thread, with the
     * server's reason when it refused the message.
     */
    static void send(final String fromUserId, final Message message, final RongIMClient.SendMessageCallback callback) {
        sends.execute(() -> {
            String uId = UUID.randomUUID().toString();
            final String refusal = report(fromUserId, message, uId);
            if (refusal != null) {
                post(() -> callback.onError(message, new RongIMClient.ErrorCode(refusal)));
                return;
            }
            store(fromUserId, message, uId);
            post(() -> callback.onSuccess(message));
        });
    }

    /**
     * Tells the app's server (the system property "qudao.server", as the app's own requests use)
     * of a message before it is delivered, as the cloud does: who sends it to whom, its UId,
     * object name and content. Returns null when the server takes it, else the server's reason.
     * With no server set there is no one to tell, and the message goes through.
     */
    private static String report(String fromUserId, Message message, String uId) {
        String server = System.getProperty("qudao.server");
        if (server == null || server.isEmpty()) {
            return null;
        }
        JsonObject body = new JsonObject();
        body.addProperty("fromUserId", fromUserId.replace("user_", ""));
        body.addProperty("toUserId", message.getTargetId().replace("user_", ""));
        body.addProperty("messageId", uId);
        body.addProperty("objectName", message.getObjectName());
        body.add("content", gson.toJsonTree(message.getContent()));
        Request request = new Request.Builder().url(server + "/stub/im/message")
                .post(RequestBody.create(body.toString(), MediaType.get("application/json; charset=utf-8"))).build();
        try (Response response = http.newCall(request).execute()) {
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            return answer.get("code").getAsInt() == 200 ? null : answer.get("msg").getAsString();
        } catch (IOException | RuntimeException e) {
            return "消息未送达：" + e.getMessage();
        }
    }

    /**
     * Stores sent (from fromUserId to its target) on the sender's side and a RECEIVE copy, sharing
     * UId and expansion, on the receiver's side, where it counts unread. Returns the copy.
     */
    static synchronized Message store(String fromUserId, Message sent, String uId) {
        long time = System.currentTimeMillis();
        Map<String, String> expansion = new HashMap<>();
        fill(sent, fromUserId, Message.MessageDirection.SEND, uId, time, expansion);
        box(fromUserId).messages.add(sent);

        Message received = Message.obtain(fromUserId, sent.getContent());
        fill(received, fromUserId, Message.MessageDirection.RECEIVE, uId, time, expansion);
        Box inbox = box(sent.getTargetId());
        inbox.messages.add(received);
        Integer unread = inbox.unread.get(fromUserId);
        inbox.unread.put(fromUserId, unread == null ? 1 : unread + 1);
        return received;
    }

    static synchronized List<Message> history(String userId, String targetId, int oldestMessageId, int count) {
        List<Message> messages = box(userId).messages;
        List<Message> page = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0 && page.size() < count; i--) {
            Message message = messages.get(i);
            if (message.getTargetId().equals(targetId) && (oldestMessageId == -1 || message.getMessageId() < oldestMessageId)) {
                page.add(message);
            }
        }
        return page;
    }

    static synchronized int unreadCount(String userId, String targetId) {
        Integer unread = box(userId).unread.get(targetId);
        return unread == null ? 0 : unread;
    }

    static synchronized void clearUnread(String userId, String targetId) {
        box(userId).unread.remove(targetId);
    }

    static synchronized void addTag(String userId, String tagId, String targetId) {
        List<String> tags = box(userId).tags.get(targetId);
        if (tags == null) {
            tags = new ArrayList<>();
            box(userId).tags.put(targetId, tags);
        }
        if (!tags.contains(tagId)) {
            tags.add(tagId);
        }
    }

    static synchronized List<String> tags(String userId, String targetId) {
        List<String> tags = box(userId).tags.get(targetId);
        return tags == null ? new ArrayList<String>() : new ArrayList<>(tags);
    }

    static synchronized void putProfile(String userId, UserProfile profile) {
        profiles.put(userId, profile);
    }

    static synchronized UserProfile profile(String userId) {
        return profiles.get(userId);
    }

    /**
     * Sets keys of the expansion of userId's message with this UId; null when there is none.
     */
    static synchronized Message expand(String userId, String messageUId, Map<String, String> values) {
        for (Message message : box(userId).messages) {
            if (message.getUId().equals(messageUId)) {
                message.getExpansion().putAll(values);
                return message;
            }
        }
        return null;
    }

    private static Box box(String userId) {
        Box box = boxes.get(userId);
        if (box == null) {
            box = new Box();
            boxes.put(userId, box);
        }
        return box;
    }

    private static void fill(Message message, String senderUserId, Message.MessageDirection direction, String uId, long time, Map<String, String> expansion) {
        message.setMessageId(++lastMessageId);
        message.setSenderUserId(senderUserId);
        message.setMessageDirection(direction);
        message.setUId(uId);
        message.setSentTime(time);
        message.setExpansion(expansion);
    }
}
