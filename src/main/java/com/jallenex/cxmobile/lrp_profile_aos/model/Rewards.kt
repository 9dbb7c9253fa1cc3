/*
 * Groups one benefit's type, name and description with optional summary data from one of two
 * response models.
 */
package com.jallenex.cxmobile.lrp_profile_aos.model

import com.jallenex.cxmobile.cxServiceProfile.dataModel.loungePasses.LoungePassResponse
import com.jallenex.cxmobile.cxServiceProfile.dataModel.midTierBenifit.MidTierBenefitSummaryModel
import com.jallenex.cxmobile.lrp_profile_aos.enums.BenefitType

/**
 * With all defaults this is an LP entry with blank texts and no responses, but name and
 * description still accept null.
 */
data class Rewards (
    val benefitType: BenefitType = BenefitType.LP,
    val name: String? = "",
    val description: String? = "",
    val responseSummaryModel: MidTierBenefitSummaryModel? = null,
    val responseLionRockSummaryModel: LoungePassResponse? = null,
    val isGpdOrGpo : Boolean = false
    )
