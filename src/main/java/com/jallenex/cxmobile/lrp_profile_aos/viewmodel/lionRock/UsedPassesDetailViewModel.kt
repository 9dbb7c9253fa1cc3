/*
 * The lounge pass summary page's details of the passes already used (its layout only: the page
 * does not list them yet).
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock

import android.app.Application
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.BasePageItemViewModel

class UsedPassesDetailViewModel(application: Application) :
    BasePageItemViewModel(application, R.layout.item_lion_rock_lounge_summary_used_passes_detail_lrp_profile)
