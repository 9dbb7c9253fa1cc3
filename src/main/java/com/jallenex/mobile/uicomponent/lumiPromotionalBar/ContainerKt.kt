/*
 * Holds a shared composable that shows one Text of a word repeated fifty times.
 */
package com.jallenex.mobile.uicomponent.lumiPromotionalBar

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.PressableCallbacks
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.pressable

object `ComposableSingletons$ContainerKt` {
    internal val lambda_1: @Composable () -> Unit = {
        Text(text = "Hey ".repeat(50))
    }
}

/*
 * Draws a card surface at least 80dp tall that centres its content. The modifier chain paints the
 * background in the shared LumiPromotionalBarView shape and outlines it only when a colour is
 * given. It then clips everything after to that shape and attaches the pressable callbacks.
 */
/**
 * A null borderColor gives a plain card, while backgroundColor is always painted.
 */
@Composable
fun Container(
    modifier: Modifier = Modifier,
    borderColor: Color?,
    backgroundColor: Color,
    pressableCallbacks: PressableCallbacks,
    content: @Composable () -> Unit,
) {
    // With propagateMinConstraints, the 80dp minimum from heightIn is passed to the content, so a
    // child with no height of its own still becomes at least 80dp tall.
    Box(
        modifier = modifier
            .heightIn(min = 80.dp)
            .background(backgroundColor, LumiPromotionalBarView.shape)
            // the border is only drawn when a border colour is given
            .let {
                if (borderColor != null) {
                    it.border(
                        width = DesignSystem.borders.border1,
                        color = borderColor,
                        shape = LumiPromotionalBarView.shape
                    )
                } else {
                    it
                }
            }
            .clip(LumiPromotionalBarView.shape)
            .pressable(pressableCallbacks),
        contentAlignment = Alignment.Center,
        propagateMinConstraints = true,
    ) {
        content()
    }
}

@Preview
@Composable
private fun MyPreview() {
    Container(
        borderColor = Color.Black,
        backgroundColor = Color.White,
        pressableCallbacks = object : PressableCallbacks {
            override fun onDown() {}
            override fun onUp() {}
            override fun onClick() {}
        },
        content = {}
    )
}
