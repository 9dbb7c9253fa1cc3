/*
 * Wraps the fragment's showDialog as a one-argument function value; both members forward
 * identically.
 */
package com.jallenex.cxmobile.lrp.fragment

import model.DialogData

internal class ShowDialogFunctionRef(private val fragment: WelcomePageFragment) : (DialogData) -> Unit {
    fun showDialog(dialogData: DialogData) = fragment.showDialog(dialogData)
    override fun invoke(dialogData: DialogData) = fragment.showDialog(dialogData)
}
