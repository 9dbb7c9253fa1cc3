/*
 * Draws a row of text tabs with an indicator under the selected tab and a thin divider below, laid
 * out by hand in a SubcomposeLayout. The text of each tab is measured first, and those sizes set
 * the size of each tab's touch container. Containers are then placed left to right with TabSpacing
 * between them, with the text centred inside each one. The recorded text positions place the
 * indicator and are passed to scrollableTabData. The press state lives in composition state so the
 * text colour can change while a finger is down.
 */
package com.jallenex.mobile.uicomponent.lumiTabs

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jallenex.mobile.uicomponent.FontFamilies
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.jetpackCompose.conditional

/**
 * Added above and below the text to give each container its fixed height; it is also the y offset
 * at which the text is placed.
 */
private val TextVerticalPadding = 8.dp

/**
 * Added on both sides of the text to get a container's minimum width; at 0dp a container is at
 * least as wide as its text.
 */
private val TextHorizontalPadding = 0.dp

/**
 * The gap before the first tab and after every tab, in both measuring and placing.
 */
val TabSpacing = 24.dp

/**
 * Sample data for the preview: a background colour and a label per tab, whose labels become the
 * tab items.
 */
private val Tabs: List<Pair<Color, String>> = listOf(
        Color.g to "Spaghettiii",
        Color.b to "Risottoooooo",
        Color.e to "Tiramisuuuuu",
        Color.k to "Pizzaaaaaa",
    )

/**
 * selectedIndex must be a valid index into items, because the indicator looks up
 * listOfTabPositions[selectedIndex] and throws otherwise. onClick may be null, in which case taps
 * only change the pressed highlight.
 */
@SuppressLint("KotlinListGet")
@Composable
fun LumiTabsView(
    items: List<String>,
    selectedIndex: Int,
    modifier: Modifier = Modifier,
    isScrollable: Boolean = false,
    onClick: ((Int) -> Unit)? = null,
) {
    val density = LocalDensity.current
    // Holds the index of the tab under a finger, or null when none is pressed; the tap handlers
    // set it and TabText reads it for colour.
    var pressedIndex by remember { mutableStateOf<Int?>(null) }

    // With no items nothing is drawn at all, not even the divider.
    if (items.isEmpty()) return

    Column(
        modifier = modifier,
    ) {
        val scrollState = rememberScrollState()
        val coroutineScope = rememberCoroutineScope()
        // Keyed on both values so the helper is rebuilt if either the scroll state or the scope
        // changes.
        val scrollableTabData = remember(scrollState, coroutineScope) {
            ScrollableTabData(scrollState, coroutineScope)
        }

        // When isScrollable is true, horizontalScroll lets the row grow wider than the screen, and
        // clipToBounds hides whatever lies outside the bounds.
        SubcomposeLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentWidth(Alignment.h)
                .conditional(isScrollable) { horizontalScroll(scrollState) }
                .selectableGroup()
                .clipToBounds(),
        ) { constraints ->
            val individualTabConstraints =
                getIndividualTabConstraints(density, constraints, items, !isScrollable)

            // Each item emits one TabText with a single root Box, so measurable i belongs to item
            // i; the containers and positions below rely on this index match.
            val measuredTextMeasurable = subcompose(Part.Text) {
                items.forEachIndexed { index, item ->
                    TabText(
                        text = item,
                        isSelected = index == selectedIndex,
                        isPressed = pressedIndex == index,
                    )
                }
            }.map {
                it.measure(individualTabConstraints)
            }

            // Each container's minimum width is its text width plus the horizontal padding on both
            // sides, capped at maxWidth. Its height is fixed to the text height plus twice the
            // vertical padding, e.g. 48px text with 8dp at density 2 gives 48 + 32 = 80px.
            val containerPlaceables =
                subcompose(Part.Container) {
                    // The clickable has no indication, so the only visual feedback is the pressed
                    // text colour set by the pointerInput block. pointerInput is keyed on onClick
                    // so the detector restarts when the callback changes.
                    items.forEachIndexed { index, _ ->
                        Box(
                            modifier =
                                Modifier
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null,
                                        onClick = { onClick?.invoke(index) },
                                    )
                                    .pointerInput(onClick) {
                                        // Tracks the pressed tab so its text can be highlighted
                                        detectTapGestures(
                                            onPress = {
                                                pressedIndex = index
                                                val released = tryAwaitRelease()
                                                pressedIndex = null
                                                if (released) {
                                                    // tryAwaitRelease returns false when the gesture is
                                                    // cancelled, so onClick runs only on a real release.
                                                    onClick?.invoke(index)
                                                }
                                            },
                                        )
                                    }
                                    .conditional(!isScrollable) { fillMaxWidth() },
                        )
                    }
                }.mapIndexed { index, box ->
                    box.measure(
                        individualTabConstraints.copy(
                            minWidth = (measuredTextMeasurable[index].width + TextHorizontalPadding.roundToPx() * 2)
                                .coerceAtMost(individualTabConstraints.maxWidth),
                            maxHeight = measuredTextMeasurable[index].height + 2 * TextVerticalPadding.roundToPx(),
                            minHeight = measuredTextMeasurable[index].height + 2 * TextVerticalPadding.roundToPx(),
                        ),
                    )
                }

            // The overall width and height come from the measured containers, the incoming
            // constraints and the scroll mode.
            val (compositeWidth, compositeHeight) =
                calculateLayoutDimensions(density, constraints, containerPlaceables, isScrollable)

            layout(compositeWidth, compositeHeight) {
                val listOfTabPositions = mutableListOf<TabPosition>()

                // The first tab starts one spacing in from the left edge.
                var currentTabStartingPosition = TabSpacing.roundToPx()
                containerPlaceables.forEachIndexed { index, placeable ->
                    val originalTextPlaceable = measuredTextMeasurable[index]
                    placeable.place(currentTabStartingPosition, 0)

                    // Centres the text inside its container
                    val tabPosition = (placeable.width - originalTextPlaceable.width) / 2

                    val tabTextStartPosition = currentTabStartingPosition + tabPosition

                    // The text is offset by the vertical padding, matching the extra height given
                    // to its container.
                    originalTextPlaceable.place(tabTextStartPosition, TextVerticalPadding.roundToPx())

                    // Positions are those of the text, not of the container, so the indicator
                    // lines up with the text's start and width.
                    listOfTabPositions.add(
                        TabPosition(tabTextStartPosition.toDp(), originalTextPlaceable.width.toDp()),
                    )

                    // The next tab starts at this container's end plus one spacing. For example,
                    // with a 100px container and a 24px start, the next tab starts at 24 + 100 +
                    // 24 = 148.
                    currentTabStartingPosition =
                        currentTabStartingPosition + placeable.width + TabSpacing.roundToPx()
                }

                // The indicator is subcomposed during placement because it needs the tab positions
                // collected above. It is measured at the full layout size and placed at the
                // origin, and its modifier moves it to the selected tab.
                subcompose(Part.Indicator) {
                    Indicator(
                        modifier = Modifier.tabIndicatorOffset(listOfTabPositions[selectedIndex]),
                    )
                }.forEach {
                    it.measure(Constraints.fixed(compositeWidth, compositeHeight)).place(0, 0)
                }

                // Runs on every placement pass with the fresh positions, so the helper always sees
                // the current layout and selection.
                scrollableTabData.onLaidOut(this@SubcomposeLayout, listOfTabPositions, selectedIndex)
            }
        }
        // A 1dp full-width divider under the tab row, outside the SubcomposeLayout.
        Box(
            modifier = Modifier
                .background(DesignSystem.colors.dividerSecondary)
                .fillMaxWidth()
                .height(1.dp),
        )
    }
}

