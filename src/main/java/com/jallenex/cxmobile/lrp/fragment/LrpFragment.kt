package com.jallenex.cxmobile.lrp.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.jallenex.cxmobile.lrp.viewmodel.FlowActionViewModel

/**
 * The base of the module's flow pages. A page belongs to the screen that shows it: the screen's
 * FlowActionViewModel (flowViewModel) holds the flow's data and takes the next page.
 * genericTaggingToggle says whether the base tags the page view, as BaseLrpActivity's does; pages
 * that tag their own turn it off before onCreate. title is the page's heading, which a screen with
 * a collapsing title shows again when the member steps back to the page.
 */
open class LrpFragment : Fragment() {

    var genericTaggingToggle: Boolean = true

    open val title: String?
        get() = null

    /** The hosting screen's flow view model, or null while the page is not attached. */
    val flowViewModel: FlowActionViewModel?
        get() = activity?.let { ViewModelProvider(it)[FlowActionViewModel::class.java] }
}
