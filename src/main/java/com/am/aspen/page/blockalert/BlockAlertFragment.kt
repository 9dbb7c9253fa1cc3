/*
 * The block alert: the wellness programme is not open to this member (or not here yet). It shows why,
 * in the module's texts, and its close button ends the screen.
 */
package com.am.aspen.page.blockalert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.am.aspen.R
import com.am.aspen.databinding.FragmentAspenBlockAlertBinding
import com.jallenex.lsMobile.lsUicomponent.util.ClickBinder
import localization.LocalizedStrings

class BlockAlertFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAspenBlockAlertBinding.inflate(inflater, container, false)
        binding.ivIcon.setImageResource(R.drawable.ic_aspen_entry_not_eligible)
        binding.tvTitle.text = LocalizedStrings.getString("pre_register_unavailable_title")
        binding.tvDesc.setAmIconText(LocalizedStrings.getString("pre_register_unavailable_desc"))
        binding.btnClose.text = LocalizedStrings.getString("common_close")
        ClickBinder.bind(binding.btnClose) { requireActivity().finish() }
        return binding.root
    }
}
