/*
 * Renders a message note in Compose: a row with a leading marker beside HTML-formatted text, plus
 * an action row shown only when loading failed. isLoadingFailed picks the marker (an icon with a
 * small text inset, or a gold divider with a wider inset) and whether the action row appears. The
 * text is a CustomTextView hosted in AndroidView, whose update block styles it and rebuilds an
 * HTMLLinkFormatter carrying the caller's link callback. The action row is either a CustomTextView
 * with an inserted icon or a CXLrpLink, and both pass taps to the given CXLrpLinkClickInterface.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose

import android.annotation.SuppressLint
import android.graphics.Color
import android.util.TypedValue

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat

import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.CustomTextView.Companion.insertIcon
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.handler.HTMLLinkFormatter
import com.jallenex.mobile.uicomponent.lrp.CXLrpLink
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback
import com.jallenex.mobile.uicomponent.utility.CommonUtils

/**
 * Holds the text inset and the link formatter between calls, so one instance keeps the values from
 * its most recent composition.
 */
class CXMessageNote {
    /**
     * This is a plain var, not Compose state. The branch above the AndroidView writes it before
     * the modifier reads it in the same composition, so that write must stay ahead of the read.
     */
    var mainTextPaddingStart = 21.dp
    /**
     * Assigned only inside the AndroidView update block, so it must not be read before the text
     * view has been updated once.
     */
    private lateinit var htmlLinkFormatter: HTMLLinkFormatter
    private var onLinkClicked: BasicHyperlinkCallback? = null

