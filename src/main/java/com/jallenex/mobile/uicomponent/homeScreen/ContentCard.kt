/*
 * Draws a tappable image card that shrinks slightly while pressed and runs a callback when tapped,
 * which may also open a web page. Title and body text sit over the bottom-left of a cropped image
 * that darkens toward its right edge. ContentCardInit builds a scaled, rounded container and wraps
 * its content in a lazy-loading placeholder. Pointer handling goes to contentCardPressGesture and
 * the darkening to contentCardGradientOverlay, and the two share isPressed: the gesture writes it
 * and the scale animation reads it.
 */
package com.jallenex.mobile.uicomponent.homeScreen

import android.content.Context
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.scale
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.jallenex.mobile.uicomponent.CxLazyLoading
import com.jallenex.mobile.uicomponent.CxLazyLoadingBox

class ContentCard {

    /**
     * Since modifier defaults to a non-null Modifier, the isSwipeableStyle sizes apply only when a
     * caller passes null explicitly.
     */
    @Composable
    fun ContentCardInit(
        modifier: Modifier? = Modifier,
        context: Context,
        isLoading: Boolean = false,
        isSwipeableStyle: Boolean = false,
        imageUrl: String = "",
        browserUrl: String = "",
        titleStr: String = "",
        contentStr: String = "",
        clickAction: () -> Unit = {},
    ) {
        // Set true by the image's onSuccess callback and never reset while this call stays
        // composed.
        val isLoaded = remember { mutableStateOf(false) }


        val isPressed = remember { mutableStateOf(false) }
        // Pressing targets 0.95, so a 246 dp card animates to about 233.7 dp wide over 100 ms and
        // back to 1 on release.
        val scale by animateFloatAsState(
            targetValue = if (isPressed.value) 0.95f else 1f,
            animationSpec = tween(durationMillis = 100, easing = LinearEasing)
        )

        // Swipeable cards are a fixed 246 by 327 dp; otherwise the card is full width minus 24 dp
        // per side, with a square height.
        val modifierType = if (isSwipeableStyle) {
            Modifier.width(246.dp).height(327.dp)
        } else {
            Modifier.padding(horizontal = 24.dp).fillMaxWidth().aspectRatio(1f)
        }

        // The style's own size is only used when no modifier is given
        val modifierScaledClip = modifier?.scale(scale)?.clip(RoundedCornerShape(8.dp))
            ?: modifierType.scale(scale).clip(RoundedCornerShape(8.dp))


        val config = CxLazyLoading.createConfig(CxLazyLoading.Style.BLOCK)
        val loading = isLoading && !isLoaded.value

        // Scale comes before the clip, so the 8 dp corners shrink along with the card.
        Box(modifier = modifierScaledClip) {
            CxLazyLoadingBox(isLoading = loading, config = config) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .pointerInput(clickAction, browserUrl) {
                            // Keyed on the callback and URL, the detector restarts whenever either
                            // changes while this Box stays composed.
                            contentCardPressGesture(
                                isPressed,
                                clickAction,
                                browserUrl,
                                context
                            )
                        }
                ) {
                    AsyncImage(
                        model = imageUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .drawWithCache { contentCardGradientOverlay(context) },
                        contentScale = ContentScale.Crop,
                        onSuccess = { isLoaded.value = true }
                    )
                    // Drawn after the image in the same Box, so both texts appear over it.
                    Column(modifier = Modifier.align(Alignment.BottomStart)) {
                        Text(text = titleStr)
                        Text(text = contentStr)
                    }
                }
            }
        }
    }

    //preview
    @Composable
    fun PreShowContentCard() {
        // Leaves the title empty and keeps the default modifier, so neither style size is used.
        ContentCardInit(
            context = LocalContext.current,
            imageUrl = "https://i.prcdn.co/img?file=50782019050100000000001001&page=1&width=290",
            contentStr = "Lorem ipsum dolor sit amet (max. in 2 lines)"
        )
    }
}
