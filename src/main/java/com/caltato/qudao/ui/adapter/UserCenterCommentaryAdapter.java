/*
 * Binds each moment in the public list to one row: its text, its creation time, and one ImageView
 * per picture, added to a LinearLayout. setList replaces the items and addList appends them.
 * Neither calls a notify method, so callers must refresh the adapter themselves.
 */
package com.caltato.qudao.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.CommentaryListBean;
import com.caltato.qudao.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's moments on the profile screens: the text, the time and a row of the pictures.
 */
public class UserCenterCommentaryAdapter extends RecyclerView.Adapter<UserCenterCommentaryAdapter.ViewHolder> {
    private Context context;
    /**
     * Public and changed in place by setList and addList, neither of which notifies the adapter.
     */
    public List<CommentaryListBean.ListBean> list = new ArrayList<>();

    public UserCenterCommentaryAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the contents while keeping the same list object that getItemCount and
     * onBindViewHolder read.
     */
    public void setList(List<CommentaryListBean.ListBean> list) {
        this.list.clear();
        this.list.addAll(list);
    }

    public void addList(List<CommentaryListBean.ListBean> list) {
        this.list.addAll(list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_user_center_commentary, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CommentaryListBean.ListBean bean = list.get(position);
        holder.content.setText(bean.getContent());
        holder.time.setText(bean.getCreateTime());
        // Rows are recycled, so picture views left from an earlier binding are removed before new
        // ones are added.
        holder.images.removeAllViews();
        List<String> images = bean.getImages();
        // A moment without pictures hides the picture row and skips the rest of the binding.
        if (images == null || images.isEmpty()) {
            holder.images.setVisibility(View.GONE);
            return;
        }
        holder.images.setVisibility(View.VISIBLE);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are given in dp and scaled by screen density. On a density-3 screen, each picture
        // is 240 px square, with an 18 px right margin and an 18 px corner radius.
        int size = (int) (80 * density);
        for (String url : images) {
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = (int) (6 * density);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageUtils.setImageRadius(context, url, imageView, (int) (6 * density));
            holder.images.addView(imageView);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView content, time;
        LinearLayout images;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.content);
            time = itemView.findViewById(R.id.time);
            images = itemView.findViewById(R.id.images);
        }
    }
}
