/*
 * Builds TransitionActivity and checks four things. A back press leaves it open. The view model's
 * button click shows a popup, found through the application shadow's latestPopupWindow. The
 * popup's secondary button starts nothing. Its primary button starts the splash activity with
 * FLAG_ACTIVITY_CLEAR_TASK set, which clears the task beneath it.
 */
package com.jallenex.cxmobile.lrp

import android.content.Intent
import android.os.Looper
import android.view.View
import com.jallenex.cxmobile.lrp.activity.TransitionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The page after a first sign-in's consent: back is ignored; leaving asks first, then signs out to home. */
@RunWith(RobolectricTestRunner::class)
class TransitionPageTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun leavingAsksThenSignsOutToHomeAndStayingKeepsThePage() {
        val app = RuntimeEnvironment.getApplication()
        val page = Robolectric.buildActivity(TransitionActivity::class.java, Intent(app, TransitionActivity::class.java)).setup().get()
        page.onBackPressed()
        assertFalse(page.isFinishing)

        // The window's decor view stands in as the clicked view passed to the view model.
        page.viewModel.onButtonClick(page.window.decorView)
        idle()
        var popup = shadowOf(app).latestPopupWindow!!
        assertTrue(popup.isShowing)
        popup.contentView.findViewById<View>(com.jallenex.mobile.uicomponent.R.id.ctvSecondaryBtn)!!.performClick()
        idle()
        // Null means the secondary button started no activity; the page is expected to stay.
        assertEquals(null, shadowOf(page).nextStartedActivity)

        page.viewModel.onButtonClick(page.window.decorView)
        idle()
        // Read again because the second click shows a new popup.
        popup = shadowOf(app).latestPopupWindow!!
        popup.contentView.findViewById<View>(com.jallenex.mobile.uicomponent.R.id.ctvPrimaryBtn)!!.performClick()
        idle()
        val home = shadowOf(page).nextStartedActivity
        assertEquals("com.am.amlmobile.splash.SplashActivity", home.component!!.className)
        // Tests the single flag bit, so other flags on the intent do not matter.
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }
}
