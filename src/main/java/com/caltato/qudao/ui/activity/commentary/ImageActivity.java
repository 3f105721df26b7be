/*
 * Loads the "uri" extra into the layout's image view through ImageUtils when attributes are set;
 * it has no other behaviour.
 */
package com.caltato.qudao.ui.activity.commentary;

import android.widget.ImageView;

import com.caltato.qudao.R;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.utils.ImageUtils;

/**
 * One picture full screen; the "uri" extra is its address.
 */
public class ImageActivity extends BaseActivity {
    private ImageView image;

    @Override
    public int setLayout() {
        return R.layout.activity_image;
    }

    @Override
    public void initVar() {

    }

    @Override
    public void initView() {
        image = findViewById(R.id.image);
    }

    @Override
    public void initAttr() {
        // Relies on initView having assigned image first; a missing extra passes null on to
        // ImageUtils.
        ImageUtils.setImage(this, getIntent().getStringExtra("uri"), image);
    }

    @Override
    public void initAction() {

    }

    @Override
    public void reloadData() {

    }
}
