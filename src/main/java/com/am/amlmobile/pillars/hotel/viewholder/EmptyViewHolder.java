/*
 * Wraps an item view in a RecyclerView holder that declares no bound fields and shows no data of
 * its own.
 */
package com.am.amlmobile.pillars.hotel.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
