/*
 * Renders an HTML string as Compose text with tappable links and inline images. HtmlText passes
 * the string to the view model, which rewrites special characters and parses it into an
 * AnnotatedString. The view model also exposes a flow of image dimensions, which is turned into
 * inline placeholders that each draw a Glide image. InnerHtmlClickableText draws everything with
 * BasicText, keeps the latest layout, and turns a tap into a character offset. HtmlText uses that
 * offset to find a "URL" annotation, decodes its JSON into UrlData and calls onUrlClick.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose.htmlText

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.viewModel

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.jallenex.mobile.uicomponent.FontFamilies
import com.jallenex.mobile.uicomponent.LazyLoadingScopeImp
import com.jallenex.mobile.uicomponent.R
import com.google.gson.Gson

/**
 * Padding and host are pushed into the view model on every recomposition, while parsing and image
 * inline content are cached separately.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun HtmlText(
    htmlString: String,
    modifier: Modifier = Modifier,
    host: String = "",
    horizontalPadding: Dp = 0.dp,
    fontSize: TextUnit = 16.sp,
    lineHeight: TextUnit = 24.sp,
    viewModel: HtmlTextViewModel = viewModel(),
    onUrlClick: (String, String?) -> Unit = { _, _ -> /* Do nothing */ }
) {
    val context = LocalContext.current

    viewModel.setHorizontalPadding(horizontalPadding)
    viewModel.host = host

    // The key is htmlString alone, so a change of host or padding by itself does not cause a new
    // parse.
    val annotatedString =
        remember(htmlString) { viewModel.parseHtml(viewModel.replaceSpecialCharToHtmlTag(htmlString)) }

    // Observe image dimensions
    val imageDimensions =
        viewModel.imageDimensionsList.collectAsState().value

    // Prepare all inline content with cached dimensions
    val inlineContent = remember(imageDimensions) {
        // A new map is built whenever the collected dimensions list changes, so images whose sizes
        // arrive later get their slots on the next recomposition.
        val inlineCache = mutableStateMapOf<String, InlineTextContent>()
        // The key joins url and imgId, so the same image URL used twice gets two entries.
        // BasicText only draws an image where the annotated string carries an inline-content id
        // equal to this key.
        imageDimensions.forEach { image ->
            val placeholderKey = "${image.url}_${image.imgId}"
            // The placeholder reserves width by height in sp within the text line, centred
            // vertically on it. For example, a width of 120 reserves a 120sp slot.
            inlineCache[placeholderKey] =
                InlineTextContent(
                    Placeholder(
                        TextUnit(image.width, TextUnitType.Sp),
                        TextUnit(image.height, TextUnitType.Sp),
                        PlaceholderVerticalAlign.Center
                    )
                ) {
                    // The native_content_placeholder drawable shows while the image loads and also
                    // if loading fails. Glide's request builder goes through htmlTextImageRequest
                    // together with the image's updatedSize, url and imgId.
                    GlideImage(
                        modifier = with(LazyLoadingScopeImp) { Modifier.align(Alignment.Center) }
                            .size(image.width.dp, image.height.dp),
                        model = image.url,
                        contentDescription = image.alt,
                        contentScale = ContentScale.Fit,
                        loading = placeholder(R.drawable.native_content_placeholder),
                        failure = placeholder(R.drawable.native_content_placeholder),
                        requestBuilderTransform = {
                            htmlTextImageRequest(
                                it,
                                image.updatedSize,
                                viewModel,
                                image.url,
                                image.imgId
                            )
                        }
                    )
                }
        }
        inlineCache
    }

    InnerHtmlClickableText(
        text = annotatedString,
        modifier = modifier,
        inlineContent = inlineContent,
        style = TextStyle(
            color = Color(ContextCompat.getColor(context, R.color.neutral_600)),
            fontSize = fontSize,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamilies.roboto,
            lineHeight = lineHeight
        ),
        onClick = {
            annotatedString.getStringAnnotations("URL", it, it).firstOrNull()?.let { annotation ->
                val urlData = Gson().fromJson(annotation.item, UrlData::class.java)
                // A non-empty title wins, and otherwise content is passed. For example, title ""
                // with content "Inline CTA" yields "Inline CTA". A tap outside any URL annotation
                // does nothing, and when annotations overlap only the first one counts.
                onUrlClick(urlData.url, urlData.title.ifEmpty { null } ?: urlData.content)
            }
        }
    )
}

