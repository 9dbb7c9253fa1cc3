/*
 * Builds a fixed-width benefit card in Compose: a 216 by 144 dp image above a grey panel that
 * holds a white column with a title and a subtitle. The image and both text lines are classic
 * Android views hosted through AndroidView. Each is created once in its factory and then
 * configured in its update block from the function's parameters, so every visible property is set
 * inside update.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose

import android.text.TextUtils
import android.util.TypedValue
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat

import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.extensions.loadUrlWithFallBack

/**
 * All three parameters default to empty strings, so a call with no arguments still lays out the
 * whole card, and an empty imageUrl is still passed on to loadUrlWithFallBack.
 */
@Composable
fun ItemCard(
    benefitTitle: String = "",
    benefitSubTitle: String = "",
    imageUrl: String = ""
) {

    // Every part repeats the 216 dp width so that the image and the text panel line up exactly
    // with the outer box.
    Box(
        modifier = Modifier.width(216.dp)
    ) {
        Column {
            AndroidView(
                factory = { AppCompatImageView(it) },
                modifier = Modifier
                    .height(144.dp)
                    .width(216.dp),
                update = { imageView ->
                    imageView.apply {
                        contentDescription = context.getString(R.string.item_benefit_card_image_resource_description)
                        // The placeholder is resolved on every update. If ResourcesCompat returns
                        // null, the let block is skipped and no load of imageUrl is requested at
                        // all, so the image view stays empty.
                        val placeHolder =
                            ResourcesCompat.getDrawable(context.resources, R.drawable.img_placeholder, null)
                        placeHolder?.let {
                            loadUrlWithFallBack(imageUrl, it)
                        }
                        // FIT_XY stretches whatever is drawn to the full 216 by 144 dp frame and
                        // ignores its aspect ratio.
                        scaleType = ImageView.ScaleType.FIT_XY
                    }
                })

            // Horizontal padding of 20 dp on each side leaves 176 dp of the 216 dp width for the
            // white text column, and the grey background shows around it.
            Box(modifier = Modifier
                .width(216.dp)
                .background(color = colorResource(R.color.cx_grey_light_2))
                .padding(start = 20.dp, end = 20.dp, top = 16.dp, bottom = 20.dp)
            ) {
                Column(modifier = Modifier
                    .background(Color.White)
                ) {
                    // update runs after the view is created and again when a recomposition changes
                    // benefitTitle, so reassigning text here keeps the view in step with the
                    // parameter.
                    AndroidView(
                        factory = { CustomTextView(it) },
                        modifier = Modifier,
                        update = { textView ->
                            textView.apply {
                                val fontReg = context.getString(R.string.font_cathay_sans_regular)
                                setTypeface(fontReg)
                                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                                text = benefitTitle
                                setCustomStyle(CustomTextView.CustomStyle.Body_14)
                                setTextColor(context.getColor(R.color.cx_mpc_gold))
                                // Both text lines stop at two lines and end in an ellipsis, which
                                // keeps the card height bounded for long titles.
                                maxLines = 2
                                ellipsize = TextUtils.TruncateAt.END
                            }
                        }
                    )
                    // The 8 dp spacer is the only gap between the title and the subtitle.
                    Spacer(modifier = Modifier.height(8.dp).fillMaxWidth())
                    AndroidView(
                        factory = { CustomTextView(it) },
                        modifier = Modifier,
                        update = { textView ->
                            textView.apply {
                                val boldFont = context.getString(R.string.font_cathay_sans_regular)
                                setTypeface(boldFont)
                                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                                // The subtitle view is configured the same way as the title but
                                // with its own style and colour, and it is refreshed from
                                // benefitSubTitle on update.
                                text = benefitSubTitle
                                setCustomStyle(CustomTextView.CustomStyle.H4)
                                setTextColor(context.getColor(R.color.text_field_text_color))
                                maxLines = 2
                                ellipsize = TextUtils.TruncateAt.END
                            }
                        }
                    )

                }
            }

        }
    }
}
