// Stand-in for RongCloud's IM client: keeps its state in memory (the cloud's part is in RongCloudSide).
package io.rong.imlib;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserProfile;

/**
 * The IM client of this device. Conversations are named by the other user's id ("user_<id>").
 * Every callback runs on the main thread.
 */
public class RongCoreClient {
    private static final RongCoreClient INSTANCE = new RongCoreClient();
    private static final List<OnReceiveMessageWrapperListener> receiveListeners = new CopyOnWriteArrayList<>();
    private static volatile Context context;
    private static volatile String currentUserId;

    public static RongCoreClient getInstance() {
        return INSTANCE;
    }

    /**
     * Called once by the application. The stand-in serves a single app, so the key is not checked.
     */
    public static void init(Context context, String appKey) {
        RongCoreClient.context = context.getApplicationContext();
    }

    /**
     * The token names its user before '@' ("user_1@secret"); a token without one is refused. The
     * user counts as connected at once; the callback, when given, follows on the main thread.
     */
    public void connect(String token, final RongIMClient.ConnectCallback callback) {
        int at = token == null ? -1 : token.indexOf('@');
        if (at <= 0) {
            if (callback != null) {
                RongCloudSide.post(() -> callback.onError(RongIMClient.ErrorCode.TOKEN_INCORRECT));
            }
            return;
        }
        final String userId = token.substring(0, at);
        currentUserId = userId;
        if (callback != null) {
            RongCloudSide.post(() -> callback.onSuccess(userId));
        }
    }

    public static void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        receiveListeners.add(listener);
    }

    public static void removeOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        receiveListeners.remove(listener);
    }

    static List<OnReceiveMessageWrapperListener> getReceiveListeners() {
        return receiveListeners;
    }

    static void reset() {
        currentUserId = null;
        receiveListeners.clear();
    }

    /**
     * The application context given to init, or null before it.
     */
    public Context getContext() {
        return context;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    /**
     * On success the message carries its id, UId, sender, direction and time; a message the app's
     * server refuses fails with the server's reason.
     */
    public void sendMessage(final Message message, final RongIMClient.SendMessageCallback callback) {
        String me = currentUserId;
        if (me == null) {
            RongCloudSide.post(() -> callback.onError(message, RongIMClient.ErrorCode.NOT_CONNECTED));
            return;
        }
        RongCloudSide.send(me, message, callback);
    }

    /**
     * Up to count messages of the conversation, newest first: the newest ones for an anchor of -1,
     * else those older than the message with id oldestMessageId.
     */
    public void getHistoryMessages(String targetId, int oldestMessageId, int count, final RongIMClient.ResultCallback<List<Message>> callback) {
        String me = currentUserId;
        if (notConnected(me, callback)) {
            return;
        }
        final List<Message> list = RongCloudSide.history(me, targetId, oldestMessageId, count);
        RongCloudSide.post(() -> callback.onSuccess(list));
    }

    public void getUnreadCount(String targetId, final RongIMClient.ResultCallback<Integer> callback) {
        String me = currentUserId;
        if (notConnected(me, callback)) {
            return;
        }
        final int count = RongCloudSide.unreadCount(me, targetId);
        RongCloudSide.post(() -> callback.onSuccess(count));
    }

    public void clearMessagesUnreadStatus(String targetId, final RongIMClient.ResultCallback<Boolean> callback) {
        String me = currentUserId;
        if (notConnected(me, callback)) {
            return;
        }
        RongCloudSide.clearUnread(me, targetId);
        RongCloudSide.post(() -> callback.onSuccess(true));
    }

    public void addConversationToTag(String tagId, String targetId, final RongIMClient.OperationCallback callback) {
        String me = currentUserId;
        if (notConnected(me, callback)) {
            return;
        }
        RongCloudSide.addTag(me, tagId, targetId);
        RongCloudSide.post(() -> callback.onSuccess());
    }

    public void getTagsFromConversation(String targetId, final RongIMClient.ResultCallback<List<String>> callback) {
        String me = currentUserId;
        if (notConnected(me, callback)) {
            return;
        }
        final List<String> tags = RongCloudSide.tags(me, targetId);
        RongCloudSide.post(() -> callback.onSuccess(tags));
    }

    /**
     * Publishes the connected user's own profile; nothing is published before connect.
     */
    public void updateMyUserProfile(UserProfile profile) {
        String me = currentUserId;
        if (me != null) {
            RongCloudSide.putProfile(me, profile);
        }
    }

    /**
     * The published profiles of these users; users without one are left out.
     */
    public void getUserProfiles(List<String> userIds, final RongIMClient.ResultCallback<List<UserProfile>> callback) {
        if (notConnected(currentUserId, callback)) {
            return;
        }
        final List<UserProfile> list = new ArrayList<>();
        for (String userId : userIds) {
            UserProfile profile = RongCloudSide.profile(userId);
            if (profile != null) {
                list.add(profile);
            }
        }
        RongCloudSide.post(() -> callback.onSuccess(list));
    }

    /**
     * Sets keys of the expansion of one of the connected user's messages; both sides see them.
     */
    public void updateMessageExpansion(Map<String, String> expansion, String messageUId, final RongIMClient.OperationCallback callback) {
        String me = currentUserId;
        if (notConnected(me, callback)) {
            return;
        }
        if (RongCloudSide.expand(me, messageUId, expansion) == null) {
            RongCloudSide.post(() -> callback.onError(RongIMClient.ErrorCode.MESSAGE_NOT_FOUND));
            return;
        }
        RongCloudSide.post(() -> callback.onSuccess());
    }

    private static boolean notConnected(String me, final RongIMClient.ErrorCallback callback) {
        if (me != null) {
            return false;
        }
        RongCloudSide.post(() -> callback.onError(RongIMClient.ErrorCode.NOT_CONNECTED));
        return true;
    }
}
