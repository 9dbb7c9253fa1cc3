/*
 * Supplies the default graphic for the half-page error view, built from a bundled drawable. The
 * getter is composable, so it is re-evaluated each time it is read inside composition.
 */
package com.jallenex.mobile.uicomponent.lumiHalfPageError

import androidx.compose.runtime.Composable
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.graphic.Graphic
import androidx.compose.ui.res.painterResource
import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jallenex.mobile.uicomponent.FontFamilies
import com.jallenex.mobile.uicomponent.basicFormattedText.BasicFormattedText
import com.jallenex.mobile.uicomponent.basicFormattedText.InlineLinkEvent
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphicContainer.GraphicContainer
import com.jallenex.mobile.uicomponent.graphicPlaceholder.GraphicPlaceholder
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.PrimaryCtaButton
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.SecondaryCtaButton
import com.jallenex.mobile.uicomponent.localGraphicRenderer.LocalGraphicRenderer
import com.jallenex.mobile.uicomponent.shimmerBlock.LumiShimmerBlockView
import com.jallenex.mobile.uicomponent.utility.Failed
import com.jallenex.mobile.uicomponent.utility.Loading
import com.jallenex.mobile.uicomponent.utility.Ready
import com.jallenex.mobile.uicomponent.utility.isDisplayable
import com.jallenex.mobile.uicomponent.utility.rememberAsLocalGraphic

object LumiHalfPageErrorView {
    val DefaultGraphic: Graphic.Local.WithPainter
        @Composable
        @JvmName("getDefaultGraphic")
        get() = Graphic(painterResource(R.drawable.half_page_error_default_graphic), null)
}

/*
 * Renders a half-page error layout in Jetpack Compose: a top graphic, an optional title, formatted
 * body text and up to two stacked call-to-action buttons. LumiHalfPageErrorView places a content
 * block and a button block 24dp apart. Content centers the graphic, title and body, and Buttons
 * draws each button only when its text is non-empty. TopImage turns the graphic into a loading,
 * ready or failed state through rememberAsLocalGraphic and shows a shimmer, the rendered graphic
 * or a placeholder to match. A private preview shows the view with only a title and body.
 */
/**
 * The graphic parameter is non-null and defaults to LumiHalfPageErrorView.defaultGraphic, so a top
 * image is always composed from this entry point, while body is the only required argument.
 */
@Composable
public fun LumiHalfPageErrorView(
    modifier: Modifier = Modifier,
    graphic: Graphic = LumiHalfPageErrorView.DefaultGraphic,
    title: String? = null,
    body: String,
    onInlineLinkClick: ((InlineLinkEvent) -> Unit)? = null,
    primaryButtonText: String? = null,
    primaryButtonLoading: Boolean = false,
    secondaryButtonText: String? = null,
    secondaryButtonLoading: Boolean = false,
    onPrimaryButtonClick: (() -> Unit)? = null,
    onSecondaryButtonClick: (() -> Unit)? = null
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        Content(graphic, title, body, onInlineLinkClick)

        // The button column is left out entirely when neither text is displayable, because
        // spacedBy would otherwise still add a 24dp gap before an empty child.
        if (primaryButtonText.isDisplayable() || secondaryButtonText.isDisplayable()) {
            Buttons(
                primaryButtonText,
                primaryButtonLoading,
                secondaryButtonText,
                secondaryButtonLoading,
                onPrimaryButtonClick,
                onSecondaryButtonClick
            )
        }
    }
}

/**
 * A null graphic skips TopImage, and a null or empty title skips the heading, so the 16dp spacing
 * applies only between the elements that are actually drawn.
 */
@Composable
private fun Content(
    graphic: Graphic? = null,
    title: String? = null,
    body: String,
    onInlineLinkClick: ((InlineLinkEvent) -> Unit)? = null,
) = Column(
    modifier = Modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.spacedBy(16.dp),
    horizontalAlignment = Alignment.CenterHorizontally
) {
    graphic?.let { TopImage(it) }
    // The title is capped at three lines, and longer text ends in an ellipsis instead of pushing
    // the body and buttons further down.
    if (!title.isNullOrEmpty()) {
        Text(
            text = title,
            color = DesignSystem.colors.contentNeutralPrimary,
            fontSize = 24.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamilies.gtWalsheim,
            textAlign = TextAlign.Center,
            lineHeight = 32.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
        )
    }
    // The body goes through BasicFormattedText so that inline links inside it report taps to
    // onInlineLinkClick, and with a null callback those taps go nowhere.
    BasicFormattedText(
        text = body,
        color = DesignSystem.colors.contentNeutralPrimary,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamilies.roboto,
        textAlign = TextAlign.Center,
        lineHeight = 22.sp,
        onClick = onInlineLinkClick
    )
}

@Composable
private fun Buttons(
    primaryButtonText: String?,
    primaryButtonLoading: Boolean,
    secondaryButtonText: String?,
    secondaryButtonLoading: Boolean,
    onPrimaryButtonClick: (() -> Unit)?,
    onSecondaryButtonClick: (() -> Unit)?
) = Column(
    verticalArrangement = Arrangement.spacedBy(16.dp)
) {
    // A missing click handler is replaced with an empty lambda, so the button still renders and
    // shows its loading state but does nothing when tapped.
    if (!primaryButtonText.isNullOrEmpty()) {
        PrimaryCtaButton(
            modifier = Modifier.fillMaxWidth(),
            isLoading = primaryButtonLoading,
            btnText = primaryButtonText,
            onClick = onPrimaryButtonClick ?: {}
        )
    }
    if (!secondaryButtonText.isNullOrEmpty()) {
        SecondaryCtaButton(
            modifier = Modifier.fillMaxWidth(),
            isLoading = secondaryButtonLoading,
            btnText = secondaryButtonText,
            onClick = onSecondaryButtonClick ?: {}
        )
    }
}

@Composable
private fun TopImage(graphic: Graphic) {
    // With 48dp padding on each side and a 1.5 width-to-height ratio, a 360dp-wide parent gives an
    // image area 264dp wide and 176dp tall.
    val aspectRatio = 1.5f
    val placeholderSize = 100.dp
    // The load state is remembered, so recomposition keeps the current Loading, Ready or Failed
    // result instead of starting over.
    val imageState = rememberAsLocalGraphic(graphic)
    GraphicContainer(
        contentDescription = graphic.contentDescription,
        modifier = Modifier
            .padding(horizontal = 48.dp)
            .fillMaxWidth()
            .aspectRatio(aspectRatio)
    ) {
        // The shimmer and the placeholder are both clipped to 8dp rounded corners, and on failure
        // the placeholder is drawn at a size of 100dp inside the container.
        when (imageState) {
            is Loading -> LumiShimmerBlockView(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
            )
            is Ready -> LocalGraphicRenderer(imageState.value)
            is Failed -> GraphicPlaceholder(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp)),
                iconSize = placeholderSize
            )
        }
    }
}

/**
 * The Scaffold content lambda ignores its padding argument, which this annotation allows.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
private fun MyPreview() {
    Scaffold {
        LumiHalfPageErrorView(title = "Title", body = "Body")
    }
}
