/*
 * The lounge pass summary page's card of the member's passes (one for a programme whose passes
 * stay the member's, one for a programme whose passes may be shared, each with its own layout):
 * one row per cabin with the unused passes, whose button opens those passes. Before the passes
 * arrive the card shows that they are loading; when they could not be fetched it shows that they
 * are unavailable, and a tap on the card loads them again.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.BasePageItemViewModel
import loungepass.LoungePassDataModel

class PassesCardViewModel(application: Application, layoutId: Int) : BasePageItemViewModel(application, layoutId) {

    enum class State { LOADING, PASSES, UNAVAILABLE }

    private val mApplication = application
    var landing: MutableLiveData<String> = MutableLiveData()
    var pageActionListener: LoungeSummaryPageActivityViewModel.PageActionListener? = null
    val cardClickListener = MutableLiveData<View.OnClickListener>()
    val state = MutableLiveData(State.LOADING)
    val summaries = MutableLiveData<List<LoungePassSummaryListItemViewModel>>(emptyList())

    /** One row per cabin summary; its button opens the passes of that summary, by its position. */
    fun bind(model: LoungePassDataModel?) {
        val shareable = model?.isShareable == true
        val passType = if (shareable) LoungeSummaryPageActivityViewModel.PassType.SHARABLE
        else LoungeSummaryPageActivityViewModel.PassType.NONSHARABLE
        summaries.value = model?.loungePasses.orEmpty().mapIndexed { index, summary ->
            LoungePassSummaryListItemViewModel(mApplication).apply {
                bindPassSummary(summary, shareable)
                passInfoClickListener.value = View.OnClickListener {
                    pageActionListener?.goToLoungePassDetailPage(passType, index)
                }
            }
        }
        state.value = State.PASSES
    }

    /** The passes could not be fetched: no rows, and the card says so. */
    fun reset() {
        summaries.value = emptyList()
        state.value = State.UNAVAILABLE
    }

    /** The passes are being fetched again: the card shows that they are loading. */
    fun refresh() {
        state.value = State.LOADING
    }
}
