/*
 * Defines the fixed text-style scale for DesignSystem.Typography as one singleton. gtWalsheim
 * covers display1 down to subtitle3, roboto covers the body styles, and iconSun covers the icon
 * styles, which add FontWeight.Normal. Every style shares the same LineHeightStyle and a
 * letterSpacing of 0.sp, so changing either means editing each style in turn.
 */
package com.jallenex.mobile.uicomponent.designSystem

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.sp
import com.jallenex.mobile.uicomponent.FontFamilies

/**
 * The object that holds all the typography text styles that are defined in the Design System.
 */
object TypographyImpl : DesignSystem.Typography {

    /**
     * Largest style: 28.sp text on a 36.sp line leaves 8.sp of extra line height, and header1 and
     * header2 keep that same 8.sp gap. An explicit 0.sp letter spacing, unlike the unspecified
     * default, replaces any spacing from a style this one is merged over.
     */
    override val display1: TextStyle = TextStyle(
        fontFamily = FontFamilies.gtWalsheim,
        fontSize = 28.sp,
        lineHeight = 36.sp,
        lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
        letterSpacing = 0.sp
    )

    override val header1: TextStyle = TextStyle(
        fontFamily = FontFamilies.gtWalsheim,
        fontSize = 24.sp,
        lineHeight = 32.sp,
        lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
        letterSpacing = 0.sp
    )

    override val header2: TextStyle = TextStyle(
        fontFamily = FontFamilies.gtWalsheim,
        fontSize = 22.sp,
        lineHeight = 30.sp,
        lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
        letterSpacing = 0.sp
    )

    /**
     * The gap narrows to 6.sp here (20 to 26) and stays at 6.sp through title1, title2 and
     * subtitle1.
     */
    override val header3: TextStyle = TextStyle(
        fontFamily = FontFamilies.gtWalsheim,
        fontSize = 20.sp,
        lineHeight = 26.sp,
        lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
        letterSpacing = 0.sp
    )

    override val title1: TextStyle = TextStyle(
        fontFamily = FontFamilies.gtWalsheim,
        fontSize = 18.sp,
        lineHeight = 24.sp,
        lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
        letterSpacing = 0.sp
    )

    override val title2: TextStyle = TextStyle(
        fontFamily = FontFamilies.gtWalsheim,
        fontSize = 16.sp,
        lineHeight = 22.sp,
        lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
        letterSpacing = 0.sp
    )

    override val subtitle1: TextStyle = TextStyle(
        fontFamily = FontFamilies.gtWalsheim,
        fontSize = 14.sp,
        lineHeight = 20.sp,
        lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
        letterSpacing = 0.sp
    )

    /**
     * The gap drops to 4.sp for the two smallest gtWalsheim sizes: 12 to 16 here and 10 to 14 in
     * subtitle3.
     */
    override val subtitle2: TextStyle = TextStyle(
        fontFamily = FontFamilies.gtWalsheim,
        fontSize = 12.sp,
        lineHeight = 16.sp,
        lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
        letterSpacing = 0.sp
    )


    override val subtitle3: TextStyle = TextStyle(
        fontFamily = FontFamilies.gtWalsheim,
        fontSize = 10.sp,
        lineHeight = 14.sp,
        lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
        letterSpacing = 0.sp
    )

    /**
     * Switches to roboto. Body lines are looser than titles of the same size: 16.sp body1 sits on
     * 24.sp, while title2 at 16.sp uses 22.sp.
     */
    override val body1: TextStyle = TextStyle(
        fontFamily = FontFamilies.roboto,
        fontSize = 16.sp,
        lineHeight = 24.sp,
        lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
        letterSpacing = 0.sp
    )

    /**
     * An 8.sp gap like body1 (14 to 22), while subtitle1 at the same 14.sp size keeps only 6.sp.
     */
    override val body2: TextStyle = TextStyle(
        fontFamily = FontFamilies.roboto,
        fontSize = 14.sp,
        lineHeight = 22.sp,
        lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
        letterSpacing = 0.sp
    )

    /**
     * Smallest body size, 12.sp on an 18.sp line, a 6.sp gap.
     */
    override val body3: TextStyle = TextStyle(
        fontFamily = FontFamilies.roboto,
        fontSize = 12.sp,
        lineHeight = 18.sp,
        lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
        letterSpacing = 0.sp
    )

    /**
     * The icon styles copy the body1 to body3 sizes and line heights (16/24, 14/22, 12/18), so an
     * icon style and its matching body style give lines of equal height. Only the font family and
     * weight differ.
     */
    override val icon1: TextStyle = TextStyle(
        fontFamily = FontFamilies.iconSun,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        lineHeight = 24.sp,
        lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
        letterSpacing = 0.sp
    )

    override val icon2: TextStyle = TextStyle(
        fontFamily = FontFamilies.iconSun,
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
        lineHeight = 22.sp,
        lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
        letterSpacing = 0.sp
    )

    /**
     * Matches body3 exactly in size and line height, so changing one without the other breaks that
     * pairing.
     */
    override val icon3: TextStyle = TextStyle(
        fontFamily = FontFamilies.iconSun,
        fontWeight = FontWeight.Normal,
        fontSize = 12.sp,
        lineHeight = 18.sp,
        lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
        letterSpacing = 0.sp
    )

}
