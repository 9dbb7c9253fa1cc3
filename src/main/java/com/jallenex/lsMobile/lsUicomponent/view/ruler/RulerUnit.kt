/*
 * Ruler display units, each pairing a string identifier with its group size, such as 12 for feet
 * and inches.
 */
package com.jallenex.lsMobile.lsUicomponent.view.ruler

enum class RulerUnit(val unit:String, val groupNum:Int) {
    /**
     * Display Unit is default.
     * Each group number is 10.
     */
    DEFAULT("DEFAULT",10),
    /**
     * Display Unit is foot & inches.
     * Each group number is 12.
     */
    FTIN("FTIN",12)
}
