package com.am.amlmobile.util;

import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks for one runtime permission for the screen; the answer comes to the activity's
 * onRequestPermissionsResult with the request code. With onlyIfNotAskedBefore, a permission the
 * member already declined once is not asked for again.
 */
public final class PermissionHelper {

    private PermissionHelper() {
    }

    public static void requestPermission(AppCompatActivity activity, int requestCode, String permission, boolean onlyIfNotAskedBefore) {
        if (activity == null) return;
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) return;
        if (onlyIfNotAskedBefore && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) return;
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }
}
