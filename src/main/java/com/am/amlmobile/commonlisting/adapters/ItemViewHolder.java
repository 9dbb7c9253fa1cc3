/*
 * Minimal RecyclerView view holder that only wraps the given item view, with no fields or binding
 * of its own.
 */
package com.am.amlmobile.commonlisting.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View view) {
        super(view);
    }
}
