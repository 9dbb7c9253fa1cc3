/*
 * Builds a full-screen content page in Compose from a CxNativeContentViewModel. The page is a
 * scrolling column holding a header photo, an optional subtitle, a title, optional campaign HTML,
 * description HTML and optional caller content, with a bottom bar holding a call-to-action button.
 * Four observable streams on the model are copied into local Compose state, so the button's
 * loading, enabled and title states and the campaign text update the UI. The photo's measured
 * height and the status-bar height are compared with the scroll offset to pick one of two top
 * overlays: a solid app bar with the title, or floating back and share icons over the photo. Back
 * taps finish the passed activity, and CTA, share and link taps go to nullable callbacks held on
 * the model.
 */
@file:JvmName("CxNativePageKt")

package com.jallenex.mobile.uicomponent.cxNativePage

import android.app.Activity

import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.extensions.toDp
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.ButtonTheme
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.CXCtaButton
import com.jallenex.mobile.uicomponent.jetpackCompose.htmlText.HtmlText

import kotlin.math.roundToInt

/**
 * The activity is cast to LifecycleOwner for every observe call, so an Activity that is not a
 * LifecycleOwner fails with ClassCastException during composition. Because the activity is the
 * owner, the observers stay registered until it is destroyed, not when this composable leaves
 * composition.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalGlideComposeApi::class)
@Composable
fun CxNativePage(
    activity: Activity,
    model: CxNativeContentViewModel,
    bottomContent: (@Composable () -> Unit)? = null
) {
    // Holds the status-bar inset as a plain dp number. It sets the top padding of both overlays
    // and is part of the scroll threshold.
    val statusBarHeight = remember { mutableFloatStateOf(0f) }
    // Written only from the photo's onGloballyPositioned callback, so it is 0 before the first
    // layout. At that point the threshold is negative (0 - 24 - 44 with a 24dp status bar), and a
    // scroll of 0 already meets it, so the solid header shows first.
    val bgPhotoHeight = remember { mutableIntStateOf(0) }
    val isButtonLoading = remember { mutableStateOf(false) }
    val isButtonEnabled = remember { mutableStateOf(true) }
    // An empty string means no title has arrived yet, and the button then falls back to
    // model.ctaTitle.
    val buttonTitle = remember { mutableStateOf("") }
    // An empty string means no campaign text has arrived, and the campaign block then falls back
    // to model.campaignInfo.
    val campaignInfoText = remember { mutableStateOf("") }

    // Observers are remembered so the same instance is handed to LiveData on every recomposition
    model.isCtaButtonLoading.observe(activity as LifecycleOwner, remember {
        // Each emitted value is written into Compose state, which recomposes whatever reads
        // isButtonLoading. The other three observers work the same way for their own state.
        Observer<Boolean> { isButtonLoading.value = it }
    })

    model.isCtaButtonEnabled.observe(activity as LifecycleOwner, remember {
        Observer<Boolean> { isButtonEnabled.value = it }
    })

    model.ctaButtonTitle.observe(activity as LifecycleOwner, remember {
        Observer<String> { buttonTitle.value = it }
    })

    model.campaignInfoText.observe(activity as LifecycleOwner, remember {
        Observer<String> { campaignInfoText.value = it }
    })

    // Re-read on each recomposition. calculateTopPadding returns a Dp and .value takes its number,
    // e.g. 24f for a 24.dp status bar.
    statusBarHeight.value = WindowInsets.statusBars.asPaddingValues().calculateTopPadding().value

    // Providing null removes the overscroll effect for all scrolling content inside, so pulling
    // past either end of the page shows no stretch or glow.
    CompositionLocalProvider(
        LocalOverscrollConfiguration provides null
    ) {
        // None of the children has constraints, so each is placed at the top-left. The two
        // overlays are emitted after the Scaffold and therefore draw on top of the scrolling
        // content.
        ConstraintLayout {
            // Created here so that the column and both overlay tests read the same scroll offset.
            val scrollState = rememberScrollState()
            // The bottom bar appears only when model.ctaTitle is neither null nor empty, and it
            // fades through AnimatedVisibility. Its height reaches the column through
            // paddingValues, so the content ends above the button.
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                bottomBar = {
                    val ctaTitle = model.ctaTitle
                    AnimatedVisibility(visible = !ctaTitle.isNullOrEmpty()) {
                        // The white background and navigation-bar padding keep the button clear of
                        // the system navigation area.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .background(
                                    colorResource(id = R.color.cx_white)
                                )
                                .navigationBarsPadding()
                        ) {
                            val needDivider = model.needDivider
                            // When the divider is drawn, its bottom padding supplies the 24dp gap
                            // above the button, which is why the button's top padding drops to 0
                            // in that case.
                            if (needDivider) {
                                Divider(
                                    Modifier
                                        .padding(bottom = 24.dp)
                                        .fillMaxWidth(),
                                    thickness = 1.dp,
                                    color = colorResource(id = R.color.header_divider_line_grey)
                                )
                            }
                            CXCtaButton(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 24.dp)
                                    .padding(
                                        top = if (needDivider) 0.dp else 24.dp,
                                        bottom = 24.dp
                                    ),
                                theme = if (isButtonEnabled.value &&
                                    model.isRegistered != true
                                ) {
                                    // PRIMARY needs the enabled flag to be true and isRegistered
                                    // to be anything but true. A null isRegistered counts as not
                                    // true, so enabled with null gives PRIMARY, while isRegistered
                                    // true gives DISABLE whatever the flag says.
                                    ButtonTheme.PRIMARY
                                } else {
                                    ButtonTheme.DISABLE
                                },
                                false,
                                isLoading = isButtonLoading.value,
                                btnText = buttonTitle.value.ifEmpty {
                                    // A non-empty observed title wins. Otherwise model.ctaTitle is
                                    // used, or an empty string if that is null.
                                    model.ctaTitle ?: ""
                                },
                                onClick = {
                                    model.ctaOnClickCallback?.invoke()
                                }
                            )
                        }
                    }
                }
            ) { paddingValues ->
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .verticalScroll(
                            scrollState, enabled = true, reverseScrolling = false
                        )
                        .padding(paddingValues)
                ) {
                    // The 1.5 aspect ratio makes the height equal to the width divided by 1.5,
                    // e.g. 360 wide gives 240 tall. The same placeholder drawable shows while
                    // loading and on failure.
                    GlideImage(
                        model = model.imageUrl,
                        contentDescription = "",
                        modifier = Modifier
                            .aspectRatio(1.5f)
                            .onGloballyPositioned {
                                // The measured pixel height passes through the same toDp extension
                                // that is applied to the scroll offset, so the overlay tests
                                // compare the two in one unit.
                                bgPhotoHeight.intValue = it.size.height.toDp
                            },
                        contentScale = ContentScale.FillWidth,
                        loading = placeholder(R.drawable.bg_loading_image_failed),
                        failure = placeholder(R.drawable.bg_loading_image_failed)
                    )
                    // The subtitle view exists only for a non-empty subtitle. When it is absent,
                    // the title's top padding grows from 4dp to 16dp, so the gap under the photo
                    // stays 16dp.
                    if (!model.subTitleText.isNullOrEmpty()) {
                        AndroidView(
                            factory = { CustomTextView(it) },
                            update = {
                                it.text = model.subTitleText
                            },
                            modifier = Modifier
                                .wrapContentHeight()
                                .fillMaxWidth()
                                .padding(horizontal = 24.dp)
                                .padding(top = 16.dp)
                        )
                    }
                    // The factory creates the CustomTextView once, and update assigns
                    // model.titleText to it.
                    AndroidView(
                        factory = { CustomTextView(it) },
                        update = {
                            it.text = model.titleText
                        },
                        modifier = Modifier
                            .wrapContentHeight()
                            .fillMaxWidth()
                            .padding(top = if (model.subTitleText
                                    .isNullOrEmpty()
                            ) 16.dp else 4.dp)
                            .padding(horizontal = 24.dp)
                    )
                    // Text from the observed stream takes priority over model.campaignInfo.
                    // Nothing is rendered when both are empty or null.
                    if (model.isCampaign) {
                        var campaignInfoTextValue = campaignInfoText.value
                        if (campaignInfoTextValue.isEmpty()) {
                            campaignInfoTextValue = model.campaignInfo ?: ""
                        }
                        if (campaignInfoTextValue.isNotEmpty()) {
                            // Link taps pass the label as both the second and third callback
                            // argument, the same way as the description handler below.
                            HtmlText(
                                html = campaignInfoTextValue,
                                modifier = Modifier
                                    .wrapContentHeight()
                                    .fillMaxWidth()
                                    .padding(horizontal = 24.dp)
                                    .padding(top = 16.dp, bottom = 16.dp),
                                horizontalPadding = 24.dp,
                                host = model.host
                            ) { url, label ->
                                model.descHtmlOnClickCallback?.invoke(url, label, label)
                            }
                        }
                    }
                    // Rendered on every page with no empty check, at the model's font size. Its
                    // links go to the same callback as the campaign block.
                    HtmlText(
                        html = model.descText,
                        modifier = Modifier
                            .wrapContentHeight()
                            .fillMaxWidth()
                            .padding(top = 16.dp)
                            .padding(horizontal = 24.dp),
                        horizontalPadding = 24.dp,
                        host = model.host,
                        fontSize = model.descTextSize,
                        onClick = { url, label ->
                            model.descHtmlOnClickCallback?.invoke(url, label, label)
                        }
                    )
                    // Caller-supplied content, if any, is the last item of the column and scrolls
                    // with the page.
                    bottomContent?.invoke()
                }
                // Solid header once the photo has scrolled under the status bar
                AnimatedVisibility(
                    visible = (scrollState.value.toDp >= bgPhotoHeight.intValue -
                        statusBarHeight.floatValue - 44),
                    enter = fadeIn(animationSpec = tween(100)),
                    exit = fadeOut(animationSpec = tween(100, easing = LinearEasing))
                ) {
                    // Shown once the scroll offset reaches the photo height minus the status bar
                    // minus 44. For example, a 240 photo with a 24 status bar gives 172, so at 172
                    // this bar fades in over 100ms while the floating icons fade out. The floating
                    // overlay uses the strict opposite test, so outside the fades exactly one of
                    // the two is visible.
                    TopAppBar(
                        modifier = Modifier
                            .height(statusBarHeight.floatValue.dp + 54.dp)
                            .fillMaxWidth(),
                        backgroundColor = colorResource(
                            id = R.color.cx_white
                        ),
                        elevation = 0.dp
                    ) {
                        // The bar's height is the status bar plus 54dp. This top padding pushes
                        // the row and divider below the status bar, leaving them 54dp.
                        Box(
                            modifier = Modifier
                                .padding(top = statusBarHeight.floatValue.dp)
                        ) {
                            Row(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(horizontal = 12.dp, vertical = 12.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The back arrow finishes the activity. The click listener is
                                // assigned again each time update runs.
                                AndroidView(
                                    factory = { AppCompatImageView(it) },
                                    update = {
                                        it.setImageResource(R.drawable.pic_cx_back_arrow)
                                        it.setOnClickListener {
                                            activity.finish()
                                        }
                                    },
                                    modifier = Modifier
                                        .fillMaxHeight()
                                )
                                // Weight 1 lets the title fill the space between the back arrow
                                // and the share icon.
                                AndroidView(
                                    factory = { CustomTextView(it) },
                                    update = {
                                        it.text = model.titleText
                                    },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .wrapContentHeight()
                                        .padding(horizontal = 11.dp)
                                        .weight(1f)
                                )
                                AnimatedVisibility(
                                    visible = model.needShowShareBtn
                                ) {
                                    // This is the black share icon for the white bar. It shows
                                    // according to model.needShowShareBtn, and a tap invokes
                                    // shareBtnOnClickCallback if one is set.
                                    AndroidView(
                                        factory = { AppCompatImageView(it) },
                                        update = {
                                            it.setImageResource(R.drawable.pic_icon_share_black)
                                            it.setOnClickListener {
                                                model.shareBtnOnClickCallback?.invoke()
                                            }
                                        },
                                        modifier = Modifier
                                            .fillMaxHeight()
                                    )
                                }
                            }
                            Divider(
                                Modifier
                                    .fillMaxWidth()
                                    // Measures the divider wider than its bounds so it extends equally on both sides
                                    .layout { measurable, constraints ->
                                        val paddingCompensation = 16.dp.toPx().roundToInt()
                                        // The max width grows by two 16dp compensations. At
                                        // density 2 each is 32px, so a 300px limit becomes 364px.
                                        val placeable = measurable.measure(
                                            constraints.copy(
                                                maxWidth = paddingCompensation * 2 + constraints.maxWidth
                                            )
                                        )
                                        // The layout reports the enlarged width and places the
                                        // divider at the origin. The parent Box then positions it
                                        // with BottomCenter.
                                        layout(placeable.width, placeable.height) {
                                            placeable.place(0, 0)
                                        }
                                    }
                                    .align(Alignment.BottomCenter),
                                thickness = 1.dp,
                                color = colorResource(id = R.color.header_divider_line_grey)
                            )
                        }
                    }
                }
                // Floating back and share icons while the photo is still visible
                AnimatedVisibility(
                    visible = (scrollState.value.toDp < bgPhotoHeight.intValue -
                        statusBarHeight.floatValue - 44),
                    enter = fadeIn(animationSpec = tween(100)),
                    exit = fadeOut(animationSpec = tween(100, easing = LinearEasing))
                ) {
                    // The row is 32dp tall and sits 12dp below the status bar. SpaceBetween puts
                    // the back arrow at the start and the share icon, when shown, at the end.
                    Row(
                        modifier = Modifier
                            .padding(
                                start = 24.dp,
                                top = statusBarHeight.floatValue.dp + 12.dp,
                                end = 24.dp,
                                bottom = 12.dp
                            )
                            .height(32.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Same back behaviour as in the solid bar, at a fixed 32dp size.
                        AndroidView(
                            factory = { AppCompatImageView(it) },
                            update = {
                                it.setImageResource(R.drawable.pic_cx_back_arrow)
                                it.setOnClickListener {
                                    activity.finish()
                                }
                            },
                            modifier = Modifier
                                .size(32.dp)
                        )

                        AnimatedVisibility(
                            visible = model.needShowShareBtn
                        ) {
                            // Uses the non-black share icon over the photo, with the same
                            // visibility flag and callback as the solid bar.
                            AndroidView(
                                factory = { AppCompatImageView(it) },
                                update = {
                                    it.setImageResource(R.drawable.pic_icon_share)
                                    it.setOnClickListener {
                                        model.shareBtnOnClickCallback?.invoke()
                                    }
                                },
                                modifier = Modifier
                                    .fillMaxHeight()
                            )
                        }
                    }
                }
            }
        }
    }
}
