/*
 * Shows airport groups as a sectioned list with sticky headers. Each LVOAirportGroup becomes one
 * section with its subregion as header text, and each airport becomes one row showing its short
 * name and code. The activity swaps the whole data set through setAirportGroupList, which
 * refreshes every section. Each row holder keeps the airport it last bound and hands it to the
 * AirportClickListener when tapped.
 */
package com.am.amlmobile.faf;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.R;
import com.am.amlmobile.customwidgets.EmptyHeaderAdapter;
import com.am.amlmobile.models.LVOAirport;
import com.am.amlmobile.models.LVOAirportGroup;

import java.util.List;

import org.zakariya.stickyheaders.SectioningAdapter;

public class FAFAirportSelectionAdapter extends EmptyHeaderAdapter {

    private Context context;
    private AirportClickListener listener;

    /**
     * Null until setAirportGroupList is first called. A null list gives zero sections, so nothing
     * is drawn.
     */
    private List<LVOAirportGroup> airportGroupList;

    public FAFAirportSelectionAdapter(Context context, AirportClickListener listener){
        this.context = context;
        this.listener = listener;
    }

    @Override
    public SectioningAdapter.HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType){
        return new AirportGroupHeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_flight_award_finder_header, parent, false));
    }

    @Override
    public SectioningAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType){
        return new AirportItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_flight_award_finder_airport, parent, false));
    }

    // One section per airport group
    @Override
    public int getNumberOfSections() {
        return airportGroupList == null ? 0 : airportGroupList.size();
    }

    // Number of airports in the given group
    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        // Requires a non-null list, since the library asks only for sections counted by
        // getNumberOfSections.
        return airportGroupList.get(sectionIndex).getAirportList().size();
    }

    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder headerViewHolder, int sectionIndex, int headerType) {
        AirportGroupHeaderViewHolder viewHolder = (AirportGroupHeaderViewHolder) headerViewHolder;
        // The header text is the group's subregion.
        viewHolder.bindCountryName(airportGroupList.get(sectionIndex).getSubregion());
    }

    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder itemViewHolder, int sectionIndex, int itemIndex, int itemType){
        List<LVOAirport> airportList = airportGroupList.get(sectionIndex).getAirportList();
        AirportItemViewHolder viewHolder = (AirportItemViewHolder) itemViewHolder;
        viewHolder.bindAirport(airportList.get(itemIndex));
        // Hides the separator under the last row of each section. With 3 airports, rows 0 and 1
        // show it and row 2 does not.
        viewHolder.setSeparatorVisible(itemIndex != airportList.size() - 1);
    }

    /**
     * Keeps the caller's list reference and refreshes every section. Passing null empties the
     * view.
     */
    public void setAirportGroupList(List<LVOAirportGroup> airportGroupList){
        this.airportGroupList = airportGroupList;
        notifyAllSectionsDataSetChanged();
    }

    // Every airport group shows a header
    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        return true;
    }

    /**
     * Implemented by the activity, which decides from its current mode whether the tapped airport
     * is an origin or a destination.
     */
    public interface AirportClickListener{
        void onAirportClick(LVOAirport airport);
    }

    class AirportGroupHeaderViewHolder extends SectioningAdapter.HeaderViewHolder {
        @BindView(R.id.tv_country_name)
        TextView tvCountryName;

        public AirportGroupHeaderViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindCountryName(String countryName){
            tvCountryName.setText(countryName);
        }
    }

    class AirportItemViewHolder extends SectioningAdapter.ItemViewHolder {

        @BindView(R.id.tv_airport_name)
        TextView tvAirportName;

        @BindView(R.id.tv_airport_code)
        TextView tvAirportCode;

        @BindView(R.id.view_separator)
        View viewSeparator;

        /**
         * Updated by bindAirport, so the listener set once in the constructor reports the airport
         * now shown after the holder is recycled.
         */
        private LVOAirport airport;

        public AirportItemViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
            // One listener per holder. It reads the airport field at click time instead of
            // capturing a fixed airport.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view){
                    if (listener != null){
                        listener.onAirportClick(airport);
                    }
                }
            });
        }

        public void setSeparatorVisible(boolean visible){
            if (visible){
                viewSeparator.setVisibility(View.VISIBLE);
            } else {
                // GONE rather than INVISIBLE, so the last row of a section takes no space for the
                // separator.
                viewSeparator.setVisibility(View.GONE);
            }
        }

        public void bindAirport(LVOAirport airport){
            this.airport = airport;
            tvAirportName.setText(airport.getAirportShortName());
            tvAirportCode.setText(airport.getAirportCode());
        }
    }
}
