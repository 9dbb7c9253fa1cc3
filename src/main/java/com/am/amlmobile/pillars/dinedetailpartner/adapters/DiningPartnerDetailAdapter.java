/*
 * A RecyclerView adapter that shows one flat, mixed list of row objects, with each object's class
 * deciding how its row looks. The caller hands over the rows through updateContentData.
 * getItemViewType maps each object's class to a view-type constant, onCreateViewHolder inflates
 * the data binding for that constant, and onBindViewHolder sets the object on the binding and
 * wires its click handlers to the listeners. Row clicks reach onItemClickListener when the click
 * happens, so that listener can be set at any time. The promotion listener is read only when the
 * promotions row binds, so it must be set before that row binds.
 */
package com.am.amlmobile.pillars.dinedetailpartner.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.am.amlmobile.databinding.CommonPillarListOtherHighlightBinding;
import com.am.amlmobile.databinding.CommonPillarListPaddingBinding;
import com.am.amlmobile.databinding.CommonPillarListSubtitleBinding;
import com.am.amlmobile.databinding.CommonPillarProductDetailsSpendingRequirementsBinding;
import com.am.amlmobile.databinding.DiningOnlinePartnerEarnCriteriaItemBinding;
import com.am.amlmobile.databinding.DiningPartnerDetailSeeAllItemBinding;
import com.am.amlmobile.databinding.DiningPartnerDetailSubtitleBinding;
import com.am.amlmobile.databinding.LayoutCommonPillarListNotesBinding;
import com.am.amlmobile.databinding.LayoutCommonPillarPartnerDetailsPromotionSectionBinding;
import com.am.amlmobile.databinding.LayoutCommonPillarProductDetailsEarnCriteriaBinding;
import com.am.amlmobile.databinding.LayoutCommonPillarProductDetailsHowToEarnBinding;
import com.am.amlmobile.databinding.PillarPartnerDetailsHeaderBinding;
import com.am.amlmobile.pillars.adapters.CommonPillarPartnerDetailsPromotionsAdapter;
import com.am.amlmobile.pillars.dinepartnerdetail.ContentTextModel;
import com.am.amlmobile.pillars.dinepartnerdetail.HeaderTitleModel;
import com.am.amlmobile.pillars.dinepartnerdetail.SectionTitleModel;
import com.am.amlmobile.pillars.offerdetail.CardPaddingViewModel;
import com.am.amlmobile.pillars.offerdetail.HtmlCardViewModel;
import com.am.amlmobile.pillars.offerdetail.ImageCardViewModel;
import com.am.amlmobile.pillars.offerdetail.SectionHeaderViewModel;
import com.am.amlmobile.pillars.partnerdetail.PartnerViewModel;
import com.am.amlmobile.pillars.partnerdetail.PromotionListViewModel;
import com.am.amlmobile.pillars.partnerdetail2.EarnContentModel;
import com.am.amlmobile.pillars.partnerdetail2.HowToEarnItemModel;
import com.am.amlmobile.pillars.partnerdetail2.SpendingCriteriaViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a dining partner's details (DiningPartnerDetailViewModel.contentListLiveData): the
 * partner header, section titles, branch rows and "see all branches", earn criteria, spending
 * requirements, how-to-earn steps, notes and the promotions pager. Each row's view model class picks
 * its binding; clicks go to the OnItemClickListener with the row's position.
 */
public class DiningPartnerDetailAdapter extends RecyclerView.Adapter<DiningPartnerDetailAdapter.BindingHolder> {

    /** Clicks on the rows; the view model implements it. */
    public interface OnItemClickListener extends View.OnClickListener {
        void onSeeAllBranchesClick();

        void onHeaderBranchClick();

        /**
         * The position is the row's index in the adapter's list when it was last bound, so the
         * receiver must resolve it against the same list it passed to updateContentData.
         */
        void onBranchItemClick(int position);

        void onNotesItemClick(int position);

        void onShowQRCodeClick();
    }

    /**
     * These values only link getItemViewType to onCreateViewHolder. PADDING is also the fallback
     * for any row class that has no match, so it does not have to be CardPaddingViewModel.
     */
    static final int HEADER = 0;
    static final int SECTION_HEADER = 1;
    static final int BRANCH = 2;
    static final int SEE_ALL = 3;
    static final int PADDING = 4;
    static final int SUBTITLE = 5;
    static final int EARN_CONTENT = 6;
    static final int CONTENT_TEXT = 7;
    static final int SPENDING = 8;
    static final int HOW_TO_EARN = 9;
    static final int NOTES = 10;
    static final int PROMOTIONS = 11;

