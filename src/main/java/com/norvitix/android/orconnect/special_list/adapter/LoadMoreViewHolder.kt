/*
 * View holder for a load-more row, carrying its own mutable isLoading flag.
 */
package com.norvitix.android.orconnect.special_list.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class LoadMoreViewHolder(
        itemView: View
) : RecyclerView.ViewHolder(itemView) {

    var isLoading = false

}
