/*
 * Draws a short, centered yellow bar between consecutive FAQ rows of a RecyclerView.
 * getItemOffsets reserves DIVIDER_HEIGHT pixels below a row when that row and the next are both of
 * view type TYPE_ITEM. onDraw paints a bar into exactly that gap, so both methods must keep the
 * same condition. Header and footer rows get neither space nor bar.
 */
package com.am.amlmobile.profile.expirypolicylearnmore;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.am.R;
import com.am.amlmobile.util.AndroidUtils;

public class ExpiryPolicyDividerDecoration extends RecyclerView.ItemDecoration {

    public ExpiryPolicyDividerDecoration(Context context) {
        dividerPaint = new Paint();
        dividerPaint.setColor(context.getResources().getColor(R.color.colorPrimaryYellow));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        final RecyclerView.Adapter adapter = parent.getAdapter();
        // Uses the layout state's item count, so the last row (nextPos == count) never gets an
        // offset.
        final int count = state.getItemCount();
        final int pos = parent.getChildAdapterPosition(view);
        final int nextPos = pos + 1;
        int viewType = adapter.getItemViewType(pos);
        int nextViewType = adapter.getItemViewType(nextPos);
        // Space below an FAQ item only when the next row is also an FAQ item
        if (nextPos < count && viewType == TYPE_ITEM
                && nextViewType == TYPE_ITEM) {
            outRect.bottom = DIVIDER_HEIGHT;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int right = parent.getWidth();
        // Centers a bar DIVIDER_INSET wide. For example, if the parent were 1080 px wide and
        // DIVIDER_INSET were 282 px, left = (1080 - 282) / 2 = 399 and right = 399 + 282 = 681.
        int left = (right -DIVIDER_INSET) / 2;
        right = left + DIVIDER_INSET;
        for (int i = 0, childCount = parent.getChildCount(), count = state.getItemCount();
             i < childCount; i++) {
            final View view = parent.getChildAt(i);
            final int pos = parent.getChildAdapterPosition(view);
            final int nextPos = pos + 1;
            RecyclerView.Adapter adapter = parent.getAdapter();
            // Bars are drawn only for the FAQ adapter, whose item view type matches TYPE_ITEM;
            // getItemOffsets makes no such check.
            if (adapter instanceof ExpiryPolicyFaqAdapter) {
                int viewType = adapter.getItemViewType(pos);
                int nextViewType = adapter.getItemViewType(nextPos);
                if (nextPos < count && viewType == TYPE_ITEM
                        && nextViewType == TYPE_ITEM) {
                    final RecyclerView.LayoutParams layoutParams =
                            (RecyclerView.LayoutParams) view.getLayoutParams();
                    // Places the bar at the child's bottom edge plus its bottom margin and current
                    // Y translation. This puts it inside the gap reserved by getItemOffsets and
                    // lets it move with the row during item animations.
                    final int top = view.getBottom()
                            + Math.round(ViewCompat.getTranslationY(view))
                            + layoutParams.bottomMargin;
                    final int bottom = top + DIVIDER_HEIGHT;
                    c.drawRect(new RectF(left, top, right, bottom), dividerPaint);
                }
            }
        }
    }

    private static final int DIVIDER_INSET = AndroidUtils.dpToPx(94);
    private static final int DIVIDER_HEIGHT = AndroidUtils.dpToPx(4);
    /**
     * Must equal the adapter's FAQ_ITEM value, or no row would match and no dividers or gaps would
     * appear.
     */
    private static final int TYPE_ITEM = 1;
    private Paint dividerPaint;
}
