/*
 * Prepares a portrait profile detail window with tagging off, system windows fitted into the
 * layout, an insets-controller adjustment and fixed bar colours: a white status bar and a black
 * navigation bar.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.jallenex.mobile.basePresentation.BaseActivity

class LRPProfileDetailActivity : BaseActivity() {
    override var enableLrpNetworkChecking: Boolean = true

    companion object {
        const val CTA_PRIMARY_STANDARD = "LRPPrimary"
        const val CTA_SECONDARY_STANDARD = "LRPSecondary"
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Cleared before super.onCreate runs, so the base class sees false during creation.
        genericTaggingToggle = false
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        supportActionBar?.hide()

        // With true, content is laid out inside the system bars rather than drawn behind them.
        WindowCompat.setDecorFitsSystemWindows(window, true)

        val windowInsetsControllerCompat = WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsControllerCompat.show(WindowInsetsCompat.Type.systemBars())

        val decorViewInsetsController = ViewCompat.getWindowInsetsController(window.decorView)
        decorViewInsetsController?.setAppearanceLightStatusBars(true)
        window.setStatusBarColor(Color.WHITE)
        window.setNavigationBarColor(Color.BLACK)
    }

    override fun trackPage() {
    }
}
