/*
 * Renders a promotional card as a row of a 48dp leading image, a title/body/optional-link column
 * and an optional 24dp action icon, with a brief shrink while pressed. LumiPromotionalCardView
 * builds the row, then delegates to LeadingGraphicRenderer, TextColumn and LocalGraphicRenderer.
 * The body string is run through parseHtmlString, which turns a small subset of HTML into an
 * AnnotatedString, and Body shows the raw text if parsing throws. The press state and its animated
 * scale live inside the card composable, so each card instance animates on its own.
 */
package com.jallenex.mobile.uicomponent.lumiPromotionalCard

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideSubcomposition
import com.bumptech.glide.integration.compose.RequestState
import com.jallenex.mobile.core.utils.ApiFailure
import com.jallenex.mobile.core.utils.ApiResult
import com.jallenex.mobile.core.utils.ApiSuccess
import com.jallenex.mobile.core.utils.failure
import com.jallenex.mobile.core.utils.success
import com.jallenex.mobile.uicomponent.FontFamilies
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.background.Background
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.graphicContainer.LocalGraphicRendererContext
import com.jallenex.mobile.uicomponent.localGraphicRenderer.LocalGraphicRenderer
import com.jallenex.mobile.uicomponent.utility.advanceShadow
import com.jallenex.mobile.uicomponent.utility.background
import com.jallenex.mobile.uicomponent.utility.unspecifiedValues.takeOrElse

import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.jsoup.nodes.TextNode

/**
 * Shared with the card's shadow radius and clip shape through the private CornerRadius and Shape
 * aliases, so the shadow and the clipped background keep the same rounding.
 */
val PromotionalCardCornerRadius = 8.dp
val PromotionalCardShape = RoundedCornerShape(PromotionalCardCornerRadius)

val LumiPromotionalCardViewCloseButton
  @Composable get() = Graphic(
    painter = painterResource(R.drawable.ic_3_0_close),
    contentDescription = "Close Button",
  )

/**
 * Both callbacks flip count, so tapping the card or the close icon changes the title text, which
 * shows the card recomposing with new content.
 */
@Composable
private fun Preview() {
  var count by remember {
    mutableStateOf(false)
  }
  Box(
    modifier = Modifier
      .background(Color.Green)
      .padding(8.dp),
  ) {
    DesignSystem.Provider {
      LumiPromotionalCardView(
        leadingGraphic = Graphic(url = "https://picsum.photos/200/200", contentDescription = null),
        title = "My Headline! $count",
        body = "My body",
        background = Background.Image(
          painter = painterResource(R.drawable.no_network_page_illustration),
        ),
        onActionButtonClick = {
          count = !count
        },
        onCardClick = {
          count = !count
        }
      )
    }
  }
}

/**
 * LumiPromotionalCardView is a promotional card with optional link and action button.
 */
