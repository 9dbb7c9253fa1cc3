/*
 * Adds, updates or removes a DividerItemDecoration on a RecyclerView, keeping it in the view's tag
 * under decorationId so later calls find and reuse the same decoration instead of adding another.
 */
package com.norvitix.android.orconnect.utils.databinding

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

object RecyclerViewBindingAdapter {
    @JvmStatic
    fun RecyclerView.setDivider(
        dividerDrawable: Drawable?,
        decorationId: Int,
        decorationOrientation: Int,
        showLastDivider: Boolean
    ) {
        // A null drawable means no divider: any decoration stored under the tag is passed to i1,
        // and nothing new is created.
        if (dividerDrawable == null) {
            val oldDecoration = getTag(decorationId) as? DividerItemDecoration
            oldDecoration?.let { removeItemDecoration(it) }
            setTag(decorationId, null)
            return
        }

        // When a decoration is already stored, only its drawable and orientation change, so a
        // repeated call reuses it rather than stacking another.
        val oldDecoration = getTag(decorationId) as? DividerItemDecoration
        oldDecoration?.let {
            it.setDrawable(dividerDrawable)
            it.setOrientation(decorationOrientation)
        } ?: run {
            val newDecoration = object : DividerItemDecoration(context, decorationOrientation) {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val position = parent.getChildAdapterPosition(view)
                    // leave out the divider after the last item unless requested
                    if (!showLastDivider && position == state.getItemCount() - 1) {
                        outRect.setEmpty()
                    } else {
                        super.getItemOffsets(outRect, view, parent, state)
                    }
                }
            }

            newDecoration.setDrawable(dividerDrawable)
            // The tag is what later calls look up to reuse or drop this decoration.
            setTag(decorationId, newDecoration)
            addItemDecoration(newDecoration)
        }
    }
}
