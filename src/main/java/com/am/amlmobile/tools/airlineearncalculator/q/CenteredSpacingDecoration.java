package com.am.amlmobile.tools.airlineearncalculator.q;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives each item horizontal offsets so that a row narrower than the parent is centered, while a
 * wider row gets edgePadding at both ends and half of itemSpacing between neighbours.
 */
public class CenteredSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int edgePadding;
    private final int itemSpacing;
    private final int itemWidth;

    public CenteredSpacingDecoration(int edgePadding, int itemSpacing, int itemWidth) {
        this.edgePadding = edgePadding;
        this.itemSpacing = itemSpacing;
        this.itemWidth = itemWidth;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int width = parent.getWidth();
        // Expects the parent to already have an adapter.
        int itemCount = parent.getAdapter().getItemCount();

        int padding;
        // Item widths and the spacing between them are summed here. Example: width 1000, itemWidth 200,
        // 3 items, itemSpacing 0 gives 600 < 1000, so padding = (1000 - 600) / 2 = 200 on each outer edge.
        int rowWidth = itemCount * itemWidth + Math.max(itemCount - 1, 0) * (itemSpacing / 2) * 2;
        if (rowWidth < width) {
            /* then center items with extra padding*/
            padding = (width - rowWidth) / 2;
        } else {
            padding = edgePadding;
        }

        //Special case for if there is only one item
        if (itemCount == 1) {
            outRect.set(padding, 0, padding, 0);
        }
        else if (itemCount > 1) {
            // An odd itemSpacing loses a pixel, for example 9 / 2 = 4 on each side. With zero
            // items no offsets are set.
            if (parent.getChildAdapterPosition(view) == 0) {
                //If this is the first item in the row, use padding for left offset, and spacing for right offset
                outRect.set(padding, 0, itemSpacing / 2, 0);
            }
            else if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1
                    && parent.getAdapter().getItemCount() > 1) {

                //If this is the last item in the row, use spacing for left offset, and padding for right offset
                outRect.set(itemSpacing / 2, 0, padding, 0);
            }
            else {
                //if this is a middle item, divide item spacing offset for left and right
                outRect.set(itemSpacing / 2, 0, itemSpacing / 2, 0);
            }
        }
    }
}
