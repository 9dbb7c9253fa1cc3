/*
 * Builds the card-list screen in Compose. ContentByState picks a loading skeleton, an error view,
 * an empty view or the card content from CardListState.contentState. CardList owns the selected
 * card index and shares it with CardPager through activeIndex and onPageChanged. Below the pager
 * it renders the selected card's tag, name, special rates and benefit highlights. Each benefit row
 * is laid out by BenefitHighlightMeasurePolicy, all text goes through StyledText's TextStyleKind
 * mapping, and both failure states share HalfPageError.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.jallenex.cxmobile.lrp.common.appProviders.LoadingOverlay
import com.jallenex.cxmobile.lrp.model.modify
import com.jallenex.cxmobile.lrp.utils.ActivityReference
import com.jallenex.cxmobile.lrp.utils.trackCardView
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.constants.ProfileDimens
import com.jallenex.cxmobile.lrp_profile_aos.state.BenefitHighlight
import com.jallenex.cxmobile.lrp_profile_aos.state.CardItem
import com.jallenex.cxmobile.lrp_profile_aos.state.CardListState
import com.jallenex.cxmobile.lrp_profile_aos.state.ContentState
import com.jallenex.cxmobile.lrp_profile_aos.state.ErrorState
import com.jallenex.cxmobile.lrp_profile_aos.state.SpecialRateState
import com.jallenex.mobile.uicomponent.CxLazyLoading
import com.jallenex.mobile.uicomponent.CxLazyLoadingBox
import com.jallenex.mobile.uicomponent.background.Background
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiHalfPageError.LumiHalfPageErrorView
import com.jallenex.mobile.uicomponent.lumiPageControlView.LumiPageControlView
import com.jallenex.mobile.uicomponent.lumiTag.LumiTagView
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.utility.TextAutoSize
import com.jallenex.mobile.uicomponent.utility.TextVisuals

/**
 * Shows one benefit as a circular icon badge followed by its text, with the text wrapping within
 * whatever width the badge leaves.
 */
@Composable
internal fun BenefitHighlightRow(
    item: BenefitHighlight,
) {
    // The order of children matters: BenefitHighlightMeasurePolicy treats the first measurable as
    // the icon and the second as the text. For example, with a 300px row and a 40px badge, the
    // text gets at most 260px, and that width includes its start padding. Swapping the two
    // children would measure the text as the icon.
    Layout(
        content = {
            Box(
                modifier = Modifier
                    .size(ProfileDimens.benefitIconBackgroundSize)
                    .clip(CircleShape)
                    .background(Color(0xFFF3F8F7)),
            ) {
                // The benefit text doubles as the icon's content description, so the badge
                // announces the same words as the row.
                BenefitHighlightIcon(
                    iconName = item.iconKey,
                    contentDescription = item.text,
                    modifier = Modifier.size(ProfileDimens.spacingLarge),
                )
            }
            StyledText(
                text = item.text,
                modifier = Modifier.padding(start = ProfileDimens.spacingXSmall),
                alignEnd = false,
                style = TextStyleKind.BenefitHighlight,
            )
        },
        measurePolicy = remember { BenefitHighlightMeasurePolicy },
    )
}

/**
 * Maps a benefit key to a bundled drawable. Surrounding whitespace is trimmed first, so "
 * usdDining " still selects the dine icon.
 */
