/*
 * The member's Dining Instant transactions: the button opens the dining SDK's order list for the
 * signed-in member; a failure is shown as a message.
 */
package com.am.amlmobile.dine.dininginstant.fragments

import android.widget.Toast
import com.am.amlmobile.mlc2.LoginManager
import com.norvitix.android.orconnect.ORConnect
import com.norvitix.android.orconnect.callback.IAccountBindingHandler
import com.norvitix.android.orconnect.models.OAuthLightModel
import com.norvitix.android.orconnect.models.SimpleErrorModel

class DiningInstantTransactionFragment : DiningInstantPageFragment() {

    override val textKey: String = "dining_instant_transaction"

    override fun onAction() {
        val context = context ?: return
        ORConnect.getInstance().showMyOrder(LoginManager(context).getMemberId(), object : IAccountBindingHandler {
            override fun onSuccess(response: OAuthLightModel?) {}

            override fun onFailure(error: SimpleErrorModel) {
                activity?.runOnUiThread {
                    this@DiningInstantTransactionFragment.context?.let {
                        Toast.makeText(it, error.message, Toast.LENGTH_LONG).show()
                    }
                }
            }
        })
    }
}
