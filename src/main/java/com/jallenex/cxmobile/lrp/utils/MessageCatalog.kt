package com.jallenex.cxmobile.lrp.utils

/**
 * The authored content's lists under a key (for example the sign-up password rules, each a title
 * and the pattern a password must match).
 */
interface MessageCatalog {
    fun getItems(key: String): List<Item>

    data class Item(val title: String, val pattern: String)
}
