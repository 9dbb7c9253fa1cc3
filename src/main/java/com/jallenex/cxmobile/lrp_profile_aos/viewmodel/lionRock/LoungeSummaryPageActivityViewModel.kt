/*
 * Builds the list of item view models for the lounge pass summary page and routes their clicks
 * back to the host through PageActionListener. It creates one instance of each card view model and
 * reuses them for its whole lifetime. Every build method clears the shared pageDataList, prepares
 * the needed cards and returns that same list object, so a later build changes a list a caller may
 * still hold. Set pageActionListener and landing before building, because binding copies the
 * listener reference into the cards.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.BasePageItemViewModel
import loungepass.LoungePassDataModel
import loungepass.LoungePassSummary

class LoungeSummaryPageActivityViewModel(application: Application) : AndroidViewModel(application), LifecycleObserver {
    /**
     * Host callbacks. The code here only invokes onCardClicked and goToLoungePassDetailPage with
     * SHARED; the lambdas read pageActionListener at click time, so a later reassignment still
     * takes effect for them.
     */
    interface PageActionListener {
        fun onCardClicked()
        fun goToLoungePassDetailPage(passType: PassType, position: Int = 0)
        fun showLoungePassSummary(loungePassSummary: LoungePassSummary)
    }

    private var lifecycleOwner: LifecycleOwner? = null
    var pageActionListener: PageActionListener? = null
    private val pageDataList = mutableListOf<BasePageItemViewModel>()
    /**
     * One-shot flag that only buildPassesItems reads and clears.
     */
    var recallStatusIsShow = false

    /**
     * Starts at 0 and is changed here only by buildPassesItems, which sets it to 3.
     */
    val remarkStatus = MutableLiveData(0)
    val landing = MutableLiveData<String>()

    /**
     * A separate enum from the detail view model's PassType, with different spellings, so values
     * do not map across automatically.
     */
    enum class PassType {
        NONSHARABLE, SHARABLE, SHARED
    }
    var storingPassType : PassType? = null

    /**
     * Two instances of the same class, each tied to its own layout: one for regular passes and one
     * for shareable passes.
     */
    private val mPassesCardViewModel: PassesCardViewModel = PassesCardViewModel(
            application,
            R.layout.item_lion_rock_lounge_summary_passes_card_lrp_profile
    )

    private val mPassesCardShareableViewModel: PassesCardViewModel = PassesCardViewModel(
            application,
            R.layout.item_lion_rock_lounge_summary_passes_card_shareable_lrp_profile
    )

    private val mSharedPassesViewModel: SharedPassesViewModel = SharedPassesViewModel(application)
    private val mUsedPassesViewModel: UsedPassesViewModel = UsedPassesViewModel(application)
    private val mUsedPassesDetailViewModel: UsedPassesDetailViewModel = UsedPassesDetailViewModel(application)


    var storingLoungePassSummaryResponseDataModel: LoungePassSummary? = null


    /**
     * Resets the shareable card instead of binding data, then reattaches the click listener. The
     * result always holds exactly one item.
     */
    fun buildShareableItems(): List<BasePageItemViewModel> {
        pageDataList.clear()
        mPassesCardShareableViewModel.reset()
        mPassesCardShareableViewModel.cardClickListener.value = View.OnClickListener { pageActionListener?.onCardClicked() }
        pageDataList.add(mPassesCardShareableViewModel)
        return pageDataList
    }

    /**
     * Refreshes the regular card instead of rebinding it. If the flag is set, it writes 3 once and
     * clears the flag, so a second call leaves remarkStatus as it is.
     */
    fun buildPassesItems(): List<BasePageItemViewModel> {
        pageDataList.clear()
        mPassesCardViewModel.refresh()
        pageDataList.add(mPassesCardViewModel)
        if (recallStatusIsShow){
            remarkStatus.value = 3
            recallStatusIsShow = false
        }
        return pageDataList
    }

    /**
     * A null model fails the isShareable check and binds the regular card with null. The result
     * has one item, or two when a shareable model has shared passes.
     */
    fun buildItems(loungePassSummary: LoungePassDataModel?): List<BasePageItemViewModel> {
        pageDataList.clear()
        if (loungePassSummary?.isShareable == true) {
            // The LiveData object itself is handed over, so later changes to landing reach the
            // card.
            mPassesCardShareableViewModel.landing = landing
            mPassesCardShareableViewModel.bind(loungePassSummary)

            mPassesCardShareableViewModel.pageActionListener = pageActionListener
            mPassesCardShareableViewModel.cardClickListener.value =
                View.OnClickListener { pageActionListener?.onCardClicked() }
            pageDataList.add(mPassesCardShareableViewModel)
            if (!loungePassSummary.sharedPasses.isNullOrEmpty()) {
                mSharedPassesViewModel.landing = landing
                mSharedPassesViewModel.bind(loungePassSummary)
                mSharedPassesViewModel.shareClickListener.value =
                    View.OnClickListener { pageActionListener?.goToLoungePassDetailPage(PassType.SHARED) }
                pageDataList.add(mSharedPassesViewModel)
            }
        } else {
            mPassesCardViewModel.landing = landing
            mPassesCardViewModel.bind(loungePassSummary)
            mPassesCardViewModel.pageActionListener = pageActionListener
            mPassesCardViewModel.cardClickListener.value =
                View.OnClickListener { pageActionListener?.onCardClicked() }
            pageDataList.add(mPassesCardViewModel)
        }


        return pageDataList
    }


    /**
     * Stores the owner and forwards it to the regular card and to the shared, used and used-detail
     * view models.
     */
    fun setLifecycleOwner(owner: LifecycleOwner) {
        this.lifecycleOwner = owner

        mPassesCardViewModel.lifecycleOwner = owner
        mSharedPassesViewModel.lifecycleOwner = owner
        mUsedPassesViewModel.lifecycleOwner = owner
        mUsedPassesDetailViewModel.lifecycleOwner = owner
    }
}
