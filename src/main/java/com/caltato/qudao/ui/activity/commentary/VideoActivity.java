/*
 * Plays the "uri" extra in a VideoView with a MediaController attached, starting at once, and
 * pauses when the screen leaves the foreground.
 */
package com.caltato.qudao.ui.activity.commentary;

import android.net.Uri;
import android.widget.MediaController;
import android.widget.VideoView;

import com.caltato.qudao.R;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.utils.StringUtils;

/**
 * One video full screen with playback controls; the "uri" extra is its address.
 */
public class VideoActivity extends BaseActivity {
    private VideoView videoView;

    @Override
    public int setLayout() {
        return R.layout.activity_video;
    }

    @Override
    public void initVar() {

    }

    @Override
    public void initView() {
        videoView = findViewById(R.id.videoView);
    }

    @Override
    public void initAttr() {
        MediaController mediaController = new MediaController(this);
        // Anchored to the video view so the controls appear over it.
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        String uri = getIntent().getStringExtra("uri");
        // A missing or empty extra leaves the view idle with only the controls.
        if (!StringUtils.isEmpty(uri)) {
            videoView.setVideoURI(Uri.parse(uri));
            videoView.start();
        }
    }

    @Override
    public void initAction() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Nothing here restarts playback on return; it continues only from the controls.
        videoView.pause();
    }

    @Override
    public void reloadData() {

    }
}
