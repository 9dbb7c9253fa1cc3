/*
 * Draws a row of single-line text tabs with a selection indicator and a 1 dp divider underneath.
 * The row either stretches across the width or scrolls horizontally. LumiTabsView measures inside
 * a SubcomposeLayout: the tab texts first, then an empty tap container for each tab sized from its
 * text. It then places both with TabSpacing gaps and records each text's bounds as a TabPosition.
 * Those positions exist only during placement, where they drive the indicator for the selected tab
 * and are handed to ScrollableTabData. Press state lives in pressedIndex, which the containers'
 * gesture handlers set and TabText reads to tint the pressed label.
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
import androidx.compose.runtime.rememberUpdatedState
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
import androidx.compose.ui.util.fastForEach
import androidx.compose.ui.util.fastMap
import androidx.compose.ui.util.fastMapIndexed
import com.jallenex.mobile.uicomponent.FontFamilies
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.jetpackCompose.conditional

/**
 * Added both above and below the text, so at density 1 a 24 px line becomes a 40 px tall tab.
 */
private val TextVerticalPadding = 8.dp
/**
 * Zero, so a container starts exactly as wide as its text and only grows through fillMaxWidth.
 */
private val TextHorizontalPadding = 0.dp
/**
 * Inserted before the first tab and after every tab, including the last.
 */
val TabSpacing = 24.dp

/**
 * A Composable tabs component for Lumi design system
 *
 * @param tabs List of string tabs items to display
 * @param selectedTabIndex Currently selected tab index
 * @param modifier modifier to apply to the tabs component
 * @param isScrollable Whether the tabs are scrollable. Defaults to false.
 * @param onClick Callback triggered when a tab is clicked, provides the clicked index
 */
@SuppressLint("KotlinListGet")
@Composable
fun LumiTabsView(
    tabs: List<String>,
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    isScrollable: Boolean = false,
    onClick: ((Int) -> Unit)? = null
) {
    // Passed to the constraint and dimension helpers, which take a density alongside the incoming
    // constraints.
    val density = LocalDensity.current
    // Index of the tab under an unreleased press, or null when nothing is pressed.
    var pressedIndex by remember { mutableStateOf<Int?>(null) }
    // Latest callback, read by the long-lived gesture handlers.
    val currentOnClick by rememberUpdatedState(onClick)
    // With no tabs nothing is drawn, not even the bottom divider.
    if (tabs.isEmpty()) return
    Column(
        modifier = modifier
    ) {
        // Always created, but only attached to the row through horizontalScroll when isScrollable
        // is true.
        val scrollState = rememberScrollState()
        val coroutineScope = rememberCoroutineScope()
        // Keyed on the scroll state and scope, so the same ScrollableTabData survives
        // recompositions unless either one changes.
        val scrollableTabData = remember(scrollState, coroutineScope) {
            ScrollableTabData(scrollState, coroutineScope)
        }

        SubcomposeLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentWidth(Alignment.Start)
                .conditional(isScrollable) {
                    horizontalScroll(
                        state = scrollState,
                    )
                }
                .selectableGroup()
                .clipToBounds()
        ) { tabConstraints ->
            val individualTabConstraints = getIndividualTabConstraints(
                density,
                tabConstraints,
                tabs,
                !isScrollable
            )

            // Texts are measured first because each container's size is derived from its text's
            // measured width and height.
            val textPlaceables = subcompose(Part.Text) {
                tabs.forEachIndexed { index, title ->
                    val selected = index == selectedTabIndex
                    val pressed = pressedIndex == index
                    TabText(title, selected, pressed)
                }
            }.fastMap { it.measure(individualTabConstraints) }

            // Measure containers for each tab
            val containerMeasurables = subcompose(Part.Container) {
                tabs.forEachIndexed { index, _ ->
                    val interactionSource = remember { MutableInteractionSource() }
                    // The click handler and the press detector both end by calling onClick with
                    // this tab's index.
                    val clickableModifier = Modifier
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = {
                                onClick?.invoke(index)
                            }
                        )
                        .pointerInput(Unit) {
                            // onPress marks the tab as pressed until the gesture ends, then clears
                            // it whether or not the press was released over the tab.
                            detectTapGestures(
                                onPress = {
                                    pressedIndex = index
                                    val released = tryAwaitRelease()
                                    pressedIndex = null
                                    if (released) {
                                        currentOnClick?.invoke(index)
                                    }
                                }
                            )
                        }

                    // In fixed mode the container may widen up to the individual tab's maximum
                    // width; in scrollable mode it keeps the width set by its minimum.
                    Box(modifier = clickableModifier.conditional(!isScrollable) { fillMaxWidth() })
                }
            }

            // Containers are matched to texts by index, so both subcompose blocks must emit
            // exactly one child per tab, in the same order.
            val containerPlaceables =
                containerMeasurables.fastMapIndexed { index, measurable ->
                    val textPlaceable = textPlaceables[index]
                    val tabPadding = TextHorizontalPadding
                    val tabHorizontalPadding = tabPadding.roundToPx()
                    val tabHeight =
                        textPlaceable.height + TextVerticalPadding.roundToPx() * 2
                    // Capped so the minimum width never exceeds the maximum width allowed per tab.
                    val tabWidth =
                        (textPlaceable.width + tabHorizontalPadding * 2)
                            .coerceAtMost(individualTabConstraints.maxWidth)

                    // Height is fixed to the padded text height, while width ranges from the
                    // padded text width up to the per-tab maximum.
                    measurable.measure(
                        individualTabConstraints.copy(
                            minWidth = tabWidth,
                            minHeight = tabHeight,
                            maxHeight = tabHeight
                        )
                    )
                }

            val (layoutWidth, layoutHeight) = calculateLayoutDimensions(
                density,
                tabConstraints,
                containerPlaceables,
                isScrollable
            )

            layout(layoutWidth, layoutHeight) {

                val tabPositions = mutableListOf<TabPosition>()
                // Worked example at density 1: spacing is 24 px, a container is 100 px wide and
                // its text is 80 px wide. textOffset is 10 and textX is 34, so the next tab starts
                // at 34 + 80 + 10 + 24 = 148, which equals 24 + 100 + 24.
                var tabOffset = TabSpacing.roundToPx()
                textPlaceables.forEachIndexed { index, textPlaceable ->
                    containerPlaceables[index].placeRelative(
                        tabOffset,
                        0
                    )
                    val textY = TextVerticalPadding.roundToPx()
                    // Centres the text in its container; integer division puts an odd leftover
                    // pixel on the right.
                    val textOffset =
                        ((containerPlaceables[index].width - textPlaceable.width) / 2)
                    val textX = tabOffset + textOffset

                    textPlaceable.placeRelative(textX, textY)

                    // Records the text's own bounds rather than the container's, so the indicator
                    // spans only the label.
                    tabPositions.add(
                        TabPosition(
                            left = textX.toDp(),
                            width = textPlaceable.width.toDp()
                        )
                    )

                    // The next tab starts at this container's end plus one spacing.
                    tabOffset += containerPlaceables[index].width + TabSpacing.roundToPx()
                }

                // Subcomposed during placement because tab positions are only known after the loop
                // above. selectedTabIndex must be a valid index into tabs.
                val indicatorMeasurables = subcompose(Part.Indicator) {
                    Indicator(
                        modifier = Modifier.tabIndicatorOffset(
                            currentTabPosition = tabPositions[selectedTabIndex]
                        )
                    )
                }
                indicatorMeasurables.fastForEach { measurable ->
                    val placeable = measurable.measure(Constraints.fixed(layoutWidth, layoutHeight))
                    placeable.placeRelative(0, 0)
                }

                // Pass current tab positions and selected index to the scroll data
                scrollableTabData.onLaidOut(this@SubcomposeLayout, tabPositions, selectedTabIndex)
            }
        }

        // Bottom border
        Box(
            modifier = Modifier
                .background(
                    DesignSystem.colors.dividerSecondary
                )
                .fillMaxWidth()
                .height(1.dp)
        )
    }
}

