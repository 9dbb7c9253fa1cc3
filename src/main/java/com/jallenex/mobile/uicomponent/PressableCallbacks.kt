/*
 * The press steps Modifier.pressable reports, as one object: the pointer went down, came up (on
 * release or cancel), and a release that counts as a tap. The voucher card implements it to show
 * its pressed look.
 */
package com.jallenex.mobile.uicomponent

interface PressableCallbacks {
    fun onDown()
    fun onUp()
    fun onClick()
}