@Composable
internal fun BenefitHighlightIcon(
    iconName: String,
    contentDescription: String,
    modifier: Modifier
) {
    // Several keys share one drawable, such as the many earn-rate keys that all use the am icon.
    // Any key not listed, including an empty one, falls back to the status points icon, so an
    // unknown key never fails to resolve a resource.
    Image(
        painter = painterResource(
            when(iconName.trim()){
                "birthdayReward40percent" -> R.drawable.icon_benefit_highlight_flight_fare
                "1EqualsA1" -> R.drawable.icon_benefit_highlight_am
                "1EqualsA4" -> R.drawable.icon_benefit_highlight_shop_with_cathay
                "usdDining" -> R.drawable.icon_benefit_highlight_dine
                "usdCathayHkExpress" -> R.drawable.icon_benefit_highlight_flight
                "annualFeeWaiver" -> R.drawable.icon_benefit_highlight_cashless
                "twEarnRateCategories15EqualsA1" -> R.drawable.icon_benefit_highlight_am
                "twEarnRateCategories30EqualsA1" -> R.drawable.icon_benefit_highlight_am
                "twEarnRateBirthday5EqualsA1" -> R.drawable.icon_benefit_highlight_am
                "twEarnRateBirthday7halfEqualsA1" -> R.drawable.icon_benefit_highlight_am
                "10percent" -> R.drawable.icon_benefit_highlight_promotion
                "twEarnRateCategories10EqualsA1" -> R.drawable.icon_benefit_highlight_am
                "jpEarnRateOverseasSpending100EqualsA1Half" -> R.drawable.icon_benefit_highlight_am
                "jClassLoungePasses" -> R.drawable.icon_benefit_highlight_my_rewards
                "priorityCheckInGroup2" -> R.drawable.icon_benefit_highlight_checkin_counter
                "priorityCheckInGroup3" -> R.drawable.icon_benefit_highlight_checkin_counter
                "priorityDiscountedFlight" -> R.drawable.icon_benefit_highlight_flight_fare
                "statusPointsEarn" -> R.drawable.icon_benefit_highlight_status_points
                "priorityRedemptionLounge" -> R.drawable.icon_benefit_highlight_redemption_item
                "competitiveFx" -> R.drawable.icon_benefit_highlight_exchange
                "firstAndBusinessLoungePasses" -> R.drawable.icon_benefit_highlight_my_rewards
                "birthdayReward30percent" -> R.drawable.icon_benefit_highlight_flight_fare
                "priorityPEY" -> R.drawable.icon_benefit_highlight_checkin_counter
                "birthdayReward50percent" -> R.drawable.icon_benefit_highlight_flight_fare
                "usdAllOther" -> R.drawable.icon_benefit_highlight_am
                "twEarnRateCxPurchases" -> R.drawable.icon_benefit_highlight_shop_with_cathay
                "twEarnRateBirthday15EqualsA1" -> R.drawable.icon_benefit_highlight_am
                "moEarnRateOverseasSpending4EqualsA1" -> R.drawable.icon_benefit_highlight_am
                "jpEarnRateOverseasSpending" -> R.drawable.icon_benefit_highlight_am
                "moEarnRateLocalSpending8EqualsA1" -> R.drawable.icon_benefit_highlight_am
                "jpEarnRateOverseasSpending100EqualsA2" -> R.drawable.icon_benefit_highlight_am
                "20percent" -> R.drawable.icon_benefit_highlight_transfer_miles
                "jpEarnRateLocalSpending" -> R.drawable.icon_benefit_highlight_am
                "acceleratedEarning" -> R.drawable.icon_benefit_highlight_am
                "neoPartnersEarnRate" -> R.drawable.icon_benefit_highlight_miles_upgrade_5x
                "cathayTravelPrivileges" -> R.drawable.icon_benefit_highlight_checkin_counter
                "twEarnRateCategories5EqualsA1" -> R.drawable.icon_benefit_highlight_am
                "amRedemptionDiscount" -> R.drawable.icon_benefit_highlight_promotion
                else-> R.drawable.icon_benefit_highlight_status_points
            }
        ),
        contentDescription = contentDescription,
        modifier = modifier
    )
}

/**
 * Shows the no-eligible-cards state using the empty texts from errorState. When onRetry is null,
 * the button still appears but does nothing.
 */
@Composable
internal fun EmptyEligibleContent(state: CardListState, onRetry: (() -> Unit)?) {
    val activity = LocalContext.current as? AppCompatActivity
    val taggingContext = LoadingOverlay.current.pillar.modify {

    }
    // The click lambda is kept across recompositions and rebuilt only when the activity, the
    // tagging context or onRetry changes.
    HalfPageError(
        title = state.errorState.emptyTitle,
        message = state.errorState.emptyMessage,
        buttonText = state.errorState.emptyButtonText,
        onClick = remember(activity, taggingContext, onRetry) {
            { onRetry?.invoke() }
        }
    )
}

/**
 * Dispatches on contentState. LoadError retries through onRetry, while EmptyEligible uses the
 * separate, nullable onEmptyClick.
 */
