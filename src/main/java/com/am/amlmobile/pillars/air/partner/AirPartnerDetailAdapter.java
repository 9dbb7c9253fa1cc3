/*
 * Shows a mixed list of view-model objects as one RecyclerView, with each row's type decided by
 * the item's class. updateContentData replaces all rows. getItemViewType maps the item's class to
 * a code, onCreateViewHolder inflates the matching binding, and onBindViewHolder dispatches on the
 * binding's class to set the view model and click handlers. Clicks go to the two listeners set
 * from outside, each checked for null when the tap happens. Any item of an unrecognised class
 * becomes a padding row.
 */
package com.am.amlmobile.pillars.air.partner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.am.amlmobile.databinding.AirPartnerDetailsEarnRedeemBinding;
import com.am.amlmobile.databinding.AirPartnerDetailsHeaderBinding;
import com.am.amlmobile.databinding.AirPartnerRedeemItemBinding;
import com.am.amlmobile.databinding.AirPartnerWhatYouCanEarnBinding;
import com.am.amlmobile.databinding.CommonPillarListPaddingBinding;
import com.am.amlmobile.databinding.CommonPillarListSubtitleBinding;
import com.am.amlmobile.databinding.CommonPillarTitleWithLineBinding;
import com.am.amlmobile.databinding.LayoutCommonPillarListClaimMissingMilesBinding;
import com.am.amlmobile.databinding.LayoutCommonPillarListNotesBinding;
import com.am.amlmobile.databinding.LayoutCommonPillarPartnerDetailsPromotionSectionBinding;
import com.am.amlmobile.databinding.LayoutCommonPillarProductDetailsHowToEarnBinding;
import com.am.amlmobile.pillars.adapters.CommonPillarPartnerDetailsPromotionsAdapter;
import com.am.amlmobile.pillars.air.viewmodel.AirAllianceViewModel;
import com.am.amlmobile.pillars.air.viewmodel.AirPillarPlaceholder;
import com.am.amlmobile.pillars.air.viewmodel.AirRedeemOptionViewModel;
import com.am.amlmobile.pillars.air.viewmodel.AirSearchViewModel;
import com.am.amlmobile.pillars.offerdetail.CardPaddingViewModel;
import com.am.amlmobile.pillars.offerdetail.HtmlCardViewModel;
import com.am.amlmobile.pillars.offerdetail.IconTitleViewModel;
import com.am.amlmobile.pillars.offerdetail.SectionHeaderViewModel;
import com.am.amlmobile.pillars.offerdetail.SectionTitleViewModel;
import com.am.amlmobile.pillars.partnerdetail.PromotionListViewModel;
import com.am.amlmobile.pillars.partnerdetail2.HowToEarnItemModel;
import com.am.amlmobile.util.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of an airline partner's details (AirPartnerDetailViewModel.eventLoadContent): the
 * header, promotions, the earn/redeem tabs, "what you can earn" with the calculator, how-to-earn
 * steps, redeem options, notes and claim missing miles. Each row's view model class picks its
 * binding; clicks go to the OnItemClickListener.
 */
public class AirPartnerDetailAdapter extends RecyclerView.Adapter<AirPartnerDetailAdapter.BindingHolder> {

    /** Clicks on the rows; the view model implements it. */
    public interface OnItemClickListener extends View.OnClickListener {
        /**
         * Sent by the "what you can earn" row.
         */
        void onClickCalculator();

        /**
         * Receives the tapped redeem option's getRedeemType value.
         */
        void onClickRedeem(String type);

        /**
         * Receives the literal "earn" or "redeem" from the tab row, so the receiver must compare
         * against exactly those strings.
         */
        void onClickTab(String tab);

        /**
         * Both the notes row and the claim-missing-miles row report through this one method with
         * their adapter position, so the receiver tells them apart by what sits at that position.
         */
        void onNotesItemClick(int position);
    }

