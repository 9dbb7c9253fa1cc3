/*
 * Draws a tappable link tile in Compose: a fixed-height coloured box with up to two lines of text
 * and an icon. While the tile is held, it shrinks and changes colour, and it reports a click after
 * release. ShowLinkBlock keeps one press flag in state, and two animations read that flag to get
 * the current background colour and scale. The text is a CustomTextView hosted through
 * AndroidView, and CustomColumnView stacks the text and icon upwards from the bottom edge.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.TypedValue
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.utility.CommonUtils

class LinkBlock {

    /**
     * Text size is in sp, and line height and text padding are in dp, all converted when applied.
     * The two scales are the resting and pressed sizes, and both press animations share the
     * duration in milliseconds.
     */
    companion object {
        val DEFAULT_WIDTH_216 = 216.dp
        val DEFAULT_HEIGHT_108 = 108.dp
        val padding_16 = 16.dp
        val DEFAULT_IMAGE_SIZE = 24.dp
        const val DEFAULT_MAX_LINE = 2
        const val DEFAULT_TEXT_SIZE_F = 16F
        const val TEXT_PADDING_F = 3.5F
        const val DEFAULT_LINE_HEIGHT_F = 24F
        const val DEFAULT_SCALE_1F = 1F
        const val DEFAULT_SCALE_95F = 0.95F
        const val PRESS_DURATION_MILLIS = 200
    }

    /**
     * Measures every child with the parent's constraints unchanged and always takes the full
     * maximum width and height. The first child ends up lowest.
     */
    @Composable
    fun CustomColumnView(
        modifier: Modifier = Modifier,
        content: @Composable () -> Unit
    ) {
        Layout(
            modifier = modifier,
            content = content,
        ) { measurables, constraints ->
            val placeables = measurables.map { measurable -> measurable.measure(constraints) }
            layout(constraints.maxWidth, constraints.maxHeight) {
                // Stack children upwards from the bottom edge
                var y = constraints.maxHeight
                // Each later child sits above the previous one and is raised a further 4dp per
                // index. With maxHeight 76dp (108dp minus both 16dp paddings), a 31dp text and the
                // 24dp icon, the text lands at y=45dp and the icon at 45-24-4=17dp.
                placeables.forEachIndexed { index, placeable ->
                    y -= placeable.height
                    placeable.placeRelative(
                        x = 0,
                        y = y - (index * 4).dp.roundToPx() // offset-y of each object
                    )
                }
            }
        }
    }

    /**
     * Renders the block with a sample sentence and every default, including the 216dp width.
     */
    @Composable
    fun PreShowLinkBlock() {
        ShowLinkBlock(
            content = "Lorem ipsum dolor sit amet (max. in 2 lines)"
        )
    }

    /**
     * A non-null modifier replaces the default 216dp width rather than adding to it.
     * contentTextColor is a colour resource id resolved through the view's context, unlike the two
     * Compose colours.
     */
    @SuppressLint("ResourceAsColor")
    @Composable
    fun ShowLinkBlock(
        content: String,
        modifier: Modifier? = null,
        pressColor: Color = colorResource(id = R.color.link_block_bg_dark_green_press),
        unPressColor: Color = colorResource(id = R.color.link_block_bg_dark_green),
        contentTextColor: Int = R.color.cx_white,
        iconId: Int = R.drawable.icon_arrow,
        cxLinkBlockClickInterface: CXLinkBlockClickInterface? = null,
        fontName: String? = null,
    ) {
        // Both animations below retarget whenever this flag flips, each taking 200ms with linear
        // easing.
        var isPress by remember { mutableStateOf(false) }
        val pressBackgroundColor = animateColorAsState(
            targetValue = if (isPress) pressColor else unPressColor,
            animationSpec = tween(PRESS_DURATION_MILLIS, easing = LinearEasing)
        ).value

        val pressScale = animateFloatAsState(
            targetValue = if (isPress) DEFAULT_SCALE_95F else DEFAULT_SCALE_1F,
            animationSpec = tween(PRESS_DURATION_MILLIS, easing = LinearEasing)
        ).value

        val defaultModify = if (modifier == null) {
            Modifier
                .width(DEFAULT_WIDTH_216)
        } else {
            modifier
        }
        Column(
            modifier = defaultModify
        ) {
            // pointerInput comes before scale, so touches are tested against the unscaled box.
            // background comes before padding, so the colour fills the padding area and shrinks
            // with the content.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(DEFAULT_HEIGHT_108)
                    .pointerInput(cxLinkBlockClickInterface) {
                        // awaitRelease suspends until the pointer lifts, so the callback runs on
                        // release, before the flag is cleared and the tile animates back.
                        detectTapGestures(
                            onPress = {
                                isPress = true
                                try {
                                    this.awaitRelease()
                                    cxLinkBlockClickInterface?.onClick()
                                } finally {
                                    isPress = false
                                }
                            },
                        )
                    }
                    .scale(pressScale)
                    .background(pressBackgroundColor)
                    .padding(padding_16)
            ) {
                // The factory creates the view once, while the update lambda reapplies font, 16sp
                // size, text, colour, two-line end ellipsis, 24dp line height and 3.5dp vertical
                // padding on each run.
                CustomColumnView(
                    content = {

                        AndroidView(factory = ::CustomTextView, modifier = Modifier, update = { displayText ->

                            var mFontName = fontName
                            if (mFontName == null) {
                                // A null fontName falls back to the font name held in the
                                // library's string resource.
                                mFontName = displayText.context.getString(R.string.font_gt_walsheim_regular)
                            }
                            displayText.setTypeface(mFontName)

                            displayText.setTextSize(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE_F)
                            displayText.setText(content)
                            displayText.setTextColor(displayText.context.getColor(contentTextColor))
                            displayText.ellipsize = TextUtils.TruncateAt.END
                            displayText.maxLines = DEFAULT_MAX_LINE
                            displayText.lineHeight = CommonUtils.dp2px(
                                displayText.context,
                                DEFAULT_LINE_HEIGHT_F
                            )
                            displayText.setPadding(
                                0,
                                CommonUtils.dp2px(displayText.context, TEXT_PADDING_F),
                                0,
                                CommonUtils.dp2px(displayText.context, TEXT_PADDING_F)
                            )
                        })

                        Image(
                            painter = painterResource(id = iconId),
                            contentDescription = null,
                            modifier = Modifier
                                .size(DEFAULT_IMAGE_SIZE)
                        )

                    }
                )
            }
        }
    }

    /**
     * ShowLinkBlock calls onClick once the finger lifts, and a null listener means nothing is
     * called.
     */
    interface CXLinkBlockClickInterface {
        fun onClick()
    }
}