@Composable
internal fun ContentByState(
    state: CardListState,
    onRetry: () -> Unit,
    onEmptyClick: (() -> Unit)?
) {
    when (state.contentState) {
        // Idle renders nothing at all, not even a placeholder.
        ContentState.Idle -> Unit
        ContentState.Loading -> LoadingPlaceholder()
        ContentState.LoadError -> ErrorContent(state.errorState, onRetry)
        ContentState.EmptyEligible -> EmptyEligibleContent(state, onEmptyClick)
        ContentState.Content -> CardList(state)
    }
}

/**
 * Renders the currently selected card and its details, and reports a card view each time the
 * selection or the card list changes.
 */
@Composable
internal fun CardList(
    state: CardListState
) {
    val activity = LocalContext.current as? AppCompatActivity
    val taggingContext = LoadingOverlay.current.pillar.modify {

    }
    // The index is remembered per card list, so a new list resets the selection to the first card.
    var activeIndex by remember(state.cards) { mutableIntStateOf(0) }
    val cards = state.cards
    // An empty list, or an index past the end, returns before any effect or layout is set up, so
    // the composable emits nothing and tracks nothing.
    val activeCard = cards.getOrNull(activeIndex) ?: return

    // Re-runs on every page change, so each card the user lands on is tracked once per visit.
    // Without an AppCompatActivity in the context, tracking is skipped.
    LaunchedEffect(cards, activeIndex) {
        activity?.let {
            trackCardView(
                ActivityReference(it),
                taggingContext,
                activeCard.trackingName
            )
        }
    }
    // The whole detail column scrolls vertically. The pager inside it scrolls only horizontally,
    // so the two gestures do not conflict.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(
                horizontal = ProfileDimens.spacingMedium,
                vertical = ProfileDimens.spacingLarge
            )
    ) {
        // The pager reports swipes through onPageChanged. That updates activeIndex, which in turn
        // swaps all the detail content below.
        CardPager(
            cards = cards,
            activeIndex = activeIndex,
            onPageChanged = { activeIndex = it }
        )
        Spacer(modifier = Modifier.height(ProfileDimens.spacingSmall))
        // The tag is shown only when the text has visible characters. The spacers around it stay
        // either way, so vertical spacing is the same with or without a tag.
        if (activeCard.tagText.isNotBlank()) {
            StatusTag(text = activeCard.tagText)
        }
        Spacer(modifier = Modifier.height(ProfileDimens.spacingXSmall))
        StyledText(
            text = activeCard.cardName,
            style = TextStyleKind.CardTitle,
        )
        Spacer(modifier = Modifier.height(ProfileDimens.spacingSmall))
        // Special rates are listed inside a bordered section in list order. An empty list leaves
        // just the section title.
        SectionContainer(
            title = activeCard.specialRatesTitle,
            content = {
                activeCard.specialRates.forEach { specialRate ->
                    SpecialRate(specialRate)
                }
            }
        )
        Spacer(modifier = Modifier.height(ProfileDimens.spacingLarge))
        StyledText(
            text = activeCard.benefitsTitle,
            style = TextStyleKind.CardTitle,
        )
        Spacer(modifier = Modifier.height(ProfileDimens.spacingMedium))
        // Each benefit row is followed by a spacer, including the last one, which adds trailing
        // space at the bottom of the column.
        activeCard.benefitHighlights.forEach { benefitHighlight ->
            BenefitHighlightRow(item = benefitHighlight)
            Spacer(modifier = Modifier.height(ProfileDimens.spacingMedium))
        }
    }
}

/**
 * Shows the card images in a horizontal pager and keeps the pager page and the caller's
 * activeIndex in sync in both directions.
 */
