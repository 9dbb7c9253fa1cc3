/*
 * The list's data, groups of items, read-only and mutable: Functions.kt converts between them and
 * selects items through them, but no file declares them. Written from those callers in the form
 * of LumiListItemData and MutableLumiListItemData beside them: an interface whose Factory
 * companion's invoke returns an anonymous implementation.
 */
package com.jallenex.mobile.uicomponent.lumiList

/** A list as its groups, in order. */
interface LumiListData {
    val groups: List<LumiListGroupData>

    companion object Factory {
        operator fun invoke(groups: List<LumiListGroupData>): LumiListData =
            object : LumiListData {
                override val groups: List<LumiListGroupData> = groups
            }
    }
}

/** A list whose groups, and the items in them, can be replaced and reselected. */
interface MutableLumiListData : LumiListData {
    override val groups: MutableList<MutableLumiListGroupData>

    companion object Factory {
        operator fun invoke(groups: MutableList<MutableLumiListGroupData>): MutableLumiListData =
            object : MutableLumiListData {
                override val groups: MutableList<MutableLumiListGroupData> = groups
            }
    }
}

/** A group: its title and its items, in order. */
interface LumiListGroupData {
    val title: String
    val items: List<LumiListItemData>

    companion object Factory {
        operator fun invoke(title: String, items: List<LumiListItemData>): LumiListGroupData =
            object : LumiListGroupData {
                override val title: String = title
                override val items: List<LumiListItemData> = items
            }
    }
}

/** A group whose items can be replaced and reselected. */
interface MutableLumiListGroupData : LumiListGroupData {
    override val items: MutableList<MutableLumiListItemData>

    companion object Factory {
        operator fun invoke(title: String, items: MutableList<MutableLumiListItemData>): MutableLumiListGroupData =
            object : MutableLumiListGroupData {
                override val title: String = title
                override val items: MutableList<MutableLumiListItemData> = items
            }
    }
}
