/*
 * Renders a single reminder row: a 16dp clock icon followed by optional one-line text, both tinted
 * in the functional reminder colour. It also exposes a predicate that tells callers whether the
 * row should appear at all, based on the card params' timeReminderText. The icon is drawn whenever
 * TimeReminder is composed, so hiding the whole row depends on the caller checking
 * section2IsDisplayable first.
 */
package com.jallenex.mobile.uicomponent.lumiVerticalMediumCards

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.Plain
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import com.jallenex.mobile.uicomponent.utility.isDisplayable

/**
 * Delegates entirely to the shared isDisplayable check on timeReminderText, so the visibility rule
 * lives in that utility.
 */
internal fun section2IsDisplayable(cardParams: LumiVerticalMediumCardsView.CardParams): Boolean {
    return cardParams.timeReminderText.isDisplayable()
}

/**
 * **Reminder Time Icon + Reminder Time Text**
 * * *The text is only shown if it is not empty.*
 * @param text Reminder time text.
 */
@Composable fun TimeReminder(text: String?) {
    // spacedBy only inserts space4 between children, so when the text is skipped the icon gets no
    // trailing gap.
    Row(
        horizontalArrangement = Arrangement.spacedBy(space = DesignSystem.spacings.space4),
        verticalAlignment = Alignment.CenterVertically
    ) /* TimeReminder */ {
        // A null contentDescription marks the icon as decorative for accessibility, leaving the
        // text to carry the meaning.
        Image(
            painter = painterResource(id = R.drawable.ic_3_0_clock_filled),
            contentDescription = null,
            modifier = Modifier.size(size = 16.dp),
            colorFilter = ColorFilter.tint(Section2Color)
        )
        // This check is separate from section2IsDisplayable; a whitespace string such as " " is
        // not empty and so is still rendered here.
        if (!text.isNullOrEmpty()) {
            LumiTextView.Plain(
                text = text,
                visuals = TextVisuals(color = Section2Color),
                style = DesignSystem.typography.body3,
                constraints = TextConstraints(maxLines = 1)
            )
        }
    }
}

/**
 * Shared by the icon tint and the text colour so both always match; as a top-level val it is
 * evaluated once, not on every composition.
 */
private val Section2Color = DesignSystem.colors.contentFunctionalReminder
