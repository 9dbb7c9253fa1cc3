/*
 * Tells a tablet from a phone by the screen's smallest width (600dp and more is a tablet), so the
 * wellness placeholders can pick their tablet images.
 */
package com.am.aspen.util

import android.content.res.Resources

object DeviceTypeHelper {

    fun isTablet(resources: Resources = Resources.getSystem()): Boolean =
        resources.configuration.smallestScreenWidthDp >= 600
}
