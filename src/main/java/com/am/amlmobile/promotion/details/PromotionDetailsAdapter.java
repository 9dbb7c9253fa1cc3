/*
 * Builds the scrolling detail page of one promotion as a RecyclerView list whose rows are chosen
 * once, in the constructor, and stored as view-type codes in viewTypeList. getItemCount and
 * getItemViewType both read that list. onCreateViewHolder inflates a layout and holder for each
 * code, and onBindViewHolder fills each holder from the promotion or from the merged, sorted
 * partner list. Shop rows map back to partners through partnerViewTypeOffset, and the gallery's
 * page survives recycling through galleryScrollPosition. The two click listeners are handed to
 * holders only when a holder is built, so they must be set before rows are created.
 */
package com.am.amlmobile.promotion.details;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.am.R;
import com.am.amlmobile.promotion.details.models.Campaign;
import com.am.amlmobile.models.PromotionPartner;
import com.am.amlmobile.pillars.models.HowToEarnGroup;
import com.am.amlmobile.pillars.viewholder.HowToEarnViewHolder;
import com.am.amlmobile.promotion.details.models.Branch;
import com.am.amlmobile.promotion.details.models.Promotion;
import com.am.amlmobile.promotion.details.models.PromotionPartners;
import com.am.amlmobile.promotion.details.viewholder.DescriptionViewHolder;
import com.am.amlmobile.promotion.details.viewholder.EmptyViewHolder;
import com.am.amlmobile.promotion.details.viewholder.GalleryViewHolder;
import com.am.amlmobile.promotion.details.viewholder.LogoViewHolder;
import com.am.amlmobile.promotion.details.viewholder.NotesViewHolder;
import com.am.amlmobile.promotion.details.viewholder.NumShopsOutsideRegionViewHolder;
import com.am.amlmobile.promotion.details.viewholder.ParticipatedShopsViewHolder;
import com.am.amlmobile.promotion.details.viewholder.TitleViewHolder;
import com.am.amlmobile.promotion.home.apimodel.Category;
import com.am.amlmobile.util.AndroidUtils;
import com.am.amlmobile.util.AppUtils;
import com.am.amlmobile.webview.WebViewTemplateHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class PromotionDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These codes are both the entries of viewTypeList and the RecyclerView view types, so each
     * must be distinct. Every code the constructor adds needs a case in onCreateViewHolder.
     */
    private final static int VIEW_TYPE_GALLERY = 0;
    private final static int VIEW_TYPE_TITLE = 1;
    private final static int VIEW_TYPE_LOGO = 2;
    private final static int VIEW_TYPE_DESCRIPTION = 3;
    private final static int VIEW_TYPE_PARTICIPATED_HEADER = 4;
    private final static int VIEW_TYPE_PARTICIPATED_SHOP = 5;
    private final static int VIEW_TYPE_SHOPS_OUTSIDE_REGION = 6;
    private final static int VIEW_TYPE_HOW_TO_EARN = 7;
    private final static int VIEW_TYPE_NOTES = 8;

    private Context context;
    private Promotion promotion;
    private WebViewTemplateHelper webViewTemplateHelper;
    /**
     * Holds one entry per row, in display order. Only the constructor fills it, so later changes
     * to the promotion do not add or remove rows.
     */
    private List<Integer> viewTypeList = new ArrayList<Integer>();
    private NumShopsOutsideRegionViewHolder.OtherShopListener numShopsOutsideRegionListener;
    private ParticipatedShopsViewHolder.ShopClickListener participatedShopsListener;
    /**
     * Holds the gallery page seen when its holder was last recycled. It is passed to the next
     * gallery bind, so the gallery reopens on that page.
     */
    private int galleryScrollPosition = 0;
    private List<PromotionPartner> mergedPartnerList = new ArrayList<PromotionPartner>();
    /**
     * Holds the index in viewTypeList of the first shop row. The shop row at position p shows
     * mergedPartnerList entry p minus this value.
     */
    private int partnerViewTypeOffset;
    /**
     * Holds the total number of partner entries across all other-region groups, duplicates
     * included. It is shown by the single outside-region row.
     */
    private int otherPartnersCount;

    public PromotionDetailsAdapter(Context context, Promotion promotion, WebViewTemplateHelper webViewTemplateHelper) {
        this.context = context;
        this.promotion = promotion;
        this.webViewTemplateHelper = webViewTemplateHelper;
        viewTypeList.clear();

        viewTypeList.add(VIEW_TYPE_GALLERY);
        viewTypeList.add(VIEW_TYPE_TITLE);
        viewTypeList.add(VIEW_TYPE_LOGO);
        // Adds a description row only for a non-null, non-empty description.
        if (promotion.getDescription() != null && promotion.getDescription().length() > 0) {
            viewTypeList.add(VIEW_TYPE_DESCRIPTION);
        }

        // Only the first category decides the partner rows, so offerCategory must hold at least
        // one entry, and that entry's name must be non-null.
        String offerCategory = promotion.getOfferCategory().get(0).getName();
        // Shop rows appear only for non-regional promotions whose first category is dining or
        // retail, matched ignoring case. Any other promotion gets no partner rows, even when it
        // carries partner data.
        if(promotion.isRegional() == false && (offerCategory.equalsIgnoreCase("dining") ||
                offerCategory.equalsIgnoreCase("retail"))) {
            //LOCAL
            mergedPartnerList = mergePartnerList();
            if (mergedPartnerList.size() > 0) {
                //sort
                Collections.sort(mergedPartnerList, new Comparator<PromotionPartner>() {
                    @Override
                    public int compare(PromotionPartner lhs, PromotionPartner rhs) {
                        return lhs.getPartnerName().compareToIgnoreCase(rhs.getPartnerName());
                    }
                });
                viewTypeList.add(VIEW_TYPE_PARTICIPATED_HEADER);
                // The offset is taken after the header is added, so it equals the position of the
                // first shop row. Example: gallery, title, logo, description and header fill
                // positions 0 to 4, giving an offset of 5, so position 7 binds partner 2.
                partnerViewTypeOffset = viewTypeList.size();
                for (int i = 0; i < mergedPartnerList.size(); i++) {
                    viewTypeList.add(VIEW_TYPE_PARTICIPATED_SHOP);
                }
            }

            //OTHER
            otherPartnersCount = countOtherPartners();
            if(otherPartnersCount > 0) {
                viewTypeList.add(VIEW_TYPE_SHOPS_OUTSIDE_REGION);
            }

        }

        //how to earn -> campaigns only
        if(promotion instanceof Campaign){
            List<HowToEarnGroup> howToEarnGroupList = ((Campaign) promotion).getHowToEarnGroupList();
            if(howToEarnGroupList!=null && howToEarnGroupList.size()>0) {
                viewTypeList.add(VIEW_TYPE_HOW_TO_EARN);
            }
        }

        // One notes row covers any of three texts. TextUtils.isEmpty treats null and empty the
        // same way.
        if(!TextUtils.isEmpty(promotion.getHowToEarn()) ||
                !TextUtils.isEmpty(promotion.getImportantNotes()) ||
                !TextUtils.isEmpty(promotion.getTermsAndConditions())) {

            viewTypeList.add(VIEW_TYPE_NOTES);
        }
    }

    /**
     * Sums the partner-list sizes over all other-region groups without removing duplicates. A null
     * or empty group list gives 0, and each group's partner list must be non-null.
     */
    private int countOtherPartners(){
        int count = 0;
        List<PromotionPartners> promotionPartnersList = promotion.getOtherPartnersList();
        if(promotionPartnersList!=null && promotionPartnersList.size()>0) {
            for (int i = 0; i < promotionPartnersList.size(); i++) {
                count+=promotionPartnersList.get(i).getPartnerList().size();
            }
        }

        return count;
    }

    /**
     * Collapses local partners that appear under several regions into one entry per partner id,
     * skipping groups whose region is null. The first partner seen with an id is kept, and the
     * branch lists of later partners with that id are appended to its branch list. Example: the
     * same id in two groups with 2 and 3 branches ends as one partner with 5. The result is a new
     * list in HashMap order.
     */
    private ArrayList<PromotionPartner> mergePartnerList() {
        List<PromotionPartners> promotionPartnersList = promotion.getLocalPartnersList();
        HashMap<String, PromotionPartner> mergedPartnerHashMap = new HashMap<String, PromotionPartner>();
        if (promotionPartnersList != null) {
            for (int i = 0; i < promotionPartnersList.size(); i++) {
                if (promotionPartnersList.get(i).getRegion() != null) {
                    List<PromotionPartner> promotionPartnerList = promotionPartnersList.get(i).getPartnerList();
                    for (int j = 0; j < promotionPartnerList.size(); j++) {
                        PromotionPartner partner = promotionPartnerList.get(j);
                        String partnerId = partner.getId();
                        if (mergedPartnerHashMap.containsKey(partnerId)) {
                            //merge branch
                            PromotionPartner temp = mergedPartnerHashMap.get(partnerId);
                            List<Branch> branchList = temp.getBranchList();
                            if (partner.getBranchList() != null) {
                                branchList.addAll(partner.getBranchList());
                            }
                            temp.setBranchList(branchList);
                        } else {
                            mergedPartnerHashMap.put(partnerId, partner); //add into hash map with partner id
                        }
                    }
                }
            }
        }
        ArrayList<PromotionPartner> values = new ArrayList<PromotionPartner>(mergedPartnerHashMap.values());

        return values;
    }

    public void setNumShopsOutsideRegionListener(NumShopsOutsideRegionViewHolder.OtherShopListener listener) {
        this.numShopsOutsideRegionListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypeList.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The code comes from viewTypeList, so each cast matches the holder that
        // onCreateViewHolder built for that same code.
        switch (getItemViewType(position)) {
            case VIEW_TYPE_GALLERY: {
                ((GalleryViewHolder)holder).bindPromotion(context, promotion, galleryScrollPosition);
                break;
            }
            case VIEW_TYPE_TITLE: {
                TitleViewHolder offerInfoItemViewHolder = (TitleViewHolder)holder;
                offerInfoItemViewHolder.bindTitle(context, promotion);
                offerInfoItemViewHolder.bindValidDate(context, promotion);

                break;
            }
            case VIEW_TYPE_LOGO: {
                ((LogoViewHolder)holder).bindLogo(context, promotion);
                break;
            }
            case VIEW_TYPE_DESCRIPTION: {
                ((DescriptionViewHolder)holder).loadDescription();
                break;
            }
            // The header layout is static, so there is nothing to bind.
            case VIEW_TYPE_PARTICIPATED_HEADER: {

                break;
            }
            case VIEW_TYPE_HOW_TO_EARN: {
                ((HowToEarnViewHolder) holder).setupHowToEarnView(context,((Campaign) promotion).getHowToEarnGroupList());
                break;
            }
            case VIEW_TYPE_NOTES: {
                ((NotesViewHolder)holder).loadNotesHtml();
                break;
            }
            case VIEW_TYPE_PARTICIPATED_SHOP: {
                ((ParticipatedShopsViewHolder)holder).bindPartner(context, mergedPartnerList.get(position-partnerViewTypeOffset), promotion, position);
                break;
            }
            case VIEW_TYPE_SHOPS_OUTSIDE_REGION: {
                ((NumShopsOutsideRegionViewHolder)holder).setupNumShopsOutsideRegion(context, promotion.getOtherPartnersList(), otherPartnersCount);
                break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(context);

        switch (viewType) {
            case VIEW_TYPE_GALLERY: {
                View view = inflater.inflate(R.layout.item_promotion_details_gallery, parent, false);
                viewHolder = new GalleryViewHolder(view);
                break;
            }
            case VIEW_TYPE_TITLE: {
                View view = inflater.inflate(R.layout.item_promotion_details_info_item, parent, false);
                viewHolder = new TitleViewHolder(view);
                break;
            }
            case VIEW_TYPE_LOGO: {
                View view = inflater.inflate(R.layout.item_promotion_details_logo, parent, false);
                viewHolder = new LogoViewHolder(view);
                break;
            }
            case VIEW_TYPE_DESCRIPTION: {
                View view = inflater.inflate(R.layout.item_promotion_details_description, parent, false);
                AppUtils.applyLocale(context);
                viewHolder = new DescriptionViewHolder(context, view, promotion, webViewTemplateHelper);
                break;
            }
            case VIEW_TYPE_PARTICIPATED_HEADER: {
                View view = inflater.inflate(R.layout.item_promotion_details_participated_shops_title, parent, false);
                viewHolder = new EmptyViewHolder(view);
                break;
            }
            case VIEW_TYPE_PARTICIPATED_SHOP: {
                View view = inflater.inflate(R.layout.item_promotion_details_participated_shop, parent, false);
                ParticipatedShopsViewHolder participatedShopsViewHolder = new ParticipatedShopsViewHolder(view);
                // The listener is handed over here only, so a listener set after this row exists
                // does not reach it.
                participatedShopsViewHolder.setShopClickListener(participatedShopsListener);
                viewHolder = participatedShopsViewHolder;
                break;
            }
            case VIEW_TYPE_SHOPS_OUTSIDE_REGION: {
                View view = inflater.inflate(R.layout.item_promotion_details_shops_outside_region, parent, false);
                NumShopsOutsideRegionViewHolder participatedShopsViewHolder = new NumShopsOutsideRegionViewHolder(view);
                // As with shop rows, the listener in the field at creation time is the one this
                // holder receives.
                participatedShopsViewHolder.setListener(numShopsOutsideRegionListener);
                viewHolder = participatedShopsViewHolder;
                break;
            }
            case VIEW_TYPE_HOW_TO_EARN: {
                View view = inflater.inflate(R.layout.item_pillars_hotel_partner_details_how_to_earn_item, parent, false);
                HowToEarnViewHolder howToEarnViewHolder = new HowToEarnViewHolder(view);
                // The 20 dp is converted to pixels for the bottom padding.
                howToEarnViewHolder.setBottomPadding(AndroidUtils.dpToPx(20));
                viewHolder = howToEarnViewHolder;

                break;
            }
            case VIEW_TYPE_NOTES: {
                View view = inflater.inflate(R.layout.item_promotion_details_notes, parent, false);
                AppUtils.applyLocale(context);
                viewHolder = new NotesViewHolder(context, view, promotion, webViewTemplateHelper);
                break;
            }
            // This branch is not reached for codes the constructor adds, since each of them has
            // its own case.
            default: {
                viewHolder = null;
                break;
            }
        }

        return viewHolder;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Saves the gallery's current page before the holder is reused, so the next bind of the
        // gallery row restores it.
        if (holder instanceof GalleryViewHolder) {
            GalleryViewHolder galleryViewHolder = (GalleryViewHolder) holder;
            galleryScrollPosition = galleryViewHolder.getCurrentPage();
        }
        super.onViewRecycled(holder);
    }

    public void setParticipatedShopsListener(ParticipatedShopsViewHolder.ShopClickListener participatedShopsListener) {
        this.participatedShopsListener = participatedShopsListener;
    }

    @Override
    public int getItemCount() {
        return viewTypeList.size();
    }
}
