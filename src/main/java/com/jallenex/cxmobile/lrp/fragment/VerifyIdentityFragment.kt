package com.jallenex.cxmobile.lrp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import com.jallenex.centricloginauth.journey.constants.MFAOption
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.viewmodel.SignInActivityViewModel
import localization.LocalizedStrings

/**
 * The sign-in journey's second-factor page: the member picks how to prove it is them (a code by
 * SMS, a passkey, ...), one entry per way the journey's page offers (its choices, but going back);
 * the pick goes to the journey, which shows that way's page next.
 */
class VerifyIdentityFragment : LrpFragment() {

    private val signInActivityViewModel: SignInActivityViewModel
        get() = ViewModelProvider(requireActivity())[SignInActivityViewModel::class.java]

    override val title: String?
        get() = LocalizedStrings.get("newSignIn.verifyIdentity.header")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_verify_identity, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.requireViewById<TextView>(view, R.id.tvVerifyIdentityTitle).text = title
        val options = ViewCompat.requireViewById<LinearLayout>(view, R.id.llVerifyOptions)
        val journey = signInActivityViewModel.cxLoginJourney
        journey.currentState.value.cxNode?.choices.orEmpty()
            .filter { it != MFAOption.Back.backendValue }
            .forEach { choice ->
                options.addView(TextView(view.context).apply {
                    text = LocalizedStrings.get("newSignIn.verifyIdentity.$choice")
                    setPadding(0, 24, 0, 24)
                    setOnClickListener { journey.submitChoice(choice) }
                })
            }
    }
}
