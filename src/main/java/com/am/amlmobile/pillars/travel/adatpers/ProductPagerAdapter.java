/*
 * Gives a ViewPager one TravelProductDetailsFragment per product, built from its position and
 * product; FragmentStatePagerAdapter calls getItem again to rebuild fragments it has dropped.
 */
package com.am.amlmobile.pillars.travel.adatpers;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.am.amlmobile.pillars.travel.TravelProductDetailsFragment;
import com.am.amlmobile.pillars.travel.models.TravelProduct;

import java.util.List;

public class ProductPagerAdapter extends FragmentStatePagerAdapter {
    private List<TravelProduct> mProductList;

    public ProductPagerAdapter(FragmentManager fm, List<TravelProduct> productList) {
        super(fm);

        mProductList = productList;
    }

    @Override
    public Fragment getItem(int position) {
        return TravelProductDetailsFragment.newInstance(position, mProductList.get(position));
    }

    @Override
    public int getCount() {
        return mProductList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged rebuild every page instead of keeping existing
        // fragments.
        return POSITION_NONE;
    }
}
