/*
 * Compound view that inflates a layout holding a count badge and a description, binds the two
 * TextViews with ButterKnife and starts with a count of 0. setCount picks the badge drawable and
 * tint by whether the count is positive, and setDescription shows the description parsed as HTML.
 */
package com.am.amlmobile.profile.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.R;

public class ClaimInProgressView extends LinearLayout {
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_claims_in_progress)
    TextView tvClaimsInProgress;

    public ClaimInProgressView(Context context) {
        super(context);
        initView();
    }

    public ClaimInProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ClaimInProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(21)
    public ClaimInProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        LinearLayout.inflate(getContext(), R.layout.view_profile_expiry_policy_claim_in_progress, this);
        // Binding must follow inflation, because the views are looked up among the children just
        // inflated into this layout; setCount(0) then needs tvCount already bound.
        ButterKnife.bind(this);
        setCount(0);
    }

    public void setCount(int count) {
        tvCount.setText(String.valueOf(count));

        // Only a positive count gets the yellow-tinted badge. Zero and negative counts take the
        // else branch, which also clears the tint so yellow from an earlier positive count does
        // not remain.
        if (count > 0) {
            tvCount.setBackgroundResource(R.drawable.profile_icn_claimstatus);
            ViewCompat.setBackgroundTintList(tvCount, ColorStateList.valueOf(getResources().getColor(R.color.colorPrimaryYellow)));
        } else {
            tvCount.setBackgroundResource(R.drawable.profile_icn_claimstatus_none);
            ViewCompat.setBackgroundTintList(tvCount, null);
        }
    }

    public void setDescription(String description){
        // Html.fromHtml interprets markup in the description, so tags render as styling rather
        // than as literal text.
        tvClaimsInProgress.setText(Html.fromHtml(description));
    }
}
