/*
 * Stacks list rows in a Column whose content runs with a LumiListViewScope as receiver, and can
 * wrap them in a card-like container. When withContainer is true, the column gets a dark, soft
 * shadow offset 2dp downward and is clipped to an 8dp rounded rectangle. The Column never paints
 * containerColor itself. The flag and colour are handed to the scope, so rows built through it
 * decide how to use them. The preview shows two rows, the second selected, and a switch toggle
 * inside a container.
 */
package com.jallenex.mobile.uicomponent.lumiList

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.jetpackCompose.conditional
import com.jallenex.mobile.uicomponent.utility.advanceShadow

/**
 * Rows appear top to bottom in the order content emits them, since a Column stacks children in
 * emission order. With withContainer left false, only the caller's modifier is applied.
 */
@Composable
fun LumiListView(
    modifier: Modifier = Modifier,
    withContainer: Boolean = false,
    containerColor: Color = Color.White,
    content: @Composable LumiListViewScope.() -> Unit,
) {
    // A fresh LumiListViewScope is created each time this content lambda runs, carrying the
    // current withContainer and containerColor values to the rows.
    Column(
        modifier =
            modifier.conditional(condition = withContainer) {
                // Shadow is applied before clipping to the rounded shape
                advanceShadow(
                    color = Color(0xFF2D2D2D),
                    corner = BorderRadius,
                    offsetY = 2.dp,
                    blur = 10.dp,
                    opacity = 0.2f,
                ).clip(shape = Shape)
            },
    ) { LumiListViewScope(withContainer, containerColor).content() }
}

/**
 * The shadow corner and the clip shape share this radius, so changing it keeps their rounded
 * corners matched.
 */
private val BorderRadius = 8.dp
private val Shape = RoundedCornerShape(BorderRadius)

@Preview
@Composable
private fun Preview() {
    // The white backdrop, vertical scroll and 12dp padding give the preview room to show the
    // container's shadow around its edges.
    Box(
        modifier =
            Modifier
                .background(color = androidx.compose.ui.graphics.Color.White)
                .verticalScroll(state = rememberScrollState())
                .padding(all = 12.dp),
    ) {
        // Only the second Button passes selected = true, so the preview shows a selected row next
        // to an unselected one.
        LumiListView(
            withContainer = true,
            content = {
                Button(
                    leadingIcon = {
                        Image(
                            modifier = Modifier.size(size = 24.dp),
                            contentDescription = "MyIcon",
                            painter = painterResource(origamiId = "origami_avatarFilled"),
                        )
                    },
                    title = "title",
                    supportingText = "supportingText",
                    trailing = {
                        Image(
                            modifier = Modifier.size(size = 24.dp),
                            contentDescription = "MyIcon",
                            painter = painterResource(origamiId = "origami_close"),
                        )
                    },
                    onClick = {},
                )
                Button(
                    leadingIcon = {
                        Image(
                            modifier = Modifier.size(size = 24.dp),
                            contentDescription = "MyIcon",
                            painter = painterResource(origamiId = "origami_aircraftOutlined"),
                        )
                    },
                    title = "title",
                    supportingText = "supportingText",
                    trailing = {
                        Image(
                            modifier = Modifier.size(size = 24.dp),
                            contentDescription = "MyIcon",
                            painter = painterResource(origamiId = "origami_close"),
                        )
                    },
                    selected = true,
                    onClick = {},
                )
                SwitchToggle(checked = false, text = "TandC", enable = true, onCheckedChange = {})
            },
        )
    }
}
