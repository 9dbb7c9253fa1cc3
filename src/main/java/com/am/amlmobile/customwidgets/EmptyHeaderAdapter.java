/*
 * Supplies the sticky-header sectioning adapter with a ghost header that is a bare View with no
 * content, as wide as its parent and wrapping its height, so no header content is drawn.
 */
package com.am.amlmobile.customwidgets;

import android.view.View;
import android.view.ViewGroup;

import org.zakariya.stickyheaders.SectioningAdapter;

public class EmptyHeaderAdapter extends SectioningAdapter {

    @Override
    public SectioningAdapter.GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        View header = new View(parent.getContext());
        header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SectioningAdapter.GhostHeaderViewHolder(header);
    }
}
