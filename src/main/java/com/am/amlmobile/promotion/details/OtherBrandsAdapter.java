/*
 * Flattens a list of regions, each with its shops, into one RecyclerView list in which each region
 * header comes before its shop rows. The constructor builds two parallel lists, viewTypes and
 * positions, with one entry per row, and getItemCount, getItemViewType and onBindViewHolder all
 * index them by row. All shop rows share one click listener, which maps the row back to its region
 * and opens the retailer details screen over the activity content. The lists are built only once,
 * so later changes to the brands list do not show.
 */
package com.am.amlmobile.promotion.details;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.amlmobile.BaseActivity;
import com.am.amlmobile.R;
import com.am.amlmobile.models.PromotionPartner;
import com.am.amlmobile.models.Region;
import com.am.amlmobile.pillars.DiningRetailPartnerDetailsFragment;
import com.am.amlmobile.promotion.details.models.OtherBrand;
import com.am.amlmobile.promotion.details.models.Promotion;
import com.am.amlmobile.promotion.details.viewholder.ParticipatedShopsViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class OtherBrandsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ParticipatedShopClickListener clickListener;
    /**
     * The constructor replaces this with its argument. The list is kept by reference, not copied,
     * so it must not change after construction.
     */
    private List<OtherBrand> brands = new ArrayList<>();
    private List<Integer> viewTypes = new ArrayList<>();
    private List<ItemPosition> positions = new ArrayList<>();
    private Context context;
    private Promotion promotion;

    public OtherBrandsAdapter(List<OtherBrand> brands, Promotion promotion, Context context) {
        this.brands = brands;
        this.context = context;
        this.promotion = promotion;
        // Both builders walk the groups in the same order and skip the header for the same empty
        // groups, so entry i of viewTypes and entry i of positions describe the same row.
        buildViewTypes();
        buildPositions();
        clickListener = new ParticipatedShopClickListener();
    }

    // View type 1 is a region header, 2 is a shop row
    private void buildViewTypes() {
        for (OtherBrand group : brands) {
            List<PromotionPartner> children = group.getBrandList();
            if (children.size() > 0) {
                viewTypes.add(1);
            }
            for (int i = 0; i < children.size(); i++) {
                viewTypes.add(2);
            }
        }
    }

    // A child index of -1 marks the region header row
    private void buildPositions() {
        // Take group A with 2 shops, group B with none and group C with 1. This yields (0,-1),
        // (0,0), (0,1), (2,-1), (2,0): five rows, with nothing from B, matching the view types 1,
        // 2, 2, 1, 2.
        int groupIndex;
        for (groupIndex = 0; groupIndex < brands.size(); groupIndex++) {
            int childCount = brands.get(groupIndex).getBrandList().size();
            if (childCount > 0) {
                positions.add(new ItemPosition(groupIndex, -1));
            }
            for (int childIndex = 0; childIndex < childCount; childIndex++) {
                positions.add(new ItemPosition(groupIndex, childIndex));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts rows from positions, which is as long as viewTypes.
        return positions.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypes.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int viewType = viewTypes.get(position);
        final ItemPosition indices = positions.get(position);

        // A header row reads only its group's region. A shop row picks its shop by childIndex,
        // which is never -1 on a type 2 row.
        if (viewType == 1) {
            ((OtherBrandHeaderViewHolder) holder).bind(brands.get(indices.groupIndex).getRegion());
        } else {
            OtherBrand group = brands.get(indices.groupIndex);
            ((ParticipatedShopsViewHolder) holder).bindPartner(context, group.getBrandList().get(indices.childIndex), this.promotion, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        switch (viewType) {
            case 1:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_other_branches_header, parent, false);
                holder = new OtherBrandHeaderViewHolder(view);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promotion_details_participated_shop, parent, false);
                holder = new ParticipatedShopsViewHolder(view);
                ((ParticipatedShopsViewHolder) holder).setShopClickListener(clickListener);
                break;
            // Any other view type becomes a shop row, although viewTypes only ever holds 1 or 2.
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promotion_details_participated_shop, parent, false);
                holder = new ParticipatedShopsViewHolder(view);
                ((ParticipatedShopsViewHolder) holder).setShopClickListener(clickListener);
                break;

        }
        return holder;
    }

    class OtherBrandHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_region_name)
        TextView tvRegionName;

        public OtherBrandHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Region region) {
            tvRegionName.setText(region.getTitle());
        }
    }

    /**
     * groupIndex indexes brands, and childIndex indexes that group's brand list.
     */
    class ItemPosition {
        int groupIndex;
        int childIndex;

        public ItemPosition(int groupIndex, int childIndex) {
            this.groupIndex = groupIndex;
            this.childIndex = childIndex;
        }
    }

    class ParticipatedShopClickListener implements ParticipatedShopsViewHolder.ShopClickListener {
        @Override
        public void onShopClick(String retailerId, int position) {
            // The row's group supplies the region. The region is sent as JSON made by Gson, along
            // with the retailer id and the promotion's first offer category, so that category list
            // must not be empty.
            ItemPosition itemPosition = positions.get(position);
            Region region = brands.get(itemPosition.groupIndex).getRegion();

            Bundle bundle = new Bundle();
            bundle.putString("DINING_RETAIL_DETAILS_ID", retailerId);
            bundle.putBoolean("DINING_RETAIL_DETAILS_WITH_CITY", true);
            bundle.putString("DINING_RETAIL_DETAILS_WITH_CITY_REGION", new Gson().toJson(region));
            bundle.putParcelable("CATEGORY", promotion.getOfferCategory().get(0));

            DiningRetailPartnerDetailsFragment fragment =  DiningRetailPartnerDetailsFragment.newInstance();
            fragment.setArguments(bundle);

            // context must be a BaseActivity. The details fragment is added over
            // fl_activity_content and put on the back stack, so pressing back removes it and
            // returns to this list.
            FragmentTransaction transaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fl_activity_content, fragment);
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }
}
