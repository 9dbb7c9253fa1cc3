/*
 * What the campaign page shows around its call to action: the call-out under the header (text and
 * an optional image), the footer call-out about the campaign's end, and the consent check box.
 */
package com.jallenex.lsMobile.lsUicomponent.view.compose.campaign.model

data class CallOutTextModel(
    val callOutText: String?,
    val callOutImage: String?,
)

data class FooterCallOutModel(
    val callOutText: String,
    val callOutImage: String?,
    val isCampaignEnd: Boolean,
)

data class CheckboxContentModel(
    val isCheckboxMandatory: Boolean,
    val checkBoxText: String,
    val checkBoxError: String,
)
