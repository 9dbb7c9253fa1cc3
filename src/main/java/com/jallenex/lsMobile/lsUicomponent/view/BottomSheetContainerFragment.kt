/*
 * The lifestyle kit's bottom sheet: a sheet that shows one fragment, given with setFragment before it is
 * shown. The wellness pages open their pickers, device lists and info panels in it; dismiss closes the
 * sheet and its fragment with it.
 */
package com.jallenex.lsMobile.lsUicomponent.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BottomSheetContainerFragment : BottomSheetDialogFragment() {

    private var content: Fragment? = null

    fun setFragment(fragment: Fragment) {
        content = fragment
        if (isAdded) showContent()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = CONTAINER_ID }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet restored by the system has lost the fragment it was given, so it closes.
        if (content == null) dismissAllowingStateLoss() else showContent()
    }

    private fun showContent() {
        val fragment = content ?: return
        if (childFragmentManager.findFragmentById(CONTAINER_ID) !== fragment) {
            childFragmentManager.beginTransaction().replace(CONTAINER_ID, fragment).commitNowAllowingStateLoss()
        }
    }

    private companion object {
        val CONTAINER_ID = View.generateViewId()
    }
}
