/*
 * Shows TechnicalSupportFormFragment in the full-container layout and reports a fixed page name
 * through the getPageName override.
 */
package com.am.amlmobile.settings.activities

import android.os.Bundle
import com.am.amlmobile.BaseActivity2
import com.am.amlmobile.R
import com.am.amlmobile.settings.fragments.TechnicalSupportFormFragment

class TechnicalSupportFormActivity: BaseActivity2() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_container)
        val fragment = TechnicalSupportFormFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fullContainer, fragment)
            .commit()
    }
    private var pageName = "AMAPP/SETTINGS_V2/TECHNICAL_SUPPORT_FORM"
    /**
     * Overrides the base activity's page name with the technical support form path held in
     * pageName.
     */
    override fun getPageName(): String {
        return pageName
    }
}
