/*
 * How the health score is worked out, in the module's texts, with a close button.
 */
package com.am.aspen.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.am.aspen.databinding.FragmentHealthScoreCalculationBinding
import com.jallenex.lsMobile.lsUicomponent.util.ClickBinder
import localization.LocalizedStrings

class HealthScoreInfoFragment : Fragment() {

    /**
     * Starts as a no-op, so a close tap before any listener is set does nothing; only the last
     * listener set is kept.
     */
    private var onClose: () -> Unit = {}

    fun setOnCloseListener(listener: () -> Unit) {
        onClose = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentHealthScoreCalculationBinding.inflate(inflater, container, false)
        binding.tvTitle.text = LocalizedStrings.getString("health_score_calculation_title")
        binding.tvDesc.text = LocalizedStrings.getString("health_score_calculation_desc")
        // The lambda reads onClose when tapped, not when bound, so a listener set after the view
        // exists still gets the tap.
        ClickBinder.bind(binding.btnClose) { onClose() }
        return binding.root
    }
}
