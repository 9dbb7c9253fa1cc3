/*
 * The rich text's typography choices, which LumiRichTextKt takes and maps to the design system's
 * text styles but no file declares: written from that caller, one value per style it maps.
 */
package com.jallenex.mobile.uicomponent.lumiRichText

/** The style of h4 headings. */
enum class LumiRichTextH4Typography { Title1, Subtitle1 }

/** The style of h5 headings. */
enum class LumiRichTextH5Typography { Title2, Subtitle2 }

/** The style of body text, list items included. */
enum class LumiRichTextBodyTypography { BodyText1, BodyText2, BodyText3 }
