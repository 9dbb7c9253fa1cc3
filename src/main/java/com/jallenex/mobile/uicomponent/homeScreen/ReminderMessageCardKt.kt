/*
 * Renders home-screen reminder cards, each with a circular icon, a title, a description of at most
 * two lines and an arrow, and lays a list of them out in a horizontally swipeable container.
 * ReminderMessageList picks the card with the longest description and passes it to
 * calculateCardHeight. That function measures DescriptionContentText off-screen at the card's
 * inner text width to get one shared height. Every ReminderMessageCard in the list is then sized
 * to that height. The same description composable is used for both measuring and display, so the
 * two stay consistent.
 */
package com.jallenex.mobile.uicomponent.homeScreen

import android.text.TextUtils
import android.view.View
import androidx.appcompat.R
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.R as ResourceIds
import com.jallenex.mobile.uicomponent.binder.TextBinder.setHtmlLinkText

@Composable
fun CardItemPreview() {
    // The sample card uses a predefined icon, so it exercises the resource-icon branch rather than
    // the URL branch.
    val sampleData = CardData(
        iconSource = IconSource.PredefinedIconType(ReminderMessageIconType.SEAT),
        title = "Travel Insurance",
        description = "Get coverage for your trip "
    )
    // The height is measured before the card is composed because the card fills whatever height
    // its modifier gives it.
    val cardHeight = calculateCardHeight(sampleData)
    ReminderMessageCard(
        card = sampleData,
        modifier = Modifier.height(cardHeight)
    )
}

@Composable
fun DescriptionContentText(card: CardData) {
    // The update block runs on every recomposition, so styling and text binding are reapplied to
    // the reused view each time.
    AndroidView(
        factory = { CustomTextView(it) },
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        update = { tv ->
            tv.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            tv.setCustomStyle(CustomTextView.CustomStyle.Body_12)
            tv.setLinkTextColor(ContextCompat.getColor(tv.context, ResourceIds.color.cx_lrp_link))
            tv.setPadding(0, 4, 0, 0)
            tv.setMaxlinesSupportForSpannableStringBuilder(true)

            tv.setHtmlLinkText(
                card.description,
                hyperlinkCallback = card.linkClickedListener
            )
            tv.maxLines = 2
            tv.ellipsize = TextUtils.TruncateAt.END
            tv.setLineSpacing(5f, 1.2f)
        }
    )
}

