// Stand-in for RongCloud's IM client (callbacks, error codes, message expansions); the stand-in keeps its state in memory.
package io.rong.imlib;

import java.util.List;
import java.util.Map;

import io.rong.imlib.model.Message;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();

    private MessageExpansionListener messageExpansionListener;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Told on the main thread when the other side changes the expansion of a message of the
     * connected user. Changes made by this client itself are not reported back to it.
     */
    public synchronized void setMessageExpansionListener(MessageExpansionListener listener) {
        messageExpansionListener = listener;
    }

    synchronized MessageExpansionListener getMessageExpansionListener() {
        return messageExpansionListener;
    }

    public void updateMessageExpansion(Map<String, String> expansion, String messageUId, OperationCallback callback) {
        RongCoreClient.getInstance().updateMessageExpansion(expansion, messageUId, callback);
    }

    public interface MessageExpansionListener {
        void onMessageExpansionUpdate(Map<String, String> expansion, Message message);

        void onMessageExpansionRemove(List<String> keys, Message message);
    }

    public abstract static class ErrorCallback {
        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback extends ErrorCallback {
        public abstract void onSuccess();
    }

    public abstract static class ResultCallback<T> extends ErrorCallback {
        public abstract void onSuccess(T t);
    }

    public abstract static class ConnectCallback extends ErrorCallback {
        public abstract void onSuccess(String userId);
    }

    public abstract static class SendMessageCallback {
        public abstract void onSuccess(Message message);

        public abstract void onError(Message message, ErrorCode errorCode);
    }

    /**
     * Why a call failed. Besides the client's own errors, a message the app's server refuses
     * fails with the server's reason.
     */
    public static final class ErrorCode {
        public static final ErrorCode NOT_CONNECTED = new ErrorCode("未连接");
        public static final ErrorCode TOKEN_INCORRECT = new ErrorCode("token无效");
        public static final ErrorCode MESSAGE_NOT_FOUND = new ErrorCode("消息不存在");

        private final String message;

        ErrorCode(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }
}
