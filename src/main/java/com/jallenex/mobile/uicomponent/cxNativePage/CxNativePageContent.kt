/*
 * Renders the scrolling body of a native page and, over it, a pair of top buttons that switch with
 * scroll position. Content lays out a Column that scrolls with the caller's ScrollState. In order,
 * it shows a Glide image at a 1.5 aspect ratio (360dp wide gives 240dp tall), an optional
 * subtitle, the subtitle link, campaign text when the view model reports a campaign, the HTML
 * description and the optional bottom content. The image's positioning listener receives the
 * shared bgPhotoHeight state. That same state, with statusBarHeight and the scroll offset, decides
 * which of the two top buttons is faded in. All text, URLs and the host are read from the view
 * model each time Content recomposes.
 */
package com.jallenex.mobile.uicomponent.cxNativePage

import android.app.Activity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.extensions.toDp
import com.jallenex.mobile.uicomponent.jetpackCompose.htmlText.HtmlText

/**
 * 原生内容区域，内容区域由以下几部分组成:
 * 1.图片
 * 2.子标题文本
 * 3.子标题URL
 * 4.活动信息和URL
 * 5.正文
 * 6.底部内容，由外部传入，可为空。*/
@OptIn(ExperimentalGlideComposeApi::class)
internal class CxNativePageContent(
    private val scrollState: ScrollState,
    private val nativeContentViewModel: CxNativeContentViewModel,
    private val bottomContent: @Composable (() -> Unit)?,
    /**背景图的高度*/
    private val bgPhotoHeight: MutableFloatState,
    /**特殊的活动信息 */
    private val campaignInfoText: MutableState<String>,
    private val statusBarHeight: MutableFloatState,
    private val activity: Activity,
) {
    /**
     * innerPadding is applied after verticalScroll, so it becomes part of the scrolled content
     * instead of a fixed inset around the viewport; the Column and the two AnimatedVisibility
     * blocks are emitted as siblings into the caller's layout.
     */
    @Composable
    fun Content(innerPadding: PaddingValues) {
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .verticalScroll(scrollState)
                .padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            //1.图片
            GlideImage(
                model = nativeContentViewModel.getImageUrl(),
                contentDescription = "",
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .aspectRatio(1.5f)
                    .onGloballyPositioned(remember { BgPhotoHeightListener(bgPhotoHeight) }),
                failure = placeholder(R.drawable.bg_loading_image_failed),
                loading = placeholder(R.drawable.bg_loading_image_failed)
            )

            //2.子标题文本
            if (nativeContentViewModel.getSubTitleText().isNullOrEmpty().not()) {

                // This view exists only when the subtitle is non-empty; when it is skipped, the
                // link view below takes 16dp top padding instead of 4dp, so the first text under
                // the image keeps a 16dp gap either way.
                AndroidView(
                    factory = { CustomTextView(it) },
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp)
                        .padding(top = 16.dp),
                    update = SubTitleUpdate(nativeContentViewModel)
                )
            }

            //3.子标题URL
            AndroidView(
                factory = { CustomTextView(it) },
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(top = if (nativeContentViewModel.getSubTitleText()
                        .isNullOrEmpty()
                    ) 16.dp else 4.dp)
                    .padding(horizontal = 24.dp),
                update = SubTitleLinkUpdate(nativeContentViewModel)
            )

            //4.活动信息和URL
            if (nativeContentViewModel.isCampaign()) {
                // The local name shadows the shared state: a non-empty state value wins, otherwise
                // the view model's campaign info is used, with null becoming "". For example,
                // state "" and view model "Sale" give "Sale", while both empty or null give "" and
                // nothing is drawn.
                val campaignInfoText = campaignInfoText.value.ifEmpty {
                    nativeContentViewModel.getCampaignInfo().orEmpty()
                }
                if (campaignInfoText.isNotEmpty()) {
                    HtmlText(
                        htmlContent = campaignInfoText,
                        modifier = Modifier
                            .wrapContentHeight()
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp)
                            .padding(top = 16.dp, bottom = 16.dp),
                        host = nativeContentViewModel.getHost(),
                        textSize = 24.dp,
                        onLinkClick = CampaignLinkClick(nativeContentViewModel)
                    )
                }
            }

            //5.正文
            HtmlText(
                htmlContent = nativeContentViewModel.getDescText(),
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .padding(horizontal = 24.dp),
                host = nativeContentViewModel.getHost(),
                textSize = 24.dp,
                descTextSize = nativeContentViewModel.getDescTextSize(),
                onLinkClick = DescLinkClick(nativeContentViewModel)
            )

            // Null adds nothing; otherwise it is emitted last, so it scrolls below the
            // description.
            bottomContent?.invoke()
        }

        // 滚动超过背景图（扣除状态栏和 44dp）后显示
        AnimatedVisibility(
            visible = scrollState.value.toDp >= bgPhotoHeight.floatValue - statusBarHeight.floatValue - 44,
            enter = fadeIn(animationSpec = tween(durationMillis = 100, easing = LinearEasing)),
            exit = fadeOut(animationSpec = tween(durationMillis = 100, easing = LinearEasing)),
        ) {
            // Shown once the scroll offset, converted with toDp, reaches bgPhotoHeight minus
            // statusBarHeight minus 44; for example, 240 - 24 - 44 = 172, so an offset of 172
            // shows this button and 171 keeps the hidden variant.
            ScrollToTopButton(statusBarHeight, nativeContentViewModel, activity)
        }

        // This condition is the exact complement of the one above, so exactly one button is
        // targeted visible at any offset; during the 100 ms linear fades both can be on screen
        // together.
        AnimatedVisibility(
            visible = scrollState.value.toDp < bgPhotoHeight.floatValue - statusBarHeight.floatValue - 44,
            enter = fadeIn(animationSpec = tween(durationMillis = 100, easing = LinearEasing)),
            exit = fadeOut(animationSpec = tween(durationMillis = 100, easing = LinearEasing))
        ) {
            ScrollToTopButtonHidden(statusBarHeight, nativeContentViewModel, activity)
        }
    }
}
