package com.am.amlmobile.landing

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.am.amlmobile.BaseActivity
import com.am.amlmobile.dinelanding.ui.DineLandingFragment
import com.am.amlmobile.offerslanding.OffersLandingFragment
import com.am.amlmobile.router.AppRouter
import com.am.amlmobile.router.type.LSRouterType
import com.am.amlmobile.travellanding.fragments.TravelLandingFragment

/**
 * Shows the landing that its route names (AppRouter.EXTRA_ROUTER_TYPE): the travel, dine or offers
 * landing, which have no tab of the tab shell. Any other route shows the travel landing.
 */
class LandingPageActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.am.R.layout.activity_base)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(com.am.R.id.fl_activity_content, page()).commit()
        }
    }

    private fun page(): Fragment = when (intent.getStringExtra(AppRouter.EXTRA_ROUTER_TYPE)) {
        LSRouterType.DINE_LANDING.name -> DineLandingFragment()
        LSRouterType.OFFERS_LANDING.name -> OffersLandingFragment()
        else -> TravelLandingFragment()
    }
}
