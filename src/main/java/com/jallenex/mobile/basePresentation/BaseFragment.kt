/*
 * Sends a generic page-view tag as a subclass fragment is created, and holds a root view for
 * subclasses. onCreate tags first, with the page name built from genericTaggingName and
 * genericTaggingPillarValue, then resolves rootView once.
 */
package com.jallenex.mobile.basePresentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.jallenex.mobile.core.tracking.PageTagger
import com.jallenex.mobile.core.tracking.TrackingConfig

@Deprecated("Use CoreBaseFragment in Common Core for page tagging ABA support, auto page tagging control with autoTaggingToggle")
abstract class BaseFragment : Fragment() {

    @JvmField
    var genericTaggingName: String = ""
    @JvmField
    var genericTaggingToggle: Boolean = true
    @JvmField
    var genericTaggingPillarValue = "GENERAL"

    val pageName
        get() = "${TrackingConfig.getPageNamePrefix()}/${genericTaggingPillarValue}/${genericTaggingName}"

    lateinit var rootView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackGenericPageTagging()

        if (!this::rootView.isInitialized) {
            // Kept if a subclass assigned it earlier; without a window, a detached View is used.
            rootView = activity?.window?.decorView?.rootView ?: View(activity)
        }
    }

    fun trackGenericPageTagging() {
        if (genericTaggingToggle) {
            if (genericTaggingName.isBlank()) {
                // A blank name falls back to the class name: BookingFragment becomes
                // BOOKINGFRAGMENT, then BOOKING after the removal below, giving pageName of the
                // prefix plus /GENERAL/BOOKING.
                genericTaggingName = this@BaseFragment.javaClass.simpleName.uppercase()
            }
            genericTaggingName = genericTaggingName.replace("FRAGMENT", "", ignoreCase = true)

            val data = HashMap<String, Any>()
            data["page.name"] = pageName
            data["page.pillar"] = genericTaggingPillarValue

            PageTagger.trackPageView("", "", data)
        }
    }
}
