/*
 * Shown once the member's dining account is bound: explains paying by QR with cash and leads to the
 * payment tutorial, closing this page.
 */
package com.am.amlmobile.dine.dininginstant.fragments

import com.am.amlmobile.router.AppRouter
import com.am.amlmobile.router.type.LSRouterType

class DiningInstantEnableCashFragment : DiningInstantPageFragment() {

    override val textKey: String = "dining_instant_enable_cash"

    override fun onAction() {
        val host = activity ?: return
        AppRouter().navigate(LSRouterType.DINING_INSTANT_PAYMENT_TUTORIAL_PAGE, host)
        host.finish()
    }
}
