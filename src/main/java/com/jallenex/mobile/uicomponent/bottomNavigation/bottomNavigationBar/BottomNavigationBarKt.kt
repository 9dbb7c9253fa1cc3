/*
 * Renders a Material bottom navigation bar whose selected entry follows the route of the
 * NavController's current back stack entry. A click reports the index to the optional listener,
 * then either reports a reselect or, when the item allows selection, restarts a shrinking-circle
 * animation and navigates to the item's route. Each label uses the caller's title for that index
 * when one exists, otherwise the item's own title. Icons come from drawable resources when both
 * resource ids are set, otherwise from image URLs through NavigationIcon. A single Animatable is
 * shared by all items, but its circle is drawn only under the selected one.
 */
package com.jallenex.mobile.uicomponent.bottomNavigation.bottomNavigationBar

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.jallenex.mobile.uicomponent.bottomNavigation.listeners.BottomNavigationBarListener
import com.jallenex.mobile.uicomponent.bottomNavigation.navigateTo
import com.jallenex.mobile.uicomponent.extensions.toDp
import com.jallenex.mobile.uicomponent.jetpackCompose.autoSizeText.AutoSizeText
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterialApi::class)
@Composable
fun BottomNavigationBar(
    navController: NavController,
    modifier: Modifier,
    filledColor: Color,
    items: List<NavigationItem>,
    listener: BottomNavigationBarListener?,
    titles: List<String>?,
) {
    // Scope bound to this composition, needed because onClick is not a composable context and
    // cannot start the animation itself.
    val coroutineScope = rememberCoroutineScope()
    // Radius in pixels of the selection ring; it rests at 0, so no ring is visible until a click
    // drives it.
    val animatedSize = remember { Animatable(0f) }
    // Items are drawn without a ripple; selection feedback is the animated circle instead.
    CompositionLocalProvider(LocalRippleConfiguration provides null) {
        BottomNavigation(
            modifier = modifier,
            backgroundColor = filledColor
        ) {
            // Collecting the back stack flow recomposes the bar on every navigation; with the null
            // initial value no item is selected until the first entry arrives.
            val currentSelectedItem by navController.currentBackStackEntryFlow.collectAsState(initial = null)
            val currentSelectedRoute = currentSelectedItem?.destination?.route
            // The index is used both for listener callbacks and for the titles lookup, so titles
            // must be in the same order as items.
            items.forEachIndexed { index, item ->
                val isSelected = currentSelectedRoute == item.route
                val selectedTextColor = colorResource(item.selectedTextColor)
                val normalTextColor = colorResource(item.normalTextColor)
                BottomNavigationItem(
                    selected = isSelected,
                    onClick = {
                        listener?.selectedItemDidClick(index)
                        if (isSelected) {
                            // Reached only after selectedItemDidClick, so the listener gets both
                            // calls when the selected item is tapped again.
                            listener?.selectedItemDidReselect(index)
                        } else {
                            // Items with canSelected false still report the click, but they
                            // neither animate nor navigate.
                            if (item.canSelected) {
                                coroutineScope.launch {
                                    // Snapping first restarts the ring from full size even if an
                                    // earlier animation is still running; a new call on the
                                    // Animatable cancels the previous one. For example, the radius
                                    // jumps to 24px and then shrinks to 0 over 500 ms.
                                    animatedSize.snapTo(24f)
                                    animatedSize.animateTo(0f, animationSpec = tween(500))
                                }
                                // Navigation starts at once rather than after the animation, so
                                // the ring is drawn under the newly selected item once the back
                                // stack emits its entry.
                                navController.navigateTo(item.route)
                            }
                        }
                    },
                    label = {
                        BoxWithConstraints {
                            // titles may be null or shorter than items; getOrNull then falls back
                            // to item.title, which also serves as the accessibility text when none
                            // is given.
                            AutoSizeText(
                                text = titles?.getOrNull(index) ?: item.title,
                                modifier = Modifier
                                    .height(16.dp)
                                    .width(maxWidth + 16.dp)
                                    .padding(top = 0.dp)
                                    .semantics { contentDescription = item.accessibility ?: item.title },
                                fontSize = (if (isSelected) item.selectedTextSizeSP else item.normalTextSizeSP).sp,
                                fontFamily = if (isSelected) FontFamily(Font(item.selectedTextFont)) else FontFamily(Font(item.normalTextFont)),
                                letterSpacing = 0.3.sp,
                                alignment = Alignment.Center,
                                maxLines = 1,
                            )
                        }
                    },
                    icon = {
                        val imageRes: Int
                        val width: Dp
                        val height: Dp
                        if (item.selectedImageRes != null && item.normalImageRes != null) {
                            // Both resource ids are known to be set here, so the selection flag
                            // only picks between the two drawables.
                            imageRes = if (isSelected) item.selectedImageRes else item.normalImageRes
                            val painter = painterResource(imageRes)
                            // Explicit image size wins over the drawable's intrinsic size.
                            width = item.imageSize?.width?.dp ?: painter.intrinsicSize.width.toDp
                            height = item.imageSize?.height?.dp ?: painter.intrinsicSize.height.toDp
                        } else {
                            // URL icons get a fixed 24dp by 24dp box; imageRes stays 0 because the
                            // Image branch below is guarded by the same condition and never reads
                            // it.
                            width = 24.dp
                            height = 24.dp
                            imageRes = 0
                        }
                        Box(modifier = Modifier.size(max(width, height))) {
                            // The ring canvas is 1.2 times the icon size, so a 24dp icon gives a
                            // 28.8dp canvas. This is larger than the enclosing Box, which does not
                            // clip it.
                            if (isSelected) {
                                val circleColor = colorResource(item.animationCircleColor)
                                Canvas(modifier = Modifier.size((width.value * 1.2).dp, (height.value * 1.2).dp)) {
                                    // The circle is centred in the canvas and drawn as a 5px
                                    // stroke, with its radius taken from the animation.
                                    drawCircle(
                                        color = circleColor,
                                        radius = animatedSize.value,
                                        style = Stroke(width = 5f)
                                    )
                                }
                            }
                            if (item.selectedImageRes != null && item.normalImageRes != null) {
                                // ContentScale.Inside only scales an image down to fit its width
                                // and height, never up.
                                Image(
                                    painter = painterResource(imageRes),
                                    contentDescription = null,
                                    modifier = Modifier.size(width, height),
                                    contentScale = ContentScale.Inside
                                )
                            } else {
                                // NavigationIcon gets both URLs and the selection flag and chooses
                                // the image to show itself.
                                NavigationIcon(
                                    Modifier,
                                    isSelected,
                                    item.normalImageUrl,
                                    item.selectedImageUrl,
                                    width,
                                    height
                                )
                            }
                        }
                    },
                    selectedContentColor = selectedTextColor,
                    unselectedContentColor = normalTextColor,
                )
            }
        }
    }
}
