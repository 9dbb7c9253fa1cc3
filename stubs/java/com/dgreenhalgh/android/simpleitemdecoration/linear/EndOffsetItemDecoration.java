/*
 * Stand-in for the simpleitemdecoration library's EndOffsetItemDecoration (com.dgreenhalgh.android:simpleitemdecoration,
 * not served by the registries here): the offset it adds before the last item of a list.
 */
package com.dgreenhalgh.android.simpleitemdecoration.linear;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds the given offset in pixels before the last item of a linear list: at its right in a
 * horizontal list, at its bottom in a vertical one.
 */
public class EndOffsetItemDecoration extends RecyclerView.ItemDecoration {

    private final int offsetPx;

    public EndOffsetItemDecoration(int offsetPx) {
        this.offsetPx = offsetPx;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        if (count > 0 && position == count - 1) {
            boolean horizontal = parent.getLayoutManager() instanceof LinearLayoutManager
                    && ((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == RecyclerView.HORIZONTAL;
            if (horizontal) {
                outRect.right = offsetPx;
            } else {
                outRect.bottom = offsetPx;
            }
        }
    }
}
