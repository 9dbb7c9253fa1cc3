/*
 * Shows how many branches a partner lists across its local regions and passes a tap on the whole
 * row to a listener. bindPartner adds up the sizes of the branch lists and sets the click handler.
 * setListener must be called before a tap, because the handler reads the field only when it is
 * clicked.
 */
package com.am.amlmobile.pillars.viewholder;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.amlmobile.R;
import com.am.amlmobile.pillars.models.BranchListRegion;
import com.am.amlmobile.pillars.models.DiningRetailPartner;

public class OtherBranchesViewHolder extends RecyclerView.ViewHolder {
  private View rootView;
  @BindView(R.id.tv_num_branches)
  TextView mTvNumBranches;
  private OnPartnerClickListener listener;

  public OtherBranchesViewHolder(View rootView) {
    super(rootView);
    ButterKnife.bind(this, rootView);
    this.rootView = rootView;
  }

  public void bindPartner(Context context, final DiningRetailPartner partner) {
    // For example, regions holding 3 and 2 branches show "5", and an empty region list shows "0".
    int totalOtherBranches = 0;
    for (BranchListRegion localBranchesRegionItem : partner.getLocalBranches().getRegionList()) {
      totalOtherBranches += localBranchesRegionItem.getBranchList().size();
    }
    mTvNumBranches.setText(String.valueOf(totalOtherBranches));
    rootView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The field is read at click time, so whichever listener was set last is the one used.
        listener.onPartnerClick(partner);
      }
    });
  }

  public void setListener(OnPartnerClickListener listener) {
    this.listener = listener;
  }

  public interface OnPartnerClickListener {
    void onPartnerClick(DiningRetailPartner partner);
  }
}
