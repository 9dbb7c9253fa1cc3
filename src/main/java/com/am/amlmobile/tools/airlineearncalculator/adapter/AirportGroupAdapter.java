/*
 * Sectioned adapter for airport lists, built on the sticky-headers SectioningAdapter through
 * EmptyHeaderAdapter. Each AirportGroupViewModel is one section, with a header bound to the group
 * and one row for each of its airport item view models. Footers sit between sections. setData
 * replaces the groups and refreshes every section. A tap reports the section and the position
 * inside it to an optional AirportSelectListener, which then looks up the airport itself.
 */
package com.am.amlmobile.tools.airlineearncalculator.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.am.R;
import com.am.amlmobile.customwidgets.EmptyHeaderAdapter;
import com.am.amlmobile.databinding.AecAirportListHeaderBinding;
import com.am.amlmobile.databinding.AecAirportListItemBinding;
import com.am.amlmobile.tools.airlineearncalculator.viewholder.AirportGroupHeaderViewHolder;
import com.am.amlmobile.tools.airlineearncalculator.viewholder.AirportItemViewHolder;
import com.am.amlmobile.tools.airlineearncalculator.viewmodel.AirportGroupViewModel;
import com.am.amlmobile.tools.airlineearncalculator.viewmodel.AirportItemViewModel;

import org.zakariya.stickyheaders.SectioningAdapter;

import java.util.ArrayList;
import java.util.List;

public class AirportGroupAdapter extends EmptyHeaderAdapter {
    private List<AirportGroupViewModel> mAirportGroupList = new ArrayList<>();

    private AirportSelectListener listener;

    @Override
    public int getNumberOfSections() {
        // There are zero sections when the list is null or empty, so nothing is drawn.
        return mAirportGroupList != null ? mAirportGroupList.size() : 0;
    }

    @Override
    public boolean doesSectionHaveHeader(int section) {
        // Every section has a header, even one with no items.
        return true;
    }

    @Override
    public boolean doesSectionHaveFooter(int section) {
        // true for every section except the last
        return section != mAirportGroupList.size() - 1;
    }

    @Override
    public int getNumberOfItemsInSection(int section) {
        // The count comes straight from the group's list, so section must be a valid index into
        // the groups.
        return mAirportGroupList.get(section).getAirportItemViewModelList().size();
    }

    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder header, int section, int orientation) {
        super.onBindHeaderViewHolder(header, section, orientation);
        AirportGroupHeaderViewHolder headerViewHolder = (AirportGroupHeaderViewHolder) header;
        headerViewHolder.bind(mAirportGroupList.get(section));
    }

    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder holder, int section, int item, int extra) {
        AirportItemViewHolder itemViewHolder = (AirportItemViewHolder) holder;
        // Each entry is cast to AirportItemViewModel, so every element of a group's list must be
        // one.
        itemViewHolder.bind((AirportItemViewModel) mAirportGroupList.get(section).getAirportItemViewModelList().get(item), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Section and item come from the holder at click time, not from
                    // the values passed to bind.
                    listener.onAirportSelected(holder.getSection(), holder.getPositionInSection());
                }
            }
        });
    }

    @Override
    public SectioningAdapter.HeaderViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup, int orientation) {
        AecAirportListHeaderBinding binding = AecAirportListHeaderBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new AirportGroupHeaderViewHolder(binding);
    }

    @Override
    public SectioningAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int itemType) {
        AecAirportListItemBinding binding = AecAirportListItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new AirportItemViewHolder(binding);
    }

    @Override
    public SectioningAdapter.FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int orientation) {
        // Footers use a plain layout with no binding or data, so the base FooterViewHolder is all
        // they need.
        View footer = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_aec_airport_list_footer, parent, false);
        SectioningAdapter.FooterViewHolder footerViewHolder =  new SectioningAdapter.FooterViewHolder(footer);
        return footerViewHolder;
    }

    public void setData(List<AirportGroupViewModel> data) {
        mAirportGroupList.clear();
        mAirportGroupList.addAll(data);
        // Every section is refreshed, because the new groups may add, remove or reorder sections.
        notifyAllSectionsDataSetChanged();
    }

    public void setOnAirportSelectListener(AirportSelectListener listener) {
        this.listener = listener;
    }

    public interface AirportSelectListener {
        /**
         * section indexes the groups, and position is the row inside that group.
         */
        void onAirportSelected(int section, int position);
    }
}
