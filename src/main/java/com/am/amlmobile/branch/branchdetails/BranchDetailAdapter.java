/*
 * Feeds a RecyclerView a fixed two-row list for one branch, with row 0 a map holder and row 1 an
 * info holder. The presenter and category given at construction are handed to the holders when
 * they are created. setBranch stores the branch and map label and triggers a full rebind. Until a
 * branch is set, rows are created but left unbound.
 */
package com.am.amlmobile.branch.branchdetails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.am.R;
import com.am.amlmobile.branch.branchdetails.models.Branch;
import com.am.amlmobile.branch.branchdetails.viewholders.BranchInfoViewHolder;
import com.am.amlmobile.branch.branchdetails.viewholders.BranchMapViewHolder;
import com.am.amlmobile.promotion.home.apimodel.Category;

public class BranchDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These view-type codes equal the row positions they serve: getItemViewType maps position 0 to
     * the map and 1 to the info row.
     */
    private static final int VIEW_TYPE_MAP = 0;
    private static final int VIEW_TYPE_BRANCH_INFO = 1;

    private Context context;
    private Branch branch;
    private final BranchDetailPresenter presenter;
    private String mapLabel;
    private Category category;

    public BranchDetailAdapter(Context context, BranchDetailPresenter presenter, Category category) {
        this.context = context;
        this.presenter = presenter;
        this.category = category;
    }

    /**
     * notifyDataSetChanged makes both rows rebind with the new branch and label.
     */
    public void setBranch(Branch branch, String mapLabel) {
        this.mapLabel = mapLabel;
        this.branch = branch;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Before setBranch is called the holders stay empty instead of receiving a null branch.
        if (branch == null) return;
        int viewType = getItemViewType(position);
        // The casts are valid because onCreateViewHolder builds a BranchMapViewHolder for the map
        // type and a BranchInfoViewHolder for the info type.
        if (viewType == VIEW_TYPE_MAP) {
            ((BranchMapViewHolder) holder).showBranch(branch, mapLabel);
        } else if (viewType == VIEW_TYPE_BRANCH_INFO) {
            ((BranchInfoViewHolder) holder).bindBranch(branch);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_MAP: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_branch_detail_map, parent, false);
                // The map holder gets the adapter's stored context, not the parent's, along with
                // the presenter and category.
                return new BranchMapViewHolder(view, context, presenter, category);
            }
            case VIEW_TYPE_BRANCH_INFO: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_branch_detail_branch_info, parent, false);
                return new BranchInfoViewHolder(view, presenter);
            }
            default:
                return null;
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed at two whether or not a branch is set, so only positions 0 and 1 are
        // ever requested.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_MAP;
        } else if (position == 1) {
            return VIEW_TYPE_BRANCH_INFO;
        } else {
            // Not reached while getItemCount returns 2.
            return 2;
        }
    }

}
