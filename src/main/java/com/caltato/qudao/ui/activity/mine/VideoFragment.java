/*
 * Holds a VideoView built in onCreateView and takes its source from the "url" argument. onResume
 * starts the view and onPause pauses it, so playback follows the fragment's lifecycle rather than
 * any user control.
 */
package com.caltato.qudao.ui.activity.mine;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.caltato.qudao.R;
import com.caltato.qudao.utils.StringUtils;

/**
 * The profile video in the pager: muted and looping, playing while the page is resumed.
 */
public class VideoFragment extends Fragment {
    private VideoView videoView;

    /**
     * For the fragment manager when it restores the pager.
     */
    public VideoFragment() {
    }

    /**
     * Arguments rather than fields carry position and url, so a fragment rebuilt through the empty
     * constructor keeps them. Position is never read in this class.
     */
    public VideoFragment(int position, String url) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("url", url);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video, container, false);
        videoView = view.findViewById(R.id.videoView);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Looping and zero volume are set each time the player is prepared, since the
                // MediaPlayer is only reachable inside this callback.
                mp.setLooping(true);
                mp.setVolume(0, 0);
            }
        });
        String url = getArguments() == null ? null : getArguments().getString("url");
        // With an empty url no source is set, and the start call in onResume then has nothing to
        // play.
        if (!StringUtils.isEmpty(url)) {
            videoView.setVideoURI(Uri.parse(url));
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // videoView is assigned in onCreateView, which runs before onResume.
        videoView.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoView.pause();
    }
}
