/*
 * Removes the fragment hosted in a Compose-held container view when the effect is disposed, using
 * the parent fragment's child manager or else the activity's manager.
 */
package com.jallenex.mobile.uicomponent.bottomNavigation.container

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView

class FragmentContainerDisposer(
    private val parentFragment: Fragment?,
    private val localContext: android.content.Context,
    private val containerState: MutableState<FragmentContainerView?>,
) : DisposableEffectResult {
    override fun dispose() {
        // The context is only consulted without a parent fragment, and yields no manager unless it
        // is a FragmentActivity.
        val fragmentManager = parentFragment?.childFragmentManager
            ?: (localContext as? FragmentActivity)?.supportFragmentManager
        // With no container view held, the lookup uses id 0.
        val containerFragment = fragmentManager?.findFragmentById(containerState.value?.id ?: 0)
        if (fragmentManager != null && containerFragment != null && !fragmentManager.isDestroyed) {
            // Committing allowing state loss lets the removal proceed even after the host has
            // saved its state.
            fragmentManager.beginTransaction()
                .remove(containerFragment)
                .commitAllowingStateLoss()
        }
    }
}
