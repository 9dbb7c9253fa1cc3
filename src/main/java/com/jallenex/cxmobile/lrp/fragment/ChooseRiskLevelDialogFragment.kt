package com.jallenex.cxmobile.lrp.fragment

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * The test journeys' risk page (the journey's risk-level choice): the options the journey offers,
 * as a list; the one picked goes to the listener, which submits it to the journey. The dialog can't
 * be dismissed without a choice, as the journey waits for one.
 */
class ChooseRiskLevelDialogFragment : DialogFragment() {

    companion object {
        private const val KEY_OPTIONS = "KEY_OPTIONS"

        fun newInstance(options: ArrayList<String>): ChooseRiskLevelDialogFragment =
            ChooseRiskLevelDialogFragment().apply {
                arguments = Bundle().apply { putStringArrayList(KEY_OPTIONS, options) }
            }
    }

    private var optionListener: RiskLevelOptionListener? = null

    fun setOptionListener(listener: RiskLevelOptionListener) {
        optionListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val options = requireArguments().getStringArrayList(KEY_OPTIONS).orEmpty()
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setItems(options.toTypedArray()) { _, which -> optionListener?.onOptionSelected(options[which]) }
            .create()
    }
}
