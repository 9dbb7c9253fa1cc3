package com.am.amlmobile.router.model

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/**
 *Bean class holding the amendUrl and settings for opening a web view page
 */
data class CXWebViewNormalBean(
    val title: String?,
    val amendUrl: String,
    val isSSO: Boolean,
    val warning: String? = null,
    val cookies: String? = null,
    val cookiesDomain: String? = null,
    val trackScreenPageName: String? = null,
    val trackScreenPageSection: String? = null,
    val trackScreenPageSubsection: String? = null,
    val launcher: ActivityResultLauncher<Intent>? = null
)
