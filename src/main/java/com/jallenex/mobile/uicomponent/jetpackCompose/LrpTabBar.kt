/*
 * Written from its caller, LrpTabBarView.Content: a back button, the big header title with the
 * caller's header content below it (shown while headerState is true; the title moves into the back
 * button's row when it is false), and a row of tabs named by the first value of each pair. A tap
 * selects the tab in currentItem and passes its name to onClick.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/**
 * The caller owns currentItem and headerState. Reading their values here makes the bar recompose
 * when they change, and a tab tap writes currentItem back.
 */
@Composable
fun TabToolBar(
    headerTitle: String?,
    onBack: () -> Unit,
    onClick: (String) -> Unit,
    tabItems: List<Pair<String, Int>>?,
    currentItem: MutableState<Int>,
    headerState: MutableState<Boolean>,
    selectedTabColor: Color,
    unselectedTabColor: Color,
    isTabShown: Boolean,
    headerContent: @Composable () -> Unit,
    headerColor: Color,
    bigHeaderTitleFontSize: TextUnit,
) {
    // headerColor fills the whole bar and is passed on as the tab row's background, so the bar
    // reads as one colour block.
    Column(modifier = Modifier.fillMaxWidth().background(headerColor)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
            }
            // While the big header is shown the small title is left out, so the title never
            // appears twice.
            if (!headerState.value && headerTitle != null) {
                Text(text = headerTitle, fontWeight = FontWeight.Bold, maxLines = 1)
            }
        }
        // The big title and headerContent appear and disappear together with an animation whenever
        // headerState flips.
        AnimatedVisibility(visible = headerState.value) {
            Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                if (headerTitle != null) {
                    Text(text = headerTitle, fontSize = bigHeaderTitleFontSize, fontWeight = FontWeight.Bold)
                }
                headerContent()
            }
        }
        // The non-empty check also keeps the range valid: with no tabs, coerceIn(0, -1) would have
        // an empty range. With 3 tabs and currentItem 5, the indicator sits on index 2.
        if (isTabShown && !tabItems.isNullOrEmpty()) {
            ScrollableTabRow(
                selectedTabIndex = currentItem.value.coerceIn(0, tabItems.size - 1),
                backgroundColor = headerColor,
                contentColor = selectedTabColor,
                edgePadding = 16.dp,
            ) {
                tabItems.forEachIndexed { index, item ->
                    val selected = index == currentItem.value
                    // currentItem is set before onClick runs, so the callback sees the new
                    // selection already stored.
                    Tab(
                        selected = selected,
                        onClick = {
                            currentItem.value = index
                            onClick(item.first)
                        },
                        text = { Text(text = item.first, color = if (selected) selectedTabColor else unselectedTabColor) },
                    )
                }
            }
        }
    }
}
