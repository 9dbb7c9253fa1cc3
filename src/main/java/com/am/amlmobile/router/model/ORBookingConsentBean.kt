/*
 * Every field has a default, so ORBookingConsentBean() is valid: actionType, poiID and launcher
 * start null, isBound and forResultValue false.
 */
package com.am.amlmobile.router.model

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.am.amlmobile.norvitix.NorviTixManager

data class ORBookingConsentBean(val actionType: NorviTixManager.ORConsentActionType? = null, val poiID: String? = null, val isBound: Boolean = false, val forResultValue: Boolean = false, val launcher: ActivityResultLauncher<Intent>? = null)
