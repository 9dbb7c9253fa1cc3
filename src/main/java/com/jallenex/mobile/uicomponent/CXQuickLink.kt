/*
 * Renders a tappable quick link: an image inside a styled frame with a centered title of up to two
 * lines beneath it. A press sets a local flag that draws a faint circle over the image until the
 * finger lifts. The image comes from a Glide request, and each request state picks what to show.
 * circleStyleModifier sizes, borders, fills and clips the frame according to the chosen
 * CXQuickLinkStyle.
 */
package com.jallenex.mobile.uicomponent

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.GlideSubcomposition
import com.bumptech.glide.integration.compose.RequestState
import com.jallenex.mobile.uicomponent.binder.TextBinder.setHtmlLinkText

/**
 * @param modifier: Customize the component
 * @param imageDrawableResId: Icon showing inside the component
 * @param imageWidth: Width of the icon
 * @param imageHeight: Height of the icon
 * @param buttonStyle: Whether the background of the component is square or circle
 * @param title: Text showing under the component
 *
 */
@OptIn(ExperimentalGlideComposeApi::class)
@SuppressLint("UseCompatLoadingForDrawables", "UnusedParameter")
@Composable
fun CXQuickLink(
    modifier: Modifier = Modifier,
    imageDrawableResId: Int,
    imageUrl: String? = null,
    imageWidth: Dp = 32.dp,
    imageHeight: Dp = 32.dp,
    errorImageResId: Int = R.drawable.ic_traveltool_failed_placeholder,
    loadingImageResId: Int? = null,
    lazyLoadingNeeded: Boolean = false,
    imageShape: Shape = RoundedCornerShape(0.dp),
    buttonStyle: CXQuickLinkStyle = CXQuickLinkStyle.CIRCULAR,
    title: String,
    titleFontResId: Int = R.string.font_gt_walsheim_regular,
    titleColorResId: Int = R.color.text_field_text_color,
    titleTextSize: Float = 14f,
    isShowClickAnimation: Boolean = true,
    imageContentScale: ContentScale = ContentScale.Fit,
    onClick: () -> Unit = {},
) {
    // True only while a pointer is held down. It is read when the press circle is drawn, so a
    // change recomposes the Box.
    var selected by remember { mutableStateOf(false) }
    val currentOnClick by rememberUpdatedState(onClick)

    Column(
        modifier = modifier
            .padding(vertical = 4.dp)
            .pointerInput(Unit) {
                // onPress sets the flag, then suspends in tryAwaitRelease until the pointer lifts
                // or the gesture is cancelled, and clears it in both cases. onTap calls onClick
                // only for a completed tap, so a cancelled press shows the highlight without
                // firing the click.
                detectTapGestures(
                    onPress = {
                        selected = true
                        tryAwaitRelease()
                        selected = false
                    },
                    onTap = { currentOnClick() }
                )
            },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The Canvas is emitted before the image, so zIndex lifts the press circle above it.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The resource colour is kept at 10% opacity, which keeps the circle a faint tint
            // over the image.
            val circleColor = colorResource(id = R.color.cx_quick_link_pressed_circle).copy(alpha = 0.1f)
            if (selected && isShowClickAnimation) {
                // The Canvas takes the image's size, not the padded frame's. drawCircle with no
                // radius uses half the smaller side, centred, so a 32x32 dp image gets a 16 dp
                // radius circle.
                Canvas(
                    modifier = Modifier.size(
                        width = imageWidth,
                        height = imageHeight
                    ).zIndex(1f)
                ) {
                    drawCircle(circleColor)
                }
            }
            // Loads imageUrl, or imageDrawableResId when there is none, and exposes its request
            // state to the lambda below. The frame modifier wraps every state, so the loading,
            // error and loaded images all sit inside the same border and clip.
            GlideSubcomposition(
                imageUrl ?: imageDrawableResId,
                modifier = Modifier.circleStyleModifier(
                    imageWidth,
                    imageHeight,
                    buttonStyle,
                    imageShape
                )
            ) {
                // Any state not matched below draws nothing inside the frame.
                when (state) {
                    RequestState.Loading -> {
                        // The block-style lazy-loading box takes its size from a Spacer of the
                        // image dimensions, so the placeholder fills the image area.
                        if (lazyLoadingNeeded) {
                            CxLazyLoadingBox(
                                modifier = Modifier.align(Alignment.Center),
                                config = CxLazyLoading.createConfig(CxLazyLoading.Style.BLOCK)
                            ) {
                                Spacer(modifier = Modifier.size(imageWidth, imageHeight))
                            }
                        } else {
                            // Uses loadingImageResId when given. Otherwise it falls back to
                            // imageDrawableResId, which is why that parameter is required even
                            // when a URL is supplied.
                            Image(
                                painter = painterResource(id = loadingImageResId ?: imageDrawableResId),
                                contentDescription = "",
                                modifier = Modifier
                                    .align(Alignment.Center),
                                contentScale = imageContentScale
                            )
                        }
                    }
                    // Shown whenever the request fails. It defaults to the travel-tool failure
                    // placeholder.
                    RequestState.Failure -> {
                        Image(
                            painter = painterResource(id = errorImageResId),
                            contentDescription = "",
                            modifier = Modifier
                                .align(Alignment.Center),
                            contentScale = imageContentScale
                        )
                    }
                    is RequestState.Success -> {
                        // Unlike the placeholder images, the loaded image gets an explicit width
                        // and height, so it is laid out at exactly imageWidth by imageHeight.
                        GlideImage(
                            model = imageUrl ?: imageDrawableResId,
                            contentDescription = "",
                            modifier = Modifier
                                .align(Alignment.Center)
                                .width(imageWidth)
                                .height(imageHeight),
                            contentScale = imageContentScale
                        )
                    }
                    else -> {

                    }
                }
            }
        }
        // factory creates the CustomTextView once. update runs again on recomposition, so a
        // changed title, font or colour is re-applied to the same view.
        AndroidView(
            factory = { context -> CustomTextView(context) },
            modifier = Modifier.padding(top = 8.dp),
            update = {
                it.setCustomStyle(CustomTextView.CustomStyle.Body_14)
                it.setTypeface(it.context.getString(titleFontResId))
                it.setTextColor(it.context.getColor(titleColorResId))
                it.textAlignment = View.TEXT_ALIGNMENT_CENTER
                it.gravity = Gravity.CENTER
                it.setHtmlLinkText(title, true, false) { _, _, _ -> }
                it.maxLines = 2
                it.ellipsize = TextUtils.TruncateAt.END
                it.setMaxlinesSupportForSpannableStringBuilder(true)
            }
        )
    }
}

