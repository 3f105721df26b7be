/*
 * Reads the addresses from the "uris" extra and shows one per ViewPager2 page, using an adapter
 * that loads each page with ImageUtils. A TextView counter is kept in step with the selected page.
 * The list is read in initVar, so initVar must run before initAttr uses it.
 */
package com.caltato.qudao.ui.activity.commentary;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.caltato.qudao.R;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Pictures full screen in a pager, opened at the "page" extra, with an "n/m" counter.
 */
public class ImagesActivity extends BaseActivity {
    private ViewPager2 viewPager;
    private TextView num;
    /**
     * Never null after initVar: a missing extra becomes an empty list, which gives zero pages.
     */
    private List<String> uris;

    @Override
    public int setLayout() {
        return R.layout.activity_images;
    }

    @Override
    public void initVar() {
        uris = getIntent().getStringArrayListExtra("uris");
        if (uris == null) {
            uris = new ArrayList<>();
        }
    }

    @Override
    public void initView() {
        viewPager = findViewById(R.id.viewPager);
        num = findViewById(R.id.num);
    }

    @Override
    public void initAttr() {
        viewPager.setAdapter(new ImagesAdapter());
        // Registered before the jump to the start page, so that jump also updates the counter.
        // position is zero-based, so the third of five pages shows "3/5".
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                num.setText((position + 1) + "/" + uris.size());
            }
        });
        viewPager.setCurrentItem(getIntent().getIntExtra("page", 0), false);
        // The counter is also set directly, since no page change is reported when the pager stays
        // at item 0. An empty list shows nothing.
        num.setText(uris.isEmpty() ? "" : (viewPager.getCurrentItem() + 1) + "/" + uris.size());
    }

    @Override
    public void initAction() {

    }

    @Override
    public void reloadData() {

    }

    private class ImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each page is a full-size ImageView built in code and fitted inside the page without
            // cropping.
            ImageView imageView = new ImageView(ImagesActivity.this);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The holder's itemView is the ImageView made in onCreateViewHolder, so this cast
            // holds.
            ImageUtils.setImage(ImagesActivity.this, uris.get(position), (ImageView) holder.itemView);
        }

        @Override
        public int getItemCount() {
            return uris.size();
        }
    }
}
