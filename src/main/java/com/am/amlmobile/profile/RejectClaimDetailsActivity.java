package com.am.amlmobile.profile;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.am.R;
import com.am.amlmobile.BaseActivity;
import com.am.amlmobile.preferences.AppPreferences;
import com.am.amlmobile.profile.models.MissingMilesRequest;
import com.am.amlmobile.util.ClaimRejectMessageResolver;
import com.am.amlmobile.util.DateUtils;

/**
 * Details of a rejected missing-miles claim (extra CLAIM_REJECT_REASON_MISSING_MILES_REQUEST): its
 * activity date, the activity lines and the reason of the reject code, as ClaimRejectMessageResolver
 * gives it: the language pack's reject message of the current locale, else the string
 * claiming_missing_miles_reject_reason_&lt;code&gt;.
 */
public class RejectClaimDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reject_claim_details);

        MissingMilesRequest request = getIntent().getParcelableExtra("CLAIM_REJECT_REASON_MISSING_MILES_REQUEST");
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (request == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_claim_date)).setText(DateUtils.formatDate(this, request.getActivityDate()));
        ((TextView) findViewById(R.id.tv_claim_detail)).setText(TextUtils.join("\n", request.getActivity()));
        ((TextView) findViewById(R.id.tv_claim_reject_reason)).setText(ClaimRejectMessageResolver.getClaimRejectMessage(this,
                AppPreferences.getCurrentLanguage(this).getLocaleCode(), request.getRejectCode()));
    }
}
