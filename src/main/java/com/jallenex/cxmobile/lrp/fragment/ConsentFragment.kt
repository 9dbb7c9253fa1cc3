/*
 * Inflates the consent layout, renders the HTML passed to newInstance, and wires two actions that
 * are reported to the activity when it implements ConsentFragmentFactory.ConsentListener. Continue
 * sends ConsentMessage.Continue. The close icon sends ShowDialog with the localized exit texts and
 * leaves showing the dialog, and the outcome, to the host. The fragment keeps no state beyond its
 * arguments.
 */
package com.jallenex.cxmobile.lrp.fragment

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.jallenex.cxmobile.lrp.R
import com.jallenex.mobile.uicomponent.CXCtaButton
import com.jallenex.mobile.uicomponent.cxConsent.ConsentDialog
import localization.LocalizedStrings

/**
 * The sign-in journey's consent page: the consent's HTML text; continuing tells the screen
 * (a ConsentFragmentFactory.ConsentListener) to go on, closing asks it to confirm the member leaves.
 */
class ConsentFragment : LrpFragment() {

    companion object {
        private const val KEY_CONSENT_HTML = "KEY_CONSENT_HTML"

        fun newInstance(html: String): ConsentFragment = ConsentFragment().apply {
            arguments = Bundle().apply { putString(KEY_CONSENT_HTML, html) }
        }
    }

    /**
     * Read on each tap from the current activity. It is null when the fragment is detached or the
     * host is not a listener, and the tap is then ignored.
     */
    private val listener: ConsentFragmentFactory.ConsentListener?
        get() = activity as? ConsentFragmentFactory.ConsentListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_sign_in_consent, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireViewById throws if the layout lacks the id. A missing argument renders as empty
        // text.
        ViewCompat.requireViewById<TextView>(view, R.id.tvConsentContent).text =
            Html.fromHtml(arguments?.getString(KEY_CONSENT_HTML).orEmpty(), Html.FROM_HTML_MODE_LEGACY)
        ViewCompat.requireViewById<CXCtaButton>(view, R.id.ctaConsentContinue).apply {
            CXCtaButton.setText(this, LocalizedStrings.get("newSignIn.CNConsentCTA"))
            setOnclickListener { listener?.signInConsentFragment(ConsentFragmentFactory.ConsentListener.ConsentMessage.Continue) }
        }
        ViewCompat.requireViewById<View>(view, R.id.ivConsentClose).setOnClickListener {
            // The close icon does not leave the page itself; it only hands the dialog's four texts
            // to the host.
            listener?.signInConsentFragment(
                ConsentFragmentFactory.ConsentListener.ConsentMessage.ShowDialog(
                    ConsentDialog(
                        dialogHeader = LocalizedStrings.get("newSignIn.CNConsentExitHeader"),
                        dialogDescription = LocalizedStrings.get("newSignIn.CNConsentExitDescription"),
                        dialogCTA = LocalizedStrings.get("newSignIn.CNConsentExitCTA1"),
                        dialogCancel = LocalizedStrings.get("newSignIn.CNConsentExitCTA2")
                    )
                )
            )
        }
    }
}
