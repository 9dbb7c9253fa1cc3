/*
 * What a UI kit theme decides beyond colours: whether its screens hide the burger menu button.
 */
package com.jallenex.mobile.uicomponent

interface CXThemeInterface {
    fun isBurgerHidden(): Boolean
}
