/*
 * Renders one tappable bottom-sheet header item that shows either a single line of text or a 24 dp
 * icon, never both. The constructor values are fixed for the instance, and Init must be called
 * from composable code. Non-empty text takes precedence over the image. If there is no text and no
 * image, the box stays empty but can still be tapped.
 */
package com.jallenex.mobile.uicomponent

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * onClick defaults to a no-op, so an item built without a handler still takes taps but does
 * nothing with them.
 */
class CXBottomSheetTopBarItem(
    val imageResId: Int? = null,
    val text: String? = null,
    private val accessibilityIdPrefix: String? = null,
    val onClick:()->Unit = {}
) {
    @Composable
    fun Init() {
        // The remembered interaction source survives recomposition, and the null indication means
        // a tap shows no ripple.
        Box(
            modifier = Modifier
                .semantics {
                    // The tag string is the prefix followed by "BottomSheetHeaderItem". For
                    // example, prefix "Flight" gives "FlightBottomSheetHeaderItem", and a null
                    // prefix gives just "BottomSheetHeaderItem".
                    testTag =
                        "${accessibilityIdPrefix ?: ""}BottomSheetHeaderItem"
                }
                .wrapContentSize()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick
                ),
            contentAlignment = Alignment.Center,
        ) {
            // An empty string counts as no text, so text "" with an image set shows the image.
            if (text.isNullOrEmpty().not()) {
                val fontFamily = FontFamily(Font(R.font.cathay_sans_regular))

                // The text!! cannot throw because the branch above has already ruled out null.
                Text(
                    text = text!!,
                    color = colorResource(id = R.color.cx_lrp_link),
                    fontSize = 14.sp,
                    fontFamily = fontFamily,
                    lineHeight = 22.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            } else if (imageResId != null) {
                Image(
                    painter = painterResource(imageResId),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp)
                )
            }
        }
    }
}
