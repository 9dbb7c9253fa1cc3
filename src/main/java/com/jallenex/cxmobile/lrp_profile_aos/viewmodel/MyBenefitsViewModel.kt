/*
 * The benefits page of the signed-in member: the co-brand cards that the screen's own
 * CobrandCardViewModel loads for the member, with a retry after a failed load.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel

import androidx.lifecycle.ViewModel
import com.jallenex.cxmobile.lrp_profile_aos.state.CardListState
import kotlinx.coroutines.flow.StateFlow

class MyBenefitsViewModel : ViewModel() {

    private lateinit var cobrandCardViewModel: CobrandCardViewModel

    var memberId: String? = null
        private set

    val cardListState: StateFlow<CardListState>
        get() = cobrandCardViewModel.cardListState

    /** Runs on every creation of the screen; the cards load once for the member. */
    fun initialize(cobrandCardViewModel: CobrandCardViewModel, memberId: String?) {
        this.cobrandCardViewModel = cobrandCardViewModel
        this.memberId = memberId
        cobrandCardViewModel.initialize(cobrandCardViewModel.getApplication(), memberId)
    }

    fun onRetry() = cobrandCardViewModel.reload()
}
