package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * Stand-in for the SVGA animation library's view: it draws nothing. Starting an animation shows
 * the view and marks it animating for about three seconds, then hides it again.
 */
public class SVGAImageView extends ImageView {
    private SVGAVideoEntity videoItem;
    private boolean animating;
    private final Runnable end = this::stopAnimation;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    public void startAnimation() {
        if (videoItem == null) {
            return;
        }
        removeCallbacks(end);
        animating = true;
        setVisibility(View.VISIBLE);
        postDelayed(end, 3000);
    }

    public void stopAnimation() {
        removeCallbacks(end);
        animating = false;
        setVisibility(View.GONE);
    }

    public boolean isAnimating() {
        return animating;
    }
}
