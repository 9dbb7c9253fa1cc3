package com.am.amlmobile.tools.claimmissingmiles;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.am.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The fare classes of the chosen cabin in a grid of the given number of columns. The last row is
 * filled up with empty cells so the grid stays even; a tap on a fare class goes to the listener.
 */
public class FareClassAdapter extends RecyclerView.Adapter<ClaimMissingMilesFareClassViewHolder> {

    private final Context context;
    private final List<String> cells = new ArrayList<>();
    private ClaimMissingMilesFareClassViewHolder.FareClassSelectionListener listener;

    public FareClassAdapter(Context context, List<String> fareClasses, int columns) {
        this.context = context;
        if (fareClasses != null) {
            cells.addAll(fareClasses);
        }
        while (columns > 0 && cells.size() % columns != 0) {
            cells.add(null);
        }
    }

    public void setListener(ClaimMissingMilesFareClassViewHolder.FareClassSelectionListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ClaimMissingMilesFareClassViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ClaimMissingMilesFareClassViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_claim_missing_miles_fare_class, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ClaimMissingMilesFareClassViewHolder holder, int position) {
        String fareClass = cells.get(position);
        if (fareClass == null) {
            holder.bindFareClass("");
            holder.setListener(null);
        } else {
            holder.bindFareClass(fareClass);
            holder.setListener(listener);
        }
    }

    @Override
    public int getItemCount() {
        return cells.size();
    }
}