@Composable
fun LumiPromotionalCardView(
  leadingGraphic: Graphic,
  title: String,
  body: String,
  modifier: Modifier = Modifier,
  link: String? = null,
  actionButton: Graphic.Local? = LumiPromotionalCardViewCloseButton,
  background: Background = Background.Solid(DesignSystem.colors.backgroundNeutralWhite),
  enableCardPressAnimation: Boolean = true,
  onLinkClick: (() -> Unit)? = null,
  onActionButtonClick: (() -> Unit)? = null,
  onCardClick: (() -> Unit)? = null,
) {
  // Set only by the tap detector below, and read through the scale animation's target.
  var isPressing by remember {
    mutableStateOf(false)
  }
  val currentOnCardClick by rememberUpdatedState(onCardClick)
  // While a press is held with the animation enabled, the target is 0.95, so the card shrinks to
  // 95% over 100ms, and it returns linearly to 1 on release or cancel.
  val scaleAnimation by animateFloatAsState(
    targetValue = if (enableCardPressAnimation && isPressing) 0.95f else 1f,
    label = "Scale Animation",
    animationSpec = tween(100, easing = LinearEasing),
  )
  Row(
    verticalAlignment = Alignment.Top,
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    modifier = modifier
      .scale(scaleAnimation)
      .pointerInput(Unit) {
        // tryAwaitRelease suspends until the pointer is lifted (true) or the gesture is cancelled
        // (false), so the card click fires only on a completed tap, and isPressing is reset in
        // both cases.
        detectTapGestures(
          onPress = {
            isPressing = true
            val success = tryAwaitRelease()
            isPressing = false
            if (success) {
              // Because the shadow is drawn before the clip, it stays outside the rounded shape.
              // Clipping before the background gives the background rounded corners, and the
              // padding comes last so only the content is inset.
              currentOnCardClick?.invoke()
            }
          },
        )
      }
      .fillMaxWidth()
      .advanceShadow(
        color = DesignSystem.colors.shadowPrimary,
        borderRadius = CornerRadius,
        blurRadius = 18.dp,
        alpha = .3f,
      )
      .clip(Shape)
      .background(background)
      .padding(horizontal = 16.dp, vertical = 12.dp),
  ) {
    // The card passes empty loading and failure slots, so a network image leaves the 48dp area
    // blank until Glide succeeds and stays blank if the load fails.
    LeadingGraphicRenderer(
      graphic = leadingGraphic,
      modifier = Modifier.size(LeadingImageSize),
      loading = {},
      failure = {},
    )
    TextColumn(
      title = title,
      body = body,
      link = link,
      onLinkClick = onLinkClick,
    )
    // A null actionButton removes the icon entirely. A non-null icon with a null
    // onActionButtonClick still takes clicks but does nothing.
    if (actionButton != null) {
      // Remembered so that the no-ripple clickable keeps one interaction source across
      // recompositions.
      val interactionSource = remember { MutableInteractionSource() }
      LocalGraphicRenderer(
        graphic = actionButton,
        modifier = Modifier
          .clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = { onActionButtonClick?.invoke() },
          )
          .size(24.dp),
      )
    }
  }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun LeadingGraphicRenderer(
  graphic: Graphic,
  modifier: Modifier = Modifier,
  loading: @Composable (() -> Unit)? = null,
  failure: @Composable (() -> Unit)? = null,
) {
  // Local graphics are drawn directly. Network graphics go through Glide subcomposition, and both
  // are center-cropped to fill the given modifier's size.
  when (graphic) {
    is Graphic.Local -> {
      LocalGraphicRenderer(
        graphic = graphic,
        modifier = modifier,
        alignment = Alignment.Center,
        contentScale = ContentScale.Crop,
      )
    }
    is Graphic.Network -> {
      Box(
        modifier = modifier,
      ) {
        // Provides the Box scope to descendants via localGraphicRendererContext, and
        // matchParentSize below relies on that Box to size the Glide content to the 48dp bounds.
        CompositionLocalProvider(
          LocalGraphicRendererContext provides this,
        ) {
          GlideSubcomposition(
            model = graphic.url,
            modifier = Modifier.matchParentSize(),
          ) {
            // Inside GlideSubcomposition, the current request state picks which slot is shown.
            // With a null slot, nothing is drawn for loading or failure.
            when (state) {
              RequestState.Loading -> loading?.invoke()
              RequestState.Failure -> failure?.invoke()
              is RequestState.Success -> Image(
                painter = painter,
                contentDescription = graphic.contentDescription,
                modifier = Modifier.matchParentSize(),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop,
                colorFilter = graphic.colorFilter.takeOrElse { null },
              )
            }
          }
        }
      }
    }
  }
}

