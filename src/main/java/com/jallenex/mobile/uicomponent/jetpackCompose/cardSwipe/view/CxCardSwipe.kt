/*
 * Renders a horizontally scrolling strip of cards, one per CardSwipeItemViewModel, each drawn by
 * CardSwipeItemView inside a clickable column. Every card shares one remembered
 * MinimumHeightState, through the same height modifier, and one interaction source. A tap on a
 * card goes to that item's own click interface, so callers set the behaviour on each item before
 * passing the list.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose.cardSwipe.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.jetpackCompose.cardSwipe.viewModel.CardSwipeItemViewModel
import com.jallenex.mobile.uicomponent.jetpackCompose.constants.PADDING_16
import com.jallenex.mobile.uicomponent.utility.MinimumHeightState
import com.jallenex.mobile.uicomponent.utility.minimumHeightModifier

/*
    The cardSwipeListItems is arrangement of each items
    CardSwipeItem will be render each Item for the Card Swap Component
     */
class CxCardSwipe {
    /**
     * These companion vars are shared by every CxCardSwipe instance, so changing one at runtime
     * affects all cards drawn afterwards, not just one strip.
     */
    companion object{
        var BACKGROUND_COLOR = R.color.transparent
        var COMPONENT_VERTICAL_PADDING = 24.dp
        var CARD_SWIPE_COMPONENT_WIDTH = 315.dp
        var CARD_SWIPE_IMAGE_HEIGHT = 210.dp
    }

    /**
     * An empty list produces only the padded, scrollable row with no cards in it.
     */
    @Composable
    fun ShowCxCardSwipe(cardSwipeListItems: List<CardSwipeItemViewModel>) {
        val density = LocalDensity.current
        // Remembered so the height state survives recomposition, and one instance is handed to
        // every card through minimumHeightModifier below.
        val minimumHeightState = remember {
            MinimumHeightState()
        }
        val minimumHeightModifier = Modifier.minimumHeightModifier(minimumHeightState, density)
        // One source with indication null gives the cards no visual press feedback, and all cards
        // share it.
        val interactionSource = remember { MutableInteractionSource() }


        // Padding comes after horizontalScroll, so it sits inside the scrolled content: the first
        // and last cards start 24.dp from the edges, and that margin scrolls away with them.
        val modifier: Modifier =
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .horizontalScroll(rememberScrollState())
                .padding(
                    start = COMPONENT_VERTICAL_PADDING, top = 0.dp,
                    bottom = 0.dp,
                    end = COMPONENT_VERTICAL_PADDING,
                )

        Row(
            horizontalArrangement = Arrangement.spacedBy(PADDING_16),
            modifier = modifier
        ) {
            /*
                Display each Card items
             */
            cardSwipeListItems.forEach {cardSwipeItemViewModel->
                val mod: Modifier =
                    minimumHeightModifier
                        .background(colorResource(BACKGROUND_COLOR))
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = {
                                cardSwipeItemViewModel.cxCardSwipeClickInterface?.onViewClick(cardSwipeItemViewModel)
                            }
                        )
                // Each card starts from the same minimumHeightModifier, then adds its background
                // and click handling.
                Column(
                    modifier = mod,
                ) {
                    CardSwipeItemView(cardSwipeItemViewModel)
                }
            }
        }

    }

    //region user customize feature
    interface CXCardSwipeClickInterface {
        fun onLinkWithTextItemClick(cardSwipeItemViewModel: CardSwipeItemViewModel)
        /**
         * Called by the card's click handler above with the tapped item's own view model, and
         * skipped when that item's interface is null.
         */
        fun onViewClick(cardSwipeItemViewModel: CardSwipeItemViewModel)
    }
    //endregion user customize feature
}
