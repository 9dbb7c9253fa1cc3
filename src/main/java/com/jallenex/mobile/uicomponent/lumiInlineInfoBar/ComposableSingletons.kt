package com.jallenex.mobile.uicomponent.lumiInlineInfoBar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource

import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic

/**
 * Demo content for [LumiInlineInfoBarView].
 * Covers: solid background (title+content), title with network icon, no arrow, small size, content only,
 * gradient background, long content and the supported inline formatting tags.
 */
internal val renderInlineInfoBarDemo: @Composable () -> Unit = {

    // ── title + content on a solid background ──
    LumiInlineInfoBarView(
        title = "Title (OPTIONAL)",
        content = "Content body display",
        background = LumiInlineInfoBarView.Background.Solid(
            DesignSystem.colors.backgroundNeutralYellow,
        ),
        onClick = {},
    )

    // ── title + content + network icon ──
    LumiInlineInfoBarView(
        title = "Title with Icon",
        content = "Content body display with icon",
        leadingIcon = Graphic("", "Image icon"),
        background = LumiInlineInfoBarView.Background.Gradient(
            DesignSystem.gradients.membershipGreen,
        ),
        onClick = {},
    )

    // ── no arrow ──
    LumiInlineInfoBarView(
        title = "No Arrow",
        content = "Content body without arrow",
        leadingIcon = Graphic(painterResource(R.drawable.ic_3_0_image_filled), "Image icon"),
        arrow = null,
        arrowColor = DesignSystem.colors.contentNeutralInverse,
        background = LumiInlineInfoBarView.Background.Gradient(
            DesignSystem.gradients.membershipDiamond,
        ),
        onClick = {},
    )

    // ── small size ──
    LumiInlineInfoBarView(
        title = "Small",
        content = "Small size bar",
        leadingIcon = Graphic(
            painterResource(R.drawable.ic_3_0_image_filled),
            "Image icon",
            ColorFilter.tint(DesignSystem.colors.contentNeutralPrimary),
        ),
        size = LumiInlineInfoBarView.BarSize.Small,
        background = LumiInlineInfoBarView.Background.Gradient(
            DesignSystem.gradients.membershipDiamondPlus,
        ),
        onClick = {},
    )

    // ── content only (no title) ──
    LumiInlineInfoBarView(
        content = "Content body display without title",
        leadingIcon = Graphic(
            painterResource(R.drawable.ic_3_0_image_filled),
            "Image icon",
            ColorFilter.tint(DesignSystem.colors.contentNeutralPrimary),
        ),
        onClick = {},
    )

    // ── gradient background ──
    LumiInlineInfoBarView(
        title = "Gradient",
        content = "Content with gradient background",
        leadingIcon = Graphic(
            painterResource(R.drawable.ic_3_0_image_filled),
            "Image icon",
            ColorFilter.tint(DesignSystem.colors.contentNeutralPrimary),
        ),
        background = LumiInlineInfoBarView.Background.Gradient(
            DesignSystem.gradients.pillarWellnessLight,
        ),
        onClick = {},
    )

    // ── long content ──
    LumiInlineInfoBarView(
        title = "Long Content",
        content = "This is a very long content body that should be truncated after three rows. ".repeat(5),
        leadingIcon = Graphic(
            painterResource(R.drawable.ic_3_0_image_filled),
            "Image icon",
            ColorFilter.tint(DesignSystem.colors.contentNeutralPrimary),
        ),
        onClick = {},
    )

    // ── all tags test: bold, italic, underline, strikethrough, link with attrs ──
    LumiInlineInfoBarView(
        title = "All Tags Test",
        content = "Text with <b>bold</b>, <i>italic</i>, <u>underline</u>, and <s>strikethrough</s>. Also has <a href=\"https://example.com\" data-mobile-use=\"open\">a link</a>.",
        onClick = {},
    )

    // ── nested tags test: combinations of nested tags ──
    LumiInlineInfoBarView(
        title = "Nested Tags",
        content = "Text with <b><i>bold italic</i></b> and <u><b>bold underline</b></u> combinations.",
        onClick = {},
    )

    // ── multiple links test: multiple <a> tags in same content ──
    LumiInlineInfoBarView(
        title = "Multiple Links",
        content = "First <a href=\"https://airline.example/checkin\" data-mobile-use=\"open\">check in</a> link. Second <a href=\"https://airline.example/promotions\" data-mobile-use=\"open\">promotions</a> link.",
        onClick = {},
    )

    // ── text formats in link test: formatting tags inside <a> tags ──
    LumiInlineInfoBarView(
        title = "Formatted Link",
        content = "Click <a href=\"https://airline.example\" data-mobile-use=\"open\"><b>here</b></a> for <i>more</i> <u>information</u>.",
        onClick = {},
    )

    // ── consecutive formatting tags test: multiple formatting tags without space ──
    LumiInlineInfoBarView(
        title = "Consecutive Tags",
        content = "<b>Bold</b><i>Italic</i><u>Underline</u><s>Strike</s> all together.",
        onClick = {},
    )

    // ── empty tags test: tags with no content ──
    LumiInlineInfoBarView(
        title = "Empty Tags Test",
        content = "Text with <b></b> empty bold, <i></i> empty italic, and <a href=\"https://example.com\" data-mobile-use=\"open\"></a> empty link.",
        onClick = {},
    )

    // ── malformed tags test: unclosed and nested tags ──
    LumiInlineInfoBarView(
        title = "Malformed Tags",
        content = "Text with <b>unclosed bold, <i>nested unclosed italic</i>, and <u>proper underline</u>.",
        onClick = {},
    )

    // ── link attributes test: links without href or data-mobile-use ──
    LumiInlineInfoBarView(
        title = "Link Attributes",
        content = "Link <a data-mobile-use=\"open\">without href</a> and <a href=\"https://airline.example\">without data-mobile-use</a>.",
        onClick = {},
    )

    // ── special characters test ──
    LumiInlineInfoBarView(
        title = "Special Characters",
        content = "Price: <s>\$299</s> <b>\$199</b>. Discount: <i>30%</i> off. Contact: <a href=\"mailto:support@airline.example\" data-mobile-use=\"open\">support@airline.example</a>.",
        onClick = {},
    )

    // ── body with formatting test: body text with all tags ──
    LumiInlineInfoBarView(
        content = "Body only: <b>Bold</b> <i>Italic</i> <u>Underline</u> <s>Strike</s> <a href=\"https://airline.example\" data-mobile-use=\"open\">Link</a>.",
        onClick = {},
    )

    // ── mixed complex test: complex combinations of all features ──
    LumiInlineInfoBarView(
        title = "Complex Nesting",
        content = "Start with <b>bold containing <i>italic</i> and <u>underline</u></b>. Then <i>italic with <b>bold</b> and <s>strike</s></i>. Link: <a href=\"https://airline.example\" data-mobile-use=\"open\"><b><i>Bold Italic Link</i></b></a>.",
        onClick = {},
    )
}
