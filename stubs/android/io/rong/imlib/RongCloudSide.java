// Stand-in for RongCloud's IM and call cloud: keeps its state in memory.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import io.rong.calllib.RongCallClient;
import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.imlib.model.UserProfile;

/**
 * The cloud behind the IM and call stand-ins. It keeps every user's messages, unread counts and
 * conversation tags, and the published profiles. Its public methods let tests and the README run
 * act as the other users; their effects reach the app on the main thread, as the cloud's would.
 */
public final class RongCloudSide {
    private static final Map<String, Box> boxes = new HashMap<>();
    private static final Map<String, UserProfile> profiles = new HashMap<>();
    private static int lastMessageId;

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
     * fromUserId sends content to the connected user: it is stored on both sides (as RECEIVE with
     * a new UId on the connected user's side), counted unread, and the receive listeners are told.
     * Returns the connected user's copy.
     */
    public static Message deliver(String fromUserId, MessageContent content) {
        String me = RongCoreClient.getInstance().getCurrentUserId();
        if (me == null) {
            throw new IllegalStateException("no user is connected");
        }
        final Message message = store(fromUserId, Message.obtain(me, content));
        final ReceivedProfile profile = new ReceivedProfile(0, false, false);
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
     * Stores sent (from fromUserId to its target) on the sender's side and a RECEIVE copy, sharing
     * UId and expansion, on the receiver's side, where it counts unread. Returns the copy.
     */
    static synchronized Message store(String fromUserId, Message sent) {
        String uId = UUID.randomUUID().toString();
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
