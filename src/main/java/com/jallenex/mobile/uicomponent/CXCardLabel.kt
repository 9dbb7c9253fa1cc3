/*
 * Draws a small colored tag. CXCardLabel reads a CXCardLabelConfig, picks background and text
 * color resources from its color type and a corner shape from its display type, then lays out an
 * optional icon and a text inside a rounded Surface. The icon and text are classic Android views
 * hosted through AndroidView, so each is configured inside its factory. PreShowContentCard stacks
 * sample labels covering every display type and color.
 */
package com.jallenex.mobile.uicomponent

import android.annotation.SuppressLint
import android.widget.ImageView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.jallenex.mobile.uicomponent.utility.CommonUtils

@SuppressLint("ResourceAsColor")
@Composable
fun CXCardLabel(
    modifier: Modifier = Modifier,
    config: CXCardLabelConfig = CXCardLabelConfig()
) {
    // Background and text colors come from the same enum in two parallel when blocks, so a new
    // CXCardLabelColor value needs an entry in both; each when is exhaustive, so a missing branch
    // will not compile.
    val colorId =
        when (config.colorType) {
            CXCardLabelColor.GOLD -> R.color.cx_card_label_bg_gold
            CXCardLabelColor.GREEN -> R.color.cx_card_label_bg_green
            CXCardLabelColor.BROWN -> R.color.cx_card_label_bg_brown
            CXCardLabelColor.BLUE -> R.color.cx_card_label_bg_blue
        }

    val textColorId =
        when (config.colorType) {
            CXCardLabelColor.GOLD -> R.color.cx_card_label_text_gold
            CXCardLabelColor.GREEN -> R.color.cx_card_label_text_green
            CXCardLabelColor.BROWN -> R.color.cx_card_label_text_brown
            CXCardLabelColor.BLUE -> R.color.cx_card_label_text_blue
        }
    // Only the named corners are rounded by 8dp: GENERAL rounds the top end alone, LEFT rounds top
    // end and bottom start, RIGHT rounds top start and bottom end, giving mirrored tab shapes.
    val shape = when (config.displayType) {
        CXCardLabelDisplayType.GENERAL -> RoundedCornerShape(
            topStart = 0.dp,
            topEnd = 8.dp,
            bottomStart = 0.dp,
            bottomEnd = 0.dp
        )
        CXCardLabelDisplayType.LEFT -> RoundedCornerShape(
            topStart = 0.dp,
            topEnd = 8.dp,
            bottomStart = 8.dp,
            bottomEnd = 0.dp
        )
        CXCardLabelDisplayType.RIGHT ->
            RoundedCornerShape(
                topStart = 8.dp,
                topEnd = 0.dp,
                bottomStart = 0.dp,
                bottomEnd = 8.dp
            )
    }

    // Arguments are passed positionally in Surface's order of modifier, shape and color.
    Surface(
        modifier,
        shape,
        colorResource(colorId)) {

        // Fixed 30dp height with 8dp side padding; the row aligns children to the top, so icon and
        // text each center themselves through align.
        Row(
            Modifier
                .wrapContentWidth()
                .height(30.dp)
                .padding(horizontal = 8.dp),
            Arrangement.Start,
            Alignment.Top) {

            // The 4dp spacer exists only with an icon, so a text-only label starts directly at the
            // 8dp padding.
            if (config.icon != null){
                // The factory creates the view once; update applies the drawable from config on
                // every recomposition.
                AndroidView(
                    factory = { ctx ->
                        ImageView(ctx)
                    },
                    Modifier
                        .size(16.dp)
                        .align(Alignment.CenterVertically),
                    update = { view ->
                        view.setImageDrawable(config.icon)
                    })

                Spacer(
                    Modifier
                        .width(4.dp)
                        .fillMaxHeight())
            }
            if (config.contentStr.isNotEmpty()) {
                    // Font, line height and size are applied inside the factory, which Compose
                    // runs when the CustomTextView is created; textSize 14f is in sp, the
                    // TextView default unit. Color and text are applied in update.
                    AndroidView(factory = { ctx ->
                        CustomTextView(ctx).apply {
                            setTypeface(ctx.getString(R.string.font_gt_walsheim_regular))
                            setLineHeight(CommonUtils.dp2px(ctx, 22f))
                            textSize = 14f
                            maxLines = 1
                        }
                    }, Modifier
                        .align(Alignment.CenterVertically)
                        .padding(top = 4.dp, bottom = 4.dp),
                    update = { view ->
                        view.apply {
                            setTextColor(context.getColor(textColorId))

                            // Labels are cut to at most 15 characters
                            text = if (config.contentStr.length > 15) {
                                // Example: "Recommended for you" (19 characters) becomes
                                // "Recommended for"; with maxLines 1 the label never wraps.
                                config.contentStr.substring(0, 15)
                            } else config.contentStr
                        }
                    })


            }
        }
    }
}

/**
 * Preview sample: the first label has no icon and shows the text-only layout, while the others
 * load drawables from the current context's resources.
 */
@SuppressLint("UseCompatLoadingForDrawables")
@Composable
fun PreShowContentCard(){
    Column() {
        CXCardLabel(
            Modifier.padding(8.dp),
            CXCardLabelConfig(CXCardLabelDisplayType.GENERAL, CXCardLabelColor.GOLD, contentStr = "Recommended" )
        )

        CXCardLabel(
            Modifier.padding(8.dp),
            CXCardLabelConfig(CXCardLabelDisplayType.LEFT, CXCardLabelColor.BLUE, LocalContext.current.resources.getDrawable(
                R.drawable.icon_general_alert), "Recommended" )
        )
        CXCardLabel(
            Modifier.padding(8.dp),
            CXCardLabelConfig(CXCardLabelDisplayType.LEFT, CXCardLabelColor.BROWN, LocalContext.current.resources.getDrawable(
                R.drawable.icon_arrow_dropdown), "Recommended" )
        )
        CXCardLabel(
            Modifier.padding(8.dp),
            CXCardLabelConfig(CXCardLabelDisplayType.RIGHT, CXCardLabelColor.GREEN, LocalContext.current.resources.getDrawable(
                R.drawable.filled_rating_star), "Earn" )
        )
        CXCardLabel(
            Modifier.padding(8.dp),
            CXCardLabelConfig(CXCardLabelDisplayType.RIGHT, CXCardLabelColor.BLUE, LocalContext.current.resources.getDrawable(
                R.drawable.unfilled_rating_star), "New" )
        )
    }
}
