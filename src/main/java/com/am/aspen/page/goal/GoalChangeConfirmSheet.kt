/*
 * The sheet that asks before the member's daily goal changes: the goal chosen, with confirm and cancel.
 */
package com.am.aspen.page.goal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.am.aspen.databinding.FragmentGoalSelectionDetailBinding
import com.am.aspen.model.response.SproutRecommendedChallenge
import com.jallenex.lsMobile.lsUicomponent.util.ClickBinder
import localization.LocalizedStrings

/**
 * Shows a recommended challenge's goal name and its description, or its instruction when there is
 * none, with confirm and cancel buttons. Both actions default to calling onClose until
 * setOnConfirmListener or setOnCancelListener replaces them. The buttons read the current property
 * on each tap, so a listener set after the view is created still takes effect.
 */
class GoalChangeConfirmSheet(
    private val challenge: SproutRecommendedChallenge,
    private val onClose: () -> Unit
) : Fragment() {

    /**
     * These defaults wrap onClose, so a sheet without custom listeners still closes from either
     * button.
     */
    private var onConfirm: () -> Unit = { onClose() }
    private var onCancel: () -> Unit = { onClose() }

    fun setOnConfirmListener(listener: () -> Unit) {
        onConfirm = listener
    }

    fun setOnCancelListener(listener: () -> Unit) {
        onCancel = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentGoalSelectionDetailBinding.inflate(inflater, container, false)
        binding.tvTitle.text = challenge.goalName
        // A null description falls back to the instruction text.
        binding.tvDesc.text = challenge.description ?: challenge.instruction
        binding.btnConfirm.text = LocalizedStrings.getString("goal_selection_change_goal_confirm")
        binding.btnCancel.text = LocalizedStrings.getString("common_cancel")
        ClickBinder.bind(binding.btnConfirm) { onConfirm() }
        ClickBinder.bind(binding.btnCancel) { onCancel() }
        return binding.root
    }
}
