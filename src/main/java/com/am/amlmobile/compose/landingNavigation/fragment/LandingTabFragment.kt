/*
 * A tab of the landing screen: a container that holds the tab's landing page as a child fragment,
 * added once (a restored instance keeps the child the fragment manager brought back), below the
 * tab's header view when it has one.
 */
package com.am.amlmobile.compose.landingNavigation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import com.am.amlmobile.R

abstract class LandingTabFragment : Fragment() {

    /** The landing page this tab shows. */
    protected abstract fun createPage(): Fragment

    /** A view the tab shows above its landing page; none by default. */
    protected open fun createHeader(): View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A fixed id, so a restored child page finds its container again.
        val page = FragmentContainerView(inflater.context).apply { id = R.id.container }
        val header = createHeader() ?: return page
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(header)
            addView(page, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.findFragmentByTag(PAGE_TAG) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.container, createPage(), PAGE_TAG)
                .commit()
        }
    }

    companion object {
        private const val PAGE_TAG = "landingTabPage"
    }
}
