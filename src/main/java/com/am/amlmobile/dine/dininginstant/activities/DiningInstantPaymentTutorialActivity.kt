/*
 * Shows the payment tutorial fragment and hands it the launching intent's extras as its arguments.
 * Back presses are swallowed.
 */
package com.am.amlmobile.dine.dininginstant.activities

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.am.amlmobile.BaseActivity2
import com.am.amlmobile.R
import com.am.amlmobile.dine.dininginstant.fragments.DiningInstantPaymentTutorialFragment

class DiningInstantPaymentTutorialActivity : BaseActivity2() {

    /**
     * The empty override means the system back button never closes this screen.
     */
    @Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
    override fun onBackPressed() {
        return
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_content)
        val frag: Fragment = DiningInstantPaymentTutorialFragment()
        // The extras are forwarded unchanged and are null when the intent carried none.
        frag.arguments = intent.extras
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, frag)
            .commit()
    }
}