    /**
     * The lint suppression covers contentTextColor and R.color values being read through getString
     * below.
     */
    @SuppressLint("ResourceType")
    @Composable
    fun ShowMessageNote(
        content: String,
        modifier: Modifier? = null,
        linkClickedListener: BasicHyperlinkCallback? = null,
        isLoadingFailed: Boolean = false,
        contentTextColor: Int = R.color.text_field_text_color,
        mainIconId: Int = R.drawable.icon_message_note_failed_primary,
        subContentIconId: Int = R.drawable.icon_message_note_refresh,
        subContent: String? = null,
        cXLrpLinkClickInterface: CXLrpLink.CXLrpLinkClickInterface? = null,
        fontName: String? = null,
        useLeftIcon: Boolean = false,
        isDisplayUnderline: Boolean = true,
    ) {
        // A caller-supplied modifier replaces the whole default chain, so it does not get
        // fillMaxWidth or wrapContentHeight added to it.
        Column(
            modifier = modifier ?: Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // The Min intrinsic height gives the row a fixed height, which lets the divider's
            // fillMaxHeight match the height of the text.
            Row(modifier = Modifier.height(IntrinsicSize.Min).fillMaxWidth()) {
                if (isLoadingFailed) {
                    // In the failed state the inset is 4dp with the left-icon style and 8dp
                    // otherwise, measured from the 16dp icon.
                    mainTextPaddingStart = if (useLeftIcon) 4.dp else 8.dp
                    Column(
                        modifier = Modifier
                            .wrapContentHeight()
                            .wrapContentWidth()
                            .padding(top = 3.dp),
                        verticalArrangement = Arrangement.Center
                    ) {
                        Image(
                            painter = painterResource(mainIconId),
                            contentDescription = null,
                            modifier = Modifier.size(DEFAULT_MAIN_IMAGE_SIZE)
                        )
                    }
                }else{
                    mainTextPaddingStart = 21.dp
                    Divider(
                        color = colorResource(R.color.cx_divider_gold),
                        modifier = Modifier.fillMaxHeight().width(3.dp)
                    )
                }

                // update runs again on every recomposition, so the styling and a new formatter are
                // applied each time. factory creates the view only once.
                AndroidView(
                    factory = { context ->
                        CustomTextView(context)
                    },
                    modifier = Modifier.wrapContentHeight().padding(mainTextPaddingStart,0.dp,0.dp,0.dp),
                    update = {
                        if (useLeftIcon) {
                            // The Body_14 style replaces the explicit typeface, size and
                            // line-height setup in the other branch.
                            it.setCustomStyle(CustomTextView.CustomStyle.Body_14)
                        } else {
                            // A null fontName falls back to the regular font name stored as a
                            // string resource.
                            it.setTypeface(fontName ?: it.context.getString(R.string.font_gt_walsheim_regular))
                            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE_F)
                            // Line height is given in dp and turned into pixels here. For example,
                            // 22dp at density 2 gives 44px.
                            it.lineHeight = CommonUtils.dp2px(it.context, DEFAULT_LINE_HEIGHT_F)
                        }
                        it.setTextColor(Color.parseColor(it.context.getString(contentTextColor)))
                        it.setLinkTextColor(Color.parseColor(it.context.getString(R.color.cx_lrp_link)))
                        it.setPadding(0, CommonUtils.dp2px(it.context, TEXT_PADDING_F), 0, CommonUtils.dp2px(it.context, TEXT_PADDING_F))
                        this@CXMessageNote.onLinkClicked = linkClickedListener
                        htmlLinkFormatter = HTMLLinkFormatter(it.context, content, it,true)
                            .setHyperlinkCallback(onLinkClicked)
                            .isDisplayUnderline(isDisplayUnderline)
                            .setUnderlineThickness(CommonUtils.dp2px(it.context, 1f))
                            .setChangeBoldTextFace(true)
                            .setHighlightTextTypeface(it.context.getString(R.string.font_bold))
                        htmlLinkFormatter.setHtmlText(content).init()
                    }
                )
            }

            // subContent and its icon are used only in this failed-state row.
            if (isLoadingFailed) {
                Row(
                    modifier = Modifier
                        .height(IntrinsicSize.Min)
                        .fillMaxWidth()
                        .padding(0.dp, 17.dp, 0.dp, 0.dp)
                ) {
                    if (useLeftIcon){
                        // The whole text view is made clickable. When cXLrpLinkClickInterface is
                        // null, a tap does nothing.
                        AndroidView(
                            factory = { it ->
                                CustomTextView(it)
                            },
                            modifier = Modifier.wrapContentWidth().wrapContentWidth(),
                            update = {
                                it.text = subContent
                                it.setCustomStyle(CustomTextView.CustomStyle.Body_14)
                                it.setTextColor(it.context.getColor(R.color.cx_lrp_link))
                                val drawable = ContextCompat.getDrawable(it.context, subContentIconId)
                                if (drawable != null) {
                                    // The drawable is sized to 24dp by 24dp in pixels before
                                    // insertIcon places it.
                                    drawable.setBounds(0, 0, CommonUtils.dp2px(it.context, 24f), CommonUtils.dp2px(it.context, 24f))
                                    it.insertIcon(0, 0f, 4f, drawable)
                                }
                                it.isClickable = true
                                it.setOnClickListener { view ->
                                    cXLrpLinkClickInterface?.onClick(view)
                                }
                            }
                        )
                    } else {
                        // CXLrpLink receives the sub-content text, icon id and click interface
                        // directly and handles how they are shown.
                        AndroidView(
                            factory = { it ->
                                CXLrpLink(it)
                            },
                            modifier = Modifier
                                .wrapContentHeight()
                                .padding(24.dp, 0.dp, 0.dp, 0.dp),
                            update = {
                                // The resolved font name is not applied to the link
                                fontName ?: it.context.getString(R.string.font_gt_walsheim_regular)
                                it.setLinkContent(subContent)
                                it.setLinkIcon(subContentIconId)
                                it.cxLrpLinkOnClickListener = cXLrpLinkClickInterface
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * DEFAULT_LINE_HEIGHT_F and TEXT_PADDING_F are dp values converted with dp2px, and
     * DEFAULT_TEXT_SIZE_F is applied in sp.
     */
    companion object{
        const val DEFAULT_LINE_HEIGHT_F = 22F
        val DEFAULT_MAIN_IMAGE_SIZE =  16.dp
        val padding_24 = 24.dp
        const val TEXT_PADDING_F = 2.0F
        const val DEFAULT_TEXT_SIZE_F = 14.0F
    }

    /**
     * The preview draws the non-failed state, so it shows the gold divider with the 21dp inset,
     * and subContent is not displayed.
     */
    @Preview(showBackground = true, name = "PreShowMessageNote ")
    @Composable
    fun PreShowMessageNote() {
        // The anchor's quotes are backslash-escaped inside the Kotlin string, so the formatter
        // receives them as part of the HTML text.
        ShowMessageNote(content = "Stretch your legs inflight. See <a href=\\\"https://www.airline.example/manage-booking/travel-extras/extra-legroom-seat.html\\\">terms and conditions</a>.<br>Loyalty Club members (Silver or above) and oneworld frequent flyer (Ruby, Sapphire and Emerald) can reserve their extra legroom seats free of charge. Example Air has designed a number of priority seats on this aircraft for passengers who require special assistance. Any passenger assigned to this seat is subject to reassignment at the airport if such seat is required by a qualified individual who needs special assistance.",
            subContent = "Tap to refresh",isLoadingFailed = false)
    }

}
