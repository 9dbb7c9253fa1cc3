/*
 * Base of the newer (Compose and data-binding) screens. On top of BaseActivity it reports the page
 * on show: each time the screen resumes, the name that trackingPageName gives is sent as a page
 * state. A screen names itself by overriding getPageName (trackingPageName returns it) or
 * trackingPageName, or sets it while it runs (setPageName); a screen without a name sends nothing.
 * The newer screens reach the application's injection (component.AppComponent) through
 * appComponent() (getComponent() is the same), and the per-activity one through getActivityComponent().
 */
package com.am.amlmobile

import com.am.amlmobile.analytics.AdobeAnalyticsEvent
import com.am.amlmobile.analytics.Analytics2
import com.am.amlmobile.analytics.AnalyticsTracker
import component.ActivityComponent
import component.AppComponent
import io.reactivex.disposables.CompositeDisposable
import module.ActivityModule

open class BaseActivity2 : BaseActivity() {

    /** The name set while the screen runs; getPageName returns it unless a screen overrides it. */
    private var pageNameSet: String? = null

    /** The name last reported for this screen (on resume or by trackScreen). */
    private var lastScreenName: String? = null

    open fun getPageName(): String? = pageNameSet

    fun setPageName(name: String?) {
        pageNameSet = name
    }

    /** The name the screen reports now (null when it has none). */
    fun pageName(): String? = trackingPageName()

    /** The name this screen was last reported under; null before it was reported. */
    fun screenName(): String? = lastScreenName

    /** The screen's subscriptions, disposed when it is destroyed (BaseActivity's disposables). */
    fun compositeDisposable(): CompositeDisposable = disposables

    /** The app-wide Firebase tracker. */
    fun getTracking(): AnalyticsTracker = AnalyticsTracker.getInstance()

    fun appComponent(): AppComponent = (application as AMLApplication).appComponent()

    fun getComponent(): AppComponent = appComponent()

    /** The injection made for this activity. */
    fun getActivityComponent(): ActivityComponent = appComponent().activityComponent(ActivityModule(this))

    open fun trackingPageName(): String? = getPageName()

    /** The name the page is reported under; "" when the screen has none. */
    open fun getAnalyticsName(): String = trackingPageName() ?: ""

    override fun onResume() {
        super.onResume()
        val name = trackingPageName()
        if (!name.isNullOrEmpty()) {
            lastScreenName = name
            Analytics2.trackEvent(this, AdobeAnalyticsEvent.createState(this, name, pageSection(name)))
        }
    }

    /** Reports a page view under the name, e.g. when the screen's content names its page late. */
    fun trackScreen(pageName: String) {
        if (pageName.isNotEmpty()) {
            lastScreenName = pageName
            Analytics2.trackEvent(this, AdobeAnalyticsEvent.createState(this, pageName, pageSection(pageName)))
        }
    }

    /** The section of a page name such as "AMAPP/SETTINGS_V2/ACCOUNT": its second part. */
    private fun pageSection(name: String): String = name.split('/').getOrElse(1) { name }
}