@Composable
internal fun CardPager(
    cards: List<CardItem>,
    activeIndex: Int,
    onPageChanged: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // This guard allows cards.lastIndex to be used as an upper bound below, since coerceIn would
    // throw with a range ending at -1.
    if (cards.isEmpty()) return

    // With a single card, swiping is disabled and the page indicator is hidden.
    val multipleCards = cards.size > 1
    // rememberPagerState reads initialPage only on first composition. For example, with 3 cards
    // and activeIndex 5, the pager starts on page 2. Later changes to activeIndex from outside
    // scroll the pager only when a new card list arrives.
    val clampedIndex = activeIndex.coerceIn(0, cards.lastIndex)
    val pagerState = rememberPagerState(
        initialPage = clampedIndex,
        pageCount = { cards.size }
    )
    // The pager state outlives a change of card list. When a new list arrives, CardList has reset
    // activeIndex to 0, so this effect moves the pager back to the first page. On first
    // composition the page already equals clampedIndex, so no scroll happens.
    LaunchedEffect(cards) {
        if (pagerState.currentPage != clampedIndex) {
            pagerState.scrollToPage(clampedIndex)
        }
    }
    // Reports each settled page change back to the caller. The inequality check skips the callback
    // when the page already matches, for example right after the scroll above.
    LaunchedEffect(pagerState.currentPage) {
        if (pagerState.currentPage != activeIndex) {
            onPageChanged(pagerState.currentPage)
        }
    }
    val pagerContent: @Composable () -> Unit = {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
            userScrollEnabled = multipleCards
        ) { page ->
            CardImage(
                imageUrl = cards[page].imageUrl,
                contentDescription = cards[page].cardName,
                modifier = Modifier.fillMaxWidth()
            )
        }
        if (multipleCards) {
            Spacer(modifier = Modifier.height(ProfileDimens.spacingXxSmall))
            // The indicator follows activeIndex rather than the pager state, so it moves only
            // after onPageChanged has updated CardList. It is clamped for the same reason as
            // clampedIndex.
            LumiPageControlView(
                cards.size,
                activeIndex.coerceIn(0, cards.lastIndex)
            )
        }
    }
    // Centers the pager and its indicator horizontally within the width the caller allows.
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        pagerContent()
    }
}

/**
 * Loads a card image over the network, using the bundled placeholder image for blank URLs.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
internal fun CardImage(
    imageUrl: String,
    contentDescription: String,
    modifier: Modifier
) {
    val placeholderRes = R.drawable.placeholder_cathay_image
    // A blank URL never reaches Glide. The local placeholder is drawn directly with the same crop
    // scaling as a loaded image.
    if (imageUrl.isBlank()) {
        Image(
            painter = painterResource(id = placeholderRes),
            contentDescription = contentDescription,
            modifier = modifier,
            contentScale = ContentScale.Crop
        )
    } else {
        // The placeholder is shown both while the image loads and when loading fails, so a broken
        // URL looks the same as a missing one.
        GlideImage(
            model = imageUrl,
            contentDescription = contentDescription,
            modifier = modifier,
            contentScale = ContentScale.Crop,
            loading = placeholder(placeholderRes),
            failure = placeholder(placeholderRes)
        )
    }
}

/**
 * Draws the card status tag, using the same dark color for its border, icon and text over a
 * success background.
 */
@Composable
internal fun StatusTag(text: String) {
    val pillarFlightDark = DesignSystem.colors.pillarFlightDark
    // The border uses the tag's own default corner radius, so the outline follows the tag's
    // rounded shape.
    LumiTagView(
        modifier = Modifier.border(1.dp, pillarFlightDark, RoundedCornerShape(LumiTagView.DefaultCornerRadius)),
        leadingIconColor = pillarFlightDark,
        text = text,
        textColor = pillarFlightDark,
        background = Background.Solid(DesignSystem.colors.backgroundFunctionalSuccess)
    )
}

/**
 * Renders text with the font and color that a TextStyleKind resolves to.
 */
@Composable
internal fun StyledText(
    text: String,
    modifier: Modifier = Modifier,
    alignEnd: Boolean = false,
    textAlign: TextAlign = TextAlign.Unspecified,
    style: TextStyleKind,
) {
    val lumiStyle = style.resolveTextStyle()
    val textColorRes = style.textColorRes
    // Alignment precedence: alignEnd wins over textAlign, which wins over the style's own
    // alignment. For example, alignEnd = true with textAlign = Center yields End. Auto-sizing is
    // always off.
    LumiTextView.BasicFormatted(
        text = text,
        modifier = modifier,
        visuals = TextVisuals(colorResource(textColorRes)),
        autoSize = TextAutoSize.Disabled,
        style = if (alignEnd) {
            lumiStyle.copy(textAlign = TextAlign.End)
        } else if (textAlign != TextAlign.Unspecified) {
            lumiStyle.copy(textAlign = textAlign)
        } else {
            lumiStyle
        }
    )
}

/**
 * Shows the load-failure texts from errorState, with the button wired straight to onRetry.
 */
