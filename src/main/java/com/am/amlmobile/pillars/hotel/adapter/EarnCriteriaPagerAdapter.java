/*
 * Supplies one ViewPager page per earn-criteria entry. Each page inflates a layout, fills its
 * title through the entry's own showEarnText call and its body with the entry's earn text, and
 * then registers a MaxLinesListener on the body. getCount reads the size of the list reference
 * given to the constructor each time it is called.
 */
package com.am.amlmobile.pillars.hotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.am.R;
import com.am.amlmobile.pillars.models.EarnCriteriaDetail;

import java.util.List;

public class EarnCriteriaPagerAdapter extends PagerAdapter {

    private LayoutInflater mInflater;
    private List<EarnCriteriaDetail> mEarnCriteriaDetailList;
    private Context mContext;

    public EarnCriteriaPagerAdapter(Context context, List<EarnCriteriaDetail> earnCriteriaDetailList) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mEarnCriteriaDetailList = earnCriteriaDetailList;
    }

    @Override
    public int getCount() {

        return mEarnCriteriaDetailList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        EarnCriteriaDetail earnCriteriaDetail = mEarnCriteriaDetailList.get(position);

        // Inflated with a null parent and attached by the addView call below; ViewPager expects
        // instantiateItem to add the page to the container itself before returning it.
        View view = mInflater.inflate(R.layout.item_pillars_hotel_partner_details_earn_criteria_viewpager_item, null);

        TextView tvEarnTitle = (TextView) view.findViewById(R.id.tv_earn_title);
        earnCriteriaDetail.showEarnText(mContext, tvEarnTitle, "KEY_PARTNER_HOTEL");

        TextView tvEarnContent = (TextView) view.findViewById(R.id.tv_earn_content);
        tvEarnContent.setText(earnCriteriaDetail.getEarnText());

        // Limits the content to the lines that fit once the view has been laid out
        ViewTreeObserver vto = tvEarnContent.getViewTreeObserver();
        // The listener unregisters itself after its first layout callback, so each page's text is
        // trimmed only once.
        vto.addOnGlobalLayoutListener(new MaxLinesListener(this, tvEarnContent));

        container.addView(view);

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        // instantiateItem returns the page view itself as the key object, so an identity check is
        // enough here and in destroyItem's cast.
        return view == object;
    }
}