//utility for preview
@SuppressLint("KotlinListGet")
@Preview
@Composable
private fun Preview() {
    // A single index drives both the selected tab and the colour and text of the content box
    // below.
    var index by remember { mutableIntStateOf(0) }
    val (tabColor, tabText) = Tabs[index]
    DesignSystem.Provider {
        Column(modifier = Modifier.background(Color.White)) {
            LumiTabsView(
                Tabs.map { tab -> tab.second },
                index,
                onClick = { selected -> index = selected },
                isScrollable = false
            )
            Box(
                modifier = Modifier
                    .background(DesignSystem.colors.backgroundNeutralLightgray)
                    .fillMaxWidth()
                    .height(250.dp),
            ) {
                Text(
                    text = tabText,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .background(tabColor),
                )
            }
        }
    }
}

@Composable
private fun TabText(text: String, selected: Boolean, pressed: Boolean) {
    // Stacks two copies of the label. The second always uses the same weight as the selected
    // style, so the Box keeps the same size whether the tab is selected or not. Selection only
    // swaps which copy is visible through alpha.
    Box(contentAlignment = Alignment.Center) {
        // Visible only when unselected. It is tinted with the active colour while pressed,
        // otherwise with the neutral colour.
        Text(
            text = text,
            fontSize = 16.sp,
            fontWeight = if (selected) FontWeight.W800 else FontWeight.W500,
            fontFamily = FontFamilies.gtWalsheim,
            lineHeight = 24.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier.alpha(if (selected) 0f else 1f),
            color = if (selected) DesignSystem.colors.contentBrandJadeDefault
            else if (pressed) DesignSystem.colors.contentBrandJadeActive
            else DesignSystem.colors.contentNeutralPrimary,
        )
        // Visible only when selected.
        Text(
            text = text,
            fontSize = 16.sp,
            fontWeight = FontWeight.W800,
            fontFamily = FontFamilies.gtWalsheim,
            lineHeight = 24.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier.alpha(if (selected) 1f else 0f),
            color = DesignSystem.colors.contentBrandJadeDefault,
        )
    }
}

/**
 * Sample entries for the preview; each pair supplies the content box's background colour and the
 * tab label.
 */
private val Tabs: List<Pair<Color, String>> = listOf(
    Color.Green to "Spaghettiii",
    Color.DarkGray to "Risottoooooo",
    Color.White to "Tiramisuuuuu",
    Color.Magenta to "Pizzaaaaaa",
)