    /**
     * These codes link getItemViewType to onCreateViewHolder. PADDING (10) is both the fallback
     * from getItemViewType and the switch's default, so an unknown item becomes a padding row.
     */
    static final int HEADER = 0;
    static final int PROMOTIONS = 1;
    static final int TABS = 2;
    static final int WHAT_YOU_CAN_EARN = 3;
    static final int SECTION_HEADER = 4;
    static final int SECTION_TITLE = 5;
    static final int HOW_TO_EARN = 6;
    static final int REDEEM_OPTION = 7;
    static final int CLAIM_MISSING_MILES = 8;
    static final int NOTES = 9;
    static final int PADDING = 10;

    private final Context context;
    /**
     * Rows of different classes sit together here; instanceof checks on each item decide its type
     * and binding.
     */
    private final List<Object> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /**
     * Handed to a new promotions pager on each bind. A listener set later reaches existing rows
     * only when they bind again.
     */
    private CommonPillarPartnerDetailsPromotionsAdapter.OnPromotionClickListener onPromotionClickListener;

    public AirPartnerDetailAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnPromotionClickListener(CommonPillarPartnerDetailsPromotionsAdapter.OnPromotionClickListener listener) {
        this.onPromotionClickListener = listener;
    }

    /**
     * The list must not be null, since ArrayList.addAll throws on null. Its elements are copied
     * in, and every row is redrawn.
     */
    public void updateContentData(List<?> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The first matching test wins, so order matters if one item class extends another.
        Object item = data.get(position);
        if (item instanceof AirAllianceViewModel) return HEADER;
        if (item instanceof PromotionListViewModel) return PROMOTIONS;
        if (item instanceof AirSearchViewModel) return TABS;
        if (item instanceof AirPillarPlaceholder) return WHAT_YOU_CAN_EARN;
        if (item instanceof SectionHeaderViewModel) return SECTION_HEADER;
        if (item instanceof SectionTitleViewModel) return SECTION_TITLE;
        if (item instanceof HowToEarnItemModel) return HOW_TO_EARN;
        if (item instanceof AirRedeemOptionViewModel) return REDEEM_OPTION;
        if (item instanceof IconTitleViewModel) return CLAIM_MISSING_MILES;
        if (item instanceof HtmlCardViewModel) return NOTES;
        // Every unmatched item lands here. onBindViewHolder sets a view model only when the item
        // is a CardPaddingViewModel; otherwise the padding layout shows unbound.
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
        switch (viewType) {
            case HEADER: binding = AirPartnerDetailsHeaderBinding.inflate(inflater, parent, false); break;
            case PROMOTIONS: binding = LayoutCommonPillarPartnerDetailsPromotionSectionBinding.inflate(inflater, parent, false); break;
            case TABS: binding = AirPartnerDetailsEarnRedeemBinding.inflate(inflater, parent, false); break;
            case WHAT_YOU_CAN_EARN: binding = AirPartnerWhatYouCanEarnBinding.inflate(inflater, parent, false); break;
            case SECTION_HEADER: binding = CommonPillarListSubtitleBinding.inflate(inflater, parent, false); break;
            case SECTION_TITLE: binding = CommonPillarTitleWithLineBinding.inflate(inflater, parent, false); break;
            case HOW_TO_EARN: binding = LayoutCommonPillarProductDetailsHowToEarnBinding.inflate(inflater, parent, false); break;
            case REDEEM_OPTION: binding = AirPartnerRedeemItemBinding.inflate(inflater, parent, false); break;
            case CLAIM_MISSING_MILES: binding = LayoutCommonPillarListClaimMissingMilesBinding.inflate(inflater, parent, false); break;
            case NOTES: binding = LayoutCommonPillarListNotesBinding.inflate(inflater, parent, false); break;
            default: binding = CommonPillarListPaddingBinding.inflate(inflater, parent, false); break;
        }
        // One holder class serves all rows; the binding's own class records which layout it
        // inflated.
        return new BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, final int position) {
        // Final so the anonymous click handlers below can read it.
        final Object item = data.get(position);
        ViewDataBinding binding = holder.binding;
        if (binding instanceof AirPartnerDetailsHeaderBinding) {
            ((AirPartnerDetailsHeaderBinding) binding).setViewModel((AirAllianceViewModel) item);
            // The binding shows or hides the description; its text, served as HTML, is set here.
            String description = ((AirAllianceViewModel) item).getAirlineDescription().get();
            ((AirPartnerDetailsHeaderBinding) binding).tvDescription.setText(description == null ? null : AndroidUtils.fromHtmlCompat(description));
        } else if (binding instanceof LayoutCommonPillarPartnerDetailsPromotionSectionBinding) {
            LayoutCommonPillarPartnerDetailsPromotionSectionBinding promotions = (LayoutCommonPillarPartnerDetailsPromotionSectionBinding) binding;
            PromotionListViewModel section = (PromotionListViewModel) item;
            // A new pager adapter is made on every bind, so a recycled promotions row gets pages
            // from the current section and the current promotion listener.
            CommonPillarPartnerDetailsPromotionsAdapter pager = new CommonPillarPartnerDetailsPromotionsAdapter(context);
            pager.setData(section.getPromotionItemViewModels());
            pager.setOnPromotionClickListener(onPromotionClickListener);
            promotions.setViewModel(section);
            promotions.viewPager.setAdapter(pager);
        } else if (binding instanceof AirPartnerDetailsEarnRedeemBinding) {
            AirPartnerDetailsEarnRedeemBinding tabs = (AirPartnerDetailsEarnRedeemBinding) binding;
            tabs.setViewModel((AirSearchViewModel) item);
            // The tab row's click handlers do not depend on the item, so only the tab name is
            // passed on.
            tabs.setOnClickeEarnTab(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) onItemClickListener.onClickTab("earn");
                }
            });
            tabs.setOnClickeRedeemTab(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) onItemClickListener.onClickTab("redeem");
                }
            });
        } else if (binding instanceof AirPartnerWhatYouCanEarnBinding) {
            ((AirPartnerWhatYouCanEarnBinding) binding).setOnClickCalculatorListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) onItemClickListener.onClickCalculator();
                }
            });
        } else if (binding instanceof CommonPillarListSubtitleBinding) {
            ((CommonPillarListSubtitleBinding) binding).setViewModel((SectionHeaderViewModel) item);
        } else if (binding instanceof CommonPillarTitleWithLineBinding) {
            ((CommonPillarTitleWithLineBinding) binding).setViewModel((SectionTitleViewModel) item);
        } else if (binding instanceof LayoutCommonPillarProductDetailsHowToEarnBinding) {
            ((LayoutCommonPillarProductDetailsHowToEarnBinding) binding).setViewModel((HowToEarnItemModel) item);
        } else if (binding instanceof AirPartnerRedeemItemBinding) {
            AirPartnerRedeemItemBinding redeem = (AirPartnerRedeemItemBinding) binding;
            redeem.setViewModel((AirRedeemOptionViewModel) item);
            redeem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the redeem type when the tap happens, from the item captured at bind.
                    if (onItemClickListener != null) onItemClickListener.onClickRedeem(((AirRedeemOptionViewModel) item).getRedeemType());
                }
            });
        } else if (binding instanceof LayoutCommonPillarListClaimMissingMilesBinding) {
            LayoutCommonPillarListClaimMissingMilesBinding claim = (LayoutCommonPillarListClaimMissingMilesBinding) binding;
            claim.setViewModel((IconTitleViewModel) item);
            claim.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is captured at bind; updateContentData redraws all rows, so it
                    // matches the current data.
                    if (onItemClickListener != null) onItemClickListener.onNotesItemClick(position);
                }
            });
        } else if (binding instanceof LayoutCommonPillarListNotesBinding) {
            LayoutCommonPillarListNotesBinding notes = (LayoutCommonPillarListNotesBinding) binding;
            notes.setViewModel((HtmlCardViewModel) item);
            notes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same callback and captured position as the claim-missing-miles row.
                    if (onItemClickListener != null) onItemClickListener.onNotesItemClick(position);
                }
            });
        } else if (binding instanceof CommonPillarListPaddingBinding && item instanceof CardPaddingViewModel) {
            ((CommonPillarListPaddingBinding) binding).setViewModel((CardPaddingViewModel) item);
        }
        // Runs for every binding class, so each row shows its values before measurement instead of
        // on the next frame.
        binding.executePendingBindings();
    }

    /**
     * Wraps any generated binding; its root becomes the item view.
     */
    static final class BindingHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
