/*
 * Holds the title row of the branch list, binding its single title text view in the constructor.
 */
package com.am.amlmobile.pillars.travel.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.R;

public class BranchListTitleViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_branch_list_title)
    TextView mTvBranchListTitle;

    public BranchListTitleViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
