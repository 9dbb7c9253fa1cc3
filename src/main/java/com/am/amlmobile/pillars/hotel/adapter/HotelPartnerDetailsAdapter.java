/*
 * Drives the RecyclerView of a hotel partner's details screen. The constructor decides from the
 * partner which sections exist, and buildViewTypeList flattens them into one view type per row in
 * a fixed order, so getItemCount and getItemViewType are lookups into that list.
 * onCreateViewHolder picks the layout and holder class for each type, and onBindViewHolder casts
 * the holder back to that class and binds it with the partner and category. The row list is built
 * only in the constructor.
 */
package com.am.amlmobile.pillars.hotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.am.R;
import com.am.amlmobile.pillars.hotel.models.HotelPartner;
import com.am.amlmobile.pillars.hotel.viewholder.EarnCriteriaViewHolder;
import com.am.amlmobile.pillars.hotel.viewholder.EmptyViewHolder;
import com.am.amlmobile.pillars.hotel.viewholder.GalleryViewHolder;
import com.am.amlmobile.pillars.hotel.viewholder.HotelGroupHolder;
import com.am.amlmobile.pillars.hotel.viewholder.NotesHolder;
import com.am.amlmobile.pillars.hotel.viewholder.PromotionContentViewHolder;
import com.am.amlmobile.pillars.hotel.viewholder.TitleInfoViewHolder;
import com.am.amlmobile.pillars.viewholder.HowToEarnViewHolder;
import com.am.amlmobile.promotion.home.apimodel.Category;
import com.am.amlmobile.webview.WebViewTemplateHelper;

import java.util.ArrayList;
import java.util.List;

public class HotelPartnerDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private HotelPartner mHotelPartner;
    private Category mCategory;

    /**
     * The title row is always present; this fixed 1 feeds the promotion index arithmetic in
     * onBindViewHolder.
     */
    private int mTitleCount = 1;
    private int mGalleryCount;
    private int mEarnCriteriaCount;
    private int mPromotionCount = 0;
    private int mHowToEarnCount;
    private int mNotesCount;
    private int mHotelGroupCount;
    private int mItemCount;

    private WebViewTemplateHelper mWebViewHandler;

    private List<Integer> mViewTypeList = new ArrayList<>();

    public HotelPartnerDetailsAdapter(Context context, HotelPartner hotelPartner, Category category, WebViewTemplateHelper webViewTemplateHelper) {
        mContext = context;

        mHotelPartner = hotelPartner;
        mCategory = category;

        mWebViewHandler = webViewTemplateHelper;

        // Fixed at 1, so the gallery row is always first.
        mGalleryCount = 1;
        mEarnCriteriaCount = mHotelPartner.hasEarnCriteria() ? 1 : 0;
        // One row per promotion; getPromotionList must return a non-null list here.
        mPromotionCount = hotelPartner.getPromotionList().size();
        mHowToEarnCount = hotelPartner.hasHowToEarnGroups() ? 1 : 0;
        // A single notes row covers notes, terms and conditions, or both.
        mNotesCount = hotelPartner.hasNote() || hotelPartner.hasTermsAndConditions() ? 1 : 0;
        mHotelGroupCount = hotelPartner.hasOtherHotelPartners() ? 1 : 0;

        buildViewTypeList();

        // For example, a partner with earn criteria, 2 promotions and notes but no how-to-earn or
        // hotel group gives [0, 1, 2, 3, 4, 4, 6], which is 7 rows.
        mItemCount = mViewTypeList.size();
    }

    // View types: 0 gallery, 1 title, 2 earn criteria, 3 promotion title, 4 promotion,
    // 5 how to earn, 6 notes, 7 hotel group
    private void buildViewTypeList() {

        mViewTypeList.clear();

        if (mGalleryCount > 0) {
            mViewTypeList.add(0);
        }

        mViewTypeList.add(1);

        if (mEarnCriteriaCount > 0) {
            mViewTypeList.add(2);
        }

        // The promotion title row is added only when at least one promotion exists, and always
        // directly before the promotion rows.
        if (mPromotionCount > 0) {
            mViewTypeList.add(3);
            for (int i = 0; i < mPromotionCount; i++) {
                mViewTypeList.add(4);
            }
        }

        if (mHowToEarnCount > 0) {
            mViewTypeList.add(5);
        }

        if (mNotesCount > 0) {
            mViewTypeList.add(6);
        }

        if (mHotelGroupCount > 0) {
            mViewTypeList.add(7);
        }
    }

    @Override
    public int getItemCount() {

        return mItemCount;
    }

    @Override
    public int getItemViewType(int position) {
        return mViewTypeList.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (getItemViewType(position)) {
            case 0:
                ((GalleryViewHolder) holder).bindGallery(mContext, mHotelPartner, mCategory);
                break;

            case 1:
                ((TitleInfoViewHolder) holder).bind(mContext, mHotelPartner, mCategory);
                break;

            case 2:
                ((EarnCriteriaViewHolder) holder).bindEarnCriteria(mContext, mHotelPartner);
                break;

            // The promotion title has no data to bind; its static layout is enough.
            case 3:

                // do nothing

                break;

            // The promotion index is the position minus the rows before the first promotion
            // (gallery, title, earn criteria if present, promotion title). With earn criteria,
            // position 4 maps to 0 and 5 to 1; without earn criteria, position 3 maps to 0.
            case 4:
                ((PromotionContentViewHolder) holder).bind(mContext, mHotelPartner, position - mGalleryCount - mTitleCount - mEarnCriteriaCount - 1, mCategory);
                break;

            case 5:
                ((HowToEarnViewHolder) holder).setupHowToEarnView(mContext, mHotelPartner.getHowToEarnGroups());
                break;

            case 6:
                ((NotesHolder) holder).bindNotes(mContext, mHotelPartner, mCategory);
                break;

            case 7:
                ((HotelGroupHolder) holder).bindHotelGroup(mContext, mHotelPartner, mCategory);
                break;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each type must create the holder class that the matching case in onBindViewHolder casts
        // to, or binding throws ClassCastException.
        switch (viewType) {
            case 0: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pillars_hotel_partner_details_gallery_item, parent, false);
                return new GalleryViewHolder(view);
            }

            case 1: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pillars_hotel_partner_details_title_info_item, parent, false);
                return new TitleInfoViewHolder(view);
            }

            case 2: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pillars_hotel_partner_details_earn_criteria_item, parent, false);
                return new EarnCriteriaViewHolder(view);
            }

            case 3: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pillars_hotel_partner_details_promotion_title_item, parent, false);
                return new EmptyViewHolder(view);
            }

            case 4: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pillars_hotel_partner_details_promotion_content_item, parent, false);
                return new PromotionContentViewHolder(view);
            }

            case 5: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pillars_hotel_partner_details_how_to_earn_item, parent, false);
                return new HowToEarnViewHolder(view);
            }

            case 6: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pillars_hotel_partner_details_notes_item, parent, false);
                // The notes holder is the only one given the web-view helper.
                return new NotesHolder(view, mWebViewHandler);
            }

            case 7: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pillars_hotel_partner_details_hotel_group_item, parent, false);
                return new HotelGroupHolder(view);
            }

            // buildViewTypeList only produces types 0 to 7, so this branch is not reached; it
            // would yield a gallery row.
            default: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pillars_hotel_partner_details_gallery_item, parent, false);
                return new GalleryViewHolder(view);
            }
        }
    }

}
