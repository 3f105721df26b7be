/*
 * Renders one chat row per IM Message, choosing views by content type and by direction. Every row
 * inflates the same ItemConversationBinding, which holds every kind of view. onBindViewHolder
 * hides them all, then shows the peer card, the time line, and either a full-width item or a
 * bubble on the sender's side with avatar and read or income line. All clicks go to the single
 * OnItemClickListener, which must be set before rows are tapped. playPosition marks the one voice
 * bubble drawn as playing; startAudioAnim and stopAudioAnim move that mark and redraw the rows
 * involved.
 */
package com.caltato.qudao.ui.adapter.message;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.UserInfoBean;
import com.caltato.qudao.databinding.ItemConversationBinding;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.utils.ImageUtils;
import com.caltato.qudao.utils.StringUtils;
import com.caltato.qudao.utils.TimeUtils;
import com.caltato.qudao.viewsry.AnsContent;
import com.caltato.qudao.viewsry.CallContent;
import com.caltato.qudao.viewsry.GiftContent;
import com.caltato.qudao.viewsry.JzqlContent;
import com.caltato.qudao.viewsry.QueContent;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;

/**
 * 聊天消息列表。list holds the messages newest first, as the IM returns its pages; position p shows
 * list.get(list.size() - 1 - p), so the oldest is at the top.
 */
public class ConversationAdapter extends RecyclerView.Adapter<ConversationAdapter.ViewHolder> {
    private Context context;
    /**
     * Public and changed in place. Callers must notify the adapter after changing it.
     */
    public List<Message> list = new ArrayList<>();
    private String headImg;
    private UserInfoBean userInfoBean;
    /**
     * Adapter position of the voice bubble drawn as playing, or -1 for none.
     */
    private int playPosition = -1;
    private OnItemClickListener onItemClickListener;
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    public interface OnItemClickListener {
        void onItemClickVoice(View v, int position, String url);

        void onItemClickVideo(View v, int position, String url);

        void onItemClickImg(View v, int position, String url);

        void onItemClick(View v, int position);

        void onItemClickFit(View v, int questionId, String questionName, String answer);

        void onItemClickAgain(View v, int questionId);

        void onItemClickLookGift(String svg);

        void onItemClickUserCenter(View v);

        void onItemClickCall(View v, String type);

        void onItemClickIncome(View v);

        void onItemClickMyUserCenter(View v);
    }

    public ConversationAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Appended messages take the top positions, since position p reads list.size() - 1 - p. No
     * notify call is made here.
     */
    public void addList(List<Message> list) {
        this.list.addAll(list);
    }

    /**
     * The peer's avatar for their bubbles.
     */
    public void setHeadImg(String headImg) {
        this.headImg = headImg;
        notifyDataSetChanged();
    }

    /**
     * The peer's profile, shown as a card on the oldest item.
     */
    public void setData(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
        notifyDataSetChanged();
    }

    /**
     * Marks the voice bubble at position as playing; only one plays at a time.
     */
    public void startAudioAnim(int position) {
        // Stopping first redraws the old bubble at full alpha before the new one is dimmed.
        stopAudioAnim();
        playPosition = position;
        notifyItemChanged(position);
    }

