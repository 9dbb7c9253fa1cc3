/*
 * Composable content for the activity that only delegates to its initNavControllerCompose setup.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import androidx.compose.runtime.Composable

internal class ActivityContent(private val activity: EditProfileActivity) {
    @Composable
    operator fun invoke() {
        activity.initNavControllerCompose()
    }
}
