/*
 * Hosts AccountFragment full screen: onCreate sets the full-container layout and swaps the
 * fragment into its fullContainer view in a single transaction.
 */
package com.am.amlmobile.settings.activities

import android.os.Bundle
import com.am.amlmobile.BaseActivity2
import com.am.amlmobile.R
import com.am.amlmobile.settings.fragments.AccountFragment

class AccountActivity : BaseActivity2() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_container)
        val fragment = AccountFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fullContainer, fragment)
            .commit()
    }
}
