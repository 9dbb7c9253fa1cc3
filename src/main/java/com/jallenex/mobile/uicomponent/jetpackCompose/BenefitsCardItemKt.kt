/*
 * Renders a fixed-width benefit card in Compose, with an image on top and a padded panel below it
 * that holds a description line and a title line. The image and both texts are classic Android
 * views hosted through AndroidView. Their setup runs in update blocks driven by the function's
 * three string parameters.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose

import android.text.TextUtils
import android.util.TypedValue
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.extensions.loadUrlWithFallBack

/**
 * Each of the three arguments only feeds an update block, so recomposing with a changed argument
 * reapplies that view's settings.
 */
@Composable
fun ItemCard(descriptionTxt : String = "", titleTxt : String = "", imageUrl : String = "") {
    // The 216 dp width is repeated on the image and the panel so both line up with this outer box.
    Box(
        modifier = Modifier
            .width(216.dp)) {
        Column (verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
            // FIT_XY stretches the loaded picture to exactly 216 by 144 dp, so an image of another
            // aspect ratio is distorted rather than cropped.
            AndroidView(
                factory = ::AppCompatImageView,
                modifier = Modifier.height(144.dp).width(216.dp),
                update = { imageView ->
                    imageView.contentDescription = imageView.context.getString(R.string.item_benefit_card_image_resource_description)
                    // Load the image only when the placeholder drawable is available as fallback
                    imageView.context.resources.getDrawable(R.drawable.img_placeholder, null)?.let { imageView.loadUrlWithFallBack(imageUrl, it) }
                    imageView.scaleType = ImageView.ScaleType.FIT_XY
                }
            )
            // The horizontal padding leaves 216 - 20 - 20 = 176 dp for the text column, and the
            // grey background shows in the padding around it.
            Box(modifier = Modifier
                .width(216.dp)
                .background(colorResource(id = R.color.cx_grey_light_2))
                .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 20.dp)){
                // White is painted only behind the two texts, so the grey band from the enclosing
                // box frames them.
                Column (modifier = Modifier.background(Color.White)){
                    // The typeface and size are set before setCustomStyle, so the style is applied
                    // last; the text then truncates with an ellipsis after two lines.
                    AndroidView(
                        factory = ::CustomTextView,
                        update = { view ->
                            val typeface = view.context.getString(R.string.font_cathay_sans_regular)
                            view.setTypeface(typeface)
                            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                            view.text = descriptionTxt
                            view.setCustomStyle(CustomTextView.CustomStyle.Body_14)
                            view.setTextColor(view.context.getColor(R.color.cx_mpc_gold))
                            view.maxLines = 2
                            view.ellipsize = TextUtils.TruncateAt.END
                        }
                    )
                    // Leaves a fixed 8 dp gap between the description and the title.
                    Spacer(modifier = Modifier.height(8.dp).fillMaxWidth())
                    // Uses the same setup as the description, but with the H4 style and the text
                    // field colour.
                    AndroidView(
                        factory = ::CustomTextView,
                        update = { view ->
                            val typeface = view.context.getString(R.string.font_cathay_sans_regular)
                            view.setTypeface(typeface)
                            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                            view.text = titleTxt
                            view.setCustomStyle(CustomTextView.CustomStyle.H4)
                            view.setTextColor(view.context.getColor(R.color.text_field_text_color))
                            view.maxLines = 2
                            view.ellipsize = TextUtils.TruncateAt.END
                        }
                    )
                }
            }
        }
    }
}