    private final Context context;
    /**
     * Rows in display order, in the adapter's own list. Changes to the caller's list do not show
     * until updateContentData is called again.
     */
    private final List<Object> data = new ArrayList<>();
    /**
     * Passed to the pager adapter that is created for each bind of the promotions row. Setting it
     * later does not reach a pager that is already bound until that row binds again.
     */
    private CommonPillarPartnerDetailsPromotionsAdapter.OnPromotionClickListener onPromotionClickListener;
    /**
     * Each click handler reads this when the click happens, so while it is null clicks do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public DiningPartnerDetailAdapter(Context context) {
        this.context = context;
    }

    public void setOnPromotionClickListener(CommonPillarPartnerDetailsPromotionsAdapter.OnPromotionClickListener listener) {
        this.onPromotionClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * notifyDataSetChanged rebinds every visible row without item animations. A null list throws
     * from addAll after data has already been cleared, which leaves the adapter empty.
     */
    public void updateContentData(List<?> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The first matching instanceof wins. For example, an HtmlCardViewModel gives NOTES (10),
        // which onCreateViewHolder turns into LayoutCommonPillarListNotesBinding. A class missing
        // from these checks is shown as a padding row.
        Object item = data.get(position);
        if (item instanceof PartnerViewModel) return HEADER;
        if (item instanceof SectionHeaderViewModel) return SECTION_HEADER;
        if (item instanceof ImageCardViewModel) return BRANCH;
        if (item instanceof SectionTitleModel) return SEE_ALL;
        if (item instanceof HeaderTitleModel) return SUBTITLE;
        if (item instanceof EarnContentModel) return EARN_CONTENT;
        if (item instanceof ContentTextModel) return CONTENT_TEXT;
        if (item instanceof SpendingCriteriaViewModel) return SPENDING;
        if (item instanceof HowToEarnItemModel) return HOW_TO_EARN;
        if (item instanceof HtmlCardViewModel) return NOTES;
        if (item instanceof PromotionListViewModel) return PROMOTIONS;
        return PADDING;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding binding;
        // inflate is called with attachToRoot false because RecyclerView attaches the item view
        // itself. The default case covers both PADDING and any unexpected value.
        switch (viewType) {
            case HEADER: binding = PillarPartnerDetailsHeaderBinding.inflate(inflater, parent, false); break;
            case SECTION_HEADER: binding = CommonPillarListSubtitleBinding.inflate(inflater, parent, false); break;
            case BRANCH: binding = CommonPillarListOtherHighlightBinding.inflate(inflater, parent, false); break;
            case SEE_ALL: binding = DiningPartnerDetailSeeAllItemBinding.inflate(inflater, parent, false); break;
            case SUBTITLE: binding = DiningPartnerDetailSubtitleBinding.inflate(inflater, parent, false); break;
            case EARN_CONTENT: binding = LayoutCommonPillarProductDetailsEarnCriteriaBinding.inflate(inflater, parent, false); break;
            case CONTENT_TEXT: binding = DiningOnlinePartnerEarnCriteriaItemBinding.inflate(inflater, parent, false); break;
            case SPENDING: binding = CommonPillarProductDetailsSpendingRequirementsBinding.inflate(inflater, parent, false); break;
            case HOW_TO_EARN: binding = LayoutCommonPillarProductDetailsHowToEarnBinding.inflate(inflater, parent, false); break;
            case NOTES: binding = LayoutCommonPillarListNotesBinding.inflate(inflater, parent, false); break;
            case PROMOTIONS: binding = LayoutCommonPillarPartnerDetailsPromotionSectionBinding.inflate(inflater, parent, false); break;
            default: binding = CommonPillarListPaddingBinding.inflate(inflater, parent, false); break;
        }
        return new BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, final int position) {
        Object item = data.get(position);
        ViewDataBinding binding = holder.binding;
        // The binding's class is chosen from the same item's class in getItemViewType, so each
        // cast of item below matches its binding. The padding branch still checks the item's
        // class, because unknown row classes also get a padding binding; such rows get no view
        // model.
        if (binding instanceof PillarPartnerDetailsHeaderBinding) {
            PillarPartnerDetailsHeaderBinding header = (PillarPartnerDetailsHeaderBinding) binding;
            header.setViewModel((PartnerViewModel) item);
            header.setOnBranchClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The header reports no position, because it is a single row.
                    if (onItemClickListener != null) onItemClickListener.onHeaderBranchClick();
                }
            });
        } else if (binding instanceof CommonPillarListSubtitleBinding) {
            ((CommonPillarListSubtitleBinding) binding).setViewModel((SectionHeaderViewModel) item);
        } else if (binding instanceof CommonPillarListOtherHighlightBinding) {
            CommonPillarListOtherHighlightBinding branch = (CommonPillarListOtherHighlightBinding) binding;
            branch.setViewModel((ImageCardViewModel) item);
            branch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The captured position goes out with the click. For example, a branch bound
                    // at index 5 reports onBranchItemClick(5).
                    if (onItemClickListener != null) onItemClickListener.onBranchItemClick(position);
                }
            });
        } else if (binding instanceof DiningPartnerDetailSeeAllItemBinding) {
            DiningPartnerDetailSeeAllItemBinding seeAll = (DiningPartnerDetailSeeAllItemBinding) binding;
            seeAll.setViewModel((SectionTitleModel) item);
            seeAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The "see all" row reports no position, so the receiver decides which
                    // branches to list.
                    if (onItemClickListener != null) onItemClickListener.onSeeAllBranchesClick();
                }
            });
        } else if (binding instanceof DiningPartnerDetailSubtitleBinding) {
            ((DiningPartnerDetailSubtitleBinding) binding).setViewModel((HeaderTitleModel) item);
        } else if (binding instanceof LayoutCommonPillarProductDetailsEarnCriteriaBinding) {
            ((LayoutCommonPillarProductDetailsEarnCriteriaBinding) binding).setViewModel((EarnContentModel) item);
        } else if (binding instanceof DiningOnlinePartnerEarnCriteriaItemBinding) {
            ((DiningOnlinePartnerEarnCriteriaItemBinding) binding).setViewModel((ContentTextModel) item);
        } else if (binding instanceof CommonPillarProductDetailsSpendingRequirementsBinding) {
            ((CommonPillarProductDetailsSpendingRequirementsBinding) binding).setViewModel((SpendingCriteriaViewModel) item);
        } else if (binding instanceof LayoutCommonPillarProductDetailsHowToEarnBinding) {
            LayoutCommonPillarProductDetailsHowToEarnBinding howToEarn = (LayoutCommonPillarProductDetailsHowToEarnBinding) binding;
            howToEarn.setViewModel((HowToEarnItemModel) item);
            howToEarn.setOnQRCodeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The QR code action carries no row data. The receiver decides what to show.
                    if (onItemClickListener != null) onItemClickListener.onShowQRCodeClick();
                }
            });
        } else if (binding instanceof LayoutCommonPillarListNotesBinding) {
            LayoutCommonPillarListNotesBinding notes = (LayoutCommonPillarListNotesBinding) binding;
            notes.setViewModel((HtmlCardViewModel) item);
            notes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // As for branches, the notes row passes its bound index so the receiver can
                    // look up the HtmlCardViewModel at that index.
                    if (onItemClickListener != null) onItemClickListener.onNotesItemClick(position);
                }
            });
        } else if (binding instanceof LayoutCommonPillarPartnerDetailsPromotionSectionBinding) {
            LayoutCommonPillarPartnerDetailsPromotionSectionBinding promotions = (LayoutCommonPillarPartnerDetailsPromotionSectionBinding) binding;
            PromotionListViewModel section = (PromotionListViewModel) item;
            // A new pager adapter is built on every bind, so each rebind shows the section's
            // current promotion items and the current promotion listener.
            CommonPillarPartnerDetailsPromotionsAdapter pager = new CommonPillarPartnerDetailsPromotionsAdapter(context);
            pager.setData(section.getPromotionItemViewModels());
            pager.setOnPromotionClickListener(onPromotionClickListener);
            promotions.setViewModel(section);
            promotions.viewPager.setAdapter(pager);
        } else if (binding instanceof CommonPillarListPaddingBinding && item instanceof CardPaddingViewModel) {
            ((CommonPillarListPaddingBinding) binding).setViewModel((CardPaddingViewModel) item);
        }
        // This applies the new view model at once instead of on the next frame. Without it, a
        // recycled row can briefly show the values of the row it last held, and it can be measured
        // with the wrong content.
        binding.executePendingBindings();
    }

    /**
     * Keeps the binding so that onBindViewHolder can tell which layout it holds; the binding's
     * root is the row's item view.
     */
    static final class BindingHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
