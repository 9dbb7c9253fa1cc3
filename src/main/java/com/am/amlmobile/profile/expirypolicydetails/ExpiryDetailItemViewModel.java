/*
 * Holds the bound text for one row of the expiry list: a formatted expiry date and a miles amount,
 * both filled from a single award expiry bucket by bindAward.
 */
package com.am.amlmobile.profile.expirypolicydetails;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.am.amlmobile.profile.models.MilesAccountInfo;
import com.am.amlmobile.util.DateUtils;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * View model for an item of a expiry policy list
 *
 */
@SuppressWarnings("WeakerAccess")
public class ExpiryDetailItemViewModel {

    public final ObservableField<String> dateString = new ObservableField<>();
    public final ObservableField<String> milesDisplayText = new ObservableField<>();

    public ExpiryDetailItemViewModel() {
        super();
    }

    public void setMiles(int miles) {
        // The number is always grouped with US separators, whatever the device locale, and
        // prefixed with the literal {{amicon}} token; 12500 becomes {{amicon}}12,500.
        milesDisplayText.set( "{{amicon}}" + NumberFormat.getNumberInstance(Locale.US).format(miles) );
    }

    /**
     * bind to api miles expiry bucket info
     */
    public void bindAward( Context context, MilesAccountInfo.MilesExpiryBucket bucket) {
        dateString.set( DateUtils.formatDate(context, bucket.getExpiryDate()) );
        setMiles( bucket.getExpiryMiles() );
    }
}
