package com.jallenex.mobile.uicomponent

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.Gravity
import android.view.View.TEXT_ALIGNMENT_CENTER
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.GlideSubcomposition
import com.bumptech.glide.integration.compose.RequestState
import com.jallenex.mobile.uicomponent.binder.setHtmlLinkText

/**
 * A customizable Quick Link component for the Cathay Pacific design system.
 *
 * This composable creates a quick link item with an icon/image, a pressed highlight,
 * a title below the image and click handling.
 *
 * @param modifier Modifier to be applied to the composable. Default: Modifier
 * @param drawableRes Resource ID of the drawable shown while the image loads.
 * @param imageUrl URL of the image to load. Default: null
 * @param width Width of the image content. Default: 32.dp
 * @param height Height of the image content. Default: 32.dp
 * @param placeholderRes Resource ID of the image shown when loading fails. Default: R.drawable.ic_traveltool_failed_placeholder
 * @param badge Optional drawable resource ID. If provided, shown instead of drawableRes while loading. Default: null
 * @param showLoadingIndicator Whether a loading animation is shown instead of the icon while the image loads. Default: false
 * @param filter Shape of the image frame when the style is not circular. Default: RoundedCornerShape(0)
 * @param style Visual style variant to apply. Default: CIRCULAR
 * @param title Text content to display below the icon.
 * @param titleStyle String resource naming the title font. Default: R.string.font_gt_walsheim_regular
 * @param titleColor Text color resource. Default: R.color.text_field_text_color
 * @param iconMarginHorizontal Not used by the layout. Default: 14.dp
 * @param enabled Whether the pressed highlight is drawn. Default: true
 * @param measurePolicy Content scale applied to the images. Default: ContentScale.Fit
 * @param onClick Lambda function called when the component is clicked. Default: no action
 */
@OptIn(ExperimentalGlideComposeApi::class)
@SuppressLint("UseCompatLoadingForDrawables", "UnusedParameter")
@Composable
fun CXQuickLink(
    modifier: Modifier = Modifier,
    @DrawableRes drawableRes: Int,
    imageUrl: String? = null,
    width: Dp = 32.dp,
    height: Dp = 32.dp,
    @DrawableRes placeholderRes: Int = R.drawable.ic_traveltool_failed_placeholder,
    badge: Int? = null,
    showLoadingIndicator: Boolean = false,
    filter: Shape = RoundedCornerShape(0),
    style: CXQuickLinkStyle = CXQuickLinkStyle.CIRCULAR,
    title: String,
    @StringRes titleStyle: Int = R.string.font_gt_walsheim_regular,
    @ColorRes titleColor: Int = R.color.text_field_text_color,
    iconMarginHorizontal: Dp = 14.dp,
    enabled: Boolean = true,
    measurePolicy: ContentScale = ContentScale.Fit,
    onClick: () -> Unit = {},
) {
    // Press state that drives the highlight circle. It is local to this item and starts unpressed
    // on each new composition.
    var selected by remember { mutableStateOf(false) }
    val currentOnClick by rememberUpdatedState(onClick)

    Column(
        modifier =
            modifier
                .padding(vertical = 4.dp)
                .pointerInput(Unit) {
                    // onPress marks the item pressed, then suspends until the pointer is released
                    // or the gesture is cancelled, so the highlight clears either way. onTap fires
                    // only for a completed tap.
                    detectTapGestures(
                        onPress = {
                            selected = true
                            tryAwaitRelease()
                            selected = false
                        },
                        onTap = {
                            currentOnClick()
                        },
                    )
                },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            // The color is resolved here because colorResource is composable and cannot be called
            // inside the Canvas draw block. At alpha 0.1 the highlight tints lightly rather than
            // covering the image.
            val pressedCircleColor =
                colorResource(R.color.cx_quick_link_pressed_circle).copy(alpha = 0.1f)
            // The enabled flag only hides the highlight. Taps still reach onClick when enabled is
            // false.
            if (selected && enabled) {
                // zIndex lifts this circle above the image frame, which the Box would otherwise stack
                // over it. It uses the content size, not the larger circular frame, and its radius is
                // half the smaller of width and height.
                Canvas(
                    modifier = Modifier.size(width = width, height = height).zIndex(1f),
                ) {
                    drawCircle(color = pressedCircleColor)
                }
            }
            // The Glide request state picks one of three renderings. Each one is centered in the
            // frame built by circleStyleModifier.
            GlideSubcomposition(
                model = imageUrl,
                modifier =
                    circleStyleModifier(
                        modifier = Modifier,
                        width = width,
                        height = height,
                        style = style,
                        shape = filter,
                    ),
            ) {
                when (state) {
                    RequestState.Loading -> {
                        if (showLoadingIndicator) {
                            CxLazyLoadingBox(
                                modifier = Modifier.align(Alignment.Center),
                                config = CxLazyLoading.createConfig(CxLazyLoading.Style.BLOCK),
                                roundedCorners = true,
                            ) {
                                // The spacer gives the loading box the same size as the image
                                // content.
                                Spacer(modifier = Modifier.size(width = width, height = height))
                            }
                        } else {
                            // When a badge is given, it replaces drawableRes as the loading image.
                            Image(
                                painter = painterResource(
                                    badge ?: drawableRes,
                                ),
                                contentDescription = "",
                                modifier = Modifier.align(Alignment.Center),
                                contentScale = measurePolicy,
                            )
                        }
                    }

                    // A failed load shows placeholderRes instead of the loading image.
                    RequestState.Failure -> {
                        Image(
                            painter = painterResource(placeholderRes),
                            contentDescription = "",
                            modifier = Modifier.align(Alignment.Center),
                            contentScale = measurePolicy,
                        )
                    }

                    is RequestState.Success -> {
                        // The loaded image is sized to the content size, so it sits inside the
                        // circular frame's 8.dp margin.
                        GlideImage(
                            model = imageUrl,
                            contentDescription = "",
                            modifier =
                                Modifier
                                    .align(Alignment.Center)
                                    .width(width)
                                    .height(height),
                            contentScale = measurePolicy,
                        )
                    }
                }
            }
        }

        // The update block runs on first composition and again whenever a value it reads changes.
        // Every text setting is reapplied on each run, so a changed title or color takes effect.
        // Titles are capped at two lines with an end ellipsis.
        AndroidView(
            factory = ::CustomTextView,
            modifier = Modifier.padding(top = 8.dp),
            update = { textView ->
                textView.setCustomStyle(CustomTextView.CustomStyle.Body_14)
                textView.setTypeface(textView.context.getString(titleStyle))
                textView.setTextColor(textView.context.getColor(titleColor))
                textView.textAlignment = TEXT_ALIGNMENT_CENTER
                textView.gravity = Gravity.CENTER
                textView.setHtmlLinkText(title, true, false) {
                    // No action needed for link clicks
                }
                textView.maxLines = 2
                textView.ellipsize = TextUtils.TruncateAt.END

                textView.setMaxlinesSupportForSpannableStringBuilder(true)
            },
        )
    }
}

