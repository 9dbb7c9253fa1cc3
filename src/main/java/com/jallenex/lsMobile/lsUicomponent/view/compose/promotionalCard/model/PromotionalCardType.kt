/*
 * Finds a promotional card type from a name, where each type has a match string and a numeric
 * priority.
 */
package com.jallenex.lsMobile.lsUicomponent.view.compose.promotionalCard.model

enum class PromotionalCardType(val value: String, val priority: Int) {
    IMPORTANT_MSG_CARD(value = "importantmessage", priority = 0),
    SOFT_UPDATE_CARD(value = "aossoftupdate", priority = 1),
    PUSH_MSG_CARD(value = "pushmessage", priority = 2),
    NORMAL_MSG_CARD(value = "", priority = 3);

    companion object {
        fun findByName(name: String): PromotionalCardType {
            // Matches lowercase substrings in declaration order and takes the first hit; for
            // example "AosSoftUpdate_2" gives SOFT_UPDATE_CARD, and no hit gives NORMAL_MSG_CARD.
            return entries.firstOrNull {
                name.lowercase().contains(it.value)
            } ?: NORMAL_MSG_CARD
        }
    }
}
