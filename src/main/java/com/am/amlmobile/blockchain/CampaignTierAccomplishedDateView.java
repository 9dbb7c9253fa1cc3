package com.am.amlmobile.blockchain;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The small date under an accomplished tier of the bonus-miles progress bar. Its expected width
 * is the width of its text, so the bar can centre it under the tier's target.
 */
public class CampaignTierAccomplishedDateView extends AppCompatTextView {

    public CampaignTierAccomplishedDateView(Context context) {
        super(context);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setTypeface(Typeface.DEFAULT);
        setGravity(Gravity.CENTER);
        setMaxLines(1);
    }

    public void setDate(String date) {
        setText(date);
    }

    /** The width the view takes for its text, measured without limits. */
    public int getExpectedViewWidth() {
        measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return getMeasuredWidth();
    }
}
