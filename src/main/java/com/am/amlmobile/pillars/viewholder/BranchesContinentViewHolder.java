/*
 * Shows one region row in a branch list with the region's title and its number of branches, and
 * reports taps on the row to a listener set from outside.
 */
package com.am.amlmobile.pillars.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.R;
import com.am.amlmobile.models.Region;
import com.am.amlmobile.pillars.models.BranchListRegion;

public class BranchesContinentViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.rl_branches_continent)
    RelativeLayout mRlBrancesContinent;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    /**
     * Read at click time, so it can be set before or after bindRegion. Taps are ignored while it
     * is null.
     */
    private OnRegionClickListener listener;

    public interface OnRegionClickListener {
        void onRegionClick(Region region);
    }


    public void setListener(OnRegionClickListener listener) {
        this.listener = listener;
    }

    public BranchesContinentViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindRegion(Context context, final BranchListRegion region) {

        mTvName.setText(region.getRegion().getTitle());
        // Shows the number of branch entries, so 3 branches show "3". Joining with an empty string
        // turns the int into text, since setText(int) would take it as a resource id.
        mTvNum.setText(region.getBranchList().size() + "");
        mRlBrancesContinent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null)
                    listener.onRegionClick(region.getRegion());
            }
        });
    }
}