/**
 * Reminder message card composable
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ReminderMessageCard(
    card: CardData,
    modifier: Modifier = Modifier
) {
    // The 290dp width matches the width the list reserves for each child, and shadow with clip =
    // true also clips the content to the 8dp rounded shape.
    val cardModifier = modifier
        .width(290.dp)
        .shadow(
            elevation = 4.dp,
            shape = RoundedCornerShape(8.dp),
            clip = true,
            ambientColor = Color.Black.copy(alpha = 0.2f),
            spotColor = Color.Black.copy(alpha = 0.2f)
        )
        .pointerInput(card) {
            // onPress only waits for the release, and onTap fires after a completed tap; a null
            // cardClickAction makes taps do nothing.
            detectTapGestures(
                onPress = {
                    tryAwaitRelease()
                },
                onTap = { card.cardClickAction?.invoke() }
            )
        }

    Surface(
        modifier = cardModifier,
        shape = RoundedCornerShape(8.dp), // 8dp radius for card
        color = Color.White, // #ffffff
        elevation = 4.dp, // 4dp shadow
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The 40dp circle, 8dp spacer and 24dp arrow with 8dp start padding, inside 16dp
            // horizontal padding on a 290dp card, leave 290 − 32 − 40 − 8 − 32 = 178dp for text,
            // which is the width calculateCardHeight measures at.
            val iconModifier = Modifier
                .size(40.dp)
                .background(
                    colorResource(R.color.material_grey_100),
                    CircleShape
                )
                .border(
                    1.5.dp,
                    colorResource(ResourceIds.color.button_secondary),
                    CircleShape
                )
                .padding(horizontal = 8.dp)

            // Icon
            val iconSource = card.iconSource
            // IconSource variants other than the three handled here draw no icon, and the row then
            // begins with the spacer.
            when (iconSource) {
                is IconSource.CustomIconUrl -> {
                    // The placeholder shows while the URL loads, and on failure failResId is used
                    // when present, otherwise the same placeholder.
                    GlideImage(
                        model = iconSource.url,
                        contentDescription = null,
                        modifier = iconModifier,
                        loading = placeholder(ReminderMessageIconType.PLACEHOLDER.iconImageId),
                        failure = placeholder(iconSource.failResId ?: ReminderMessageIconType.PLACEHOLDER.iconImageId)
                    )
                }
                is IconSource.CustomIconResId, is IconSource.PredefinedIconType -> {
                    // Both resource-based variants reduce to a single drawable id so that one Icon
                    // call can serve them.
                    val resId = when (iconSource) {
                        is IconSource.CustomIconResId -> iconSource.resId
                        is IconSource.PredefinedIconType -> iconSource.type.iconImageId
                        else -> null
                    }
                    // With a null id nothing is drawn, which leaves the icon slot empty.
                    resId?.let {
                        Icon(
                            painter = painterResource(id = it),
                            contentDescription = null,
                            modifier = iconModifier,
                            tint = Color.Black
                        )
                    }
                }
                else -> {}
            }
            Spacer(modifier = Modifier.width(8.dp))
            // weight(1f) gives the text column all of the width left after the icon, spacer and
            // arrow.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                // Title
                AndroidView(
                    factory = ::CustomTextView,
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    update = { it.text = card.title }
                )
                DescriptionContentText(card = card)
            }
            // The arrow is always drawn; showArrow only switches its tint between black and gray.
            Icon(
                painter = painterResource(id = ResourceIds.drawable.icon_gray_arrow),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 8.dp, top = 8.dp)
                    .size(24.dp),
                tint = if (card.showArrow) Color.Black else Color.Gray
            )
        }
    }
}

@Composable
fun ReminderMessageList(
    cards: List<CardData>,
    homeScreenStatus: HomeScreenContainerStatus = HomeScreenContainerStatus.COMPLETED,
    edgePadding: Dp = 16.dp,
    innerPadding: Dp = 16.dp,
    errorView: @Composable () -> Unit = {},
    loadingView: @Composable () -> Unit = {}
) {
    // 找到内容最多的 CardData，用它的高度作为统一高度
    val contextMost = cards.maxByOrNull { it.description.length }
    // The longest description by character count stands in for the tallest card. An empty list
    // leaves both candidates null, which gives a height of 0dp.
    val maxCardHeight = calculateCardHeight(contextMost ?: cards.firstOrNull())
    // With three cards, the first gets edgePadding at the start and innerPadding at the end, the
    // second gets innerPadding at the end, and the last gets edgePadding at the end.
    HomeScreenSwippableContainer(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contents = cards.mapIndexed { index, card ->
            HomeScreenContainerChildItem(
                content = {
                    ReminderMessageCard(
                        card = card,
                        modifier = Modifier.height(maxCardHeight)
                    )
                },
                childHeight = maxCardHeight,
                childWidth = 290.dp,
                leftPadding = if (index == 0) edgePadding else 0.dp,
                rightPadding = if (index == cards.size - 1) edgePadding else innerPadding
            )
        },
        errorView = errorView,
        loadingView = loadingView,
        subItemClick = {},
        homeScreenContainerStatus = homeScreenStatus
    )
}

@Composable
fun calculateCardHeight(card: CardData?): Dp {
    // Without a card there is nothing to measure, so this returns before any remember or layout
    // call.
    if (card == null) return 0.dp

    // 计算内容高度
    var descriptionHeight by remember { mutableIntStateOf(0) }

    // 先测量描述文本
    SubcomposeLayout { constraints ->
        val descriptionPlaceable = subcompose("description") {
            // 注意要按照实际卡片内部布局宽度去测量
            Box(modifier = Modifier.width(178.dp)) { DescriptionContentText(card) }
        }.firstOrNull()?.measure(constraints)
        // The measured pixel height is written into remembered state, so the height read below
        // comes from an earlier measure pass and starts at 0.
        descriptionHeight = descriptionPlaceable?.measuredHeight ?: 0

        // The layout reports 0×0 and places nothing, so measuring adds no visible space.
        layout(0, 0) {}
    }

    // Pixels convert to dp with the current density; 60px at density 3 gives 20dp.
    val descriptionHeightDp = with(LocalDensity.current) { descriptionHeight.toDp() }

    // 卡片总高度计算
    val contentHeight = maxOf(descriptionHeightDp + 18.dp, 40.dp/*icon*/) + 24.dp/*padding*/

    // For 20dp of text, max(20 + 18, 40) + 24 = 64dp, so the 40dp icon sets the floor. For 60dp of
    // text, max(78, 40) + 24 = 102dp.
    return contentHeight
}
