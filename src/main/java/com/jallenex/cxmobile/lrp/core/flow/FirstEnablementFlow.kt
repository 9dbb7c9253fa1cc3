/*
 * Builds the notification-enablement step and exposes its background and button texts.
 * buildSections decides which sections apply. The section constructor sets the tag and fragment
 * through showFlowFragment before overriding the texts.
 */
package com.jallenex.cxmobile.lrp.core.flow

import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.fragment.LrpFragment
import com.jallenex.cxmobile.lrp.fragment.firstEnablement.NotificationFragmentFactory
import localization.LocalizedStrings

class FirstEnablementFlow : FlowState {
    companion object {
        fun buildSections(
            isNeedToSetNotification: Boolean,
        ): MutableList<Section> {
            val sectionList = mutableListOf<Section>()
            // Returns an empty list when no notification setup is needed, otherwise a single
            // notification section.
            if (isNeedToSetNotification) {
                sectionList.add(Section.SECTION_NOTIFICATION)
            }
            return sectionList
        }
    }

    enum class Section {
        SECTION_NOTIFICATION
    }

    private var targetSection: Section = Section.SECTION_NOTIFICATION

    var pageBackgroundResId = R.drawable.background_enable_notification
        private set
    /**
     * These defaults use the biometric strings; they run before the section constructor body,
     * which replaces them, so only the no-argument constructor keeps them.
     */
    var positiveText = LocalizedStrings.getString("general.biometric.android.confirm")
        private set
    var negativeText = LocalizedStrings.getString("general.biometric.android.cancel")
        private set

    constructor() : super()

    constructor(section: Section) : this() {
        targetSection = section
        when (section) {
            Section.SECTION_NOTIFICATION -> {
                showFlowFragment(
                    NotificationFragmentFactory.newInstance(Section.SECTION_NOTIFICATION),
                    "FIRST_ENABLEMENT_NOTIFICATION",
                )
                pageBackgroundResId = R.drawable.background_enable_notification
                positiveText = LocalizedStrings.getString("general.flightupdates.confirm")
                negativeText = LocalizedStrings.getString("general.flightupdates.cancel")
            }
        }
    }

    /**
     * Sets the tag before the fragment, the same order the other flows use.
     */
    private fun showFlowFragment(fragment: LrpFragment?, flowTag: String) {
        tag = flowTag
        setFragment(fragment)
    }
}
