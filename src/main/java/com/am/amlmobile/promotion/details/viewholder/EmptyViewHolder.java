/*
 * Wraps an item view for the RecyclerView, with no fields and no binding logic of its own.
 */
package com.am.amlmobile.promotion.details.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(View itemView) {
        super(itemView);
    }
}
