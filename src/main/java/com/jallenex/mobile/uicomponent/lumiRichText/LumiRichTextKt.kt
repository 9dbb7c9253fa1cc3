/*
 * Renders an HTML string as Compose UI. LumiRichText parses the text with Jsoup into the body's
 * child nodes on a coroutine dispatcher and keeps them in remembered state. Once that list is
 * non-empty, it hands the nodes to RecursiveRichTextRenderer. Typography choices are mapped to
 * design-system TextStyles and bundled into a render config. That config, the link-click callback
 * and an image URL domain are published through static composition locals, so nested renderers can
 * read them without extra parameters. Image loads a remote picture with Coil behind a fixed-ratio
 * placeholder, and ListItem lays out a bullet beside recursively rendered children.
 */
package com.jallenex.mobile.uicomponent.lumiRichText

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiOverlay.LumiOverlayLayout
import com.jallenex.mobile.uicomponent.lumiText.InlineLinkClick
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import org.jsoup.nodes.Node

private const val DEFAULT_IMAGE_URL_DOMAIN = "https://www.airline.example"
/**
 * Width-to-height ratio of the placeholder; a 300dp-wide slot gives a 200dp-tall box.
 */
private const val PLACEHOLDER_ASPECT_RATIO = 1.5f

/**
 * Loads imageUrl with Coil into a full-width slot. When width and height are both positive, for
 * example 800 and 400, the loaded image is sized to ratio 2.0 and cropped to fill it. Otherwise it
 * is scaled to the full width and its height follows the drawable. Loading and error share one
 * placeholder size, so the slot's height can change when the image arrives.
 */
@Composable
public fun Image(
    imageUrl: String,
    contentDescription: String? = null,
    width: Float? = null,
    height: Float? = null
) {
    // Null here selects the fill-width branch in the success state below.
    val aspectRatio = calculateAspectRatio(width, height)

    SubcomposeAsyncImage(
        model = imageUrl,
        contentDescription = contentDescription,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        loading = {
            ImagePlaceholder(modifier = Modifier.imagePlaceholderSize())
        },
        success = {
            // Known dimensions keep the image's ratio; otherwise it fills the width
            val (modifier, contentScale) = if (aspectRatio != null) {
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(aspectRatio) to ContentScale.Crop
            } else {
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight() to ContentScale.FillWidth
            }
            SubcomposeAsyncImageContent(modifier = modifier, contentScale = contentScale)
        },
        error = {
            ImagePlaceholder(modifier = Modifier.imagePlaceholderSize())
        }
    )
}

/**
 * Grey box with a centred 100dp drawable; the box has no size of its own, so callers must pass one
 * through modifier.
 */
@Composable
private fun ImagePlaceholder(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .background(DesignSystem.colors.backgroundNeutralMediumgray),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_3_0_brushwing),
            contentDescription = null,
            modifier = Modifier.size(100.dp)
        )
    }
}

/**
 * Full width at PLACEHOLDER_ASPECT_RATIO; used by both the loading and error states so they take
 * the same space.
 */
private fun Modifier.imagePlaceholderSize(): Modifier {
    return this
        .fillMaxWidth()
        .aspectRatio(PLACEHOLDER_ASPECT_RATIO)
}


/**
 * Forwards to the full overload with the design-system defaults; callers of this overload cannot
 * change the image domain, typography or spacing.
 */
@Composable
public fun LumiRichText(
    modifier: Modifier = Modifier,
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
    text: String,
    onInlineLinkClick: ((InlineLinkClick) -> Unit)? = null
) {
    LumiRichText(
        modifier = modifier,
        dispatcher = dispatcher,
        text = text,
        imageUrlDomain = DEFAULT_IMAGE_URL_DOMAIN,
        h4Typography = LumiRichTextH4Typography.Title1,
        h5Typography = LumiRichTextH5Typography.Title2,
        bodyTypography = LumiRichTextBodyTypography.BodyText1,
        spacing = DesignSystem.spacings.space12,
        onInlineLinkClick = onInlineLinkClick
    )
}

@Composable
fun LumiRichText(
    modifier: Modifier = Modifier,
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
    text: String,
    imageUrlDomain: String = DEFAULT_IMAGE_URL_DOMAIN,
    h4Typography: LumiRichTextH4Typography = LumiRichTextH4Typography.Title1,
    h5Typography: LumiRichTextH5Typography = LumiRichTextH5Typography.Title2,
    bodyTypography: LumiRichTextBodyTypography = LumiRichTextBodyTypography.BodyText1,
    spacing: Dp = DesignSystem.spacings.space12,
    onInlineLinkClick: ((InlineLinkClick) -> Unit)? = null
) {
    // Starts empty, so nothing is drawn until the first parse completes; being remembered, the
    // last parsed result survives recompositions.
    var rootNodes by remember { mutableStateOf<List<Node>>(emptyList()) }
    // Rebuilt on every recomposition from the current typography and spacing parameters.
    val config = LumiRichTextRenderConfig(
        h4Style = h4Typography.toTextStyle(),
        h5Style = h5Typography.toTextStyle(),
        bodyStyle = bodyTypography.toTextStyle(),
        blockVerticalSpacing = spacing
    )

    // HTML is parsed on the given dispatcher, off the composition
    LaunchedEffect(text, dispatcher) {
        // The effect is keyed on text and dispatcher, so changing either cancels a running parse
        // and starts a new one; the result is assigned after withContext returns to the effect's
        // own context.
        rootNodes = withContext(dispatcher) {
            // The fragment is wrapped in a document and only the body's direct children are kept;
            // for example "<p>a</p><p>b</p>" yields two element nodes, while empty text yields
            // none.
            Jsoup.parseBodyFragment(text).body().childNodes()
        }
    }

    // Static locals recompose the whole provided subtree when a value changes, which is why the
    // config is supplied here rather than read per node.
    CompositionLocalProvider(
        LocalOnInlineLinkClick provides onInlineLinkClick,
        LocalImageUrlDomain provides imageUrlDomain,
        LocalLumiRichTextRenderConfig provides config
    ) {
        // Skips rendering both before the first parse and when the parsed text has no nodes.
        if (rootNodes.isNotEmpty()) {
            RecursiveRichTextRenderer(
                modifier = modifier,
                nodes = rootNodes,
                style = config.bodyStyle
            )
        }
    }
}


