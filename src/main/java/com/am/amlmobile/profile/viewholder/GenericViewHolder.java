/*
 * Base RecyclerView holder that has ButterKnife bind any annotated view fields on construction.
 */
package com.am.amlmobile.profile.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class GenericViewHolder extends RecyclerView.ViewHolder {
    public GenericViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
