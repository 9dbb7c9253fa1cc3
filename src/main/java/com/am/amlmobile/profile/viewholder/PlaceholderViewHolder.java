/*
 * Item holder for SectioningAdapter rows whose view needs no field lookups or data.
 */
package com.am.amlmobile.profile.viewholder;

import android.view.View;

import org.zakariya.stickyheaders.SectioningAdapter;

public class PlaceholderViewHolder extends SectioningAdapter.ItemViewHolder {

    public PlaceholderViewHolder(View itemView) {
        super(itemView);
        // No binding is necessary.
    }
}
