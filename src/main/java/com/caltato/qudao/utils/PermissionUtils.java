/*
 * Pairs a check with a request for each permission group. A request's result arrives in the
 * activity's permission callback under the code given here. The album group is fixed when the
 * class loads, according to the SDK level.
 */
package com.caltato.qudao.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Checks and requests: microphone (105), album (101), microphone with camera (106), overlay.
 */
public class PermissionUtils {
    private static final String[] AUDIO = {Manifest.permission.RECORD_AUDIO};
    private static final String[] AUDIO_CAMERA = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
    /**
     * From API 33 on, images and video are asked for separately; older versions ask for external
     * storage read access instead.
     */
    private static final String[] ALBUM = Build.VERSION.SDK_INT >= 33
            ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}
            : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * True only when every permission in the group is granted; it stops at the first one missing.
     */
    private static boolean has(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasAudioPermission(Context context) {
        return has(context, AUDIO);
    }

    public static void requestAudioPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, AUDIO, 105);
    }

    public static boolean hasAlbumPermission(Context context) {
        return has(context, ALBUM);
    }

    public static void requestAlbumPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, ALBUM, 101);
    }

    public static boolean hasAudioCameraPermission(Context context) {
        return has(context, AUDIO_CAMERA);
    }

    public static void requestAudioCameraPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, AUDIO_CAMERA, 106);
    }

    /**
     * Overlay access is granted in system settings rather than through requestPermissions, so only
     * a check is offered.
     */
    public static boolean hasOverlayPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }
}
