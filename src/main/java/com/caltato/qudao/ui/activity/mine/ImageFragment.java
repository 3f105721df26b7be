/*
 * Shows one picture loaded from the "url" argument and passes taps on it to an optional listener.
 */
package com.caltato.qudao.ui.activity.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.caltato.qudao.R;
import com.caltato.qudao.utils.ImageUtils;

/**
 * One picture of the profile pager; a tap goes to the listener.
 */
public class ImageFragment extends Fragment {
    /**
     * Held only in this instance. A fragment rebuilt through the empty constructor has no listener
     * until setOnClickListener is called again.
     */
    private onClickListener onClickListener;

    public interface onClickListener {
        void onClick(View view);
    }

    /**
     * For the fragment manager when it restores the pager.
     */
    public ImageFragment() {
    }

    /**
     * Keeps position and url in the arguments bundle rather than in fields, so they survive a
     * rebuild through the empty constructor. Position is never read in this class.
     */
    public ImageFragment(int position, String url) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("url", url);
        setArguments(args);
    }

    public void setOnClickListener(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image, container, false);
        ImageView image = view.findViewById(R.id.image);
        // A fragment built with the empty constructor has no arguments, so a null url is handed to
        // ImageUtils.setImage.
        ImageUtils.setImage(requireContext(), getArguments() == null ? null : getArguments().getString("url"), image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that come before any listener is set are ignored.
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });
        return view;
    }
}
