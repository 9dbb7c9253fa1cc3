/*
 * Lays out a partner details screen as a RecyclerView of fixed sections in this order: gallery,
 * partner info, optional earn info, optional promotion title and promotions, optional branch title
 * and branch rows, and an optional notes row. The constructor counts each section from the partner
 * and turns those counts into running inclusive end positions. getItemViewType compares a position
 * with those ends to get a type from 0 to 7, and onBindViewHolder subtracts a section's start to
 * get an index into the promotion or branch list. All counts are fixed when the adapter is built.
 */
package com.am.amlmobile.pillars.travel.adatpers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.logger.Logger;

import com.am.R;
import com.am.amlmobile.pillars.travel.models.TravelPartner;
import com.am.amlmobile.pillars.travel.viewholder.BranchListInfoViewHolder;
import com.am.amlmobile.pillars.travel.viewholder.BranchListTitleViewHolder;
import com.am.amlmobile.pillars.travel.viewholder.EarnInfoViewHolder;
import com.am.amlmobile.pillars.travel.viewholder.GalleryViewHolder;
import com.am.amlmobile.pillars.travel.viewholder.NotesInfoViewHolder;
import com.am.amlmobile.pillars.travel.viewholder.PartnerInfoViewHolder;
import com.am.amlmobile.pillars.travel.viewholder.PromotionListItemViewHolder;
import com.am.amlmobile.pillars.travel.viewholder.PromotionTitleViewHolder;
import com.am.amlmobile.promotion.home.apimodel.Category;
import com.am.amlmobile.webview.WebViewTemplateHelper;