/**
 * Shows the default circular style at a 104 dp width with the bundled logo. No URL is given, so it
 * displays the imageDrawableResId fallback.
 */
@Suppress("UnusedParameter")
@Preview
@Composable
fun PreviewQuickLink() {
    CXQuickLink(
        modifier = Modifier.width(104.dp).wrapContentHeight(),
        imageDrawableResId = R.drawable.cathay_pacific_logo_green,
        title = "Quick link title"
    )
}

/**
 * Every property branches on whether the style is CIRCULAR. Any other style gives a transparent,
 * borderless frame in imageShape with no padding.
 */
@Composable
fun Modifier.circleStyleModifier(
    imageWidth: Dp,
    imageHeight: Dp,
    style: CXQuickLinkStyle,
    imageShape: Shape
): Modifier {
    // A 1 dp outline for the circular style. Other styles get a zero-width border.
    val borderWidth =
        (if (style == CXQuickLinkStyle.CIRCULAR) 1 else 0).dp
    val borderColor =
        if (style == CXQuickLinkStyle.CIRCULAR) R.color.neutral_400 else R.color.transparent
    val backgroundColor =
        if (style == CXQuickLinkStyle.CIRCULAR) R.color.cx_white else R.color.transparent
    // Circular ignores the caller's imageShape and always uses CircleShape.
    val shape = if (style == CXQuickLinkStyle.CIRCULAR) CircleShape else imageShape
    // Padding on both sides of the image
    val padding = 2.0 * (if (style == CXQuickLinkStyle.CIRCULAR) 8 else 0).dp

    // The image size is grown by 8 dp on each side: a 32 dp circular icon gets a 48 dp frame,
    // while other styles keep 32 dp. The border is applied first, so it draws over the background
    // and the clipped content. The clip comes last, so it cuts the image to the shape.
    return this
            .size(
                width = imageWidth + padding,
                height = imageHeight + padding
            )
            .border(borderWidth, color =  colorResource(id = borderColor), shape = shape)
            .background(colorResource(id = backgroundColor), shape = shape)
            .clip(shape)
}
