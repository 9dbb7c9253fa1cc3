/*
 * The binding of layout item_miles_crediting_history: its views by id. The layout carries the tag layout/item_miles_crediting_history_0 that the module's DataBinderMapperImpl checks.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.am.aspen.R;

/**
 * Holds the title, date and miles TextViews of one crediting history row, found once by id under
 * the root given to bind. All three are plain TextViews and receive no text from this class.
 */
public class ItemMilesCreditingHistoryBinding extends AspenDataBinding {

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView tvDate;

    @NonNull
    public final android.widget.TextView tvMiles;


    public ItemMilesCreditingHistoryBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // findViewById searches only under root, so these three ids must stay present in
        // item_miles_crediting_history or the fields hold null.
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.tvDate = root.findViewById(R.id.tvDate);
        this.tvMiles = root.findViewById(R.id.tvMiles);
    }

    @NonNull
    public static ItemMilesCreditingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMilesCreditingHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_miles_crediting_history, parent, false);
        // A call with attachToParent true but a null parent returns the row unattached rather than
        // failing.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMilesCreditingHistoryBinding bind(@NonNull View view) {
        return new ItemMilesCreditingHistoryBinding(null, view);
    }
}
