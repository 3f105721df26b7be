package com.caltato.qudao.manage;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;

import com.caltato.qudao.bean.FitBean;
import com.caltato.qudao.bean.GiftListBean;
import com.caltato.qudao.viewsry.AnsContent;
import com.caltato.qudao.viewsry.CallContent;
import com.caltato.qudao.viewsry.GiftContent;
import com.caltato.qudao.viewsry.JzqlContent;
import com.caltato.qudao.viewsry.QueContent;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.calllib.CallVideoFrame;
import io.rong.calllib.IVideoFrameListener;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserProfile;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;

/**
 * Sends the chat messages and calls of one screen and loads its history, unread state and the
 * peer's profile. The IM answers on the main thread, so the listener is called there too.
 */
public class SendMessageManager {
    private static final String TAG = "SendMessageManager";
    private static final String GREETING = "你们已经打过招呼了，快来聊天吧";
    /**
     * Messages read per page while marking received ones read.
     */
    private static final int READ_PAGE = 20;

    private SendMessageListener listener;

    public interface SendMessageListener {
        /**
         * list is newest first. classify is -1 for the newest page, which replaces the shown list,
         * else the kind given to receiveMessage, and the older page is appended.
         */
        void historyMessage(List<Message> list, int size, int classify);

        /**
         * isSend is true for the user's own content, false for notices and call records.
         */
        void sendSuccess(String text, boolean isSend);

        void sendFail(boolean isContent, String text);

        void getUserInfo(UserProfile userInfo);

        /**
         * The shown messages changed (their income was set): reload them.
         */
        void refreshMessage();
    }

    public void setHistoryMessageListener(SendMessageListener listener) {
        this.listener = listener;
    }