@Composable
private fun RowScope.TextColumn(
  title: String,
  body: String,
  link: String?,
  onLinkClick: (() -> Unit)?,
) {
  // weight(1f) lets this column take all the row width left after the 48dp image, the optional
  // 24dp icon and the 8dp gaps, which forces the title and body to ellipsize instead of pushing
  // the icon out.
  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
    modifier = Modifier
      .weight(1f),
  ) {
    Column(
      verticalArrangement = Arrangement.spacedBy(4.dp),
      horizontalAlignment = Alignment.Start,
    ) {
      Title(title)
      Body(body)
    }
    // Both null and "" hide the link. A present link with a null onLinkClick is still shown and
    // clickable but has no effect.
    if (!link.isNullOrEmpty()) {
      Link(link, onLinkClick)
    }
  }
}

@Composable
private fun Title(
  text: String,
) {
  // softWrap false with maxLines 1 keeps the title on a single line, ending in an ellipsis when it
  // is too wide.
  Text(
    text = text,
    color = colorResource(R.color.neutral_600),
    fontSize = 14.sp,
    fontWeight = FontWeight.SemiBold,
    fontFamily = FontFamilies.gtWalsheim,
    lineHeight = 20.sp,
    overflow = TextOverflow.Ellipsis,
    softWrap = false,
    maxLines = 1,
  )
}

@Composable
private fun Body(
  text: String,
) {
  // Falls back to the raw text when the HTML cannot be parsed
  val annotatedText = when (val result = parseHtmlString(text)) {
    is ApiSuccess -> result.data
    is ApiFailure -> AnnotatedString(text)
  }
  // The parsed text can contain newlines from br tags, and each one starts a new line, so with
  // maxLines 2 a single br leaves room for just one more line.
  Text(
    text = annotatedText,
    color = colorResource(R.color.neutral_600),
    fontSize = 12.sp,
    fontWeight = FontWeight.Light,
    fontFamily = FontFamilies.roboto,
    lineHeight = 18.sp,
    overflow = TextOverflow.Ellipsis,
    softWrap = false,
    maxLines = 2,
  )
}

@Composable
private fun Link(
  text: String,
  onClick: (() -> Unit)?,
) {
  val interactionSource = remember { MutableInteractionSource() }
  // With indication null, tapping the link shows no ripple.
  Text(
    text = text,
    color = colorResource(R.color.dark_cyan_300),
    fontSize = 12.sp,
    fontWeight = FontWeight.SemiBold,
    fontFamily = FontFamilies.roboto,
    lineHeight = 18.sp,
    modifier = Modifier
      .clickable(interactionSource = interactionSource, indication = null, onClick = { onClick?.invoke() }),
  )
}

private val LeadingImageSize = 48.dp
private val CornerRadius = PromotionalCardCornerRadius
private val Shape = PromotionalCardShape

/**
 * Walks only the direct children of the parsed body: text nodes are appended as text, b appends
 * its first child node in Black weight, and br appends a newline. Any other tag is dropped along
 * with its contents. For example, "A<b>B</b><br>C" yields "A", a bold "B", "\n", then "C".
 */
private fun parseHtmlString(htmlString: String): ApiResult<AnnotatedString, Exception> =
  try {
    val document = Jsoup.parse(htmlString)
    val annotatedString = AnnotatedString.Builder()
    document.body().childNodes().forEach { node ->
      when (node) {
        is TextNode -> annotatedString.append(node.text())
        is Element -> {
          when (node.tagName()) {
            "b" -> {
              // Only the first child is used, so in "<b>x<i>y</i></b>" just "x" is emitted, and an
              // empty b adds nothing.
              node.childNodes().firstOrNull()?.let { textNode ->
                annotatedString.withStyle(
                  style = SpanStyle(fontWeight = FontWeight.Black),
                ) {
                  append(if (textNode is TextNode) textNode.text() else textNode.toString())
                }
              }
            }
            "br" -> {
              annotatedString.append("\n")
            }
          }
        }
      }
    }
    success(annotatedString.toAnnotatedString())
  } catch (e: Exception) {
    // Any exception during parsing or building is returned as a failure, and Body then shows the
    // unparsed string.
    failure(e)
  }
