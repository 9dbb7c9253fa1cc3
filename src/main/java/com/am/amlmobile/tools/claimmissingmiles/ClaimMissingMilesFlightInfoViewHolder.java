/*
 * Shows one row of the airline list. bindAirline keeps the ClaimAirline and shows its code in
 * parentheses, its name in the current app language and its logo loaded with Glide. A tap on the
 * row's info area posts an AirlineSelectedEvent carrying that airline on the default EventBus. The
 * flight-info fragment receives that event while it is started.
 */
package com.am.amlmobile.tools.claimmissingmiles;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import com.am.R;
import com.am.amlmobile.events.claim.airline.AirlineSelectedEvent;
import com.am.amlmobile.models.ClaimAirline;
import com.am.amlmobile.settings.Language;
import com.am.amlmobile.preferences.AppPreferences;

import org.greenrobot.eventbus.EventBus;

public class ClaimMissingMilesFlightInfoViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_airline_code)
    public TextView mTvAirlineCode;

    @BindView(R.id.tv_airline_name)
    public TextView mTvAirlineName;

    @BindView(R.id.iv_icon)
    public ImageView mIvIcon;

    /**
     * Set by bindAirline, and the click handler posts whatever was bound last, so a recycled
     * holder reports its current row.
     */
    private ClaimAirline airline;

    public ClaimMissingMilesFlightInfoViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.ll_airline_info)
    public void airlineInfoOnClickEvent() {
        // Posted on the tapping thread; the flight-info fragment's subscriber is declared with
        // ThreadMode.MAIN.
        EventBus.getDefault().post(new AirlineSelectedEvent(airline));
    }

    public void bindAirline(Context context, ClaimAirline claimAirline) {

        // The language is read on every bind, so a language change shows up the next time the row
        // is bound.
        final Language language = AppPreferences.getCurrentLanguage(context);

        airline = claimAirline;

        // Uses the same "(" + code + ")" format as the fragment's mTvAirlineShort, so a picked
        // airline shows its code the same way in the list and in the form.
        mTvAirlineCode.setText("(" + airline.getCode() + ")");
        String airlineName = airline.getName(language.getCode());
        mTvAirlineName.setText(airlineName);
        String airlineIconUrl = airline.getLogoUrl();
        Glide.with(context).load(airlineIconUrl).into(mIvIcon);
    }
}
