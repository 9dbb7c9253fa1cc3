/*
 * The table-booking consent: the consent text and an agree button. Agreeing binds the member's
 * dining account first unless it is already bound, then goes where the consent was asked for: the
 * booking list, the booking of the given restaurant (poi), or, with no action (the page was opened
 * for a result), back to the opener with RESULT_OK. A binding failure is shown and the page stays.
 */
package com.am.amlmobile.norvitix.bookinglist.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.am.amlmobile.api.meta.FeatureToggles
import com.am.amlmobile.mlc2.LoginManager
import com.am.amlmobile.norvitix.NorviTixManager
import com.norvitix.android.orconnect.ORConnect
import com.norvitix.android.orconnect.callback.IAccountBindingHandler
import com.norvitix.android.orconnect.models.OAuthLightModel
import com.norvitix.android.orconnect.models.SimpleErrorModel

/**
 * The opener hands in its values through these plain properties rather than fragment arguments, so
 * a recreated fragment has a null action, no poi and isBound false.
 */
class ORBookingConsentFragment : Fragment() {

    var actionType: NorviTixManager.ORConsentActionType? = null
    var bookTablePoiId: String? = null
    /**
     * Set by a successful bind, so that a later tap goes straight on without binding again.
     */
    var isBound: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                Column(modifier = Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState())) {
                    // Each text is a FeatureToggles lookup by key, not an Android string resource.
                    Text(FeatureToggles.getString("norvitix_booking_consent_title"))
                    Text(
                        FeatureToggles.getString("norvitix_booking_consent_desc"),
                        modifier = Modifier.padding(top = 12.dp)
                    )
                    Button(onClick = { onAgree() }, modifier = Modifier.fillMaxWidth().padding(top = 24.dp)) {
                        Text(FeatureToggles.getString("norvitix_booking_consent_confirm_title"))
                    }
                }
            }
        }

    private fun onAgree() {
        if (isBound) proceed() else bind()
    }

    /**
     * Builds a new LoginManager for each call and passes its member id on as is, null included.
     */
    private fun memberId(): String? = LoginManager(requireContext()).getMemberId()

    private fun bind() {
        // The callbacks are moved to the main thread before they touch the activity or show a
        // toast.
        ORConnect.getInstance().performORConnect(memberId(), object : IAccountBindingHandler {
            override fun onSuccess(response: OAuthLightModel?) {
                isBound = true
                // If the fragment has lost its activity, nothing proceeds, but isBound stays true.
                activity?.runOnUiThread { proceed() }
            }

            override fun onFailure(error: SimpleErrorModel) {
                // On failure isBound stays false, so the next tap tries to bind again.
                activity?.runOnUiThread {
                    context?.let { Toast.makeText(it, error.message, Toast.LENGTH_LONG).show() }
                }
            }
        })
    }

    private fun proceed() {
        // Without an activity there is nothing to launch from or finish, so the tap is dropped.
        val host = activity ?: return
        // The result of the list or booking call is ignored; this page finishes either way.
        val done = object : IAccountBindingHandler {
            override fun onSuccess(response: OAuthLightModel?) {}
            override fun onFailure(error: SimpleErrorModel) {}
        }
        when (actionType) {
            NorviTixManager.ORConsentActionType.ToBookingList ->
                ORConnect.getInstance().showMyBookingList(memberId(), done)
            NorviTixManager.ORConsentActionType.ToBookingTable ->
                ORConnect.getInstance().performBooking(bookTablePoiId, memberId(), done)
            // Only the null action sets a result; the other branches finish without one, which
            // leaves the opener the default RESULT_CANCELED.
            null -> host.setResult(Activity.RESULT_OK)
        }
        // Finishing comes after the launch call in every branch, so the consent page leaves the
        // back stack.
        host.finish()
    }
}
