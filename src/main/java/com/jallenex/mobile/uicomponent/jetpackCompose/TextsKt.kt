/*
 * Defines a fixed scale of text styles for Jetpack Compose: five header levels and four body
 * levels, all passing their arguments straight to Material Text. Each function shares the same
 * parameter list and differs only in its default font size, line height and font family. Headers
 * default to FontFamilies.gtWalsheim and bodies to FontFamilies.roboto. Every default colour is
 * read from the neutral_600 resource. A private preview shows every level inside bordered cards so
 * the scale can be compared at a glance.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jallenex.mobile.uicomponent.FontFamilies
import com.jallenex.mobile.uicomponent.R

/**
 * Largest header: 32sp text on a 40sp line. Any argument a caller passes replaces the matching
 * default, so every style here is only a starting point.
 */
@Composable
fun Header1(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 32.sp,
    lineHeight: TextUnit = 40.sp,
    fontWeight: FontWeight = FontWeight.Normal,
    fontFamily: FontFamily? = FontFamilies.gtWalsheim,
    textColor: Color = colorResource(R.color.neutral_600),
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Ellipsis
) {

    // The colour default comes from colorResource, which is itself composable, so it resolves
    // during composition at the call site and follows the resource for the current configuration.
    Text(
        text = text,
        modifier = modifier,
        color = textColor,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        maxLines = maxLines
    )
}

/**
 * Second header level: 28sp text on 36sp lines, keeping the same 8sp of extra leading as Header1.
 */
@Composable
fun Header2(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 28.sp,
    lineHeight: TextUnit = 36.sp,
    fontWeight: FontWeight = FontWeight.Normal,
    fontFamily: FontFamily? = FontFamilies.gtWalsheim,
    textColor: Color = colorResource(R.color.neutral_600),
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Ellipsis
) {

    // Arguments are passed by name, so their order here does not have to match Text's own
    // parameter order.
    Text(
        text = text,
        modifier = modifier,
        color = textColor,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        maxLines = maxLines,
    )
}

/**
 * Third header level: 24sp text on 32sp lines. The preview's Section also uses it for card titles.
 */
@Composable
fun Header3(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 24.sp,
    lineHeight: TextUnit = 32.sp,
    fontWeight: FontWeight = FontWeight.Normal,
    fontFamily: FontFamily? = FontFamilies.gtWalsheim,
    textColor: Color = colorResource(R.color.neutral_600),
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Ellipsis
) {

    // A null textAlign leaves alignment to Text's own default rather than forcing start or centre.
    Text(
        text = text,
        modifier = modifier,
        color = textColor,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        maxLines = maxLines,
    )
}

/**
 * Fourth header level: 20sp text on 30sp lines, which gives 10sp of leading instead of the 8sp
 * used by the larger headers.
 */
@Composable
fun Header4(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 20.sp,
    lineHeight: TextUnit = 30.sp,
    fontWeight: FontWeight = FontWeight.Normal,
    fontFamily: FontFamily? = FontFamilies.gtWalsheim,
    textColor: Color = colorResource(R.color.neutral_600),
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Ellipsis
) {

    // maxLines defaults to Int.MAX_VALUE, so the Ellipsis overflow only trims lines once a caller
    // passes a smaller count.
    Text(
        text = text,
        modifier = modifier,
        color = textColor,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        maxLines = maxLines,
    )
}

/**
 * Smallest header: 18sp text on 26sp lines, still in the header font family.
 */
@Composable
fun Header5(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 18.sp,
    lineHeight: TextUnit = 26.sp,
    fontWeight: FontWeight = FontWeight.Normal,
    fontFamily: FontFamily? = FontFamilies.gtWalsheim,
    textColor: Color = colorResource(R.color.neutral_600),
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Ellipsis
) {

    // Lowering fontSize here without also lowering lineHeight keeps the 26sp line, so the leading
    // grows. For example, 14sp text would then get 12sp of leading.
    Text(
        text = text,
        modifier = modifier,
        color = textColor,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        maxLines = maxLines,
    )
}

/**
 * Largest body style: 16sp text on 24sp lines. From this level down, the default font family
 * switches to FontFamilies.roboto.
 */
