package com.jallenex.cxmobile.lrp

import android.content.Intent
import android.view.View
import com.jallenex.cxmobile.lrp.activity.RequestSuccessActivity
import com.jallenex.cxmobile.lrp.activity.SignInActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * The thank-you page after a sign-up, as the sign-up's code page opens it: the new member's address
 * (in lower case) in its message, its page view, and the button leading to sign-in in its place.
 */
@RunWith(RobolectricTestRunner::class)
class RequestSuccessTest {

    @Test
    fun theMessageNamesTheAddressAndTheButtonOpensSignIn() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent().setClassName(app, RequestSuccessActivity::class.java.name).putExtra("KEY_EMAIL_ADDRESS", "Mei.Chan@Example.com")
        val page = Robolectric.buildActivity(RequestSuccessActivity::class.java, intent).setup().get()
        assertEquals(app.getString(R.string.lrpb_request_success_message, "mei.chan@example.com"), page.viewModel.message().value)
        assertTrue(ShadowLog.getLogsForTag("PageTagger").any { it.msg.contains("/MEMBER/SIGNUP/OTHER/THANK_YOU") })
        page.viewModel.onButtonClick(View(page))
        assertEquals(SignInActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        assertTrue(page.isFinishing)
    }
}
