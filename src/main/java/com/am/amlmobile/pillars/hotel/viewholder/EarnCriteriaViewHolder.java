/*
 * Fills one RecyclerView row with a swipeable pager of earn-criteria details for a hotel partner.
 * bindEarnCriteria gathers the details of every criterion into one flat list, gives it to a pager
 * adapter, and links a circle page indicator that is shown only when there is more than one page.
 */
package com.am.amlmobile.pillars.hotel.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.R;
import com.am.amlmobile.customwidgets.pageindicator.CirclePageIndicator;
import com.am.amlmobile.pillars.hotel.adapter.EarnCriteriaPagerAdapter;
import com.am.amlmobile.pillars.hotel.models.HotelPartner;
import com.am.amlmobile.pillars.models.EarnCriteriaDetail;
import com.am.amlmobile.theme.ThemeColors;

import java.util.ArrayList;
import java.util.List;

public class EarnCriteriaViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.vp_earn_criteria) ViewPager mVpEarnCriteria;
    @BindView(R.id.page_indicator) CirclePageIndicator mPageIndicator;

    public EarnCriteriaViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The partner's earn-criteria list, and each criterion's detail list, must be non-null,
     * because both are sized without a null check. Each call replaces the pager adapter, so a
     * recycled holder shows only the latest partner.
     */
    public void bindEarnCriteria(Context context, HotelPartner partner) {

        // Colours the indicator from the current theme on every bind, so a recycled row picks up
        // the theme in force now.
        mPageIndicator.setFillColor(ThemeColors.colorPrimaryDark);
        mPageIndicator.setPageColor(ThemeColors.colorPrimaryDark30);

        // Flatten the details of every earn criteria into one list of pages
        List<EarnCriteriaDetail> allEarnCriteriaDetails = new ArrayList<>();

        // The list keeps the original order: all details of criterion 0 come first, then those of
        // criterion 1, and so on. For example, criteria with 2 and 3 details give 5 pages.
        int earnCriteriaListSize = partner.getEarnCriteriaList().size();
        for (int i = 0; i < earnCriteriaListSize; i++) {

            List<EarnCriteriaDetail> earnCriteriaDetailsBasedOnCriteria = partner.getEarnCriteriaList().get(i).getEarnCriteriaDetails();

            int earnCriteriaDetailsSize = earnCriteriaDetailsBasedOnCriteria.size();
            for (int j = 0; j < earnCriteriaDetailsSize; j++) {
                allEarnCriteriaDetails.add(earnCriteriaDetailsBasedOnCriteria.get(j));
            }
        }

        EarnCriteriaPagerAdapter earnCriteriaPagerAdapter = new EarnCriteriaPagerAdapter(context, allEarnCriteriaDetails);
        mVpEarnCriteria.setAdapter(earnCriteriaPagerAdapter);
        // The indicator is linked after the adapter is set, so it reads the new page count.
        mPageIndicator.setViewPager(mVpEarnCriteria);

        // Zero or one page hides the indicator, for example when a single criterion has one
        // detail. Two or more pages show it again, which undoes an earlier hide on a recycled row.
        if (allEarnCriteriaDetails.size() <= 1) {
            mPageIndicator.setVisibility(View.GONE);
        } else {
            mPageIndicator.setVisibility(View.VISIBLE);
        }
    }
}
