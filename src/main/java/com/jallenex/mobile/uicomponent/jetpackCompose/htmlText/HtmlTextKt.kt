/*
 * Renders an HTML string as Compose text with inline images and tappable links. The view model
 * first rewrites special characters and parses the result into an AnnotatedString. Each entry of
 * its imageDimensionsList becomes an inline placeholder that shows a GlideImage, and each image
 * load reports its real size back through HtmlTextInlineContentListener. Taps go through
 * InnerHtmlClickableText, which turns a tap position into a character offset. HtmlText then looks
 * up the "URL" annotation at that offset and decodes its JSON into a UrlData for the onClick
 * callback.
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

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun HtmlText(
    html: String,
    modifier: Modifier = Modifier,
    host: String = "",
    horizontalPadding: Dp = 0.dp,
    fontSize: TextUnit = 16.sp,
    lineHeight: TextUnit = 24.sp,
    viewModel: HtmlTextViewModel = viewModel(),
    onClick: (String, String) -> Unit = { _, _ -> }
) {
    val context = LocalContext.current
    // These are written on every recomposition, before parseHtml below, so the view model holds
    // the current padding and host when parsing runs.
    viewModel.horizontalPadding = horizontalPadding
    viewModel.host = host

    // Keyed only on html, so a change to host or padding alone does not trigger a reparse.
    val annotatedString: AnnotatedString = remember(html) {
        viewModel.parseHtml(viewModel.replaceSpecialCharToHtmlTag(html))
    }

    // Reading the collected state here makes HtmlText recompose whenever the view model emits a
    // new image list.
    val imagesData = viewModel.imageDimensionsList.collectAsState().value

    // The map is rebuilt whenever imagesData changes, so every placeholder and GlideImage is
    // recreated with the new sizes.
    val inlineContentMap = remember(imagesData) {
        mutableStateMapOf<String, InlineTextContent>().apply {
            for (data in imagesData) {
                val url = data.url
                val alt = data.alt
                val imgId = data.imgId
                val updatedSize = data.updatedSize
                val width = data.width
                val height = data.height
                // Inline content is keyed by image URL and image id
                val key = url + "_" + imgId
                // The placeholder reserves width by height in sp inside the line, with its bottom
                // aligned to the bottom of the line's text.
                val placeholder = Placeholder(
                    width = width.sp,
                    height = height.sp,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.TextBottom
                )
                // The composable lambda also receives the alternate text string, which it ignores
                // here.
                this[key] = InlineTextContent(placeholder) {
                    GlideImage(
                        model = url,
                        contentDescription = alt,
                        modifier = with(LazyLoadingScopeImp) {
                            Modifier.align(Alignment.TopCenter)
                        }.size(width.dp, height.dp),
                        contentScale = ContentScale.Fit,
                        loading = placeholder(R.drawable.native_content_placeholder),
                        failure = placeholder(R.drawable.native_content_placeholder),
                        requestBuilderTransform = {
                            it.addListener(
                                HtmlTextInlineContentListener(
                                    isUpdated = updatedSize,
                                    viewModel = viewModel,
                                    url = url,
                                    imgId = imgId
                                )
                            )
                        }
                    )
                }
            }
        }
    }

    // The text colour is resolved from the neutral_600 resource through the current context.
    val defaultTextStyle = TextStyle(
        color = Color(ContextCompat.getColor(context, R.color.neutral_600)),
        fontSize = fontSize,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamilies.roboto,
        lineHeight = lineHeight
    )

    // Keyed on onClick as well, so a caller passing a fresh lambda on each recomposition gets a
    // new handler, which restarts the pointerInput below.
    val onTextClick: (Int) -> Unit = remember(annotatedString, onClick) {
        { offset ->
            annotatedString.getStringAnnotations("URL", offset, offset)
                .firstOrNull()?.let { annotation ->
                    val urlData = Gson().fromJson(annotation.item, UrlData::class.java)
                    // Example: title "" with content "Inline CTA" calls onClick(url, "Inline
                    // CTA"), while a non-empty title is passed in place of the content.
                    onClick(urlData.url, urlData.title.takeIf(String::isNotEmpty) ?: urlData.content)
                }
        }
    }

    InnerHtmlClickableText(
        html = annotatedString,
        modifier = modifier,
        inlineContent = inlineContentMap,
        style = defaultTextStyle,
        onClick = onTextClick
    )
}

// Clickable text that also renders inline content; reports the clicked character offset
@Composable
private fun InnerHtmlClickableText(
    html: AnnotatedString,
    modifier: Modifier = Modifier,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
    style: TextStyle = TextStyle.Default,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onClick: (Int) -> Unit = {}
) {
    // Holds the latest layout. It stays null until the first layout, so taps before then are
    // ignored.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    // Keyed on onClick, so gesture detection restarts with the new callback when it changes.
    val pressIndicator = Modifier.pointerInput(onClick) {
        detectTapGestures { pos ->
            layoutResult.value?.let { result ->
                onClick(result.getOffsetForPosition(pos))
            }
        }
    }
    BasicText(
        text = html,
        modifier = modifier.then(pressIndicator),
        style = style,
        onTextLayout = {
            layoutResult.value = it
            onTextLayout(it)
        },
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        inlineContent = inlineContent
    )
}

/**
 * Preview that renders sample markup covering headers, lists, indents, an image, a link and
 * template tokens, using the default view model.
 */
@Preview(showBackground = true)
@Composable
fun TestHtmlText() {
    val text = """<h1>Header 1</h1><h2><b>Header 2</b></h2><h3>Header 3</h3><ul><li>Bullet point 1</li><li>Bullet point 2</li></ul><ol><li>Numbered point 1</li><li>Numbnered point 2</li></ol><p style="margin-left: 40.0px;">Indented</p><p style="margin-left: 80.0px;">More indented</p><p style="margin-left: 80.0px;">&nbsp;</p><p style=%"text-align: left;%">Below is an image</p><p style=%"text-align: left;"><img src="https://www.w3schools.com/html/images/13_html_images.webp" data-assetref="ccsi_created@3x-1742348019217"></p><p><b>Bold</b></p><p><i>Italic</i></p><p><u>Underlined</u></p><p>Below is line break</p><p>&nbsp;</p><p>Above is line break</p><p><a href="https://www.airline.example/en/home.html">Inline CTA</a></p><p>{{memberid}} =&nbsp;memberid</p><p>{{maskedmemberid}} =&nbsp;maskedmemberid</p><p>{{email}} =&nbsp;email</p><p>{{maskedemail}} =&nbsp;maskedemail</p><p>{{firstname}} =&nbsp;firstname</p><p>{{lastname}} =&nbsp;lastname</p><p>{{tm}}</p><p>{{c}}</p><p>{{r}}</p><p>#amicon#</p><p>{{amicon}}</p><p>https://www.airline.example/en/home.html</p><p>CTA URL field exampleapp-ete000://latest_news_list</p>"""
    HtmlText(html = text)
}
