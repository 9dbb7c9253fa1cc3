/*
 * The lounge pass summary page's card of the passes the member has shared with others: how many,
 * and a button that opens them.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.BasePageItemViewModel
import loungepass.LoungePassDataModel

class SharedPassesViewModel(application: Application) :
    BasePageItemViewModel(application, R.layout.item_lion_rock_lounge_summary_shared_passes_lrp_profile) {

    var landing: MutableLiveData<String> = MutableLiveData()
    val sharedCount = MutableLiveData(0)
    val shareClickListener = MutableLiveData<View.OnClickListener>()

    fun bind(model: LoungePassDataModel?) {
        sharedCount.value = model?.sharedPasses?.size ?: 0
    }
}
