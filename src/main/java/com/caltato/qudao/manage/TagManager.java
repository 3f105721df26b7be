/*
 * Every public add method passes one fixed tag id to addTag, which asks RongCoreClient to file the
 * conversation under that tag. The call is asynchronous and returns before the IM answers.
 * getFriendAllTag only writes a conversation's tags to the log, so no caller ever receives them.
 */
package com.caltato.qudao.manage;

import android.util.Log;

import java.util.List;

import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;

/**
 * Files conversations ("user_<id>") under the IM's conversation tags by how the chat came about.
 */
public class TagManager {
    private static final String TAG = "TagManager";
    /**
     * Each id below goes unchanged to addConversationToTag as the IM tag id.
     */
    private static final String FRIEND = "friend";
    private static final String INTIMATE = "intimate";
    private static final String VIDEO = "video";
    private static final String JZQL = "jzql";
    private static final String SD = "sd";

    public void addFriendTag(String targetId) {
        addTag(FRIEND, targetId);
    }

    public void addIntimateTag(String targetId) {
        addTag(INTIMATE, targetId);
    }

    public void addVideoTag(String targetId) {
        addTag(VIDEO, targetId);
    }

    public void addJZQLTag(String targetId) {
        addTag(JZQL, targetId);
    }

    public void addSDTag(String targetId) {
        addTag(SD, targetId);
    }

    /**
     * Reads the conversation's tags into the log.
     */
    public void getFriendAllTag(final String targetId) {
        // Both outcomes end in the log only; the tag list is neither returned nor stored.
        RongCoreClient.getInstance().getTagsFromConversation(targetId, new RongIMClient.ResultCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> tags) {
                Log.d(TAG, targetId + " tags: " + tags);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e(TAG, "tags of " + targetId + ": " + errorCode.getMessage());
            }
        });
    }

    private void addTag(final String tagId, final String targetId) {
        // Success is ignored and a failure is only logged, with the tag, target and error message,
        // so callers cannot tell whether filing worked.
        RongCoreClient.getInstance().addConversationToTag(tagId, targetId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e(TAG, "tag " + tagId + " for " + targetId + ": " + errorCode.getMessage());
            }
        });
    }
}
