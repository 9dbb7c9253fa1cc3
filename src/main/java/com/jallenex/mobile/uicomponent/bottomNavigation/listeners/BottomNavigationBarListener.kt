/*
 * Told when the member taps a tab of the bottom bar: selectedItemDidClick for a tab that was not
 * selected, selectedItemDidReselect for the tab that already was.
 */
package com.jallenex.mobile.uicomponent.bottomNavigation.listeners

interface BottomNavigationBarListener {
    fun selectedItemDidClick(index: Int)

    fun selectedItemDidReselect(index: Int)
}
