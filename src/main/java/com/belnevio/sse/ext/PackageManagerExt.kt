/*
 * Adds a PackageManager extension that is true only when checkPermission returns
 * PERMISSION_GRANTED for the given package.
 */
package com.belnevio.sse.ext

import android.content.pm.PackageManager

fun PackageManager.permissionGranted(permission: String, packageName: String) =
    checkPermission(permission, packageName) == PackageManager.PERMISSION_GRANTED
