package com.jallenex.cxmobile.lrp.fragment

import android.app.Activity
import com.jallenex.mobile.uicomponent.CxBlurDialog
import com.jallenex.mobile.uicomponent.cxConsent.CXConsentFragment
import com.jallenex.mobile.uicomponent.cxConsent.ConsentDialog

/**
 * The sign-in journey's consent page (its text is the HTML the flow hands in) and what it tells
 * its screen (ConsentListener): go on with the journey, or ask whether the member really leaves.
 */
object ConsentFragmentFactory {

    /** A screen that shows the consent page hears the member's answer here. */
    interface ConsentListener {
        fun signInConsentFragment(message: ConsentMessage)

        sealed class ConsentMessage {
            /** The member accepted: the journey goes on. */
            object Continue : ConsentMessage()

            /** The member tries to leave: the screen asks with this dialog. */
            class ShowDialog(val consentDialog: ConsentDialog) : ConsentMessage()
        }
    }

    fun newInstance(html: String): ConsentFragment = ConsentFragment.newInstance(html)

    /** The page's tag in its flow. */
    fun tag(): String = "ConsentFragment"

    /** The dialog that asks whether the member leaves; rejecting closes it, then runs didReject. */
    fun create(activity: Activity, dialogContent: ConsentDialog, didReject: () -> Unit): CxBlurDialog =
        CXConsentFragment.getAttemptBackDialog(activity, dialogContent, didReject)
}
