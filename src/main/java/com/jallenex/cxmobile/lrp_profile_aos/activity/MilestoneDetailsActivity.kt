/*
 * Shows milestone details in portrait using the composable that MilestoneDetailsContent.content()
 * returns, and it leaves genericTaggingToggle unchanged, unlike the other activities here.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.compose.setContent
import com.jallenex.mobile.basePresentation.BaseActivity

//  MilestoneDetailsActivity
class MilestoneDetailsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setContent(content = MilestoneDetailsContent.content())
    }

    override fun trackPage() {
    }
}
