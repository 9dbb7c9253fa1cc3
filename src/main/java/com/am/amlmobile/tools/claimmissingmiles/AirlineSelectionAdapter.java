/*
 * Feeds a RecyclerView from a list of claim airlines. onCreateViewHolder inflates one row layout
 * per holder, and onBindViewHolder hands the airline at the position, with the adapter's context,
 * to the holder's bindAirline. getItemCount reports the list's size.
 */
package com.am.amlmobile.tools.claimmissingmiles;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.am.R;
import com.am.amlmobile.models.ClaimAirline;

import java.util.List;

/**
 * The airlines a claim can be made for, one row each (code, name, logo). A tapped row posts the
 * airline on the event bus (ClaimMissingMilesFlightInfoViewHolder).
 */
public class AirlineSelectionAdapter extends RecyclerView.Adapter<ClaimMissingMilesFlightInfoViewHolder> {

    private final Context context;
    /**
     * Held by reference; a change to this list shows only after the adapter is notified.
     */
    private final List<ClaimAirline> airlines;

    public AirlineSelectionAdapter(Context context, List<ClaimAirline> airlines) {
        this.context = context;
        this.airlines = airlines;
    }

    @NonNull
    @Override
    public ClaimMissingMilesFlightInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies layout params, but attachToRoot is false because the RecyclerView
        // attaches the row itself.
        return new ClaimMissingMilesFlightInfoViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_claim_missing_miles_airline, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ClaimMissingMilesFlightInfoViewHolder holder, int position) {
        holder.bindAirline(context, airlines.get(position));
    }

    @Override
    public int getItemCount() {
        return airlines.size();
    }
}
