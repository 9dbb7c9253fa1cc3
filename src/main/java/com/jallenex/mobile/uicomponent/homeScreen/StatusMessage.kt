/*
 * Renders a status banner in Compose as a rounded box with a coloured stripe down its left edge,
 * an optional icon and a text view that can show HTML links, all inside a lazy-loading
 * placeholder. ShowStatusMessage picks the background and stripe colours from the IconType and
 * builds a modifier chain whose drawBehind callback calls drawStatusMessageBorder on every draw
 * pass. That helper paints the stripe, the top, right and bottom border lines and two arcs for the
 * right-hand corners, in pixels of the current layout size. Test tags are applied only when an
 * accessibility prefix is given.
 */
package com.jallenex.mobile.uicomponent.homeScreen

import android.util.TypedValue
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.jallenex.mobile.uicomponent.CxLazyLoading
import com.jallenex.mobile.uicomponent.CxLazyLoadingBox
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.jetpackCompose.constants.BORDER_1
import com.jallenex.mobile.uicomponent.jetpackCompose.constants.SHAPE_8
import com.jallenex.mobile.uicomponent.binder.TextBinder.setHtmlLinkText
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback
import com.jallenex.mobile.uicomponent.utility.CommonUtils

/**
 * Has no state of its own, so one instance can render any number of banners.
 */
internal class StatusMessage {
    @Composable
    fun ShowStatusMessage(
        modifier: Modifier? = Modifier,
        content: String,
        iconType: IconType = IconType.NULL,
        isLoading: Boolean,
        linkClickedListener: BasicHyperlinkCallback? = null,
        accessibilityIdPrefix: String?=null,
    ) {
        // The stripe and border widths also set the row's start padding, so the content begins
        // just past the stripe instead of over it.
        val cornerRadius = SHAPE_8
        val borderWidth = BORDER_1
        val stripeWidth = 5.dp

        val borderColor: Color = colorResource(R.color.new_home_screen_status_msg_border_color)

        // Only FLIGHT and UO have their own background; NULL and BUSSIDE both fall through to the
        // error colour.
        val backgroundColor: Color = colorResource(
            when (iconType) {
                IconType.FLIGHT -> R.color.new_home_screen_status_msg_alert_bg_color
                IconType.UO -> R.color.select_list_bottom_sheet_item_sheet_normal
                else -> R.color.new_home_screen_status_msg_error_bg_color
            }
        )
        // The stripe colour follows the same mapping as the background, so a given IconType always
        // pairs the same two colours.
        val lineColor: Color = colorResource(
            when (iconType) {
                IconType.FLIGHT -> R.color.new_home_screen_status_msg_alert_line_color
                IconType.UO -> R.color.status_message_uo_color
                else -> R.color.new_home_screen_status_msg_error_line_color
            }
        )

        // The whole banner is built inside this let, so passing a null modifier makes the function
        // emit nothing at all; a non-null modifier is extended, not replaced.
        modifier?.let { modifier ->
            modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .clip(RoundedCornerShape(SHAPE_8))
                .background(color = backgroundColor)
                .semantics {
                    // With a prefix such as "home" the tag becomes "homeStatusMessageView"; with
                    // no prefix no tag is set.
                    accessibilityIdPrefix?.also {
                        testTag = it + "StatusMessageView"
                    }
                }
                .drawBehind {
                    // drawBehind paints before the children, so the stripe and border lie
                    // underneath the row content; size here is the box's drawn size in pixels.
                    drawStatusMessageBorder(
                        drawScope = this,
                        size = size,
                        cornerRadius = cornerRadius,
                        borderWidth = borderWidth,
                        stripeWidth = stripeWidth,
                        borderColor = borderColor,
                        lineColor = lineColor
                    )
                }.run {
                    // The finished modifier chain is passed as the first argument, along with a
                    // BLOCK-style config and isLoading, and the row is given as its content.
                    CxLazyLoadingBox(
                        this,
                        config = CxLazyLoading.createConfig(
                            CxLazyLoading.Style.BLOCK,
                        ),
                        isLoading = isLoading
                    ) {
                        Row(
                            modifier = Modifier
                                .padding(
                                    start = (stripeWidth + borderWidth),
                                )
                                .fillMaxWidth()
                        ) {
                            // NULL carries -1, which is not a drawable id, so this check keeps it
                            // away from painterResource; every other type shows its own 20dp icon.
                            if(iconType!=IconType.NULL){
                                Image(painter = painterResource(id = iconType.iconImageId),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .padding(start = 11.dp, top = 14.dp)
                                        .size(20.dp)
                                        .semantics {
                                            accessibilityIdPrefix?.also {
                                                testTag = it + "IconStatusMessageView"
                                            }
                                        })
                            }
                            // Text start padding lines up with the icon: with no icon it starts
                            // 11dp in, where the icon would begin; with an icon it sits 11 + 20 +
                            // 4 = 35dp past the stripe. UO uses 14dp on top to match the icon's
                            // top offset, while the others use 16dp.
                            AndroidView(modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(
                                    start = if(iconType==IconType.NULL) 11.dp else 4.dp, top = if(iconType==IconType.UO) 14.dp else 16.dp, end = 16.dp, bottom = 16.dp
                                )
                                .semantics {
                                    accessibilityIdPrefix?.also {
                                        testTag = it + "ContentStatusMessageView"
                                    }
                                },factory = ::CustomTextView,
                                update = {
                                    it.setTypeface(it.context.getString(R.string.font_regular))
                                    it.setTextColor(
                                        it.context.getColor(R.color.text_field_text_color)
                                    )
                                    it.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                                    it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                                    it.setLineHeight(
                                        CommonUtils.dp2px(
                                            it.context,
                                            18f
                                        )
                                    )
                                    it.setHtmlLinkText(content, hyperlinkCallback = linkClickedListener)
                                })
                        }
                    }
                }
        }
    }

