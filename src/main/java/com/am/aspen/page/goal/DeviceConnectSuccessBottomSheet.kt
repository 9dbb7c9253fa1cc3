/*
 * The sheet that tells the member their tracking app is connected and counts towards the active goal,
 * with a close button. A sheet that the fragment manager makes again (the phone turned, the process
 * restored) has no onClose: its button closes the sheet it sits in.
 */
package com.am.aspen.page.goal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.am.aspen.databinding.FragmentBodyGoalActiveTooltipBinding
import com.jallenex.lsMobile.lsUicomponent.util.ClickBinder
import localization.LocalizedStrings

class DeviceConnectSuccessBottomSheet(private val onClose: (() -> Unit)? = null) : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentBodyGoalActiveTooltipBinding.inflate(inflater, container, false)
        binding.tvTitle.text = LocalizedStrings.getString("device_connect_success_title")
        binding.tvDesc.setAmIconText(LocalizedStrings.getString("device_connect_success_desc"))
        ClickBinder.bind(binding.btnClose) { onClose?.invoke() ?: (parentFragment as? DialogFragment)?.dismiss() }
        return binding.root
    }
}
