/*
 * newInstance keeps the passkey flag in the arguments, and isPasskeyEnabled reads it back,
 * defaulting to false. onViewCreated takes the choices of the journey's current node once and sets
 * texts, visibility and taps from them. It then observes two values on the activity-scoped
 * SignInActivityViewModel: one can only force "not now" into view, and the other turns the page
 * into its success state with a new button action.
 */
package com.jallenex.cxmobile.lrp.fragment.passkeyPageFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.fragment.LrpFragment
import com.jallenex.cxmobile.lrp.viewmodel.SignInActivityViewModel
import com.jallenex.mobile.uicomponent.CXCtaButton
import localization.LocalizedStrings

/**
 * The sign-in journey's page that offers a passkey after signing in. Where passkeys can be used
 * (isPasskeyEnabled), its button takes the journey's offer (the page's first choice: the journey
 * then registers the passkey); "not now" takes its other choice. Once the journey reports the
 * passkey created, the page says so and its button goes on.
 */
class PasskeyFragment : LrpFragment() {

    companion object {
        private const val KEY_PASSKEY_ENABLED = "KEY_PASSKEY_ENABLED"

        fun newInstance(isPasskeyEnabled: Boolean): PasskeyFragment = PasskeyFragment().apply {
            arguments = Bundle().apply { putBoolean(KEY_PASSKEY_ENABLED, isPasskeyEnabled) }
        }
    }

    /**
     * Each read goes through the activity's provider, so it returns the instance shared with the
     * screen's other pages. It throws if the page is not attached.
     */
    private val signInActivityViewModel: SignInActivityViewModel
        get() = ViewModelProvider(requireActivity())[SignInActivityViewModel::class.java]

    private val isPasskeyEnabled: Boolean
        get() = arguments?.getBoolean(KEY_PASSKEY_ENABLED) ?: false

    override val title: String?
        get() = LocalizedStrings.get("ccsi.onboarding.createPasskey.header")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_passkey_create, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val journey = signInActivityViewModel.cxLoginJourney
        // Read once, so a later change of the journey's node does not update these buttons. A node
        // without choices gives an empty list.
        val choices = journey.currentState.value.cxNode?.choices.orEmpty()
        val titleView = ViewCompat.requireViewById<TextView>(view, R.id.tvPasskeyTitle)
        val description = ViewCompat.requireViewById<TextView>(view, R.id.tvPasskeyDescription)
        val cta = ViewCompat.requireViewById<CXCtaButton>(view, R.id.ctaPasskey)
        val notNow = ViewCompat.requireViewById<TextView>(view, R.id.tvPasskeyNotNow)

        titleView.text = title
        description.text = LocalizedStrings.get("ccsi.onboarding.createPasskey.description")
        CXCtaButton.setText(cta, LocalizedStrings.get("ccsi.onboarding.createPasskey.cta"))
        // The offer needs both the flag and at least one choice to submit.
        cta.visibility = if (isPasskeyEnabled && choices.isNotEmpty()) View.VISIBLE else View.GONE
        cta.setOnclickListener { choices.firstOrNull()?.let { journey.submitChoice(it) } }
        notNow.text = LocalizedStrings.get("ccsi.onboarding.createPasskey.notNow")
        // Shown when there is a second choice to send, or when passkeys are off and this is the
        // only way on.
        notNow.visibility = if (choices.size > 1 || !isPasskeyEnabled) View.VISIBLE else View.GONE
        // Sends the last choice after the first: with choices A, B, C that is C. With A alone, the
        // fallback of orEmpty is sent.
        notNow.setOnClickListener { journey.submitChoice(choices.drop(1).lastOrNull().orEmpty()) }

        // Only ever makes the link visible; false or null leaves it as it is.
        signInActivityViewModel.forceShowNotNowTextOnPasskeyReg.observe(viewLifecycleOwner) { force ->
            if (force == true) notNow.visibility = View.VISIBLE
        }
        // LiveData hands its latest value to a new observer, so a view made again after success
        // opens straight in the success state.
        signInActivityViewModel.passkeyPageSuccess.observe(viewLifecycleOwner) { success ->
            if (success == true) {
                titleView.text = LocalizedStrings.get("ccsi.onboarding.createPasskey.success.header")
                description.text = LocalizedStrings.get("ccsi.onboarding.createPasskey.success.description")
                CXCtaButton.setText(cta, LocalizedStrings.get("ccsi.onboarding.createPasskey.success.ctaLS"))
                cta.visibility = View.VISIBLE
                notNow.visibility = View.GONE
                // Replaces the earlier action, so the success button no longer sends a choice
                // taken from the list.
                cta.setOnclickListener { journey.submitChoice() }
            }
        }
    }
}
