/*
 * Stand-in for the simpleitemdecoration library's StartOffsetItemDecoration (com.dgreenhalgh.android:simpleitemdecoration,
 * not served by the registries here): the offset it adds before the first item of a list.
 */
package com.dgreenhalgh.android.simpleitemdecoration.linear;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds the given offset in pixels before the first item of a linear list: at its left in a
 * horizontal list, at its top in a vertical one.
 */
public class StartOffsetItemDecoration extends RecyclerView.ItemDecoration {

    private final int offsetPx;

    public StartOffsetItemDecoration(int offsetPx) {
        this.offsetPx = offsetPx;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        if (position == 0) {
            boolean horizontal = parent.getLayoutManager() instanceof LinearLayoutManager
                    && ((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == RecyclerView.HORIZONTAL;
            if (horizontal) {
                outRect.left = offsetPx;
            } else {
                outRect.top = offsetPx;
            }
        }
    }
}
