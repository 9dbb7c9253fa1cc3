/*
 * Hosts DiningInstantEnableCashFragment in the shared content layout. On first creation it also
 * shows a success snackbar whose text comes from FeatureToggles.
 */
package com.am.amlmobile.dine.dininginstant.activities

import android.os.Bundle
import com.am.amlmobile.BaseActivity2
import com.am.amlmobile.R
import com.am.amlmobile.api.meta.FeatureToggles
import com.am.amlmobile.dine.dininginstant.fragments.DiningInstantEnableCashFragment
import com.jallenex.mobile.uicomponent.lrp.statusmessage.CxLrpSnackbar
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType

class DiningInstantEnableCashPaymentActivity :BaseActivity2() {
    private fun showSuccessSnackbar() {
        // The snackbar is anchored to the window's root view, so it covers the whole screen rather
        // than just the fragment container.
        val snackBar = CxLrpSnackbar.make(
            window.decorView.rootView,
            FeatureToggles.getString("alert_connect_norvitix_account_success"),
            0
        )
        snackBar.setPromptThemBackground(StatusMessageType.SUCCESS)

        snackBar.show()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_content)
        // Using replace means a recreated activity swaps in a fresh fragment instance.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, DiningInstantEnableCashFragment())
            .commit()
        // onCreate checks savedInstanceState, so the snackbar does not appear again after
        // recreation, for example after a rotation.
        if (savedInstanceState == null) {
            showSuccessSnackbar()
        }
    }
}
