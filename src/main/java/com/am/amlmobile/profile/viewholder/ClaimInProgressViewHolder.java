/*
 * Binds one list row to the missing-miles claim count from MemberProfilePageParam. The row is
 * visible with that count only when the param reports a claim status. Otherwise the count is set
 * to 0 and the view is hidden with GONE, so it takes no space. Taps on the whole row go to
 * whatever listener setItemClickListener was given.
 */
package com.am.amlmobile.profile.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.R;
import com.am.amlmobile.profile.models.MemberProfilePageParam;
import com.am.amlmobile.profile.view.ClaimInProgressView;

public class ClaimInProgressViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.claim_in_progress_view)
    ClaimInProgressView claimInProgressView;

    public ClaimInProgressViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    private void updateCount(MemberProfilePageParam memberProfilePageParam) {
        int count = 0;
        if (memberProfilePageParam.hasClaimStatus()) {
            count = memberProfilePageParam.getMissingMilesCount();
            claimInProgressView.setCount(count);
            claimInProgressView.setVisibility(View.VISIBLE);
        } else {
            // Setting 0 here overwrites any count left from an earlier bind before the view is
            // hidden.
            claimInProgressView.setCount(count);
            claimInProgressView.setVisibility(View.GONE);
        }
    }

    public void bind(MemberProfilePageParam memberProfilePageParam) {
        updateCount(memberProfilePageParam);
    }

    public void setItemClickListener(final View.OnClickListener itemClickListener) {
        itemView.setOnClickListener(itemClickListener);
    }
}
