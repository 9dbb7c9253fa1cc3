/*
 * One card of the lounge pass detail page: the pass, its place among the cards, whether it is one
 * the member shared, and the QR code text the pass is shown with at the lounge ("" while there is
 * none).
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock

import androidx.lifecycle.MutableLiveData
import model.LoungePass

class LoungePassCardViewModel(
    private val loungePass: LoungePass,
    val position: Int,
    val count: Int,
    val passType: LionRockLoungePassDetailViewModel.PassType,
    val landing: String
) {
    val qrText = MutableLiveData("")

    fun getLoungePass(): LoungePass = loungePass
}
