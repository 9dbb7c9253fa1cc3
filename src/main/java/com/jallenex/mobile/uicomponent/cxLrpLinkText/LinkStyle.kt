/*
 * How CXLrpLinkText sets its link: on its own (regular font), inline in text (bold font), or as a
 * functional link whose icon goes after the title instead of before it.
 */
package com.jallenex.mobile.uicomponent.cxLrpLinkText

enum class LinkStyle {
    STANDALONE,
    INLINE,
    FUNCTIONAL_RIGHT
}
