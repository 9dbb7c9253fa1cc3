/*
 * Renders link-styled text by wrapping a CustomTextView in Compose, optionally with a green-tinted
 * icon placed into the text through an image span. The icon comes from config.iconImage when it
 * has one, otherwise from config.iconUrlString through Glide. Glide's result is written to
 * remembered state, so the composable recomposes and the view update runs again. Each update sizes
 * the icon to 24 dp square with resizeDrawable and inserts a placeholder token into the trimmed
 * title, which a CenteredImageSpan covers. A touch listener switches the text and icon between
 * pressed and normal colors.
 */
package com.jallenex.mobile.uicomponent.cxLrpLinkText

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.util.TypedValue
import android.view.MotionEvent
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.extensions.convertSpecialIcon
import com.jallenex.mobile.uicomponent.utility.CommonUtils
import com.jallenex.mobile.uicomponent.utility.ConvertSpecialIconUtils

@SuppressLint("ResourceAsColor")
@Composable
fun CXLrpLinkText(
    modifier: Modifier = Modifier,
    config: CXLrpLinkTextConfig = CXLrpLinkTextConfig(),
    onClick: () -> Unit = {},
    onPress: () -> Unit = {},
) {
    val mContext = LocalContext.current
    // Keyed on the URL, so a new URL starts from no loaded icon. Writing this state from the Glide
    // callback triggers recomposition.
    var loadedIcon: Drawable? by remember(config.iconUrlString) { mutableStateOf<Drawable?>(null) }
    // The constant state is copied and mutated so that tinting here and on touch does not change
    // the caller's drawable. loadedIcon is only the fallback.
    var iconDrawable: Drawable? = config.iconImage?.constantState?.newDrawable()?.mutate() ?: loadedIcon
    // The placeholder goes at index 0, before the text, unless the style is FUNCTIONAL_RIGHT. For
    // example, a title of " Go " trims to length 2, so the icon follows "Go".
    var startIndexReplaceHolder = 0
    if (config.linkStyle == LinkStyle.FUNCTIONAL_RIGHT) {
        startIndexReplaceHolder = config.title.trim().length
    }
    iconDrawable?.setTint(mContext.getColor(R.color.lrp_link_with_icon_green))
    // The URL is loaded only when config.iconImage gives no drawable. The loaded result is stored
    // in loadedIcon and tinted the same green.
    if (iconDrawable == null && config.iconUrlString.isNotEmpty()) {
        // submit() starts a load with no view target, so the result arrives only through the
        // listener. A load is started on every composition while there is no icon and the URL is
        // non-empty.
        Glide.with(mContext).load(config.iconUrlString).listener(object : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                loadedIcon = resource
                resource.setTint(mContext.getColor(R.color.lrp_link_with_icon_green))
                // Returning false lets Glide continue its normal handling of the resource.
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                iconDrawable = null
                return false
            }
        }).submit()
    }
    // The factory builds the view once. The update block reruns on recomposition, so it resets
    // text, style and listener each time.
    AndroidView(
        modifier = modifier.wrapContentSize().wrapContentSize(),
        factory = ::CustomTextView,
        update = { customTextView ->
            customTextView.text = config.title
            customTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            customTextView.setTextColor(customTextView.context.getColor(R.color.cx_lrp_link))
            customTextView.setLineHeight(CommonUtils.dp2px(customTextView.context, 22f))
            if (config.linkStyle == LinkStyle.INLINE) {
                customTextView.setTypeface(customTextView.context.getString(R.string.font_bold))
            } else {
                customTextView.setTypeface(customTextView.context.getString(R.string.font_regular))
            }

            iconDrawable?.let { iconDrawable = resizeDrawable(mContext, it, 24f, 24f) }

            iconDrawable?.let { iconImage ->
                // The placeholder text is covered by the icon span
                val sb = StringBuilder(config.title.trim()).insert(
                    startIndexReplaceHolder,
                    "{{HOLDER}}"
                )
                val spannableText = SpannableString(sb.toString())
                // The span covers exactly the 10 placeholder characters, starting at
                // startIndexReplaceHolder, so the token text is drawn as the icon. The span is
                // given a 4 dp value converted to pixels.
                spannableText.setSpan(
                    CenteredImageSpan(
                        iconImage, CommonUtils.dp2px(
                            mContext,
                            4f
                        )
                    ),
                    startIndexReplaceHolder,
                    startIndexReplaceHolder + "{{HOLDER}}".length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                customTextView.text = spannableText
            }
            customTextView.isClickable = true
            customTextView.setOnTouchListener { view, event ->
                when (event.action) {
                    // Returning true consumes ACTION_DOWN, which is needed for the view to receive
                    // the following UP or CANCEL events.
                    MotionEvent.ACTION_DOWN -> {
                        customTextView.setTextColor(
                            mContext.getColor(R.color.button_primary_pressed)
                        )
                        iconDrawable?.setTint(mContext.getColor(R.color.button_primary_pressed))
                        onPress()
                        return@setOnTouchListener true
                    }

                    // Normal colors are restored before the click runs. Both performClick and
                    // onClick are called.
                    MotionEvent.ACTION_UP -> {
                        customTextView.setTextColor(
                            mContext.getColor(R.color.cx_lrp_link)
                        )
                        iconDrawable?.setTint(mContext.getColor(R.color.lrp_link_with_icon_green))
                        view.performClick()
                        onClick()
                        return@setOnTouchListener true
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        customTextView.setTextColor(
                            mContext.getColor(R.color.cx_lrp_link)
                        )
                        iconDrawable?.setTint(mContext.getColor(R.color.lrp_link_with_icon_green))
                        return@setOnTouchListener true
                    }
                }
                // Any other action, such as ACTION_MOVE, is not consumed.
                false
            }
            customTextView.setPadding(
                0,
                0,
                0,
                CommonUtils.dp2px(mContext, 2.5f)
            )
            if (ConvertSpecialIconUtils.containsAny(customTextView.text)) {
                // Runs only when the final text, including the span version, contains one of the
                // special markers that ConvertSpecialIconUtils checks for.
                customTextView.convertSpecialIcon()
            }
        }
    )
}

/**
 * Resize and update the Drawable
 * */
fun resizeDrawable(
    context: Context,
    drawable: Drawable,
    widthDp: Float,
    heightDp: Float
): Drawable {
    // Pixel size is dp times the display density, truncated to an integer. For example, 24 dp at
    // density 2.625 gives 63 px.
    val bitmap = Bitmap.createBitmap(
        (widthDp * context.resources.displayMetrics.density).toInt(),
        (heightDp * context.resources.displayMetrics.density).toInt(),
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    // The bounds match the canvas, so the source drawable is stretched to fill the whole bitmap.
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return BitmapDrawable(context.resources, bitmap)
}
