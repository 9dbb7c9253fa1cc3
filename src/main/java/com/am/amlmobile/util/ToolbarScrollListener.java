package com.am.amlmobile.util;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets a screen's header react to its list: the header's background fades in over the first
 * header-height of scrolling, and the title view (when given) shows only once the list has been
 * scrolled.
 */
public class ToolbarScrollListener extends RecyclerView.OnScrollListener {

    private final View header;
    private final int titleViewId;

    public ToolbarScrollListener(View header) {
        this(header, View.NO_ID);
    }

    public ToolbarScrollListener(View header, int titleViewId) {
        this.header = header;
        this.titleViewId = titleViewId;
        apply(0);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        apply(recyclerView.computeVerticalScrollOffset());
    }

    private void apply(int offset) {
        if (header == null) return;
        int height = Math.max(1, header.getHeight());
        float fraction = Math.min(1f, offset / (float) height);
        Drawable background = header.getBackground();
        if (background != null) {
            background.mutate().setAlpha((int) (255 * fraction));
        }
        if (titleViewId != View.NO_ID) {
            View title = header.findViewById(titleViewId);
            if (title != null) title.setVisibility(offset > 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
