package com.jallenex.cxmobile.cxServiceProfile.dataModel.midTierBenifit

/** The mid-tier benefit summary answer that a reward carries along for its detail page. */
class MidTierBenefitSummaryModel
