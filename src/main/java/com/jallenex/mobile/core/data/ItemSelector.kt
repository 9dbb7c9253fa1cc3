package com.jallenex.mobile.core.data

/** One key and value of a translated content block, such as a banner's "title" or "url". */
data class ItemSelector(
    val key: String = "",
    val value: String? = null,
)
