/*
 * Binds two MilesAndClaimStatusView widgets in a profile row from one MemberProfilePageParam: bind
 * fills the miles widget, then the claim widget. Each widget is set INVISIBLE when the param
 * reports no data for it. When its data is empty it shows grey-out arc sectors. Otherwise it gets
 * arc sectors, a figure, a detail string and an icon. A tap opens ExpiringMilesActivity or
 * ClaimStatusActivity with the param as an extra and sends an analytics action.
 */
package com.am.amlmobile.profile.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.R;
import com.am.amlmobile.analytics.AdobeAnalyticsEvent;
import com.am.amlmobile.analytics.Analytics2;
import com.am.amlmobile.customwidgets.ArcPieChart;
import com.am.amlmobile.customwidgets.MilesAndClaimStatusView;
import com.am.amlmobile.profile.ClaimStatusActivity;
import com.am.amlmobile.profile.ExpiringMilesActivity;
import com.am.amlmobile.profile.models.MemberProfilePageParam;
import com.am.amlmobile.util.DateUtils;

import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A holder class wrapping the miles and claim status {@link MilesAndClaimStatusView}s
 */

public class MilesAndClaimStatusViewHolder extends RecyclerView.ViewHolder {

    /**
     * Taken from the item view at construction; string lookups, the icon choice, Intents and
     * analytics in this class all use this field.
     */
    Context context;

    @BindView(R.id.msv_miles_status)
    MilesAndClaimStatusView msvMilesStatus;

    @BindView(R.id.msv_claim_status)
    MilesAndClaimStatusView msvClaimStatus;

    public MilesAndClaimStatusViewHolder(View view) {
        super(view);
        context = view.getContext();
        // Must run before any bind call, because it fills msvMilesStatus and msvClaimStatus from
        // the view's children; until then both are null.
        ButterKnife.bind(this, view);
    }

    /**
     * Sends the fixed miles-expiry analytics action; both miles listeners call it, including the
     * empty-state one that opens nothing.
     */
    private void trackMilesExpiry() {
        AdobeAnalyticsEvent adobeAnalyticsEvent = AdobeAnalyticsEvent.createAction(
                context,
                "miles_expiry",
                "account_balance",
                "profile",
                "profile");
        Analytics2.trackEvent(context,adobeAnalyticsEvent);
    }

    private void trackClaimProgress() {
        AdobeAnalyticsEvent adobeAnalyticsEvent = AdobeAnalyticsEvent.createAction(
                context,
                "miles_claim_progress",
                "claim_progress",
                "profile",
                "profile");
        Analytics2.trackEvent(context,adobeAnalyticsEvent);
    }