@Composable
fun Body1(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 16.sp,
    lineHeight: TextUnit = 24.sp,
    fontWeight: FontWeight = FontWeight.Normal,
    fontFamily: FontFamily? = FontFamilies.roboto,
    textColor: Color = colorResource(R.color.neutral_600),
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Ellipsis
) {

    // Because fontFamily is nullable, a caller can pass null to drop the family and fall back to
    // Text's default font.
    Text(
        text = text,
        modifier = modifier,
        color = textColor,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        maxLines = maxLines,
    )
}

/**
 * Second body level: 14sp text on 22sp lines, giving 8sp of leading like Body1.
 */
@Composable
fun Body2(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 14.sp,
    lineHeight: TextUnit = 22.sp,
    fontWeight: FontWeight = FontWeight.Normal,
    fontFamily: FontFamily? = FontFamilies.roboto,
    textColor: Color = colorResource(R.color.neutral_600),
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Ellipsis
) {

    // Same forwarding as the other levels. A change to one level's call does not carry over to the
    // others, because each function repeats its own call.
    Text(
        text = text,
        modifier = modifier,
        color = textColor,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        maxLines = maxLines,
    )
}

/**
 * Third body level: 12sp text on 18sp lines, so the leading shrinks to 6sp.
 */
@Composable
fun Body3(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 12.sp,
    lineHeight: TextUnit = 18.sp,
    fontWeight: FontWeight = FontWeight.Normal,
    fontFamily: FontFamily? = FontFamilies.roboto,
    textColor: Color = colorResource(R.color.neutral_600),
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Ellipsis
) {

    // Weight defaults to Normal at every level, so any emphasis has to be passed in explicitly.
    Text(
        text = text,
        modifier = modifier,
        color = textColor,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        maxLines = maxLines,
    )
}

/**
 * Smallest body level: 10sp text on 16sp lines, which also gives 6sp of leading.
 */
@Composable
fun Body4(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 10.sp,
    lineHeight: TextUnit = 16.sp,
    fontWeight: FontWeight = FontWeight.Normal,
    fontFamily: FontFamily? = FontFamilies.roboto,
    textColor: Color = colorResource(R.color.neutral_600),
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Ellipsis
) {

    // Final level of the scale. Overflow, line count and alignment behave the same as in all the
    // other levels.
    Text(
        text = text,
        modifier = modifier,
        color = textColor,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        maxLines = maxLines,
    )
}

/**
 * Renders in the IDE preview only. Being private, it cannot be called from outside this file.
 */
@Preview
@Composable
private fun Preview() {
    // Stretches to full width with 12dp of padding, and puts 24dp between the two sections.
    Column(Modifier.fillMaxWidth().padding(12.dp), Arrangement.spacedBy(24.dp)) {
        // Each header is called with only its text, so the preview shows the pure defaults of
        // every level.
        Section(
            title = "Header",
            sectionContent = {
                Header1("Header 1")
                Header2("Header 2")
                Header3("Header 3")
                Header4("Header 4")
                Header5("Header 5")
            }
        )
        // The body levels get their own card, so they can be compared apart from the headers.
        Section(
            title = "Body",
            sectionContent = {
                Body1("Body 1")
                Body2("Body 2")
                Body3("Body 3")
                Body4("Body 4")
            }
        )
    }
}

/**
 * Lays out a titled group: a Header3 title above a bordered card that holds the supplied content.
 */
@Composable
private fun Section(title: String, sectionContent: @Composable () -> Unit) {
    Column {
        Header3(text = title)
        // Puts an 8dp gap between the title and the card edge.
        Spacer(modifier = Modifier.height(8.dp))
        // The card fills the width, has 12dp rounded corners and a 1dp light-grey border, which
        // outlines each group.
        Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp), border = BorderStroke(1.dp, Color.LightGray)) {
            // The 12dp inner padding keeps the text clear of the rounded border. The Column stacks
            // the content's texts one under another.
            Column(modifier = Modifier.padding(12.dp)) {
                // The slot is called inside the padded Column, so every text it emits shares that
                // padding and vertical stacking.
                sectionContent()
            }
        }
    }
}
