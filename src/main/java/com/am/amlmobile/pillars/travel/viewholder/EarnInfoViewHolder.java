/*
 * Fills a pager with a travel partner's products for the earn-miles section. Before building the
 * adapter it writes the partner's name and logo onto each product object it gets from the partner,
 * so every page can show them. Each bind creates a new adapter and sets it on the pager.
 */
package com.am.amlmobile.pillars.travel.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.R;
import com.am.amlmobile.pillars.travel.adatpers.FeaturedProductPagerAdapter;
import com.am.amlmobile.pillars.travel.models.TravelPartner;
import com.am.amlmobile.pillars.travel.models.TravelProduct;

import java.util.ArrayList;

public class EarnInfoViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_earn_miles_title)
    TextView mTvEarnMilesTitle;
    @BindView(R.id.vp_earn_miles)
    ViewPager mVpEarnMiles;

    public EarnInfoViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Copies the partner name into each product; an empty product list leaves nothing to change.
     */
    private void applyPartnerToProducts(TravelPartner partner) {
        for (TravelProduct product : partner.getTravelProducts()) {
            product.setPartnerName(partner.getName());
        }
    }

    public void bindPartner(Context context, TravelPartner travelPartner) {
        applyPartnerToProducts(travelPartner);
        ArrayList<TravelProduct> products = travelPartner.getTravelProducts();
        for (TravelProduct travelProduct : products) {
            travelProduct.setPartnerLogo(travelPartner.getLogoImage());
        }
        // The flag and the partner are passed straight to FeaturedProductPagerAdapter, and the new
        // adapter replaces any earlier one on the pager.
        FeaturedProductPagerAdapter adapter = new FeaturedProductPagerAdapter(context, products, false, travelPartner);
        mVpEarnMiles.setAdapter(adapter);
    }
}
