package com.jallenex.mobile.uicomponent.lumiList

import android.annotation.SuppressLint

/**
 * Convert to a mutable [LumiListData].
 */
@JvmName("toMutableLumiList")
fun LumiListData.toMutableLumiList(): MutableLumiListData {
    return MutableLumiListData(groups.toMutableLumiListGroups())
}

/**
 * Convert to a list of mutable [LumiListGroupData].
 */
@JvmName("toMutableLumiListGroups")
fun List<LumiListGroupData>.toMutableLumiListGroups(): MutableList<MutableLumiListGroupData> {
    return map { it.toMutableLumiListGroup() }.toMutableList()
}

/**
 * Convert to a mutable [LumiListGroupData].
 */
@JvmName("toMutableLumiListGroup")
fun LumiListGroupData.toMutableLumiListGroup(): MutableLumiListGroupData {
    return MutableLumiListGroupData(title, items.toMutableLumiListItems())
}

/**
 * Convert to a list of mutable [LumiListItemData].
 */
@JvmName("toMutableLumiListItems")
fun List<LumiListItemData>.toMutableLumiListItems(): MutableList<MutableLumiListItemData> {
    return map { it.toMutableLumiListItem() }.toMutableList()
}

/**
 * Convert to a mutable [LumiListItemData].
 */
@JvmName("toMutableLumiListItem")
fun LumiListItemData.toMutableLumiListItem(): MutableLumiListItemData {
    return MutableLumiListItemData(leadingIcon, title, supportingText, trailingItem, enabled, selected)
}

/**
 * Convert to immutable [LumiListData].
 */
@JvmName("toImmutableLumiList")
fun LumiListData.toImmutableLumiList(): LumiListData {
    return LumiListData(groups.toImmutableLumiListGroups())
}

/**
 * Convert to a list of immutable [LumiListGroupData].
 */
@JvmName("toImmutableLumiListGroups")
fun List<LumiListGroupData>.toImmutableLumiListGroups(): List<LumiListGroupData> {
    return map { it.toImmutableLumiListGroup() }
}

/**
 * Convert to an immutable [LumiListGroupData].
 */
@JvmName("toImmutableLumiListGroup")
fun LumiListGroupData.toImmutableLumiListGroup(): LumiListGroupData {
    return LumiListGroupData(title, items.toImmutableLumiListItems())
}

/**
 * Convert to a list of immutable [LumiListItemData].
 */
@JvmName("toImmutableLumiListItems")
fun List<LumiListItemData>.toImmutableLumiListItems(): List<LumiListItemData> {
    return map { it.toImmutableLumiListItem() }
}

/**
 * Convert to an immutable [LumiListItemData].
 */
@JvmName("toImmutableLumiListItem")
fun LumiListItemData.toImmutableLumiListItem(): LumiListItemData {
    return LumiListItemData(leadingIcon, title, supportingText, trailingItem, enabled, selected)
}

/**
 * Alter a copy of the [LumiListData] with the given [mutation].
 *
 * @return The altered [LumiListData].
 */
inline fun LumiListData.mutated(mutation: MutableLumiListData.() -> Unit): LumiListData {
    // The mutation runs on new list containers, so adding, removing or replacing items or groups
    // leaves the receiver unchanged.
    return toMutableLumiList().apply(mutation).toImmutableLumiList()
}

/**
 * Replace the item at [index].
 *
 * @return Unit, or null if there's no item at the given index.
 */
@Suppress("KotlinListGet")
@SuppressLint("KotlinListGet")
fun MutableLumiListData.setOrNull(index: LumiListIndex, item: MutableLumiListItemData): Unit? {
    return try {
        // A group or item index out of range, including a negative one, throws and is reported as
        // null.
        groups.get(index.group).items[index.item] = item
        Unit
    } catch (ignored: IndexOutOfBoundsException) {
        null
    }
}

/**
 * Sets every item in every group to unselected; empty groups or lists are skipped.
 */
fun MutableLumiListData.clearSelection() {
    groups.forEach { group ->
        group.items.forEach {
            it.selected = false
        }
    }
}

/**
 * Get the item at [index].
 *
 * @return The [LumiListItemData] or null if there's no item at the given index.
 */
fun MutableLumiListData.getOrNull(index: LumiListIndex): MutableLumiListItemData? {
    // Out-of-range or negative indices give null instead of throwing.
    return groups.getOrNull(index.group)?.items?.getOrNull(index.item)
}

/**
 * Get the item at [index].
 *
 * @return The [LumiListItemData] or null if there's no item at the given index.
 */
fun LumiListData.getOrNull(index: LumiListIndex): LumiListItemData? {
    return groups.getOrNull(index.group)?.items?.getOrNull(index.item)
}

/**
 * Toggle the selected state of the item at the given [index].
 *
 * @param [keepPreviousSelections] In a single-selection list, set this to false to deselect other items
 * if the given item isn't already selected.
 */
fun MutableLumiListData.toggleAt(index: LumiListIndex, keepPreviousSelections: Boolean = true) {
    // Read before clearSelection, which would reset this item to false too. A missing index
    // returns early, so nothing is cleared.
    val selected = getOrNull(index)?.selected ?: return
    // If the item was already selected, clearing and then inverting leaves every item deselected.
    if (!keepPreviousSelections) clearSelection()
    getOrNull(index)?.selected = !selected
}

/**
 * Select the item at the given [index].
 *
 * @param [keepPreviousSelections] In a single-selection list, set this to false to deselect other items.
 */
fun MutableLumiListData.selectAt(index: LumiListIndex, keepPreviousSelections: Boolean = true) {
    // Clearing happens before the index is checked, so an invalid index with
    // keepPreviousSelections false leaves nothing selected.
    if (!keepPreviousSelections) clearSelection()
    getOrNull(index)?.selected = true
}

/**
 * Deselect the item at the given [index].
 */
fun MutableLumiListData.deselectAt(index: LumiListIndex) {
    getOrNull(index)?.selected = false
}
