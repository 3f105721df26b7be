/*
 * A bottom sheet offering voice and video calls. It shows the partner's nickname, the current
 * intimacy and the per-minute prices, then enables or locks each option from the isVoice and
 * isVideo flags. A tap on an enabled option calls the listener's matching method and closes the
 * dialog.
 */
package com.caltato.qudao.ui.dialog.message;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.BackpackListBean;
import com.caltato.qudao.bean.ConfigPriceBean;
import com.caltato.qudao.bean.UserInfoBean;
import com.caltato.qudao.utils.ToastUtil;

/**
 * Voice or video call, from the bottom, each with its price per minute. A call type the intimacy
 * does not allow yet is shown locked and does nothing when tapped.
 */
public class CallDialog extends Dialog {
    private ClickListener clickListener;

    public CallDialog(Context context, int intimacy, UserInfoBean user, ConfigPriceBean price, boolean isVideo, boolean isVoice, BackpackListBean backpack) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_call);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Falls back to an empty nickname when the user or its data is missing.
        String nick = user != null && user.getData() != null ? user.getData().getUserNick() : "";
        ((TextView) findViewById(R.id.title)).setText("与" + nick + "通话");
        ((TextView) findViewById(R.id.intimacy)).setText("当前亲密度：" + intimacy + "℃");
        // When the price config has not loaded, the two price views keep their layout text.
        if (price != null && price.getData() != null) {
            ((TextView) findViewById(R.id.voicePrice)).setText(price.getData().getVoicePrice() + "金币/分钟");
            ((TextView) findViewById(R.id.videoPrice)).setText(price.getData().getVideoPrice() + "金币/分钟");
        }
        // The last argument picks which listener method an option calls: true calls voice(), false
        // calls video().
        setOption(R.id.voice, R.id.voiceLock, isVoice, "语音通话", true);
        setOption(R.id.video, R.id.videoLock, isVideo, "视频通话", false);
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void setOption(int id, int lockId, boolean allowed, String name, boolean voice) {
        View option = findViewById(id);
        // A locked option is disabled, drawn at half opacity, and shows its lock icon; an allowed
        // option hides the icon.
        option.setEnabled(allowed);
        option.setAlpha(allowed ? 1f : 0.5f);
        findViewById(lockId).setVisibility(allowed ? View.GONE : View.VISIBLE);
        option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!allowed) {
                    ToastUtil.showMessage("亲密度不足，" + name + "暂未解锁");
                    return;
                }
                // Without a listener, tapping an allowed option only closes the dialog.
                if (clickListener != null) {
                    if (voice) {
                        clickListener.voice();
                    } else {
                        clickListener.video();
                    }
                }
                dismiss();
            }
        });
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void video();

        void voice();
    }
}
