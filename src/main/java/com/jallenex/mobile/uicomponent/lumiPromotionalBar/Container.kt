/*
 * Wraps promotional bar content in a pressable box at least 80 dp tall. The box is filled with the
 * given background and outlined only when a border color is given. Fill, border and clip all use
 * LumiPromotionalBarView.shape. A preview shows the box holding long text.
 */
package com.jallenex.mobile.uicomponent.lumiPromotionalBar

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.PressableCallbacks
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.pressable

@Composable
fun Container(
    modifier: Modifier = Modifier,
    borderColor: Color?,
    backgroundColor: Color,
    callbacks: PressableCallbacks,
    content: @Composable () -> Unit,
) {
    val view = LumiPromotionalBarView
    // Clip comes after background and border and before pressable, so later modifiers and the
    // content are cut to the shape. propagateMinConstraints passes the 80 dp minimum height down
    // to the content.
    Box(
        modifier = modifier
            .heightIn(min = 80.dp)
            .background(backgroundColor, view.shape)
            .let { base ->
                if (borderColor != null) {
                    base.border(
                        width = DesignSystem.borders.border1,
                        color = borderColor,
                        shape = view.shape,
                    )
                } else {
                    base
                }
            }
            .clip(view.shape)
            .pressable(callbacks),
        propagateMinConstraints = true,
        content = { content() },
    )
}

@Composable
private fun MyPreview() {
    // A transparent background with a black border shows only the outline. Each callback just
    // calls the interface default. "Hey " repeated 50 times gives 200 characters to wrap.
    Container(
        borderColor = Color.Black,
        backgroundColor = Color.Transparent,
        callbacks = object : PressableCallbacks {
            override fun onDown() {
                super.onDown()
            }

            override fun onUp() {
                super.onUp()
            }

            override fun onClick() {
                super.onClick()
            }
        }) {
        Text("Hey ".repeat(50))
    }

}
