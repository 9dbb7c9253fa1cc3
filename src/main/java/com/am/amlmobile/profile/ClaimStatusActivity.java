/*
 * Shows the claim status screen: it inflates its layout and adds a ClaimStatusFragment to
 * fl_activity_content, passing the launching intent's extras on as the fragment's arguments.
 */
package com.am.amlmobile.profile;

import android.os.Bundle;

import com.am.R;
import com.am.amlmobile.BaseActivity;

public class ClaimStatusActivity extends BaseActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claim_status);
        ClaimStatusFragment claimStatusFragment = ClaimStatusFragment.newInstance(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.fl_activity_content, claimStatusFragment).commit();
    }
}
