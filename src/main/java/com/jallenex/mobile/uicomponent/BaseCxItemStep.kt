/*
 * Holds one step item's text and optional left and right images, given as URLs or resource ids,
 * and records which kind to use.
 */
package com.jallenex.mobile.uicomponent

data class BaseCxItemStep constructor(
    var stepText: String,
    var leftImageUrl: String = "",
    var rightImageUrl: String = "",
    var leftImageResource: Int = DEFAULT_SOURCE,
    var rightImageResource: Int = DEFAULT_SOURCE,
    val defaultTint: Int = 0,
    val selectedTint: Int = 0
) {

    /**
     * This is set only at construction, so later changes to the image fields do not update it.
     */
    var isUrl: Boolean = false

    /**
     * A non-blank URL always sets this to true. Resources alone give false, and nothing set gives
     * true.
     */
    init {
        isUrl = true
        if(leftImageResource != DEFAULT_SOURCE || rightImageResource != DEFAULT_SOURCE) isUrl = false
        if(leftImageUrl.isNotBlank() || rightImageUrl.isNotBlank()) isUrl = true
    }

    companion object {
        private const val DEFAULT_SOURCE = 0
    }
}
