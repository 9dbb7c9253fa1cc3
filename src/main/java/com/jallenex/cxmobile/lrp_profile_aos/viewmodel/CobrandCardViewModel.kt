/*
 * The member's co-brand cards as a card list page: initialize loads them once for the member (again
 * for another member), from the co-brand card server with the stored session's token. While they
 * load the page shows its skeleton; a member with no card gets the empty state; a failed load the
 * error state, whose button loads them again. Each card shows its image, name, status tag and the
 * benefits it brings.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import cobrandcard.CobrandCardRequestBody
import cobrandcard.CobrandCardResponseDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.CobrandCardDataProvider
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.enums.CobrandCardBenefitStatus
import com.jallenex.cxmobile.lrp_profile_aos.state.BenefitHighlight
import com.jallenex.cxmobile.lrp_profile_aos.state.CardItem
import com.jallenex.cxmobile.lrp_profile_aos.state.CardListState
import com.jallenex.cxmobile.lrp_profile_aos.state.ContentState
import com.jallenex.cxmobile.lrp_profile_aos.state.ErrorState
import com.jallenex.mobile.core.helper.dataHelper.APIServiceFailedModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CobrandCardViewModel(application: Application) : AndroidViewModel(application) {

    private val _cardListState = MutableStateFlow(CardListState())
    val cardListState: StateFlow<CardListState> = _cardListState

    private var memberId: String? = null

    /** Loads the cards of this member unless they are loaded or loading already. */
    fun initialize(context: Context, memberId: String?) {
        if (this.memberId == memberId && _cardListState.value.contentState != ContentState.Idle) return
        this.memberId = memberId
        load(context)
    }

    fun reload() = load(getApplication())

    private fun load(context: Context) {
        val errors = errorState(context)
        _cardListState.value = CardListState(ContentState.Loading, errorState = errors)
        val provider = CobrandCardDataProvider(context)
        provider.fetchData(
            CobrandCardRequestBody(memberId, provider.requestLocale),
            object : CobrandCardDataProvider.CobrandCardCallback {
                override fun onStart() {}

                override fun onSuccess(cobrandCardResponseDataModel: CobrandCardResponseDataModel?) {
                    val cards = cobrandCardResponseDataModel?.cards.orEmpty().map { toCardItem(context, it) }
                    _cardListState.value = CardListState(
                        if (cards.isEmpty()) ContentState.EmptyEligible else ContentState.Content,
                        cards,
                        errors
                    )
                }

                override fun onFailure(serviceFailedModel: APIServiceFailedModel) {
                    _cardListState.value = CardListState(ContentState.LoadError, errorState = errors)
                }
            }
        )
    }

    private fun toCardItem(context: Context, card: CobrandCardResponseDataModel.Card): CardItem {
        val status = CobrandCardBenefitStatus.values().firstOrNull { it.name == card.status }
        return CardItem(
            imageUrl = card.imageUrl.orEmpty(),
            cardName = card.cardName.orEmpty(),
            tagText = when (status) {
                CobrandCardBenefitStatus.UNLOCKED -> context.getString(R.string.p4_cobrand_unlocked)
                CobrandCardBenefitStatus.APPLICABLE -> context.getString(R.string.p4_cobrand_applicable)
                CobrandCardBenefitStatus.UNAVAILABLE -> context.getString(R.string.p4_cobrand_unavailable)
                null -> ""
            },
            benefitsTitle = context.getString(R.string.p4_cobrand_benefits_title),
            benefitHighlights = card.benefits.orEmpty().map { BenefitHighlight(text = it) },
            trackingName = card.cardId ?: card.cardName.orEmpty()
        )
    }

    private fun errorState(context: Context) = ErrorState(
        errorTitle = context.getString(R.string.p4_cobrand_error_title),
        errorMessage = context.getString(R.string.p4_cobrand_error_message),
        errorButtonText = context.getString(R.string.p4_cobrand_retry),
        emptyTitle = context.getString(R.string.p4_cobrand_empty_title),
        emptyMessage = context.getString(R.string.p4_cobrand_empty_message)
    )
}
