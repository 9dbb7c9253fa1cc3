package com.jallenex.cxmobile.lrp_profile_aos.model

/** What saving a travel document does on the server: add a new one, edit or remove a stored one. */
enum class TravelDocAction {
    Add,
    Edit,
    Remove
}