@Composable
internal fun ErrorContent(
    errorState: ErrorState,
    onRetry: () -> Unit
) {
    HalfPageError(
        title = errorState.errorTitle,
        message = errorState.errorMessage,
        buttonText = errorState.errorButtonText,
        onClick = onRetry
    )
}

/**
 * A shimmer skeleton shown while content loads: one centered square block, then a padded column of
 * full-width bars.
 */
@Composable
internal fun LoadingPlaceholder() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(top = ProfileDimens.spacingLarge),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A fixed 163dp square, centered by the column's alignment.
        LazyLoadingPlaceholder(
            modifier = Modifier.size(163.dp)
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = ProfileDimens.spacingMedium,
                    top = ProfileDimens.spacingMedium,
                    end = ProfileDimens.spacingMedium
                )
        ) {
            LazyLoadingPlaceholder(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(ProfileDimens.placeholderTitleHeight)
            )
            Spacer(modifier = Modifier.height(ProfileDimens.spacingMedium))
            LazyLoadingPlaceholder(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(232.dp)
            )
            Spacer(modifier = Modifier.height(ProfileDimens.spacingXLarge))
            // The end padding shortens this bar by 112dp from the right, so it is narrower than
            // the bars around it.
            LazyLoadingPlaceholder(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 112.dp)
                    .height(ProfileDimens.placeholderSubtitleHeight)
            )
            Spacer(modifier = Modifier.height(ProfileDimens.spacingMedium))
            LazyLoadingPlaceholder(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(ProfileDimens.placeholderFooterHeight)
            )
        }
    }
}

/**
 * A single shimmer block sized entirely by the caller's modifier and clipped to rounded corners.
 */
@Composable
private fun LazyLoadingPlaceholder(modifier: Modifier) {
    CxLazyLoadingBox(
        config = CxLazyLoading.createConfig(CxLazyLoading.Style.BLOCK),
        modifier = modifier.clip(RoundedCornerShape(DesignSystem.radii.radius8))
    ) {
        // The empty box fills the block, giving the shimmer a body of the size the modifier sets.
        Box(modifier = Modifier.fillMaxSize())
    }
}

/**
 * Wraps content in a full-width bordered box with a title above it.
 */
@Composable
internal fun SectionContainer(
    title: String,
    content: @Composable () -> Unit
) {
    val borderColor = colorResource(R.color.neutral_300)
    // The border is applied before the padding, so the padding sits inside the outline.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = ProfileDimens.borderWidth,
                color = borderColor,
                shape = RoundedCornerShape(ProfileDimens.spacingXxSmall)
            )
            .padding(ProfileDimens.spacingMedium)
    ) {
        StyledText(
            text = title,
            style = TextStyleKind.SectionTitle
        )
        Spacer(modifier = Modifier.height(ProfileDimens.spacingXxSmall))
        content()
    }
}

/**
 * Shows a label on the left and its rate on the right, both top-aligned so that a wrapping label
 * keeps the rate on its first line.
 */
@Composable
internal fun SpecialRate(state : SpecialRateState) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // Because of its weight, the label is measured after the rate and the spacer, and takes
        // the remaining width. A long label therefore wraps instead of pushing the rate off the
        // row.
        StyledText(
            text = state.label,
            style = TextStyleKind.SpecialRate,
            alignEnd = false,
            modifier = Modifier
                .weight(1f),
        )
        Spacer(modifier = Modifier.width(ProfileDimens.spacingXSmall))
        // The rate is unweighted and end-aligned, so it keeps its natural width at the right edge.
        StyledText(
            text = state.rate,
            style = TextStyleKind.SpecialRate,
            alignEnd = true,
        )
    }
}

/**
 * Shared error layout for both the load-error and the empty states, filling the available space
 * with horizontal margins.
 */
@Composable
internal fun HalfPageError(title : String, message : String, buttonText : String, onClick : () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = ProfileDimens.spacingMedium),
        contentAlignment = Alignment.TopCenter,
    ) {
        // The error view sits at the top center, pushed down by a fixed 96dp rather than being
        // vertically centered.
        LumiHalfPageErrorView(
            title = title,
            body = message,
            primaryButtonText = buttonText,
            onPrimaryButtonClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 96.dp),
        )
    }
}
