/*
 * Lists the levels of one kind in a vertical RecyclerView, picked by the "type" intent extra.
 * initAttr sets the title, attaches an empty LevelAdapter and asks presenter.levels for the data.
 * The levels callback then replaces the adapter's list on the UI thread and redraws it. Each row
 * shows "LV." with the level number and one of two titles.
 */
package com.caltato.qudao.ui.activity.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.LevelListBean;
import com.caltato.qudao.bean.UserInfoBean;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.ui.base.MyApp;

import java.util.ArrayList;
import java.util.List;

/**
 * The wealth ("type" "0") or charm ("type" "1") levels, each with its title for my gender.
 */
public class LevelActivity extends BaseActivity {
    private String type;
    private TextView title;
    private RecyclerView recyclerView;
    private LevelAdapter levelAdapter;

    @Override
    public int setLayout() {
        return R.layout.activity_level;
    }

    @Override
    public void initVar() {
        // May be null when the extra is missing; it is passed to presenter.levels unchanged.
        type = getIntent().getStringExtra("type");
    }

    @Override
    public void initView() {
        title = findViewById(R.id.title);
        recyclerView = findViewById(R.id.recyclerView);
    }

    @Override
    public void initAttr() {
        // Only "1" picks the charm title; "0", null or any other value gets the wealth title.
        title.setText("1".equals(type) ? "魅力等级" : "财富等级");
        levelAdapter = new LevelAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(levelAdapter);
        presenter.levels(type);
    }

    @Override
    public void initAction() {

    }

    @Override
    public void levels(LevelListBean bean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clearing before adding makes a repeated response replace the rows instead of
                // appending. A null data leaves the list empty.
                levelAdapter.list.clear();
                if (bean.getData() != null) {
                    levelAdapter.list.addAll(bean.getData());
                }
                levelAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void reloadData() {

    }

    private class LevelAdapter extends RecyclerView.Adapter<LevelAdapter.ViewHolder> {
        /**
         * Filled only from the levels callback, on the UI thread.
         */
        private List<UserInfoBean.LevelBean> list = new ArrayList<>();

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(LevelActivity.this).inflate(R.layout.item_level, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            UserInfoBean.LevelBean bean = list.get(position);
            // Read from the shared profile for every row. Without user info, or with any gender
            // value other than "男", the girl title is shown.
            boolean boy = MyApp.getInstance().isUserInfo() && "男".equals(MyApp.userInfoBean.getData().getUserGender());
            // Example: level 3 shows "LV.3".
            holder.level.setText("LV." + bean.getLevel());
            holder.levelTitle.setText(boy ? bean.getTitleBoy() : bean.getTitleGirl());
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView level, levelTitle;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                level = itemView.findViewById(R.id.level);
                levelTitle = itemView.findViewById(R.id.levelTitle);
            }
        }
    }
}
