/*
 * Bundles a Promotion with an Intent ActivityResultLauncher, so the holder can launch an activity
 * whose result goes to the callback registered with that launcher.
 */
package com.am.amlmobile.router.model

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.am.amlmobile.api.promotion.model.response.Promotion

data class PromotionPageBean(
    val promotion: Promotion,
    val launcher: ActivityResultLauncher<Intent>,
)
