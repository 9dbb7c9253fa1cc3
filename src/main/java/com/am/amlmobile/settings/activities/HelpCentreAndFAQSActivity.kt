/*
 * Opens the help centre and FAQ screen by placing a new HelpCentreAndFaqsFragment into the
 * fullContainer view of the full-container layout during onCreate.
 */
package com.am.amlmobile.settings.activities

import android.os.Bundle
import com.am.amlmobile.BaseActivity2
import com.am.amlmobile.R
import com.am.amlmobile.settings.fragments.HelpCentreAndFaqsFragment

class HelpCentreAndFAQSActivity : BaseActivity2() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_container)
        val fragment = HelpCentreAndFaqsFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fullContainer, fragment)
            .commit()
    }

}
