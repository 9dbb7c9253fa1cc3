package com.jallenex.cxmobile.lrp.utils.extension

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.fragment.WelcomePageFragment
import com.jallenex.cxmobile.lrp.viewmodel.WelcomePageFragmentViewModel

/**
 * Shows the welcome page's card as its view model has it: the embossed name, tier and number on
 * the card, the wallet button while the wallet is offered, and the screen's loading dialog while
 * the card loads (state 0).
 */
fun WelcomePageFragmentViewModel.observe(owner: LifecycleOwner, fragment: WelcomePageFragment) {
    fun text(id: Int, value: String?) {
        fragment.view?.findViewById<TextView>(id)?.text = value
    }
    embossedName.observe(owner) { text(R.id.ctvMembershipName, it) }
    tierName.observe(owner) { text(R.id.ctvMembershipLevel, it) }
    memberNumber.observe(owner) { text(R.id.ctvMembershipId, it) }
    googleWalletEnabled.observe(owner) { enabled ->
        fragment.view?.findViewById<View>(R.id.ibSaveToGooglePay)?.visibility = if (enabled == true) View.VISIBLE else View.GONE
    }
    screenState.observe(owner) { state -> fragment.activityViewModel.setLoading(state == 0) }
}
