/*
 * Hosts the mass PIN reset flow. It takes the member id from an intent extra or from the launching
 * URI and opens the first screen only on a fresh start.
 */
package com.am.amlmobile.massresetpin;

import android.net.Uri;
import android.os.Bundle;

import com.am.R;
import com.am.amlmobile.BaseActivity;

public class MassResetPinActivity extends BaseActivity {

    @Override
    public void onBackPressed() {
        // Back is honoured only while the reason screen is in the content frame; on every other
        // screen of the flow the press is swallowed.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_activity_content) instanceof MassResetPinReasonFragment) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_base);

        String memberId;

        if (getIntent().hasExtra("MEMBERSHIP_NUMBER")) {
            memberId = getIntent().getStringExtra("MEMBERSHIP_NUMBER");
        } else {
            // Otherwise read the member id from the launching URI
            Uri data = getIntent().getData();
            // getQueryParameter yields null when the URI has no memberId parameter, so the id can
            // be null as well as empty.
            memberId = (data == null) ? "" : data.getQueryParameter("memberId");
        }

        // A restored instance already holds the screen that was showing
        if (savedInstanceState != null) {
            return;
        }

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_activity_content, MassResetPinFragment.newInstance(memberId))
                .commit();
    }
}
