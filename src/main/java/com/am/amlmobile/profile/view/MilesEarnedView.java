/*
 * Compound view that pairs a miles amount, shown in an AmIconTextView, with a description
 * TextView. Initial values come from XML attributes; the layout is then inflated and bound before
 * both are set. Afterwards setValue, setDescriptionText and the static helpers update them, and a
 * click listener can be attached to the description.
 */
package com.am.amlmobile.profile.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.R;

import java.text.NumberFormat;
import java.util.Locale;

public class MilesEarnedView extends LinearLayout {

    @BindView(R.id.tv_miles_earned)
    AmIconTextView tvMilesEarned;
    @BindView(R.id.tv_miles_earned_description)
    TextView tvMilesEarnedDescription;

    public MilesEarnedView(Context context) {
        super(context);
        initFromAttributes(null);
    }

    public MilesEarnedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(attrs);
    }

    public MilesEarnedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(attrs);
    }

    @TargetApi(21)
    public MilesEarnedView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initFromAttributes(attrs);
    }

    private void initFromAttributes(AttributeSet attrs) {
        int milesAmount = 0;
        CharSequence description = null;
        if (attrs != null) {
            TypedArray styledAttrs = getContext().obtainStyledAttributes(attrs, com.am.amlmobile.R.styleable.MilesEarnedView);
            try {
                // Styleable index 1 is the miles amount (default 0) and index 0 the description
                // text.
                milesAmount = styledAttrs.getInt(1, 0);
                description = styledAttrs.getText(0);
            } finally {
                styledAttrs.recycle();
            }
        }

        // A missing description is set as an empty string.
        if (null == description) {
            description = "";
        }

        // Inflation and binding must come before setValue and setDescriptionText, which use the
        // bound fields.
        LinearLayout.inflate(getContext(), R.layout.view_profile_expiry_policy_miles_earned, this);
        ButterKnife.bind(this);

        setValue(milesAmount);

        setDescriptionText(description);
    }

    public static void setMilesAmount(MilesEarnedView milesEarnedView, int totalamount) {
        milesEarnedView.setValue(totalamount);
    }

    public void setDescriptionOnClickListener(View.OnClickListener onClickListener) {
        tvMilesEarnedDescription.setOnClickListener(onClickListener);
    }

    public void setDescriptionText(CharSequence description) {
        tvMilesEarnedDescription.setText(description);
    }

    public void setValue(int amount) {
        // Example: 2500 gives "{{amicon}}2,500"; unlike MilesAmountTextView, this always adds the
        // prefix.
        String text = "{{amicon}}" + NumberFormat.getNumberInstance(Locale.US).format(amount);
        tvMilesEarned.setAmIconText(text);
    }

    public static void setDescriptionText(MilesEarnedView milesEarnedView, CharSequence description) {
        milesEarnedView.setDescriptionText(description);
    }
}
