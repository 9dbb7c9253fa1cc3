/*
 * Renders a Material bottom navigation bar built from a list of NavigationItem, where a tab is
 * selected when its route equals the route of the current back stack entry. Each tap goes to the
 * optional listener first. A tap on the selected tab is reported as a reselect and does nothing
 * else. A tap on another tab that can be selected restarts a ring animation and navigates. Each
 * icon comes either from a pair of drawable resources or from URLs through NavigationIcon, and a
 * shrinking ring is drawn behind the selected icon.
 */
package com.jallenex.mobile.uicomponent.bottomNavigation.bottomNavigationBar

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState

import com.jallenex.mobile.uicomponent.bottomNavigation.navigateTo
import com.jallenex.mobile.uicomponent.bottomNavigation.listeners.BottomNavigationBarListener
import com.jallenex.mobile.uicomponent.extensions.toDp
import com.jallenex.mobile.uicomponent.jetpackCompose.autoSizeText.AutoSizeText
import com.jallenex.mobile.uicomponent.jetpackCompose.theme.NoRippleTheme

import kotlin.math.max

import kotlinx.coroutines.launch

/**
 * The bar recomposes whenever the back stack changes, because it reads
 * currentBackStackEntryAsState. animatedSize is one Animatable shared by every tab, so a new tap
 * restarts the single ring animation rather than starting a second one.
 */
