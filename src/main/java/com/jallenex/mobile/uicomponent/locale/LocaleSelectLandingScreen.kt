/*
 * Renders a full-screen locale selection landing page: a square header image, a title, a
 * description and a dropdown-style picker, with a call-to-action button pinned below the scrolling
 * content. Every piece of text comes from the caller, and the composable keeps no selection state
 * of its own. Tapping the picker or the button only invokes the supplied callbacks. To show a new
 * picker value, the caller must recompose this screen with new arguments.
 */
package com.jallenex.mobile.uicomponent.locale

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.ButtonTheme
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.CXCtaButton
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown

/**
 * GlideImage is gated behind ExperimentalGlideComposeApi, so the opt-in is needed for the call
 * below to compile.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun LocaleSelectionLandingScreen(
    headerImageUrl: String = "",
    titleText: String = "",
    descText: String = "",
    pickerTitleInitDisplayText: String = "",
    pickerValueInitDisplayText: String = "",
    ctaText: String = "",
    ctaOnClickCallback: () -> Unit,
    localePickerClickCallback: () -> Unit
) {
    // The scroll state is remembered so the scroll position survives recomposition.
    val scrollState = rememberScrollState()
    // The Scaffold lays the bottom bar out separately from the content and passes the space it
    // occupies to the content lambda as inner padding.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        bottomBar = {
            Divider(
                color = colorResource(R.color.bottom_sheet_handle_color),
                thickness = 1.dp
            )
            CXCtaButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 24.dp, vertical = 16.dp),
                theme = ButtonTheme.PRIMARY,
                btnText = ctaText,
                onClick = ctaOnClickCallback
            )
        }
    ) {
        // Applying the Scaffold padding before verticalScroll keeps that inset outside the
        // scrolling area, so the last lines of content are never hidden behind the button bar.
        Column(
            modifier = Modifier
                .padding(it)
                .verticalScroll(scrollState)
                .wrapContentHeight()
        ) {
            // fillMaxWidth followed by aspectRatio(1F) makes the image square with a side equal to
            // the available width, so a 360dp-wide screen gives a 360dp-tall image, and Crop fills
            // it without letterboxing. The same drawable is shown while loading and on failure.
            GlideImage(
                model = headerImageUrl,
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .aspectRatio(1F),
                contentScale = ContentScale.Crop,
                loading = placeholder(R.drawable.bg_content_card_load_fail),
                failure = placeholder(R.drawable.bg_content_card_load_fail)
            )
            // The inner padding gives a 24dp side inset and 16dp above the title, with no bottom
            // inset.
            Column(
                modifier = Modifier
                    .padding(24.dp, 16.dp, 24.dp, 0.dp)
                    .fillMaxWidth()
                    .fillMaxHeight()
            ) {
                // The explicit fontSize and lineHeight take precedence over the matching values in
                // the h1 style. The title is capped at two lines.
                Text(
                    text = titleText,
                    modifier = Modifier
                        .fillMaxWidth(),
                    color = colorResource(
                        R.color.cx_lrp_text_color_black
                    ),
                    fontSize = 24.sp,
                    textAlign = TextAlign.Start,
                    lineHeight = 32.sp,
                    maxLines = 2,
                    style = MaterialTheme.typography.h1
                )
                // The description has no line limit, so long text makes the column taller and is
                // reached by scrolling.
                Text(
                    text = descText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(0.dp, 16.dp, 0.dp, 0.dp),
                    color = colorResource(
                        R.color.cx_lrp_text_color_black
                    ),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Start,
                    lineHeight = 22.sp,
                    style = MaterialTheme.typography.body1
                )
                // The classic View is created once by the factory. The update block runs on first
                // composition and again whenever the values it reads change, which is how new
                // picker text from the caller reaches the view.
                AndroidView(
                    factory = { context ->
                        CxLrpDropDown(context)
                    },
                    modifier = Modifier
                        .padding(0.dp, 16.dp, 0.dp, 0.dp)
                        .wrapContentHeight()
                        .fillMaxWidth()
                ) { view ->
                    view.setTextFieldInputText(pickerValueInitDisplayText)
                    view.setTextFieldTitle(pickerTitleInitDisplayText)
                    view.setPickerUseRoundConnerBackground()
                    view.setPickerCustomDownArrowStyle(
                        R.drawable.icon_locale_arrow_drop_down,
                        R.color.text_field_text_color
                    )
                    // setOnClickListener replaces any earlier listener, so re-running this on each
                    // update leaves only the latest callback attached.
                    view.setOnClickListener { localePickerClickCallback() }
                }
            }
        }
    }
}
