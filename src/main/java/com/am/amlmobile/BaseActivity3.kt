/*
 * Base of the screens that set their page name and pillar while they run (in onResume, before
 * calling super): each resume reports the page as a state in its pillar's section.
 */
package com.am.amlmobile

import com.am.amlmobile.analytics.AdobeAnalyticsEvent
import com.am.amlmobile.analytics.Analytics2

open class BaseActivity3 : BaseActivity() {

    var pageName: String? = null

    var pagePillar: String? = null

    override fun onResume() {
        super.onResume()
        val name = pageName
        if (!name.isNullOrEmpty()) {
            Analytics2.trackEvent(this, AdobeAnalyticsEvent.createState(this, name, pagePillar ?: ""))
        }
    }
}