    private void bindMilesStatus(final MemberProfilePageParam param, Context context) {
        if (param.hasExpiryMiles()) {
            msvMilesStatus.setVisibility(View.VISIBLE);

            List<ArcPieChart.ArcSector> sectors = param.getMilesStatusArcSectorData();

            // An empty sector list selects the else branch: grey-out arc, the no-expiry message,
            // no figure and a non-clickable look.
            if (sectors.size() > 0) {
                msvMilesStatus.setArcSectorData(sectors);

                Date earliestExpiryDate = DateUtils.parseIsoDate(param.getEarliestExpiryDate());
                // The icon, detail text and figure all depend on the parsed date, so they are set
                // only inside this null check.
                if (earliestExpiryDate != null) {
                    String dateStr = DateUtils.formatDate(this.context, earliestExpiryDate);
                    // Replaces each run of whitespace with one no-break space (U+00A0), so the
                    // formatted date cannot wrap between its parts.
                    dateStr = dateStr.replaceAll("\\s+", "\u00A0");
                    if (isExpiringSoon(earliestExpiryDate)) {
                        msvMilesStatus.setIconImageId(R.drawable.profile_icn_milesexpire);
                    } else {
                        msvMilesStatus.setIconImageId(R.drawable.profile_icn_milesexpire_none);
                    }
                    msvMilesStatus.setStatusDetail(this.context.getString(R.string.expiringMilesList_text_expiring_on) + " " + dateStr);
                    msvMilesStatus.setMilesStatusViewClickable(true);
                    msvMilesStatus.setStatusFigureVisible(true);
                    // Shows the first sector's value with US grouping whatever the device locale,
                    // so 12345 becomes "12,345".
                    msvMilesStatus.setMilesStatusFigure(NumberFormat.getNumberInstance(Locale.US).format(sectors.get(0).getValue()));
                }

                // A new listener is set on every bind, so a recycled holder opens the screen with
                // this row's param and not an earlier one.
                msvMilesStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MilesAndClaimStatusViewHolder.this.context, ExpiringMilesActivity.class);
                        intent.putExtra("MEMBER_PROFILE_PAGE_PARAM", param);
                        MilesAndClaimStatusViewHolder.this.context.startActivity(intent);

                        trackMilesExpiry();
                    }
                });
            } else {
                msvMilesStatus.setArcSectorData(param.getGreyOutArcSectors());
                msvMilesStatus.setIconImageId(R.drawable.profile_icn_milesexpire_none);
                msvMilesStatus.setStatusDetail(this.context.getString(R.string.profile_no_expire_miles));
                msvMilesStatus.setMilesStatusViewClickable(false);
                msvMilesStatus.setStatusFigureVisible(false);

                // In the empty state a tap only records the analytics action and opens no screen.
                msvMilesStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        trackMilesExpiry();
                    }
                });
            }


        } else {
            // INVISIBLE rather than GONE keeps the widget's space in the layout; clearing the
            // listener stops a hidden, recycled widget from acting on an old param.
            msvMilesStatus.setVisibility(View.INVISIBLE);
            msvMilesStatus.setOnClickListener(null);
        }
    }

    public void bind(final MemberProfilePageParam param, final Context context) {
        bindMilesStatus(param, context);
        bindClaimStatus(param);
    }

    private void bindClaimStatus(final MemberProfilePageParam param) {
        if (param.hasClaimStatus()) {
            msvClaimStatus.setVisibility(View.VISIBLE);

            int claimMilesCount = param.getMissingMilesCount();

            // A count above zero shows that count as the figure; zero or below shows the grey-out
            // arc, an empty figure and the no-claim message.
            if (claimMilesCount > 0) {

                msvClaimStatus.setArcSectorData(param.getClaimStatusArcSectorData());
                msvClaimStatus.setClaimStatusFigure(String.valueOf(claimMilesCount));
                msvClaimStatus.setStatusDetail(context.getString(R.string.profile_claim_in_progress));
                msvClaimStatus.setIconImageId(R.drawable.profile_icn_claimstatus);

            } else {
                msvClaimStatus.setArcSectorData(param.getGreyOutArcSectors());
                msvClaimStatus.setStatusDetail(context.getString(R.string.profile_no_claim_in_progress));
                msvClaimStatus.setClaimStatusFigure("");
                msvClaimStatus.setIconImageId(R.drawable.profile_icn_claimstatus_none);
            }

            // Set in both the in-progress and the empty state, so a visible claim widget always
            // opens ClaimStatusActivity when tapped.
            msvClaimStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MilesAndClaimStatusViewHolder.this.context, ClaimStatusActivity.class);
                    intent.putExtra("MEMBER_PROFILE_PAGE_PARAM", param);
                    MilesAndClaimStatusViewHolder.this.context.startActivity(intent);

                    //Track claim miles status
                    trackClaimProgress();

                }
            });

        } else {
            msvClaimStatus.setVisibility(View.INVISIBLE);
            msvClaimStatus.setOnClickListener(null);
        }
    }

    /**
     * Counts calendar months between now and the expiry, ignoring the day. The same month next
     * year gives 12 and is not soon. Eleven months ahead, this month, or any past month (a
     * negative count) is soon. Calendar.MONTH is zero-based, but only differences are used.
     */
    private boolean isExpiringSoon(Date milesExpiredDate) {
        Date currentDate = new Date();
        Calendar currentCal = Calendar.getInstance();
        Calendar expiredCal = Calendar.getInstance();
        currentCal.setTime(currentDate);
        expiredCal.setTime(milesExpiredDate);
        int monthCount = (expiredCal.get(Calendar.YEAR) - currentCal.get(Calendar.YEAR)) * 12 + expiredCal.get(Calendar.MONTH) - currentCal.get(Calendar.MONTH);
        return (monthCount < 12);
    }
}
