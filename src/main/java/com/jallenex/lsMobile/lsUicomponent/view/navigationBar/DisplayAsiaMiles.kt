/*
 * A three-way display setting: appear, hidden or conditional.
 */
package com.jallenex.lsMobile.lsUicomponent.view.navigationBar

enum class DisplayAsiaMiles {
    /**
     * Display Asia Miles
     */
    APPEAR,
    HIDDEN,
    CONDITIONAL
}
