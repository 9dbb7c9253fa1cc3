/*
 * Renders a home-screen tip card in Compose: a white, rounded, bordered row holding an optional
 * 24dp icon and then HTML text, wrapped in a lazy-loading box that shows a placeholder while
 * loading. The icon comes from an explicit drawable id or from the IconType enum, and -1 (OTHER)
 * is the shared sentinel for no icon. The text is a classic CustomTextView hosted through
 * AndroidView, styled and bound to the HTML content each time its update block runs, with link
 * taps forwarded to the optional callback.
 */
package com.jallenex.mobile.uicomponent.homeScreen

import android.util.TypedValue
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.CxLazyLoading
import com.jallenex.mobile.uicomponent.CxLazyLoadingBox
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.binder.TextBinder.setHtmlLinkText
import com.jallenex.mobile.uicomponent.jetpackCompose.constants.BORDER_1
import com.jallenex.mobile.uicomponent.jetpackCompose.constants.SHAPE_8
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback
import com.jallenex.mobile.uicomponent.utility.CommonUtils

class TipMessage {

    /**
     * An explicit iconImageId takes precedence over iconType. The modifier defaults to a plain
     * Modifier rather than null, so the full-width fallbacks below apply only when a caller passes
     * null explicitly.
     */
    @Composable
    fun ShowTipMessage(
        modifier: Modifier? = Modifier,
        content: String,
        iconType: IconType = IconType.OTHER,
        iconImageId: Int = IconType.OTHER.iconImageId,
        isLoading: Boolean,
        linkClickedListener: BasicHyperlinkCallback? = null
    ) {
        // One shape instance is shared by the loading-box clip, the row background, the row clip
        // and the border, so all four corners line up.
        val shape = RoundedCornerShape(SHAPE_8)
        val config = CxLazyLoading.createConfig(CxLazyLoading.Style.BLOCK)
        CxLazyLoadingBox(
            modifier = if (isLoading) {
                // While loading, the box is pinned to 68dp so the placeholder keeps a fixed
                // footprint. A caller's modifier keeps its own width and only gains the height and
                // clip.
                modifier?.height(68.dp)?.clip(shape)
                    ?: Modifier.height(68.dp).fillMaxWidth().clip(shape)
            } else {
                // When not loading, the height is left to the content, so the card grows with the
                // text.
                modifier?.clip(shape)
                    ?: Modifier.wrapContentSize().fillMaxWidth().clip(shape)
            },
            config = config,
            isLoading = isLoading
        ) {
            // The Column fills the fixed 68dp box while loading and wraps its content otherwise,
            // following the same split as the box modifier above.
            Column(
                modifier = Modifier
                    .then(
                    if (isLoading)
                        Modifier.fillMaxWidth()
                            .fillMaxHeight()
                    else
                        Modifier.fillMaxWidth()
                        .wrapContentSize()
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The background is drawn with the shape before clipping, and the border is drawn
                // last, so the 1-unit outline sits on top of the white fill.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentSize()
                        .background(
                            color = colorResource(id = R.color.cx_white),
                            shape = shape
                        )
                        .clip(shape)
                        .border(
                            width = BORDER_1,
                            color = colorResource(id = R.color.new_home_screen_tip_msg_border_color),
                            shape = shape
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // For example, iconType FERRY_TICKET with the default iconImageId of -1 shows
                    // the ferry drawable. The same iconType with an explicit drawable id shows
                    // that id instead.
                    var displayIconImageId = iconImageId
                    if (iconType != IconType.OTHER && iconImageId == IconType.OTHER.iconImageId) {
                        displayIconImageId = iconType.iconImageId
                    }
                    // The -1 sentinel is checked here, so painterResource is only ever called with
                    // a real drawable id.
                    if (displayIconImageId != IconType.OTHER.iconImageId) {
                        Image(
                            painter = painterResource(id = displayIconImageId),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = 16.dp, top = 16.dp, bottom = 16.dp)
                                .size(24.dp)
                        )
                    } else {
                        //to make sure text are start at same position for all style
                        Spacer(
                            modifier = Modifier
                                .padding(start = 16.dp, top = 16.dp, bottom = 16.dp)
                                .size(24.dp)
                        )
                    }

                    // The text starts with 4dp of padding because the icon or spacer already takes
                    // 16dp plus 24dp. The view is aligned to the row's top so that multi-line text
                    // begins level with the icon's top padding.
                    AndroidView(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentSize()
                            .defaultMinSize(minHeight = 24.dp)
                            .padding(start = 4.dp, top = 16.dp, end = 16.dp, bottom = 16.dp)
                            .align(alignment = Alignment.Top),
                        factory = { CustomTextView(context = it) },
                        update = {
                            val regularFontType = it.context.getString(R.string.font_regular)

                            it.setTypeface(regularFontType)
                            it.setLinkTextColor(
                                ContextCompat.getColor(
                                    it.context,
                                    R.color.cx_lrp_link
                                )
                            )
                            it.setTextColor(it.context.getColor(R.color.text_field_text_color))
                            it.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START)
                            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                            it.setLineHeight(
                                CommonUtils.dp2px(
                                    it.context,
                                    18f
                                )
                            )

                            it.setHtmlLinkText(
                                content,
                                hyperlinkCallback = linkClickedListener
                            )
                        })
                }
            }
        }
    }


    /**
     * Icon Type
     */
    enum class IconType(val iconImageId: Int) {        //Icons for home page
        /**
         * OTHER carries -1 instead of a drawable, which ShowTipMessage treats as no icon. Every
         * other entry maps to the tip-message drawable used when no explicit id is passed.
         */
        OTHER(-1), SELF_SERVICE(R.drawable.tip_msg_icon_self_service), REQUIREMENTS(R.drawable.tip_msg_icon_requirements), TRAVEL_DOCUMENT(
            R.drawable.tip_msg_icon_travel_doc
        ),
        /**
         * The open and closed check-in states use separate drawables, so the caller picks the
         * entry that matches the current state.
         */
        FERRY_TICKET(R.drawable.tip_msg_icon_ferry_ticket), ONLINE_CHECK_IN(R.drawable.tip_msg_icon_online_checkin), ONLINE_CHECK_IN_CLOSED(
            R.drawable.tip_msg_icon_online_checkin_closed
        ),
        /**
         * INTERLINE_FLIGHT is the last entry. A new icon only needs another entry with its
         * drawable, because ShowTipMessage reads iconImageId generically.
         */
        INTERLINE_FLIGHT(R.drawable.tip_msg_icon_interline_flight)

    }
}
