/*
 * The consent screen's optional part below the main check boxes: a header text, a row of radio
 * options and the extra check boxes that show only while the option at radioButtonWithCheckBox is
 * chosen. The screen draws it when the view model's isConsentNeedRadioBtnPart is set; a divider
 * above it when needDivider is set.
 */
package com.jallenex.mobile.uicomponent.cxConsent

class ExtraPartContent(
    var needDivider: Boolean = false,
    var extraConsentHeaderContent: String = "",
    var radioButtonOption: List<String> = emptyList(),
    var radioButtonWithCheckBox: Int = 0,
    var extraConsentCheckItem: List<ConsentCheckItem> = emptyList()
)
