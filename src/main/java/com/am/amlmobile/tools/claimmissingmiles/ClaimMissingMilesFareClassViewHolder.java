/*
 * Holds one fare-class row. The constructor binds the row's TextView. bindFareClass shows a
 * fare-class string and makes the whole row clickable, and a tap reports that string to whatever
 * FareClassSelectionListener is set at that moment.
 */
package com.am.amlmobile.tools.claimmissingmiles;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.R;

public class ClaimMissingMilesFareClassViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_fare_class)
    TextView mTvFareClass;

    private View rootView;

    /**
     * Optional; while it is null, taps on the row do nothing.
     */
    private FareClassSelectionListener listener;

    public interface FareClassSelectionListener {
        void onFareClassSelected(String fareClass);
    }

    public ClaimMissingMilesFareClassViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        rootView = itemView;
    }

    public void setListener(FareClassSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Each call replaces the row's click listener, so a recycled holder reports the fare class
     * from its latest bind.
     */
    public void bindFareClass(final String fareClass) {
        mTvFareClass.setText(fareClass);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so calling setListener after bindFareClass
                // still takes effect.
                if (listener != null)
                    listener.onFareClassSelected(fareClass);
            }
        });
    }

}
