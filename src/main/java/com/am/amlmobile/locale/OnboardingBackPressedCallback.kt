/*
 * Consumes every back press without acting on it; passing true enables it from construction.
 */
package com.am.amlmobile.locale

import androidx.activity.OnBackPressedCallback

class OnboardingBackPressedCallback : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // Do nothing
    }
}