    public void stopAudioAnim() {
        // The field is reset before notifyItemChanged, so the rebind of the old row sees -1 and
        // draws it idle.
        if (playPosition >= 0) {
            int old = playPosition;
            playPosition = -1;
            notifyItemChanged(old);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemConversationBinding binding = ItemConversationBinding.inflate(LayoutInflater.from(context), parent, false);
        // Layout managers are set once per holder, while the inner adapters are swapped on every
        // bind.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerViewPic.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ItemConversationBinding b = holder.binding;
        // Reverse mapping: with 10 messages, position 0 reads index 9 (the oldest) and position 9
        // reads index 0 (the newest).
        Message message = list.get(list.size() - 1 - position);
        MessageContent content = message.getContent();
        boolean send = message.getMessageDirection() == Message.MessageDirection.SEND;
        // A recycled row may still show any earlier layout, so every optional view is hidden first
        // and only the needed ones are shown again.
        setVisible(false, b.userInfoL, b.time, b.tip, b.you, b.mine, b.question, b.answer, b.jiazhuangqinglv,
                b.youMessage, b.youPic, b.youVideo, b.youVoice, b.youGift, b.youCall, b.incomeL,
                b.mineMessage, b.minePic, b.mineVideo, b.mineVoice, b.mineGift, b.mineCall);
        // The lambda calls the listener without a null check, so setOnItemClickListener must have
        // been called before a tap.
        b.getRoot().setOnClickListener(v -> onItemClickListener.onItemClick(v, position));

        // The peer's card heads the conversation.
        if (position == 0 && userInfoBean != null && userInfoBean.getData() != null) {
            UserInfoBean.DataBean data = userInfoBean.getData();
            b.userInfoL.setVisibility(View.VISIBLE);
            ImageUtils.setImage(context, data.getUserAvatar(), b.headImg);
            b.nickName.setText(data.getUserNick());
            b.genderLl.setBackgroundResource("男".equals(data.getUserGender()) ? R.color.color7a8 : R.color.main);
            b.yearLabel.setText(TimeUtils.calculateAge(data.getUserBirthday()) + "");
            b.signature.setText(data.getUserSignature());
            List<String> pics = new ArrayList<>();
            if (data.getAppUsersAlbumsDOList() != null) {
                for (UserInfoBean.AlbumBean album : data.getAppUsersAlbumsDOList()) {
                    pics.add(album.getImageUrl());
                }
            }
            // A null question makes ItemAdapter draw album pictures, whose taps go to
            // onItemClickImg.
            b.recyclerViewPic.setAdapter(new ItemAdapter(pics, null));
            b.userInfoL.setOnClickListener(v -> onItemClickListener.onItemClickUserCenter(v));
        }
        // A time line on the first item, and when more than 5 minutes passed since the previous one.
        if (position == 0 || message.getSentTime() - list.get(list.size() - position).getSentTime() > 5 * 60 * 1000) {
            // Example: sent times 360000 ms apart exceed 300000, so the later row shows its time.
            // list.get(list.size() - position) is the message drawn one row above.
            b.time.setVisibility(View.VISIBLE);
            b.time.setText(format.format(new Date(message.getSentTime())));
        }

        // The first four types are full-width items. Each one returns early, so no bubble, avatar
        // or read state is drawn for it.
        if (content instanceof InformationNotificationMessage) {
            b.tip.setVisibility(View.VISIBLE);
            b.tip.setText(((InformationNotificationMessage) content).getMessage());
            return;
        } else if (content instanceof QueContent) {
            QueContent que = (QueContent) content;
            b.question.setVisibility(View.VISIBLE);
            b.questionTv.setText(que.getQuestion());
            // The asker waits with their own choice; the receiver picks an option.
            setVisible(send, b.questionMine);
            setVisible(!send, b.questionTip, b.recyclerView, b.questionAgain);
            b.questionTvAns.setText(que.getAnswer());
            // Passing que makes ItemAdapter draw the options as text bubbles whose taps report
            // this question.
            b.recyclerView.setAdapter(new ItemAdapter(que.getOptions(), que));
            b.questionAgain.setOnClickListener(v -> onItemClickListener.onItemClickAgain(v, que.getQuestionId()));
            return;
        } else if (content instanceof AnsContent) {
            b.answer.setVisibility(View.VISIBLE);
            b.problemQue.setText(((AnsContent) content).getQuestion());
            b.answerTitle2.setText(send ? "我的回答：" : "TA的回答：");
            b.answerTv.setText(((AnsContent) content).getAnswer());
            return;
        } else if (content instanceof JzqlContent) {
            b.jiazhuangqinglv.setVisibility(View.VISIBLE);
            b.jzqlContent.setText(((JzqlContent) content).getBackground());
            b.jzqlTarget.setText(((JzqlContent) content).getTarget());
            return;
        }

        // A bubble on my side or the peer's.
        TextView messageTv = send ? b.mineMessage : b.youMessage;
        LinearLayout pic = send ? b.minePic : b.youPic, video = send ? b.mineVideo : b.youVideo;
        LinearLayout voice = send ? b.mineVoice : b.youVoice, voiceL = send ? b.mineVoiceL : b.youVoiceL;
        LinearLayout gift = send ? b.mineGift : b.youGift, call = send ? b.mineCall : b.youCall, callL = send ? b.mineCallL : b.youCallL;
        // Stays null for any content type not handled below.
        View bubble = null;
        if (content instanceof TextMessage) {
            bubble = messageTv;
            messageTv.setText(((TextMessage) content).getContent());
        } else if (content instanceof ImageMessage) {
            bubble = pic;
            Uri uri = ((ImageMessage) content).getRemoteUri();
            ImageUtils.setImage(context, uri, send ? b.minePic1 : b.youPic1);
            // String.valueOf gives the text "null" when the remote uri is missing.
            pic.setOnClickListener(v -> onItemClickListener.onItemClickImg(v, position, String.valueOf(uri)));
        } else if (content instanceof SightMessage) {
            bubble = video;
            // String.valueOf gives the text "null" when the media url is missing.
            String url = String.valueOf(((SightMessage) content).getMediaUrl());
            video.setOnClickListener(v -> onItemClickListener.onItemClickVideo(v, position, url));
        } else if (content instanceof HQVoiceMessage) {
            bubble = voice;
            String url = String.valueOf(((HQVoiceMessage) content).getMediaUrl());
            (send ? b.mineVoiceTime : b.youVoiceTime).setText(((HQVoiceMessage) content).getDuration() + "\"");
            (send ? b.mineVoiceImg : b.youVoiceImg).setAlpha(position == playPosition ? 0.3f : 1f);
            // The bubble at playPosition has its icon drawn at alpha 0.3. Only voiceL, not the
            // whole bubble, takes the tap.
            voiceL.setOnClickListener(v -> onItemClickListener.onItemClickVoice(v, position, url));
        } else if (content instanceof GiftContent) {
            bubble = gift;
            GiftContent giftContent = (GiftContent) content;
            ImageUtils.setImage(context, giftContent.getIcon(), send ? b.mineGiftIcon : b.youGiftIcon);
            (send ? b.mineGiftName : b.youGiftName).setText(giftContent.getName());
            gift.setOnClickListener(v -> {
                if (send) {
                    onItemClickListener.onItemClick(v, position);
                } else {
                    onItemClickListener.onItemClickLookGift(giftContent.getShow());
                }
            });
        } else if (content instanceof CallContent) {
            bubble = call;
            JSONObject json;
            // If parsing throws, an empty object is used, so the opt calls fall back to reason "",
            // mediaType "0" and duration 0.
            try {
                json = new JSONObject(((CallContent) content).getData());
            } catch (Exception e) {
                json = new JSONObject();
            }
            String reason = json.optString("reason"), mediaType = json.optString("mediaType", "0");
            // Reason "2" shows the duration in minutes and seconds (for example 125 s gives
            // 02:05), "4" shows the busy text, and any other reason shows the cancelled text. Only
            // mediaType "1" gets the video icon.
            int duration = json.optInt("duration");
            (send ? b.mineCallTv : b.youCallTv).setText("2".equals(reason) ? String.format(Locale.getDefault(), "通话时长 %02d:%02d", duration / 60, duration % 60)
                    : "4".equals(reason) ? "对方忙线中" : "已取消");
            (send ? b.mineCallImg : b.youCallImg).setImageResource("1".equals(mediaType) ? android.R.drawable.presence_video_online : android.R.drawable.sym_action_call);
            callL.setOnClickListener(v -> onItemClickListener.onItemClickCall(v, mediaType));
        }
        // A message of an unhandled type shows only what was set above: its time line and, at
        // position 0, the card.
        if (bubble == null) {
            return;
        }
        bubble.setVisibility(View.VISIBLE);
        if (send) {
            b.mine.setVisibility(View.VISIBLE);
            // Read state comes from the message's expansion map; only "1" under "read" counts as
            // read.
            b.read.setText("1".equals(message.getExpansion().get("read")) ? "已读" : "未读");
            // My avatar comes from the shared profile and is loaded only when user info is
            // present.
            if (MyApp.getInstance() != null && MyApp.getInstance().isUserInfo()) {
                ImageUtils.setImageRadius(context, MyApp.userInfoBean.getData().getUserAvatar(), b.headImg2, 100);
            }
            b.headImg2.setOnClickListener(v -> onItemClickListener.onItemClickMyUserCenter(v));
        } else {
            b.you.setVisibility(View.VISIBLE);
            // An "income" value in the expansion adds an income line; for example "5" shows "+5
            // 积分".
            String income = message.getExpansion().get("income");
            if (!StringUtils.isEmpty(income)) {
                b.incomeL.setVisibility(View.VISIBLE);
                b.income.setText("+" + income + " 积分");
                b.incomeL.setOnClickListener(v -> onItemClickListener.onItemClickIncome(v));
            }
            // headImg comes from setHeadImg and is null until that has been called.
            ImageUtils.setImageRadius(context, headImg, b.headImg1, 100);
            b.headImg1.setOnClickListener(v -> onItemClickListener.onItemClickUserCenter(v));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Uses GONE rather than INVISIBLE, so hidden views take no space in the row.
     */
    private static void setVisible(boolean visible, View... views) {
        for (View view : views) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemConversationBinding binding;

        public ViewHolder(ItemConversationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * The options of a question (tap answers it), or with no question the peer's album pictures
     * (tap opens the picture).
     */
    private class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Never null, since a null list passed in becomes an empty one.
         */
        private List<String> items;
        private QueContent que;

        ItemAdapter(List<String> items, QueContent que) {
            this.items = items == null ? new ArrayList<>() : items;
            this.que = que;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Both item kinds are sized from 70 dp. On density 2, pictures are 140 px square with
            // a 14 px margin, and options get 20 px padding and a 14 px top gap.
            int size = (int) (70 * context.getResources().getDisplayMetrics().density);
            View view;
            // que is fixed per adapter and picks the item kind, so one adapter never mixes
            // pictures and options.
            if (que == null) {
                view = new ImageView(context);
                ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_CROP);
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
                params.rightMargin = size / 10;
                view.setLayoutParams(params);
            } else {
                view = new TextView(context);
                view.setBackgroundResource(R.drawable.conv_bubble_you);
                view.setPadding(size / 7, size / 7, size / 7, size / 7);
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = size / 10;
                view.setLayoutParams(params);
            }
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            String item = items.get(position);
            if (que == null) {
                ImageUtils.setImageRadius(context, item, (ImageView) holder.itemView, 10);
                // The position reported here is the picture's index within the album, not the chat
                // row's position.
                holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClickImg(v, position, item));
            } else {
                ((TextView) holder.itemView).setText(item);
                // The tap reports the question id, the question text and the chosen option.
                holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClickFit(v, que.getQuestionId(), que.getQuestion(), item));
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
