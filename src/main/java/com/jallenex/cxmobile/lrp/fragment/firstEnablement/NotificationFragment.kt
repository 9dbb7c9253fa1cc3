package com.jallenex.cxmobile.lrp.fragment.firstEnablement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.core.flow.FirstEnablementFlow
import com.jallenex.cxmobile.lrp.databinding.FragmentFirstEnablementMessageCardBinding
import com.jallenex.cxmobile.lrp.fragment.LrpFragment

/**
 * The message card of one first-enablement section (after a first sign-in): what the member is
 * asked to turn on and why. The screen's buttons (FirstEnablementActivity) act on it; the card
 * only says which section it shows.
 */
class NotificationFragment : LrpFragment() {

    val section: FirstEnablementFlow.Section
        get() = arguments?.getSerializable(ARG_SECTION) as? FirstEnablementFlow.Section
            ?: FirstEnablementFlow.Section.SECTION_NOTIFICATION

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FragmentFirstEnablementMessageCardBinding.inflate(inflater, container, false).root
        when (section) {
            FirstEnablementFlow.Section.SECTION_NOTIFICATION -> {
                root.findViewById<TextView>(R.id.tvFirstEnablementTitle)!!.setText(R.string.lrpc_first_enablement_notification_title)
                root.findViewById<TextView>(R.id.tvFirstEnablementMessage)!!.setText(R.string.lrpc_first_enablement_notification_message)
            }
        }
        return root
    }

    companion object {
        const val ARG_SECTION = "section"
    }
}

object NotificationFragmentFactory {
    fun newInstance(section: FirstEnablementFlow.Section): LrpFragment =
        NotificationFragment().apply {
            arguments = Bundle().apply { putSerializable(NotificationFragment.ARG_SECTION, section) }
        }
}
