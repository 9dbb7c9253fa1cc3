package com.jallenex.mobile.core.data

/** Metadata that a flow loaded for later steps (such as the country-code list), as it was read. */
data class DataResult(
    val data: Any? = null,
)
