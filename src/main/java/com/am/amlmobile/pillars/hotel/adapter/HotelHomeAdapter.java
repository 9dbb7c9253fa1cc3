/*
 * Feeds a list with three kinds of rows. Position 0 is a header with a title, a subtitle and a
 * featured-hotel ViewPager; position 1 is a caption for the partner list; each later position is
 * one partner bound through PartnerLogoHolder. The header row must be built by getView before
 * setFeaturedHotelSectionData runs, because that method sets the adapter on the pager captured
 * while inflating the header. Partner positions are shifted by getPartnerOffset to index the
 * partner list.
 */
package com.am.amlmobile.pillars.hotel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.am.R;
import com.am.amlmobile.customwidgets.ScrollableViewpager;
import com.am.amlmobile.pillars.hotel.models.HotelGroup;
import com.am.amlmobile.pillars.hotel.models.HotelPartner;
import com.am.amlmobile.pillars.hotel.viewholder.PartnerLogoHolder;

import java.util.ArrayList;
import java.util.List;

public class HotelHomeAdapter extends BaseAdapter {

    /**
     * Starts empty, so getCount is 2 before any data arrives. setPartnerList swaps the reference
     * without notifying, so the list only shows the change after notifyDataSetChanged.
     */
    private List<HotelPartner> partnerList = new ArrayList<>();
    private List<HotelGroup> mTopHotelList = new ArrayList<>();
    private List<HotelGroup> mRandomHotelList = new ArrayList<>();
    private String mTitle;
    /**
     * Taken from the most recently inflated header row; it stays null until getView builds
     * position 0.
     */
    private ScrollableViewpager mViewPager;
    private Context mContext;
    private FeaturedHotelPagerAdapter mFeaturedAdapter;


    public HotelHomeAdapter(Context context, String mTitle) {
        this.mContext = context;
        this.mTitle = mTitle;
    }

    @Override
    public int getCount() {
        // header and partner list header come before the partners
        return partnerList.size() + 2;
    }

    @Override
    public Object getItem(int position) {
        // Only partner rows have an item. For example, position 5 returns partnerList.get(3), and
        // both header rows return null.
        if (getItemViewType(position) == 2) {
            position -= getPartnerOffset();
            return partnerList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PartnerLogoHolder holder = null;
        int type = getItemViewType(position);
        // Inflation happens only for fresh views. Because the view types are declared, a recycled
        // convertView is always of the same type, so the header and caption text set here carries
        // over on reuse.
        if (convertView == null) {
            switch (type) {
                // header
                case 0:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pillars_finance_home_header, null);
                    // Converts the 3 dp shadow radius to pixels; for example, density 2 gives 6
                    // px.
                    float scale = mContext.getResources().getDisplayMetrics().density;

                    // Kept in a field so setFeaturedHotelSectionData can give it an adapter later;
                    // inflating the header again replaces this reference.
                    mViewPager = (ScrollableViewpager) convertView.findViewById(R.id.vp_subcategories);

                    TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
                    TextView tvTitleMessage = (TextView) convertView.findViewById(R.id.tv_subtitle);
                    TextView tvFeatured = (TextView) convertView.findViewById(R.id.tv_featured);
                    ImageView ivBackground = (ImageView) convertView.findViewById(R.id.iv_background);
                    ImageView ivIcon = (ImageView) convertView.findViewById(R.id.iv_icon);

                    tvTitle.setText(mTitle);
                    tvTitleMessage.setText(mContext.getString(R.string.hotel_subtitle));
                    tvFeatured.setText(mContext.getString(R.string.hotel_featured));
                    ivBackground.setImageResource(R.drawable.partnerlanding_header_hotel);
                    ivIcon.setImageResource(R.drawable.planding_cat_hotel_icn);

                    tvTitle.setShadowLayer(3 * scale, 0, 0, Color.parseColor("#4D000000"));
                    tvTitleMessage.setShadowLayer(3 * scale, 0, 0, Color.parseColor("#4D000000"));
                    tvFeatured.setShadowLayer(3 * scale, 0, 0, Color.parseColor("#4D000000"));

                    break;

                // partner list header
                case 1:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pillars_finance_home_partner_list_header, null);
                    TextView tvListHeader = (TextView) convertView.findViewById(R.id.tv_list_header);
                    tvListHeader.setText(mContext.getString(R.string.hotel_all_partners));
                    break;

                // partner
                case 2:
                    holder = new PartnerLogoHolder();
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pillars_finance_home_partner_list, null);
                    holder.logoView = (ImageView) convertView.findViewById(R.id.iv_partner_icon);
                    holder.nameView = (TextView) convertView.findViewById(R.id.tv_partner_name);
                    convertView.setTag(holder);
                    break;
            }
        }

        if (type == 2) {
            final HotelPartner partner = partnerList.get(position - getPartnerOffset());

            // Recycled partner rows keep the holder tag set when they were first inflated.
            holder = (PartnerLogoHolder) convertView.getTag();

            holder.bind(mContext, partner);
        }

        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return 0;
        else if (position == 1)
            return 1;
        else
            return 2;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    /**
     * Only the first call builds the pager adapter; later calls store the new lists in fields, but
     * the pager keeps the first ones. Both lists must be non-null because of the size sum, and the
     * random list is shuffled in place by FeaturedHotelPagerAdapter. Paging is switched off when
     * there are two or fewer groups, for example 1 top and 1 random group.
     */
    public void setFeaturedHotelSectionData(List<HotelGroup> randomHotelList, List<HotelGroup> topHotelList) {
        this.mRandomHotelList = randomHotelList;
        this.mTopHotelList = topHotelList;

        if (mFeaturedAdapter == null) {
            mFeaturedAdapter = new FeaturedHotelPagerAdapter(mContext, mTopHotelList, mRandomHotelList);
            mViewPager.setAdapter(mFeaturedAdapter);

            if (mTopHotelList.size() + mRandomHotelList.size() <= 2) {
                mViewPager.setPagingEnabled(false);
            } else {
                mViewPager.setPagingEnabled(true);
            }
        }
    }

    public void setPartnerList(List<HotelPartner> partnerList) {
        this.partnerList = partnerList;
    }

    public int getHeaderCount() {
        return 1;
    }

    /**
     * Rows before the first partner (header and list caption); getItem and getView subtract it to
     * index partnerList.
     */
    public int getPartnerOffset() {
        return 2;
    }
}