public class PartnerDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private TravelPartner partner;
    private WebViewTemplateHelper webViewOpener;
    private Category category;
    private int galleryPosition; //consistently first row
    private int partnerInfoPosition; //consistently second row if header available else consistently first row
    /**
     * Inclusive end positions; when a section is empty, its end equals the end before it, so its
     * range holds no position.
     */
    private int earnInfoEnd; //optional

    private int promotionTitleEnd; //optional 1-item
    private int promotionListEnd; //optional multiple-items

    private int branchTitleEnd; //optional 1-item
    private int branchListEnd; //optional multiple-items

    private int notesEnd; //optional 1-item

    /**
     * headerCount (set to 1 later) and galleryCount together account for the gallery row and the
     * partner info row.
     */
    private int headerCount, galleryCount = 1;
    private int travelProductCount = 0;
    private int promotionTitleCount = 0;
    private int branchTitleCount = 0;
    private int notesCount = 0;
    private int promotionCount = 0;
    private int branchCount = 0;

    private int totalCount = 0;

    public PartnerDetailsAdapter(Context _context, TravelPartner _partner, Category _category, WebViewTemplateHelper _webViewOpener) {
        context = _context;
        partner = _partner;
        category = _category;
        webViewOpener = _webViewOpener;
        headerCount = 1;
        // getPromotionList must not be null; each promotion gets its own row.
        promotionCount = partner.getPromotionList().size();
        promotionTitleCount = promotionCount > 0 ? 1 : 0; //show one promotion title item only if promotion items exist
        notesCount = partner.hasNote() || partner.hasTermsAndConditions() ? 1 : 0;//show one notes header item if one or both note item exists

        // The earn info is at most one row, however many travel products the partner has.
        travelProductCount = partner.getTravelProducts().size() > 0 ? 1 : 0;

        branchTitleCount = partner.hasBranchesOrPdf() ? 1 : 0;
        branchCount = 0;
        // A PDF takes the place of the branch list as a single row; otherwise at most 10 branches
        // are shown.
        if (partner.hasBranchesOrPdf()) {
            if (partner.hasPdfFile())
                branchCount = 1;
            else {
                branchCount = partner.getBranches().size();
                if (branchCount > 10) //limits the number of branches
                    branchCount = 10;
            }
        }
        // E.g. 2 products, 3 promotions, no branches and a note give 1+1+1+1+3+0+0+1 = 8 rows.
        totalCount = headerCount + galleryCount + travelProductCount + promotionTitleCount + promotionCount + branchTitleCount + branchCount + notesCount;

        Logger.d("cell count: %d", totalCount);

        //except for first cell (gallery), the orders cannot be changed since the rest are dependent on the order
        galleryPosition = headerCount > 0 ? 0 : -1;
        // Continuing that example: gallery 0, partner info 1, earnInfoEnd 2, promotionTitleEnd 3,
        // promotionListEnd 6, branch ends 6 and 6, notesEnd 7, which is totalCount - 1.
        partnerInfoPosition = galleryPosition + 1;
        earnInfoEnd = partnerInfoPosition + travelProductCount;

        promotionTitleEnd = earnInfoEnd + promotionTitleCount; //promotion title header
        promotionListEnd = promotionTitleEnd + promotionCount;

        branchTitleEnd = promotionListEnd + branchTitleCount; //branch section title header
        branchListEnd = branchTitleEnd + branchCount;

        notesEnd = branchListEnd + notesCount;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // These type numbers must match the ones returned by getItemViewType.
        switch (viewType) {
            case 0:
                return new GalleryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pillars_travel_partner_details_gallery_item, parent, false));
            case 1:
                return new PartnerInfoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pillars_travel_partner_details_partner_info_item, parent, false));
            case 2:
                return new EarnInfoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pillars_travel_partner_details_earn_info_item, parent, false));
            case 3:
                return new PromotionTitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pillars_travel_partner_details_promotion_title_item, parent, false));
            case 4:
                return new PromotionListItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pillars_travel_partner_details_promotion_list_item, parent, false));
            case 5:
                return new BranchListTitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pillars_travel_partner_details_branch_info_title_item, parent, false));
            case 6:
                return new BranchListInfoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pillars_travel_partner_details_branch_info_list_item, parent, false));
            case 7:
                return new NotesInfoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pillars_travel_partner_details_notes_info_item, parent, false), webViewOpener);
        }

        // A type not listed above falls back to a partner info holder.
        return new PartnerInfoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pillars_travel_partner_details_partner_info_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Types 3 and 5 (the section titles) have no case, so this adapter gives their holders no
        // data.
        switch (getItemViewType(position)) {
            case 0:
                ((GalleryViewHolder) holder).bindGallery(context, partner, category);
                break;
            case 1:
                ((PartnerInfoViewHolder) holder).bind(context, partner, category);
                break;
            case 2:
                ((EarnInfoViewHolder) holder).bindPartner(context, partner);
                break;
            case 4:
                ((PromotionListItemViewHolder) holder).bind(context, partner, position - (promotionTitleEnd + 1), category); //promotionTitleEnd + 1, the first item position in the promotion list
                break;
            case 6:
                ((BranchListInfoViewHolder) holder).bindBranch(context, partner, position - (branchTitleEnd + 1), category);
                break;
            case 7:
                ((NotesInfoViewHolder) holder).bind(context, partner, category);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return totalCount;
    }

    @Override
    public int getItemViewType(int position) {

        // The checks run in section order with <=, so each position falls into the first section
        // whose end is not below it, and empty sections are skipped.
        if (position == galleryPosition) {//consistently top
            return 0;
        } else if (position == partnerInfoPosition) {//consistently under the gallery
            return 1;
        } else if (position <= earnInfoEnd) {//optional
            return 2;
        } else if (position <= promotionTitleEnd) {//optionally under optional earn info
            return 3;
        } else if (position <= promotionListEnd) {//multiple items: optional
            return 4;
        } else if (position <= branchTitleEnd) {//optionally under promotion list item if any
            return 5;
        } else if (position <= branchListEnd) {//multiple items: optional
            return 6;
        } else if (position <= notesEnd) {//optional
            return 7;
        }

        // Only reached for positions past notesEnd, which lie outside getItemCount.
        return 0;

    }
}
