package com.jallenex.cxmobile.lrp_profile_aos.state

/** The texts of a card list page's load-error and empty states. */
data class ErrorState(
    val errorTitle: String = "",
    val errorMessage: String = "",
    val errorButtonText: String = "",
    val emptyTitle: String = "",
    val emptyMessage: String = "",
    val emptyButtonText: String = "",
)