/**
 * Because both texts are always composed, the Box takes the larger of the two widths. As a result,
 * a tab's measured width does not change when it becomes selected and gets the other font weight.
 */
@Composable
private fun TabText(
    text: String,
    isSelected: Boolean,
    isPressed: Boolean,
) {
    // Both texts are laid over each other; only one of them is visible at a time
    Box(contentAlignment = Alignment.e) {
        // Unselected style: uses the pressed colour while held and the neutral colour otherwise,
        // and is hidden when selected.
        Text(
            text = text,
            fontFamily = FontFamilies.gtWalsheim,
            fontSize = 16.sp,
            fontWeight = if (isSelected) FontWeight.l else FontWeight.e,
            lineHeight = 24.sp,
            color = if (isSelected) {
                DesignSystem.colors.contentBrandJadeDefault
            } else if (isPressed) {
                DesignSystem.colors.contentBrandJadeActive
            } else {
                DesignSystem.colors.contentNeutralPrimary
            },
            overflow = TextOverflow.b,
            modifier = Modifier.alpha(if (isSelected) 0f else 1f),
            maxLines = 1,
        )
        // Always drawn in the selected style, but visible only when the tab is selected.
        Text(
            text = text,
            fontFamily = FontFamilies.gtWalsheim,
            fontSize = 16.sp,
            fontWeight = FontWeight.l,
            lineHeight = 24.sp,
            color = DesignSystem.colors.contentBrandJadeDefault,
            overflow = TextOverflow.b,
            modifier = Modifier.alpha(if (isSelected) 1f else 0f),
            maxLines = 1,
        )
    }
}

/**
 * Keeps the selected index in state; tapping a tab changes it, which also changes the label and
 * colour of the box below.
 */
@SuppressLint("KotlinListGet")
@Preview
@Composable
private fun Preview() {
    var index by remember {
        mutableIntStateOf(0)
    }
    val (color, text) = Tabs[index]
    DesignSystem.Provider {
        Column(
            modifier = Modifier.background(Color.j),
        ) {
            LumiTabsView(
                items = Tabs.map { it.second },
                selectedIndex = index,
                isScrollable = false,
            ) {
                // The trailing lambda is onClick, so a tap sets the preview's selected index.
                index = it
            }
            Box(
                modifier = Modifier
                    .background(DesignSystem.colors.backgroundNeutralLightgray)
                    .fillMaxWidth()
                    .height(250.dp),
            ) {
                Text(
                    text = text,
                    modifier = Modifier.align(Alignment.e).background(color),
                )
            }
        }
    }
}