    /**
     * anchorId -1 loads the newest count messages; another anchor loads up to count messages older
     * than that message.
     */
    public void receiveMessage(final int anchorId, int count, final int kind, String targetId) {
        RongCoreClient.getInstance().getHistoryMessages(targetId, anchorId, count, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> list) {
                if (listener != null) {
                    listener.historyMessage(list, list.size(), anchorId == -1 ? -1 : kind);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e(TAG, "history: " + errorCode.getMessage());
            }
        });
    }

    public void getUserInfo(String targetId) {
        RongCoreClient.getInstance().getUserProfiles(Collections.singletonList(targetId), new RongIMClient.ResultCallback<List<UserProfile>>() {
            @Override
            public void onSuccess(List<UserProfile> profiles) {
                if (listener != null && !profiles.isEmpty()) {
                    listener.getUserInfo(profiles.get(0));
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e(TAG, "profile: " + errorCode.getMessage());
            }
        });
    }

    /**
     * Clears the conversation's unread count and marks the peer's messages read through their
     * "read" expansion.
     */
    public void clearUnRead(final String targetId) {
        RongCoreClient.getInstance().clearMessagesUnreadStatus(targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean cleared) {
                markRead(targetId, -1);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e(TAG, "clear unread: " + errorCode.getMessage());
            }
        });
    }

    /**
     * Marks the received messages older than anchorId, newest first, until one is already marked:
     * everything before it was marked with it.
     */
    private void markRead(final String targetId, int anchorId) {
        RongCoreClient.getInstance().getHistoryMessages(targetId, anchorId, READ_PAGE, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> list) {
                for (Message message : list) {
                    if (message.getMessageDirection() != Message.MessageDirection.RECEIVE) {
                        continue;
                    }
                    if ("1".equals(message.getExpansion().get("read"))) {
                        return;
                    }
                    setExpansion(message.getUId(), "read", "1", null);
                }
                if (list.size() == READ_PAGE) {
                    markRead(targetId, list.get(list.size() - 1).getMessageId());
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e(TAG, "mark read: " + errorCode.getMessage());
            }
        });
    }

    /**
     * Records the receive price of a message in its "income" expansion. After the last one the
     * listener reloads the messages.
     */
    public void queryIncome(String messageUId, String price, final boolean isLast) {
        setExpansion(messageUId, "income", price, new Runnable() {
            @Override
            public void run() {
                if (isLast && listener != null) {
                    listener.refreshMessage();
                }
            }
        });
    }

    private void setExpansion(final String messageUId, String key, String value, final Runnable done) {
        Map<String, String> expansion = new HashMap<>();
        expansion.put(key, value);
        RongCoreClient.getInstance().updateMessageExpansion(expansion, messageUId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                if (done != null) {
                    done.run();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e(TAG, "expansion of " + messageUId + ": " + errorCode.getMessage());
                if (done != null) {
                    done.run();
                }
            }
        });
    }

    public void sendMessage(String targetId, String text) {
        send(targetId, TextMessage.obtain(text), text, true);
    }

    public void sendPicMessage(String targetId, Uri uri) {
        send(targetId, ImageMessage.obtain(uri, uri), uri.toString(), true);
    }

    /**
     * The length is read from the file when it can be, else it is sent as 0.
     */
    public void sendVideoMessage(String targetId, Uri uri) {
        int seconds = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(RongCoreClient.getInstance().getContext(), uri);
            String millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (millis != null) {
                seconds = Math.round(Long.parseLong(millis) / 1000f);
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "video length of " + uri + ": " + e);
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                Log.e(TAG, "release: " + e);
            }
        }
        send(targetId, SightMessage.obtain(RongCoreClient.getInstance().getContext(), uri, seconds), uri.toString(), true);
    }

    public void sendAudioMessage(String targetId, Uri uri, long durationMillis) {
        send(targetId, HQVoiceMessage.obtain(uri, Math.round(durationMillis / 1000f)), uri.toString(), true);
    }

    public void sendGiftMessage(String targetId, GiftListBean.GiftBean gift) {
        send(targetId, new GiftContent(gift.getId(), gift.getName(), gift.getIcon(), gift.getAnimation(), gift.getPrice()), gift.getName(), true);
    }

    public void sendQueMessage(String targetId, String myAnswer, FitBean.DataBean question) {
        send(targetId, new QueContent(question.getId(), question.getQuestion(), question.getOptions(), myAnswer), question.getQuestion(), true);
    }

    public void sendAnsMessage(String targetId, String question, String answer) {
        send(targetId, new AnsContent(question, answer), answer, true);
    }

    public void sendJzqlMessage(String targetId, String background, String target) {
        send(targetId, new JzqlContent(background, target), target, false);
    }

    /**
     * The notice that the two users greeted each other.
     */
    public void sendInfoMessage(String targetId) {
        send(targetId, InformationNotificationMessage.obtain(GREETING), GREETING, false);
    }

    /**
     * A call record; json as described in CallContent.
     */
    public void sendCallMessage(String targetId, String json) {
        send(targetId, new CallContent(json), json, false);
    }

    public void sendVoiceCall(String targetId, String extra) {
        RongCallClient.getInstance().startCall(targetId, RongCallCommon.CallMediaType.AUDIO, extra);
    }

    public void sendVideoCall(String targetId, String extra) {
        RongCallClient.getInstance().startCall(targetId, RongCallCommon.CallMediaType.VIDEO, extra);
    }

    /**
     * Registers the camera frame observer a beauty filter works in. No filter is applied, so
     * frames pass unchanged.
     */
    public void registerVideo() {
        RongCallClient.getInstance().registerVideoFrameObserver(new IVideoFrameListener() {
            @Override
            public CallVideoFrame processVideoData(CallVideoFrame frame) {
                return frame;
            }
        });
    }

    private void send(String targetId, MessageContent content, final String text, final boolean isSend) {
        RongCoreClient.getInstance().sendMessage(Message.obtain(targetId, content), new RongIMClient.SendMessageCallback() {
            @Override
            public void onSuccess(Message message) {
                if (listener != null) {
                    listener.sendSuccess(text, isSend);
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (listener != null) {
                    listener.sendFail(isSend, errorCode.getMessage());
                }
            }
        });
    }
}