    // Draws the left stripe, the border lines and the rounded right-hand corners
    fun drawStatusMessageBorder(
        drawScope: DrawScope,
        size: Size,
        cornerRadius: Dp,
        borderWidth: Dp,
        stripeWidth: Dp,
        borderColor: Color,
        lineColor: Color
    ) {
        // This stroke is used only by the two arcs; the straight lines pass the same width as
        // strokeWidth.
        val stroke = Stroke(drawScope.run { borderWidth.toPx() })

        // The stripe is filled from x = 0 across the full height, so it covers the left edge and
        // no left border line is drawn.
        drawScope.drawRect(
            color = lineColor,
            size = Size(
                width = drawScope.run { stripeWidth.toPx() },
                height = size.height
            ),
            )
        // The top line runs from the stripe's right edge to one corner radius short of the right
        // edge, where the top-right arc takes over.
        drawScope.drawLine(
            color = borderColor,
            start = Offset(
                x = drawScope.run { stripeWidth.toPx() },
                y = 0f
            ),
            end = Offset(
                x = size.width - drawScope.run { cornerRadius.toPx() },
                y = 0f
            ),
            strokeWidth = drawScope.run { borderWidth.toPx() }
        )
        //  右側
        drawScope.drawLine(
            color = borderColor,
            start = Offset(
                x = size.width,
                y = drawScope.run { cornerRadius.toPx() }
            ),
            end = Offset(
                x = size.width,
                y = size.height - drawScope.run { cornerRadius.toPx() }
            ),
            strokeWidth = drawScope.run { borderWidth.toPx() }
        )
        //  下側
        drawScope.drawLine(
            color = borderColor,
            start = Offset(
                x = drawScope.run { stripeWidth.toPx() },
                y = size.height
            ),
            end = Offset(
                x = size.width - drawScope.run { cornerRadius.toPx() },
                y = size.height
            ),
            strokeWidth = drawScope.run { borderWidth.toPx() }
        )

        //  右上
        val arcSize = Size(
            width = drawScope.run { cornerRadius.toPx() } * 2,
            height = drawScope.run { cornerRadius.toPx() } * 2
        )
        // The arc's bounding square is two radii wide and sits flush with the top-right corner.
        // Starting at -90 degrees (the top) and sweeping 90 degrees clockwise to 0 (the right), it
        // joins the top line's end at (width - r, 0) to the right line's start at (width, r). The
        // next arc does the same from 0 to 90 degrees in the bottom-right square, joining (width,
        // height - r) to (width - r, height).
        drawScope.drawArc(
            color = borderColor,
            startAngle = -90f,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset(
                x = size.width - arcSize.width,
                y = 0f
            ),
            size = arcSize,
            style = stroke
        )

        //  右下
        drawScope.drawArc(
            color = borderColor,
            startAngle = 0f,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset(
                x = size.width - arcSize.width,
                y = size.height - arcSize.height
            ),
            size = arcSize,
            style = stroke
        )

    }

    /**
     * iconImageId is the drawable resource drawn for the icon. NULL uses -1 and means no icon, so
     * it is never given to painterResource.
     */
    enum class IconType(val iconImageId:Int) {
        NULL(-1),FLIGHT(R.drawable.status_msg_icon_warning), BUSSIDE(R.drawable.status_msg_icon_error),UO(R.drawable.icon_uo)
    }
}
