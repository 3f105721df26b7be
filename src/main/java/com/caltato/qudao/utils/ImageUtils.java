/*
 * Each request tags the view with its address, loads the bitmap on a new thread and posts the
 * result back to the main thread. There the result is applied only if the tag still matches. The
 * Uri overloads convert to a string, and every call ends in the string form of setImageRadius.
 * Loading chooses the network, a file path or the content resolver from the address's prefix.
 */
package com.caltato.qudao.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.caltato.qudao.R;
import com.caltato.qudao.presenter.Presenter;

import java.io.InputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads an image from a web address, a file or a content Uri into an ImageView off the main
 * thread, optionally with rounded corners.
 */
public class ImageUtils {
    private static final Handler main = new Handler(Looper.getMainLooper());

    public static void setImage(Context context, String url, ImageView view) {
        // Radius 0 gives square corners.
        setImageRadius(context, url, view, 0);
    }

    public static void setImage(Context context, Uri uri, ImageView view) {
        setImageRadius(context, uri == null ? null : uri.toString(), view, 0);
    }

    public static void setImageRadius(Context context, Uri uri, ImageView view, int radius) {
        setImageRadius(context, uri == null ? null : uri.toString(), view, radius);
    }

    /**
     * The view is tagged with its address, so a late answer for an older address is dropped.
     */
    public static void setImageRadius(Context context, String url, ImageView view, int radius) {
        // Tagging happens before the empty check, so clearing a view also voids any load still
        // pending for it.
        view.setTag(R.id.image_url, url);
        if (StringUtils.isEmpty(url)) {
            view.setImageDrawable(null);
            return;
        }
        // The worker thread holds the application context rather than the one passed in.
        Context app = context.getApplicationContext();
        new Thread(() -> {
            Bitmap bitmap = load(app, url);
            // A failed load leaves whatever image the view already showed.
            if (bitmap == null) {
                return;
            }
            main.post(() -> {
                // Drops the result if the view was given another address in the meantime, as
                // happens with a reused row.
                if (!url.equals(view.getTag(R.id.image_url))) {
                    return;
                }
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(app.getResources(), bitmap);
                drawable.setCornerRadius(radius);
                view.setImageDrawable(drawable);
            });
        }).start();
    }

    private static Bitmap load(Context context, String url) {
        try {
            // The prefix check covers both http and https addresses, which are fetched with the
            // shared client. A non-success status yields null.
            if (url.startsWith("http")) {
                try (Response response = Presenter.client.newCall(new Request.Builder().url(url).build()).execute()) {
                    return response.isSuccessful() ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
                }
            }
            // Absolute paths such as /sdcard/a.jpg become file Uris; anything else, such as a
            // content Uri, is parsed as given.
            try (InputStream in = context.getContentResolver().openInputStream(url.startsWith("/") ? Uri.parse("file://" + url) : Uri.parse(url))) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            return null;
        }
    }
}
