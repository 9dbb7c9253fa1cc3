/*
 * Turns destination items into two-line rows of the platform's simple_list_item_2 layout: the top
 * line is the city followed by its airport code in parentheses, and the bottom line is the miles
 * with US digit grouping.
 */
package com.am.amlmobile.searchbymiles;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.am.amlmobile.searchbymiles.models.DestinationItem;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

/**
 * Rows of the destination list: the city with its airport code, and the miles it takes.
 */
public class DestinationsAdapter extends ArrayAdapter<DestinationItem> {

    public DestinationsAdapter(Context context, List<DestinationItem> items) {
        // getView inflates this same platform layout itself, so every row has the text1 and text2
        // views it fills.
        super(context, android.R.layout.simple_list_item_2, items);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A recycled row from the list is reused as it is; this adapter only ever makes
        // simple_list_item_2 rows, so the two text ids are always present.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        // For example, a city "City" with code "ABC" and 12500 miles shows "City (ABC)" over
        // "12,500". The grouping stays US style whatever the device locale is.
        DestinationItem item = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(item.getCityName() + " (" + item.getAirportCode() + ")");
        ((TextView) view.findViewById(android.R.id.text2)).setText(NumberFormat.getNumberInstance(Locale.US).format(item.getMiles()));
        return view;
    }
}
