/*
 * Shows one branch row with a title and the branch address, and on tap opens BranchDetailActivity
 * for that branch. The click listener captures the branch, partner and category given to
 * bindBranch, plus the branch's region, and passes them on as intent extras.
 */
package com.am.amlmobile.pillars.viewholder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.R;
import com.am.amlmobile.branch.branchdetails.BranchDetailActivity;
import com.am.amlmobile.branch.branchdetails.models.Branch;
import com.am.amlmobile.pillars.models.DiningRetailPartner;
import com.am.amlmobile.promotion.home.apimodel.Category;

public class BranchesLocalViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.rl_branches_local)
    RelativeLayout mRlBrancesLocal;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    public BranchesLocalViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindBranch(final Context context, final Branch branch, final Category category, final DiningRetailPartner partner) {

        // TextUtils.isEmpty treats both null and "" as empty, so the branch name is shown whenever
        // the subdistrict is missing.
        if(!TextUtils.isEmpty(branch.getSubdistrict()))
            mTvTitle.setText(branch.getSubdistrict());
        else
            mTvTitle.setText(branch.getName());
        mTvAddress.setText(branch.getAddress());

        mRlBrancesLocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent branchDetailIntent = new Intent(context, BranchDetailActivity.class);
                // BranchDetailActivity reads these values by these exact keys. The values are the
                // objects captured at bind time, and a rebind replaces the listener with new ones.
                branchDetailIntent.putExtra("BRANCH", branch);
                branchDetailIntent.putExtra("branch_detail_partner", partner);
                branchDetailIntent.putExtra("BRANCH_DETAIL_REGION", branch.getRegion());
                branchDetailIntent.putExtra("CATEGORY", category);
                context.startActivity(branchDetailIntent);
            }
        });
    }
}
