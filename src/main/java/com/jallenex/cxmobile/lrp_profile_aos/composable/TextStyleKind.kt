/*
 * The text kinds of the card list pages (the co-brand cards): each resolves to a design-system text
 * style and names its colour resource. Titles are set in the header styles, rates and highlights
 * in body styles.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

internal enum class TextStyleKind(val textColorRes: Int) {
    CardTitle(R.color.p4_text_primary),
    SectionTitle(R.color.p4_text_primary),
    SpecialRate(R.color.p4_text_secondary),
    BenefitHighlight(R.color.p4_text_primary),
}

@Composable
internal fun TextStyleKind.resolveTextStyle(): TextStyle = when (this) {
    TextStyleKind.CardTitle -> DesignSystem.typography.header3
    TextStyleKind.SectionTitle -> DesignSystem.typography.header3
    TextStyleKind.SpecialRate -> DesignSystem.typography.body2
    TextStyleKind.BenefitHighlight -> DesignSystem.typography.body2
}
