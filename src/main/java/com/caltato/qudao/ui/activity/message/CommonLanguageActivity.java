/*
 * Requests the phrase list from the presenter when attributes are set and fills a vertical
 * RecyclerView with it. Tapping a phrase returns it through setResult, so the caller must start
 * this screen for a result in order to read the "common" extra.
 */
package com.caltato.qudao.ui.activity.message;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.PhrasesBean;
import com.caltato.qudao.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * My common phrases; a tap hands the phrase back as the "common" extra.
 */
public class CommonLanguageActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private PhrasesAdapter phrasesAdapter;

    @Override
    public int setLayout() {
        return R.layout.activity_common_language;
    }

    @Override
    public void initVar() {

    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.recyclerView);
    }

    @Override
    public void initAttr() {
        phrasesAdapter = new PhrasesAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(phrasesAdapter);
        // Called after the adapter is set, because commonPhrases fills that adapter.
        presenter.commonPhrases();
    }

    @Override
    public void initAction() {

    }

    @Override
    public void commonPhrases(PhrasesBean bean) {
        // The answer comes on OkHttp's thread, so the list change and the adapter notification run
        // together on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The old list is replaced, not appended to, so repeated answers leave no
                // duplicates; null data leaves the list empty.
                phrasesAdapter.list.clear();
                if (bean.getData() != null) {
                    phrasesAdapter.list.addAll(bean.getData());
                }
                phrasesAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void reloadData() {

    }

    private class PhrasesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Filled only in commonPhrases and read while binding, both on the UI thread.
         */
        private List<String> list = new ArrayList<>();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(CommonLanguageActivity.this).inflate(R.layout.item_common_language, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            String phrase = list.get(position);
            TextView text = holder.itemView.findViewById(R.id.phrase);
            text.setText(phrase);
            // The listener is set on every bind because holders are reused. It captures this row's
            // phrase, so a recycled row never returns an earlier one.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("common", phrase);
                    // Leaving with back instead gives RESULT_CANCELED with no data.
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
}
