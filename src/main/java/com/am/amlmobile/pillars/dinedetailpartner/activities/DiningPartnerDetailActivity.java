package com.am.amlmobile.pillars.dinedetailpartner.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.am.R;
import com.am.amlmobile.BaseActivity;
import com.am.amlmobile.pillars.dinedetailpartner.fragments.DiningPartnerDetailFragment;

/**
 * A dining partner's details (new design), from a near-me branch or a landing branch item. The
 * intent's extras (PARTNER_ID, PARTNER_DETAIL_BRANCH_ID, PARTNER_DETAIL_BRANCH_DISTANCE_STRING,
 * CATEGORY, ...) become DiningPartnerDetailFragment's arguments.
 */
public class DiningPartnerDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        if (savedInstanceState == null) {
            Fragment fragment = new DiningPartnerDetailFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_activity_content, fragment).commit();
        }
    }
}
