/*
 * Sets the shared look of horizontal overlay cards: a fixed 166 dp height and a radius8 rounded
 * shape from the design system. CardParams describes one card, and ButtonParams limits its
 * optional button to a medium button or a link button.
 */
package com.jallenex.mobile.uicomponent.lumiHorizontalOverlayCards

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiButton.LumiButtonView
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.ColorPainter
import com.jallenex.mobile.uicomponent.lumiGrid.LumiGridSystem
import com.jallenex.mobile.uicomponent.lumiGrid.spacedBy
import com.jallenex.mobile.uicomponent.lumiGrid.toDp
import com.jallenex.mobile.uicomponent.lumiGrid.width
import com.jallenex.mobile.uicomponent.lumiHorizontalOverlayCards.LumiHorizontalOverlayCardsView.ButtonParams
import com.jallenex.mobile.uicomponent.lumiHorizontalOverlayCards.LumiHorizontalOverlayCardsView.CardParams
import com.jallenex.mobile.uicomponent.utility.generateSentence

object LumiHorizontalOverlayCardsView {
    val cardShape: RoundedCornerShape = RoundedCornerShape(DesignSystem.radii.radius8)
    val cardHeight: Dp = 166.dp

    /**
     * Only graphic is required, so a card can show just an image; unset colors stay Unspecified,
     * and overlayColor may be passed as null.
     */
    data class CardParams(
        val graphic: Graphic,
        val title: String? = null,
        val body: String? = null,
        val button: ButtonParams? = null,
        val titleColor: Color = Color.Unspecified,
        val bodyColor: Color = Color.Unspecified,
        val overlayColor: Color? = DesignSystem.colors.overlayPrimary
    )

    /**
     * Sealed, so a when over a button must handle MediumButton and LinkButton, and needs no else
     * branch.
     */
    sealed interface ButtonParams {
        data class MediumButton(
            val text: String,
            val leadingIcon: Graphic? = null,
            val theme: LumiButtonView.Theme? = null,
        ) : ButtonParams

        data class LinkButton(
            val text: String,
            val leadingIcon: Graphic? = null,
            val color: Color = Color.Unspecified,
        ) : ButtonParams
    }
}

/*
 * Shows a horizontally scrolling row of overlay cards that snaps into place after a fling, with
 * margins, gaps and card widths taken from the Lumi grid. One lazy list state is shared by the row
 * and its snap provider. Each card's position in the list is passed to the optional click
 * callback. A private preview fills the row with four sample cards.
 */
@Composable
fun LumiHorizontalOverlayCardsView(
    cards: List<CardParams>,
    modifier: Modifier = Modifier,
    onClick: ((Int) -> Unit)? = null,
) {
    // Both the snap provider and the LazyRow get this same state, so snapping works from the row's
    // actual scroll position; separate states would leave the snap logic unaware of scrolling.
    val state = rememberLazyListState()
    // Because the behavior is remembered, it is not rebuilt on every recomposition.
    val snapFlingBehavior = rememberSnapFlingBehavior(CarouselSnapLayoutInfoProvider(state))
    LazyRow(
        modifier = modifier,
        state = state,
        contentPadding = PaddingValues(horizontal = with(LumiGridSystem) { 1.margins }.toDp()),
        horizontalArrangement = Arrangement.spacedBy(with(LumiGridSystem) { 1.gutters }),
        flingBehavior = snapFlingBehavior,
    ) {
        // One item is emitted per card, in list order, so the index passed to onClick always
        // equals the card's position in cards. An empty list shows an empty row.
        cards.forEachIndexed { index, card ->
            item() {
                // The width depends on the card count. With two or more cards, each is four
                // columns plus two gutters wide. A lone card gets four columns plus three gutters.
                val cardModifier = if (cards.size > 1) {
                    Modifier.width(with(LumiGridSystem) { 4.columns }.plus(with(LumiGridSystem) { 2.gutters }))
                } else {
                    Modifier.width(with(LumiGridSystem) { 4.columns }.plus(with(LumiGridSystem) { 3.gutters }))
                }
                // Keying on onClick and index keeps the same lambda across recompositions until
                // one of them changes. When onClick is null, a tap does nothing.
                val cardOnClick: () -> Unit = remember(key1 = onClick, key2 = index) {
                    { onClick?.invoke(index) }
                }
                Card(card, cardModifier, cardOnClick)
            }
        }
    }
}

@Composable
private fun MyPreview() {
    // The preview builds four cards, each with generated title, description and button text over a
    // plain color background.
    LumiHorizontalOverlayCardsView(
        cards = listOf(
            // Preview 1
            CardParams(
                graphic = Graphic(painter = ColorPainter(Color.Gray), null),
                title = 10.generateSentence(),
                body = 10.generateSentence(),
                button = ButtonParams.MediumButton(text = 1.generateSentence())
            ),
            // Preview 2
            CardParams(
                graphic = Graphic(painter = ColorPainter(Color.Gray), null),
                title = 10.generateSentence(),
                body = 10.generateSentence(),
                button = ButtonParams.MediumButton(text = 1.generateSentence()),
            ),
            // Preview 3
            CardParams(
                graphic = Graphic(painter = ColorPainter(Color.Gray), null),
                title = 10.generateSentence(),
                body = 10.generateSentence(),
                button = ButtonParams.MediumButton(text = 1.generateSentence())
            ),
            // Preview 4
            CardParams(
                graphic = Graphic(painter = ColorPainter(Color.Gray), null),
                title = 10.generateSentence(),
                body = 10.generateSentence(),
                button = ButtonParams.MediumButton(text = 1.generateSentence())
            ),
        ),
    )
}