@PreviewMyUiComponents
@Composable
fun PreviewQuickLink() {
    // The fixed 104.dp width shows how the title wraps and centers under the default 32.dp icon.
    CXQuickLink(
        modifier = Modifier.width(104.dp).wrapContentHeight(),
        drawableRes = R.drawable.cathay_pacific_logo_green,
        title = "Quick link title",
    )
}

/**
 * Creates a modifier for the image frame of a quick link.
 *
 * The circular style draws a border and a white background in a circle and enlarges
 * the frame by 8.dp on each side; other styles keep the given size and shape without
 * a visible border or background.
 *
 * @param modifier Base modifier to apply styling to.
 * @param width Width of the image content.
 * @param height Height of the image content.
 * @param style Visual style variant to apply.
 * @param shape Shape used when the style is not circular.
 * @return Modified modifier with styling applied.
 */
@Composable
fun circleStyleModifier(
    modifier: Modifier,
    width: Dp,
    height: Dp,
    style: CXQuickLinkStyle,
    shape: Shape,
): Modifier {
    // For non-circular styles the border is 0.dp and transparent, so only the given shape and size
    // apply.
    val borderWidth = if (style == CXQuickLinkStyle.CIRCULAR) 1.dp else 0.dp
    val borderColorRes =
        if (style == CXQuickLinkStyle.CIRCULAR) R.color.neutral_400 else R.color.transparent
    val backgroundColorRes =
        if (style == CXQuickLinkStyle.CIRCULAR) R.color.cx_white else R.color.transparent
    val currentShape =
        if (style == CXQuickLinkStyle.CIRCULAR) CircleShape else shape
    // The frame grows by 8.dp on each side for the circular style. For example, 32x32 content
    // gives a 48x48 frame.
    val paddingSize = 2 * (if (style == CXQuickLinkStyle.CIRCULAR) 8.dp else 0.dp)
    // The border wraps the background, so the border is drawn on top of the white fill. The clip
    // comes last and trims only the image content to the shape.
    return modifier
        .size(width + paddingSize, height + paddingSize)
        .border(width = borderWidth, color = colorResource(borderColorRes), shape = currentShape)
        .background(colorResource(backgroundColorRes), shape = currentShape)
        .clip(currentShape)
}