/**
 * Draws text with BasicText and reports the character offset of each tap to onClick, once a layout
 * exists.
 */
@Suppress("LongParameterList", "LongMethod", "CyclomaticComplexMethod")
@Composable
private fun InnerHtmlClickableText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    inlineContent: Map<String, InlineTextContent> = mapOf(),
    style: TextStyle = TextStyle.Default,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Integer.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onClick: (Int) -> Unit = {}
) {
    // Stays null until the first layout pass, and taps made before then are ignored.
    val layoutResult = remember {
        mutableStateOf<TextLayoutResult?>(null)
    }

    // Keyed on onClick, so the gesture detector restarts whenever a different lambda is passed.
    // HtmlText creates a new lambda on each recomposition.
    val pressIndicator = Modifier.pointerInput(onClick) {
        // getOffsetForPosition maps the tap to the nearest character offset in the laid-out text,
        // including inline placeholder positions.
        detectTapGestures { pos ->
            layoutResult.value?.let { layoutResult ->
                onClick(layoutResult.getOffsetForPosition(position = pos))
            }
        }
    }

    // The caller's modifier comes first, and the tap handler is chained after it.
    BasicText(
        modifier = modifier.then(pressIndicator),
        text = text,
        style = style,
        softWrap = softWrap,
        overflow = overflow,
        maxLines = maxLines,
        inlineContent = inlineContent,
        onTextLayout = remember(onTextLayout) {
            {
                // The layout is stored before it is forwarded, so a caller's onTextLayout sees the
                // same result that taps will use.
                layoutResult.value = it
                onTextLayout(it)
            }
        }
    )
}

/**
 * A preview sample that covers headings, lists, indented paragraphs, an image, bold, italic and
 * underline text, a link and brace-wrapped template tokens.
 */
@Preview
@Composable
fun TestHtmlText() {
    HtmlText(
        htmlString = "<h1>Header 1</h1><h2><b>Header 2</b></h2><h3>Header 3</h3><ul><li>Bullet point 1</li><li>Bullet point 2</li></ul><ol><li>Numbered point 1</li><li>Numbnered point 2</li></ol><p style=\"margin-left: 40.0px;\">Indented</p><p style=\"margin-left: 80.0px;\">More indented</p><p style=\"margin-left: 80.0px;\">&nbsp;</p><p style=%\"text-align: left;%\">Below is an image</p><p style=%\"text-align: left;\"><img src=\"https://www.w3schools.com/html/images/13_html_images.webp\" data-assetref=\"ccsi_created@3x-1742348019217\"></p><p><b>Bold</b></p><p><i>Italic</i></p><p><u>Underlined</u></p><p>Below is line break</p><p>&nbsp;</p><p>Above is line break</p><p><a href=\"https://www.airline.example/en_HK.html\">Inline CTA</a></p><p>{{memberid}} =&nbsp;memberid</p><p>{{maskedmemberid}} =&nbsp;maskedmemberid</p><p>{{email}} =&nbsp;email</p><p>{{maskedemail}} =&nbsp;maskedemail</p><p>{{firstname}} =&nbsp;firstname</p><p>{{lastname}} =&nbsp;lastname</p><p>{{tm}}</p><p>{{c}}</p><p>{{r}}</p><p>#amicon#</p><p>{{amicon}}</p><p>https://www.airline.example/en_HK.html</p><p>CTA URL field exampleapp-ete000://latest_news_list</p>"
    )
}
