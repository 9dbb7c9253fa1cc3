/*
 * Builds a dialog in code: a title, then a single-choice list of regions read from the stored
 * location selector, with the top regions followed by all regions. The names given to the adapter
 * are taken from the regions field in the same order, so a tap at list position i always means
 * regions.get(i). A tap stores that region, posts a RegionChangedEvent on the default EventBus and
 * dismisses the dialog. When no selector is stored, the list is empty and nothing is checked.
 */
package com.am.amlmobile.locationselector;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.am.R;
import com.am.amlmobile.events.RegionChangedEvent;
import com.am.amlmobile.locationselector.models.LocationSelector;
import com.am.amlmobile.models.Region;
import com.am.amlmobile.preferences.AppPreferences;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The city selector: the top regions first, then all regions, from the city selector the app has
 * stored; the current one is marked. Choosing a region stores it as the member's location, tells
 * the screens (RegionChangedEvent) and closes the dialog.
 */
public class LocationSelectorDialog extends Dialog {

    /**
     * Kept as a field so the click listener can turn a list position back into a Region; it is
     * filled once, in onCreate.
     */
    private final List<Region> regions = new ArrayList<>();

    public LocationSelectorDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(getContext());
        title.setText(R.string.location_selector_title);
        ListView list = new ListView(getContext());
        layout.addView(title);
        layout.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(layout);

        LocationSelector selector = AppPreferences.getLocationSelector(getContext());
        if (selector != null) {
            // A region found in both lists is listed twice, and its top-regions entry comes first.
            regions.addAll(selector.getTopRegions());
            regions.addAll(selector.getRegions());
        }
        Region current = AppPreferences.getCurrentRegion(getContext());
        List<String> names = new ArrayList<>();
        int checked = -1;
        for (int i = 0; i < regions.size(); i++) {
            Region region = regions.get(i);
            names.add(region.getTitle());
            // The first region whose code matches the current one, ignoring case, gets the check
            // mark, so a duplicated region is checked in the top part; e.g. a current code "HK"
            // matches a region code "hk". Regions with a null code never match.
            if (checked < 0 && current != null && region.getCode() != null && region.getCode().equalsIgnoreCase(current.getCode())) {
                checked = i;
            }
        }
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, names));
        // checked stays -1 when there is no current region or no code matches, and then no row is
        // marked.
        if (checked >= 0) {
            list.setItemChecked(checked, true);
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Region region = regions.get(position);
                // The chosen region goes both to the preferences and inside the event, so
                // subscribers get it without reading it back.
                AppPreferences.storeCurrentLocation(getContext(), region);
                EventBus.getDefault().post(new RegionChangedEvent(region));
                dismiss();
            }
        });
    }
}
