/*
 * Pairs a required PushMessage with an Intent ActivityResultLauncher that defaults to null when
 * omitted.
 */
package com.am.amlmobile.router.model

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.am.amlmobile.pushnotification.model.PushMessage

data class NotificationActivityBean(val pushMessage: PushMessage, val launcher: ActivityResultLauncher<Intent>? = null)
