package com.am.amlmobile.profile;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.am.R;
import com.am.amlmobile.BaseActivity;
import com.am.amlmobile.profile.models.MissingMilesRequest;
import com.am.amlmobile.util.DateUtils;

/**
 * Details of a rejected missing-miles claim (extra CLAIM_REJECT_REASON_MISSING_MILES_REQUEST): its
 * activity date, the activity lines and the reason of the reject code, read from the string
 * claiming_missing_miles_reject_reason_&lt;code&gt;. A code without such a string shows the general
 * "rejected" text.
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
        ((TextView) findViewById(R.id.tv_claim_reject_reason)).setText(rejectReason(request.getRejectCode()));
    }

    private String rejectReason(String rejectCode) {
        if (rejectCode != null) {
            int id = getResources().getIdentifier("claiming_missing_miles_reject_reason_" + rejectCode, "string", getPackageName());
            if (id != 0) {
                return getString(id);
            }
        }
        return getString(R.string.reject_reason_rejected);
    }
}
