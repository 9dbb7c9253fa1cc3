/*
 * The payment tutorial: how to pay by scanning a restaurant's QR code. Its button is the only way
 * out (the page ignores back): the page closes with RESULT_OK, handing its arguments back.
 */
package com.am.amlmobile.dine.dininginstant.fragments

import android.app.Activity
import android.content.Intent

class DiningInstantPaymentTutorialFragment : DiningInstantPageFragment() {

    override val textKey: String = "dining_instant_payment_tutorial"

    override fun onAction() {
        val host = activity ?: return
        host.setResult(Activity.RESULT_OK, Intent().apply { arguments?.let { putExtras(it) } })
        host.finish()
    }
}
