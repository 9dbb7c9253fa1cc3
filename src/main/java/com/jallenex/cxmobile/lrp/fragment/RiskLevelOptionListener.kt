package com.jallenex.cxmobile.lrp.fragment

/** Told the risk level the tester picked in ChooseRiskLevelDialogFragment. */
interface RiskLevelOptionListener {
    fun onOptionSelected(option: String)
}
