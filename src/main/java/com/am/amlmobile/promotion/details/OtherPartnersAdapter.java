/*
 * Lists a promotion's participating shops grouped by city. Each group with at least one partner
 * becomes a header row, followed by one row per partner. The constructor builds the parallel lists
 * mViewTypes and cellPositions once from the list it is given. Positions index both lists, so they
 * must keep the same length and order. Header rows show the group's region title, and shop rows
 * are bound with the promotion and a shared click listener.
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
import com.am.amlmobile.models.PromotionPartner;
import com.am.amlmobile.models.Region;
import com.am.amlmobile.promotion.details.models.Promotion;
import com.am.amlmobile.promotion.details.models.PromotionPartners;
import com.am.amlmobile.promotion.details.viewholder.ParticipatedShopsViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OtherPartnersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list passed to the constructor replaces this initial empty list and is used as given.
     */
    private List<PromotionPartners> otherPartnersList = new ArrayList<>();
    // View types: 1 = city header, 2 = participating shop
    private List<Integer> mViewTypes = new ArrayList<>();
    private List<CellPosition> cellPositions = new ArrayList<>();
    private Context context;
    private Promotion promotion;
    private PartnerClickListener shopListener;

    public OtherPartnersAdapter(List<PromotionPartners> otherPartnersList, Promotion promotion, Context context) {
        this.otherPartnersList = otherPartnersList;
        this.context = context;
        this.promotion = promotion;
        // Both builders read the list only here, so later changes to otherPartnersList are not
        // reflected in the rows.
        buildViewTypes();
        buildCells();
        shopListener = new PartnerClickListener();
    }

    private void buildCells() {
        for (int group=0;group<otherPartnersList.size();group++){
            PromotionPartners promotionPartners = otherPartnersList.get(group);
            // Example: groups with 2, 0 and 1 partners give cells (0,-1),(0,0),(0,1),(2,-1),(2,0)
            // and view types 1,2,2,1,2.
            int total = promotionPartners.getPartnerList().size();
            // headers only for non-empty groups, matching buildViewTypes()
            if (total > 0) {
                cellPositions.add(new CellPosition(group,-1));
            }
            for(int partner=0;partner<total;partner++){
                cellPositions.add(new CellPosition(group,partner));
            }
        }
    }

    private void buildViewTypes() {
        for (PromotionPartners promotionPartners : otherPartnersList) {
            List<PromotionPartner> partners = promotionPartners.getPartnerList();
            if (partners.size() > 0 ) {
                mViewTypes.add(1);
            }

            for (PromotionPartner partner : partners) {
                mViewTypes.add(2);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counted from cellPositions, which has the same length as mViewTypes.
        return cellPositions.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mViewTypes.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = mViewTypes.get(position);
        CellPosition cellPosition = cellPositions.get(position);
        if (type == 1) {
            OtherPartnerHeaderViewHolder partnersForCityViewHolder = (OtherPartnerHeaderViewHolder) holder;
            partnersForCityViewHolder.bind(otherPartnersList.get(cellPosition.groupIndex).getRegion());
        } else {
            PromotionPartners promotionPartners = otherPartnersList.get(cellPosition.groupIndex);
            ParticipatedShopsViewHolder partnerViewHolder = (ParticipatedShopsViewHolder) holder;
            // The adapter position is passed to the shop row along with the partner and the
            // promotion.
            partnerViewHolder.bindPartner(context, promotionPartners.getPartnerList().get(cellPosition.partnerIndex), promotion, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_other_branches_header, parent, false);
            return new OtherPartnerHeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promotion_details_participated_shop, parent, false);
            ParticipatedShopsViewHolder shopViewHolder = new ParticipatedShopsViewHolder(view);
            // Every shop row gets the one listener instance made in the constructor.
            shopViewHolder.setShopClickListener(shopListener);
            return shopViewHolder;
        }
    }

    class OtherPartnerHeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_region_name)
        TextView tvRegionName;

        public OtherPartnerHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Region region) {
            tvRegionName.setText(region.getTitle());
        }

    }

    // Shop clicks are ignored on this screen
    class PartnerClickListener implements ParticipatedShopsViewHolder.ShopClickListener{

        @Override
        public void onShopClick(String promotionId, int position) {

        }
    }

    /**
     * Group index into otherPartnersList and partner index within that group, with -1 marking the
     * group's header.
     */
    class CellPosition {
        int groupIndex;
        int partnerIndex;

        public CellPosition(int groupIndex, int partnerIndex){
            this.groupIndex = groupIndex;
            this.partnerIndex = partnerIndex;
        }
    }

}