/**
 * Draws the bullet followed by a space, then renders the children with the same style in the width
 * that remains.
 */
@Composable
public fun ListItem(
    children: List<Node>,
    bullet: String,
    style: TextStyle
) {
    // Top alignment keeps the bullet level with the first line when the content wraps onto several
    // lines.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        // 1. Bullet Point (Fixed width or auto)
        Text(
            text = "$bullet ",
            style = style
        )
        // 2. Content Area (Takes remaining space)
        // weight(1f) allows internal spans to wrap correctly
        RecursiveRichTextRenderer(
            modifier = Modifier.weight(1f),
            nodes = children,
            style = style
        )
    }
}

/**
 * Renders a fixed paragraph inside LumiOverlayLayout, using every default of LumiRichText.
 */
@Composable
public fun LSLumiRichTextPreView1() {
    LumiOverlayLayout {
        LumiRichText(text = "<p>Rich text preview</p>")
    }
}

@Composable
public fun LSLumiRichTextPreView2() {
    LumiOverlayLayout {
        LumiRichText(text = "<p>Rich text preview</p>")
    }
}

@Composable
public fun LSLumiRichTextPreView3() {
    LumiOverlayLayout {
        LumiRichText(text = "<p>Rich text preview</p>")
    }
}

@Composable
public fun LSLumiRichTextPreView4() {
    LumiOverlayLayout {
        LumiRichText(text = "<p>Rich text preview</p>")
    }
}

@Composable
public fun TLLumiRichTextPreView1() {
    LumiOverlayLayout {
        LumiRichText(text = "<p>Rich text preview</p>")
    }
}

@Composable
public fun TSPLumiRichTextPreView1() {
    LumiOverlayLayout {
        LumiRichText(text = "<p>Rich text preview</p>")
    }
}

@Composable
public fun TSPLumiRichTextPreView2() {
    LumiOverlayLayout {
        LumiRichText(text = "<p>Rich text preview</p>")
    }
}

@Composable
public fun TSPLumiRichTextPreView3() {
    LumiOverlayLayout {
        LumiRichText(text = "<p>Rich text preview</p>")
    }
}

/**
 * Defaults to null, so links have no click handler unless a LumiRichText call provides one.
 */
val LocalOnInlineLinkClick = staticCompositionLocalOf<((InlineLinkClick) -> Unit)?> { null }
/**
 * Fallback domain used by renderers composed outside a LumiRichText provider.
 */
val LocalImageUrlDomain = staticCompositionLocalOf { DEFAULT_IMAGE_URL_DOMAIN }

/**
 * Fallback config matching LumiRichText's default parameters: title1, title2, body1 and space12.
 */
internal val LocalLumiRichTextRenderConfig = staticCompositionLocalOf {
    LumiRichTextRenderConfig(
        h4Style = DesignSystem.typography.title1,
        h5Style = DesignSystem.typography.title2,
        bodyStyle = DesignSystem.typography.body1,
        blockVerticalSpacing = DesignSystem.spacings.space12
    )
}

/**
 * Divides width by height only when both are present and positive; for example 1200 by 800 gives
 * 1.5. A null, zero or negative value on either side returns null, which avoids division by zero
 * and a non-positive ratio that Modifier.aspectRatio rejects.
 */
private fun calculateAspectRatio(width: Float?, height: Float?): Float? {
    return if (width != null && width > 0f && height != null && height > 0f) {
        width / height
    } else {
        null
    }
}

/**
 * The when has no else branch, so any new typography option fails compilation until it is mapped
 * here.
 */
private fun LumiRichTextBodyTypography.toTextStyle(): TextStyle {
    return when (this) {
        LumiRichTextBodyTypography.BodyText1 -> DesignSystem.typography.body1
        LumiRichTextBodyTypography.BodyText2 -> DesignSystem.typography.body2
        LumiRichTextBodyTypography.BodyText3 -> DesignSystem.typography.body3
    }
}

/**
 * Maps the h5 choice to its design-system style; Title2 matches the default config.
 */
private fun LumiRichTextH5Typography.toTextStyle(): TextStyle {
    return when (this) {
        LumiRichTextH5Typography.Title2 -> DesignSystem.typography.title2
        LumiRichTextH5Typography.Subtitle2 -> DesignSystem.typography.subtitle2
    }
}

/**
 * Maps the h4 choice to its design-system style; Title1 matches the default config.
 */
private fun LumiRichTextH4Typography.toTextStyle(): TextStyle {
    return when (this) {
        LumiRichTextH4Typography.Title1 -> DesignSystem.typography.title1
        LumiRichTextH4Typography.Subtitle1 -> DesignSystem.typography.subtitle1
    }
}
