/*
 * A Compose parent-data modifier that stores an alignment in a child's ChildData, which the parent
 * layout reads to place that child. Equality and hashing use only the alignment.
 */
package com.jallenex.mobile.uicomponent

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.unit.Density

internal class ChildAlignment(
    val alignment: Alignment,
    inspectorInfo: InspectorInfo.() -> Unit
) : InspectorValueInfo(inspectorInfo), ParentDataModifier {

    /**
     * An existing ChildData from earlier in the modifier chain is reused and a new one is created
     * only when absent, so values set earlier are kept.
     */
    override fun Density.modifyParentData(parentData: Any?): ChildData {
        val childData = (parentData as? ChildData) ?: ChildData()
        childData.alignment = alignment
        return childData
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? ChildAlignment ?: return false
        return alignment == otherModifier.alignment
    }

    override fun hashCode(): Int {
        return alignment.hashCode()
    }

    override fun toString(): String {
        return "ChildAlignment(alignment=$alignment)"
    }
}
