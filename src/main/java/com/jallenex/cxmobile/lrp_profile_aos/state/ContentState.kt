package com.jallenex.cxmobile.lrp_profile_aos.state

/** What a card list page shows: nothing yet, the loading skeleton, the load error, the empty state or the cards. */
enum class ContentState {
    Idle,
    Loading,
    LoadError,
    EmptyEligible,
    Content,
}
