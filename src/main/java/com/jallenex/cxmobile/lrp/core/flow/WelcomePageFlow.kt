/*
 * Wraps the single welcome screen as a FlowState: its one section sets step index 0 and supplies a
 * WelcomePageFragment under its tag.
 */
package com.jallenex.cxmobile.lrp.core.flow

import com.jallenex.cxmobile.lrp.fragment.WelcomePageFragment

class WelcomePageFlow(): FlowState() {

    enum class Section { SECTION_WELCOME }

    private var targetSection = Section.SECTION_WELCOME

    constructor(targetSection: Section) : this() {

        this.targetSection = targetSection
        setSectionIndex(targetSection.ordinal)

        when(targetSection) {
            Section.SECTION_WELCOME -> {

                setFragmentTag("WelcomePageFragment")

                setFragment(WelcomePageFragment.newInstance())

            }
        }

    }
}
