/*
 * Shows DiningInstantTransactionFragment on its own screen, setting the full-container layout and
 * placing a new fragment instance into the fullContainer view each time onCreate runs.
 */
package com.am.amlmobile.settings.activities

import android.os.Bundle
import com.am.amlmobile.BaseActivity2
import com.am.amlmobile.R
import com.am.amlmobile.dine.dininginstant.fragments.DiningInstantTransactionFragment

class DiningInstantTransactionActivity : BaseActivity2() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_container)
        val fragment = DiningInstantTransactionFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fullContainer, fragment)
            .commit()
    }
}