@Composable
fun BottomNavigationBar(
    navController: NavController,
    modifier: Modifier,
    backgroundColor: Color,
    tabBarItems: List<NavigationItem>,
    listener: BottomNavigationBarListener?,
    titles: List<String>?,
) {
    /** scope **/
    val scope = rememberCoroutineScope()
    /** state **/
    val animatedSize = remember { androidx.compose.animation.core.Animatable(0f) }

    // Everything inside gets NoRippleTheme's colour and alphas as its ripple configuration, in
    // place of the one it would otherwise inherit.
    CompositionLocalProvider(LocalRippleConfiguration provides RippleConfiguration(NoRippleTheme.defaultColor(), NoRippleTheme.rippleAlpha())) {
        BottomNavigation(
            modifier = modifier,
            backgroundColor = backgroundColor,
        ) {
            /** currentDestination **/
            val navBackStackEntry by navController.currentBackStackEntryAsState()
            // This is null while the back stack is empty or the destination has no route, so no
            // tab with a non-null route is selected then.
            val currentDestination = navBackStackEntry?.destination?.route

            // The index is passed to the listener and used to look up titles, so titles must be in
            // the same order as tabBarItems.
            tabBarItems.forEachIndexed { index, item ->
                /** selected **/
                val selected = currentDestination == item.route
                /** color **/
                val selectedTextColor = colorResource(id = item.selectedTextColor)
                // Both colors are handed to BottomNavigationItem, which applies the one matching
                // the selected state to the icon and label content.
                val normalTextColor = colorResource(id = item.normalTextColor)

                BottomNavigationItem(
                    selected = selected,
                    onClick = {
                        listener?.selectedItemDidClick(index)
                        if (selected) {
                            // selectedItemDidClick has already fired, so a tap on the active tab
                            // produces both callbacks. The return then skips the animation and the
                            // navigation.
                            listener?.selectedItemDidReselect(index)
                            return@BottomNavigationItem
                        }
                        if (item.canSelected) {
                            /** navigate **/
                            scope.launch {
                                // The ring radius jumps to 24 px and then shrinks to 0 over 500
                                // ms, so the ring collapses into the icon.
                                animatedSize.snapTo(24f)
                                animatedSize.animateTo(0f, tween(500))
                            }
                            // Navigation starts immediately rather than after the animation. The
                            // ring shows on the new tab once recomposition marks it selected.
                            // Items whose canSelected is false only deliver selectedItemDidClick.
                            navController.navigateTo(item.route)
                        }
                    },
                    icon = {
                        /** image **/
                        val imageWidth: Float
                        val imageHeight: Float
                        val imageId: Int?
                        if (item.selectedImageRes != null && item.normalImageRes != null) {
                            // Drawables are used only when both resources are set. If either is
                            // missing, the URL path below is used.
                            imageId = if (selected) {
                                item.selectedImageRes
                            } else {
                                item.normalImageRes
                            }
                            val painter = painterResource(id = imageId!!)
                            // An explicit imageSize wins. Otherwise the drawable's intrinsic size
                            // is converted with the toDp extension.
                            imageWidth = item.imageSize?.width?.toFloat() ?: painter.intrinsicSize.width.toDp
                            imageHeight = item.imageSize?.height?.toFloat() ?: painter.intrinsicSize.height.toDp
                        } else {
                            // When no drawable pair is set, the icon falls back to a fixed 24 by
                            // 24 size.
                            imageId = null
                            imageWidth = 24f
                            imageHeight = 24f
                        }
                        Box(
                            modifier = Modifier.size(max(imageWidth, imageHeight).dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            /** image **/
                            if (selected) {
                                // This color is read only for the selected tab, the only tab that
                                // draws the ring.
                                val animationColor = colorResource(id = item.animationCircleColor)
                                /** image 1.2 **/
                                val imageWidth1 = (imageWidth * 1.2).toFloat()
                                // The ring canvas is 1.2 times the image, so a 24 by 24 icon gets
                                // a 28.8 dp canvas. The circle is centered in it and stroked 5 px
                                // wide with the animated radius. The surrounding square Box takes
                                // the larger side of the image, so a 30 by 20 icon sits in a 30 dp
                                // box.
                                val imageHeight1 = (imageHeight * 1.2).toFloat()
                                Canvas(
                                    modifier = Modifier
                                        .size(imageWidth1.dp, imageHeight1.dp),
                                    onDraw = {
                                        val size = animatedSize.value
                                        drawCircle(
                                            color = animationColor,
                                            radius = size,
                                            style = Stroke(
                                                width = 5f,
                                            ),
                                        )
                                    },
                                )
                            }
                            // This repeats the check above, so imageId is non-null here.
                            if (item.selectedImageRes != null && item.normalImageRes != null) {
                                Image(
                                    painter = painterResource(id = imageId!!),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(imageWidth.dp, imageHeight.dp),
                                    contentScale = ContentScale.Fit,
                                )
                            } else {
                                // The URL-based icon receives the same width and height, which are
                                // 24 unless a drawable pair supplied a size.
                                NavigationIcon(
                                    isSelected = selected,
                                    normalImageUrl = item.normalImageUrl,
                                    selectedImageUrl = item.selectedImageUrl,
                                    width = imageWidth,
                                    height = imageHeight,
                                )
                            }
                        }
                    },
                    label = {
                        BoxWithConstraints {
                            // The title for this index wins when present; otherwise item.title is
                            // shown. The width is first set to 16 dp, then requiredWidth widens
                            // the label to the slot's max width plus 16 dp. Because this exceeds
                            // the constraint, the label is centered and overhangs the slot by 8 dp
                            // on each side. Text shrinks to fit on one line.
                            AutoSizeText(
                                text = if (titles?.getOrNull(index) != null) titles[index] else item.title,
                                modifier = Modifier
                                    .width(16.dp)
                                    .requiredWidth(this.maxWidth + 16.dp)
                                    .padding(top = 0.dp)
                                    .semantics {
                                        // Screen readers get item.accessibility, or item.title
                                        // when that is null, never the override title.
                                        contentDescription = item.accessibility ?: item.title
                                    },
                                fontSize = (if (selected) item.selectedTextSizeSP else item.normalTextSizeSP).sp,
                                fontFamily = if (selected) FontFamily(Font(item.selectedTextFont)) else FontFamily(
                                    Font(item.normalTextFont),
                                ),
                                letterSpacing = 0.3.em,
                                contentAlignment = Alignment.Center,
                                maxLines = 1,
                            )
                        }
                    },
                    alwaysShowLabel = true,
                    selectedContentColor = selectedTextColor,
                    unselectedContentColor = normalTextColor,
                )
            }
        }
    }
}
