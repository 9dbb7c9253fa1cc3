/*
 * Renders a rounded, bordered information card in Jetpack Compose, with a coloured 5dp strip on
 * its leading edge, a title and a body text. InformationBox holds the title and content in an
 * InformationBoxViewModel, and ShowView reads them into two CustomTextView instances embedded
 * through AndroidView. Link taps in either text go through OnHyperlinkClick callbacks to the
 * optional InformationBoxInterface, so a host sets ibInterface to receive the tapped URL.
 */
package com.jallenex.mobile.uicomponent.homeScreen

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.View

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.binder.TextBinder.setHtmlLinkText
import com.jallenex.mobile.uicomponent.homeScreen.viewModel.InformationBoxViewModel
import com.jallenex.mobile.uicomponent.jetpackCompose.constants.BORDER_1
import com.jallenex.mobile.uicomponent.jetpackCompose.constants.PADDING_11
import com.jallenex.mobile.uicomponent.jetpackCompose.constants.PADDING_16
import com.jallenex.mobile.uicomponent.jetpackCompose.constants.PADDING_24
import com.jallenex.mobile.uicomponent.jetpackCompose.constants.PADDING_4
import com.jallenex.mobile.uicomponent.jetpackCompose.constants.SHAPE_8
import com.jallenex.mobile.uicomponent.utility.CommonUtils

/**
 * Both constructor parameters default to empty strings, so a box built with no arguments shows an
 * empty title and body.
 */
class InformationBox(title: String = "", content: String = "") {

    var viewModel: InformationBoxViewModel = InformationBoxViewModel()
    /**
     * Null by default, and every link callback reaches it through a safe call, so taps are dropped
     * until a listener is assigned.
     */
    var ibInterface: InformationBoxInterface? = null

    init {
        // Replaces the default view model with one built from the constructor values; ShowView
        // reads viewModel only when its AndroidView update blocks run.
        viewModel = InformationBoxViewModel(title, content)
    }

    interface InformationBoxInterface{
        /**
         * Receives the URL string from any of the four OnHyperlinkClick callbacks registered in
         * ShowView.
         */
        fun didClickedElement(url: String)
    }

    // The link colour is a colour resource read as a string for Color.parseColor
    @SuppressLint("ResourceType")
    @Composable
    fun ShowView(modifier: Modifier?) {
        // A non-null modifier replaces the default 24dp horizontal padding entirely, while
        // fillMaxWidth and wrapContentHeight are appended in both cases.
        Column(modifier = (modifier?:Modifier
            .padding(PADDING_24, 0.dp))
            .fillMaxWidth()
            .wrapContentHeight()) {
            // IntrinsicSize.Min sizes the row to its children's minimum intrinsic height, which
            // lets the side Spacer's fillMaxHeight match the text column. Clip comes after the
            // background so children stay inside the 8dp corners, and the border uses the same
            // shape.
            Row(modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .background(
                    colorResource(R.color.new_home_screen_info_box_bg_color),
                    RoundedCornerShape(SHAPE_8)
                )
                .clip(RoundedCornerShape(SHAPE_8))
                .border(
                    BORDER_1,
                    colorResource(R.color.new_home_screen_info_box_border_color),
                    RoundedCornerShape(SHAPE_8)
                )
            ) {
                Spacer(
                    modifier = Modifier
                        .width(5.dp)
                        .fillMaxHeight()
                        .background(
                            colorResource(R.color.new_home_screen_info_box_side_spacer_color)
                        )
                )
                // Padding is 11dp at the start and 16dp on the other sides, measured from the edge
                // of the 5dp strip.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(PADDING_11, PADDING_16, PADDING_16, PADDING_16)
                ) {
                    // The factory creates the CustomTextView once, and the trailing update block
                    // applies style, text and link handling after creation and again on
                    // recomposition.
                    AndroidView(
                        modifier = Modifier.fillMaxWidth(),
                        factory = { context -> CustomTextView(context) }
                    ) {
                        it.setTypeface(it.context.getString(R.string.font_gt_walsheim_regular))
                        it.setCustomStyle(CustomTextView.CustomStyle.H5)
                        // This size is applied after the H5 custom style, so it is the last size
                        // set on the view.
                        it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
                        it.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                        it.setLineHeight(CommonUtils.dp2px(it.context, 26f))
                        val titleText = viewModel.title
                        it.setText(titleText)

                        // The title passes a 3-line limit to the hyperlink support, while the body
                        // passes 4. Both callbacks forward the tapped URL unchanged to
                        // ibInterface.
                        it.setSupportHyperlinkOutOfMaxlines(true, viewModel.title, 3, object:OnHyperlinkClick {
                            override fun onViewAllClk(url: String) {
                                url.let {
                                    ibInterface?.didClickedElement(url)
                                }
                            }
                        })

                        // Binding runs after setText and the hyperlink setup, with
                        // replaceHtmlWithSpace on and no colour list, and it routes "view all"
                        // taps to the same listener.
                        it.setHtmlLinkText(
                            titleText,
                            hyperlinkCallback = object: OnHyperlinkClick {
                                override fun onViewAllClk(url: String) {
                                    url.let {
                                        ibInterface?.didClickedElement(url)
                                    }
                                }
                            }
                        )
                    }
                    AndroidView(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(0.dp, PADDING_4, 0.dp, 0.dp),
                        factory = { context -> CustomTextView(context) }
                    ) {
                        it.setTypeface(
                            it.context.getString(
                                R.string.font_cathay_sans_regular
                            )
                        )
                        // Body line height is 28dp against the title's 26dp, and both are
                        // converted to pixels with CommonUtils.dp2px for the current context.
                        it.setLineHeight(CommonUtils.dp2px(it.context, 28f))
                        it.setLinkTextColor(Color.parseColor(it.context.getString(R.color.cx_link)))
                        it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                        it.setTextColor(
                            it.context.getColor(
                                R.color.cx_lrp_text_color_black
                            )
                        )
                        it.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                        // Four lines with an end ellipsis match the limit of 4 given to
                        // setSupportHyperlinkOutOfMaxlines below.
                        it.maxLines = 4
                        it.ellipsize = TextUtils.TruncateAt.END
                        val contentText = viewModel.content
                        it.setSupportHyperlinkOutOfMaxlines(true, viewModel.content, 4, object: OnHyperlinkClick {
                            override fun onViewAllClk(url: String) {
                                url.let {
                                    ibInterface?.didClickedElement(url)
                                }
                            }
                        })

                        // The same binding as the title, applied to the content text, so links in
                        // the body reach ibInterface in the same way.
                        it.setHtmlLinkText(
                            contentText,
                            hyperlinkCallback = object: OnHyperlinkClick {
                                override fun onViewAllClk(url: String) {
                                    url.let {
                                        ibInterface?.didClickedElement(url)
                                    }
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}
