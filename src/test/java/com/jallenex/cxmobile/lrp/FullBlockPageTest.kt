/*
 * Builds the page's intent through its companion createIntent, runs it under an
 * ActivityController, and checks the page's tracking through ShadowLog entries under the tag
 * PageTagger. The main looper is idled after setup and again after back, so posted work has run
 * before each check.
 */
package com.jallenex.cxmobile.lrp

import android.app.Activity
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.jallenex.cxmobile.lrp.common.fullBlockPage.CXFullBlockPageJetpackActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The full block page: started from createIntent, it logs its page view and closes with RESULT_OK on back. */
@RunWith(RobolectricTestRunner::class)
class FullBlockPageTest {

    @Test
    fun backClosesThePageWithOkAfterItsPageView() {
        val intent = CXFullBlockPageJetpackActivity.createIntent(
            RuntimeEnvironment.getApplication(),
            header = "Blocked",
            description = "Code {{Error Code}}",
            ctaTitle = "Back",
            errorCode = "E1"
        )
        val controller = Robolectric.buildActivity(CXFullBlockPageJetpackActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // The page-view line must be logged by the time setup and one idle have finished.
        assertTrue(ShadowLog.getLogsForTag("PageTagger").any { it.msg.contains("APP/MEMBER/SIGNUP/ACCERTIFY_BLOCK") })

        val activity = controller.get()
        // Back goes through the dispatcher, so any callback the page registered there handles it.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
        assertTrue(ShadowLog.getLogsForTag("PageTagger").any { it.msg.contains("SIGNUP::ACCERTIFY_BLOCK::BACK_BTN") })
    }
}
