/*
 * Feeds a RecyclerView a flat list of region header rows, each followed by that region's branch
 * rows. Both constructors run initData. It fills two maps from the partner's data, then buildCells
 * flattens them into the parallel lists mViewTypes and cellPositions. Every later lookup by
 * adapter position goes through those two lists. With no selected region, all of the partner's
 * other-branch regions are listed. With one, only the matching local region is listed, and its
 * header uses a different layout and view holder.
 */
package com.am.amlmobile.promotion.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.R;
import com.am.amlmobile.branch.branchdetails.models.Branch;
import com.am.amlmobile.models.Region;
import com.am.amlmobile.pillars.models.BranchListRegion;
import com.am.amlmobile.pillars.models.DiningRetailPartner;
import com.am.amlmobile.pillars.viewholder.BranchesContinentViewHolder;
import com.am.amlmobile.pillars.viewholder.BranchesLocalViewHolder;
import com.am.amlmobile.promotion.home.apimodel.Category;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class BranchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private DiningRetailPartner partner;

    private Category category;

    /**
     * Maps a region code to the branches shown under it. The lists are created and filled by the
     * two loaders.
     */
    private HashMap<String, List<Branch>> regionBranchesMap = new HashMap<>();

    /**
     * Maps a region code to its Region. As a TreeMap it keeps codes in ascending string order, and
     * that order sets the order of the sections built in buildCells.
     */
    private Map<String, Region> regionHashMap = new TreeMap<>();

    // View types: 1 = region header, 2 = branch row
    private List<Integer> mViewTypes = new ArrayList<>();

    /**
     * Parallel to mViewTypes: entry i names the region and branch index drawn at adapter position
     * i, with -1 as the branch index of a header.
     */
    private List<CellPosition> cellPositions = new ArrayList<>();

    private Region region = null;
    /**
     * Position of the selected region in the partner's local region list. It is set by
     * loadSelectedRegion and read when binding the header.
     */
    private int regionIndex = -1;

    public BranchListAdapter(Context context, DiningRetailPartner partner, Category category) {
        this.context = context;
        this.partner = partner;
        this.category = category;
        initData();
    }

    public BranchListAdapter(Context context, DiningRetailPartner partner, Category category, Region selectedRegion) {
        this.context = context;
        this.partner = partner;
        this.category = category;
        this.region = selectedRegion;
        initData();
    }

    @Override
    public int getItemCount() {
        return mViewTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mViewTypes.get(position);
    }

    public void initData() {
        if (region == null) {
            loadAllRegions();
        } else {
            loadSelectedRegion();
        }

        buildCells();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        CellPosition cellPosition = cellPositions.get(position);

        // Headers use one of two holder types, so this cast must match the choice made in
        // onCreateViewHolder, which tests region in the same way.
        if (type == 1) {
            if (region == null) {
                OtherBranchHeaderViewHolder headerViewHolder = (OtherBranchHeaderViewHolder) holder;
                headerViewHolder.bind(regionHashMap.get(cellPosition.regionName));
            } else {
                BranchesContinentViewHolder branchRegionViewHolder = (BranchesContinentViewHolder) holder;
                // The header reads its region again from the local region list by regionIndex, not
                // from regionHashMap.
                branchRegionViewHolder.bindRegion(context, partner.getLocalBranches().getRegionList().get(regionIndex));
            }

        } else {
            BranchesLocalViewHolder branchViewHolder = (BranchesLocalViewHolder) holder;
            // Example: the cell ("X", 2) binds the third branch in the list stored under region
            // code X.
            branchViewHolder.bindBranch(context, regionBranchesMap.get(cellPosition.regionName).get(cellPosition.branchIndex), category, partner);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            if (region == null) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_branch_list_header, parent, false);
                return new OtherBranchHeaderViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_branch_list_country_header, parent, false);
                return new BranchesContinentViewHolder(view);
            }
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pillars_dining_partner_details_branches_local, parent, false);
            return new BranchesLocalViewHolder(view);
        }
    }

    private void loadAllRegions() {
        // Regions that share a code also share one list, so their branches are merged under a
        // single header in list order. When there are no other branches, both maps stay empty and
        // the list shows no rows.
        if (partner.getOtherBranches() != null) {
            for (BranchListRegion branchListRegion : partner.getOtherBranches().getRegionList()) {
                String regionName = branchListRegion.getRegion().getCode();
                List<Branch> branches = regionBranchesMap.get(regionName);
                if (branches == null) {
                    branches = new ArrayList<>();
                    regionBranchesMap.put(regionName, branches);
                }
                // Stamps each branch with its region before it is added, which changes the
                // partner's own Branch objects.
                setRegionToBranch(branchListRegion.getRegion(), branchListRegion.getBranchList());
                branches.addAll(branchListRegion.getBranchList());
                regionHashMap.put(regionName, branchListRegion.getRegion());
            }
        }
    }

    private void setRegionToBranch(Region region, List<Branch> branches) {
        for (Branch branch : branches) {
            branch.setRegion(region);
        }
    }

    private void loadSelectedRegion() {
        for (BranchListRegion branchListRegion : partner.getLocalBranches().getRegionList()) {
            // The index is raised before the check, so on a match it equals the matched region's
            // position; a match at the first entry leaves it at 0. Codes are compared ignoring
            // case, and the break keeps only the first match.
            regionIndex++;
            if (branchListRegion.getRegion().getCode().equalsIgnoreCase(region.getCode())) {
                List<Branch> branches = new ArrayList<>();
                regionBranchesMap.put(branchListRegion.getRegion().getCode(), branches);
                setRegionToBranch(branchListRegion.getRegion(), branchListRegion.getBranchList());
                branches.addAll(branchListRegion.getBranchList());
                regionHashMap.put(branchListRegion.getRegion().getCode(), branchListRegion.getRegion());
                break;
            }
        }
    }

    private void buildCells() {
        // Clearing first means a repeated initData call does not double the rows.
        mViewTypes.clear();
        cellPositions.clear();
        for (String regionName : regionHashMap.keySet()) {
            // Branch indexes restart at 0 for each region, matching positions in that region's
            // list. Example: region A with 2 branches and region B with 1 give types 1,2,2,1,2 and
            // cells (A,-1),(A,0),(A,1),(B,-1),(B,0).
            int partnerIndex = 0;
            cellPositions.add(new CellPosition(regionName, -1));
            mViewTypes.add(1);
            for (Branch branch : regionBranchesMap.get(regionName)) {
                mViewTypes.add(2);
                cellPositions.add(new CellPosition(regionName, partnerIndex));
                partnerIndex++;
            }
        }
    }

    class CellPosition {
        String regionName;
        int branchIndex;

        public CellPosition(String regionName, int branchIndex) {
            this.regionName = regionName;
            this.branchIndex = branchIndex;
        }
    }


    class OtherBranchHeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_region_name)
        TextView tvRegionName;

        public OtherBranchHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Region region) {
            tvRegionName.setText(region.getTitle());
        }
    }

}
