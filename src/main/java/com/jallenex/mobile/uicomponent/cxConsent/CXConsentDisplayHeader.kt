/*
 * Shows a single-line title that fades in and out above the rest of a column's content. Both flags
 * are read through MutableState inside the composable, so changing either one triggers
 * recomposition. displayHeader controls visibility, and shouldDisplayTitle chooses between the
 * title and blank text.
 */
package com.jallenex.mobile.uicomponent.cxConsent

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ColumnScope.CXConsentDisplayHeader(
    displayHeader: MutableState<Boolean>,
    shouldDisplayTitle: MutableState<Boolean>,
    headerTitle: String?,
    font: FontFamily
) {
    // The title row is visible only while displayHeader is false. For example, setting it to true
    // fades the row out over 200 ms, using the same easing as the fade in.
    AnimatedVisibility(
        visible = !displayHeader.value, modifier = Modifier.fillMaxWidth(), enter = fadeIn(
            animationSpec = tween(200, easing = FastOutLinearInEasing)
        ), exit = fadeOut(
            animationSpec = tween(200, easing = FastOutLinearInEasing)
        )
    ) {
        Box(
            Modifier.fillMaxWidth(), contentAlignment = Alignment.Center
        ) {
            // A null headerTitle or a false shouldDisplayTitle renders an empty string instead of
            // removing the Text, so the Text stays in the layout. maxLines 1 with Clip cuts off
            // long titles, and the 52 dp end padding keeps the text away from the right edge.
            Text(
                text = if (shouldDisplayTitle.value && headerTitle != null) {
                    headerTitle
                } else "",
                modifier = Modifier.padding(
                    top = 3.dp,
                    end = 52.dp
                ),
                color = Color.Unspecified,
                fontSize = 18.sp,
                fontStyle = null,
                fontWeight = null,
                fontFamily = font,
                letterSpacing = TextUnit.Unspecified,
                textDecoration = null,
                textAlign = TextAlign.Start,
                lineHeight = 26.sp,
                overflow = TextOverflow.Clip,
                softWrap = true,
                maxLines = 1,
                onTextLayout = { }
            )
        }
    }
}
