package com.jallenex.cxmobile.lrp_profile_aos.state

/** A card list page (such as the co-brand cards): what it shows, its cards and its error texts. */
data class CardListState(
    val contentState: ContentState = ContentState.Idle,
    val cards: List<CardItem> = emptyList(),
    val errorState: ErrorState = ErrorState(),
)
