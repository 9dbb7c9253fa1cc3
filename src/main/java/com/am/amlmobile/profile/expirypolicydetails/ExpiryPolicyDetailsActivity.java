/*
 * Hosts one of two expiry-policy detail fragments, chosen by an int extra that start puts on the
 * launching intent.
 */
package com.am.amlmobile.profile.expirypolicydetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.am.R;
import com.am.amlmobile.BaseActivity;
import com.am.amlmobile.BaseFragment;

/**
 * Miles expiry policy details activity host
 *
 */
public class ExpiryPolicyDetailsActivity extends BaseActivity {

    /**
     * Intent extra key that start writes and onCreate reads.
     */
    private static final String KEY_DETAIL_TYPE = "detail type";

    /**
     * Starter; detail type 1 shows the basic details fragment
     */
    public static void start(Context context, int detailsType) {
        Intent intent = new Intent(context, ExpiryPolicyDetailsActivity.class);
        intent.putExtra(KEY_DETAIL_TYPE, detailsType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_base );

        // A missing extra reads as 0, which, like every value other than 1, selects
        // ExpiryPolicyDetailsFragment.
        int details_type = getIntent().getIntExtra(KEY_DETAIL_TYPE, 0);
        // This runs only on first creation. After a recreation the fragment manager has already
        // restored the previous fragment, and replacing it would throw that state away.
        if ( savedInstanceState == null ) {
            BaseFragment fragment;
            if (details_type != 1)
                fragment = ExpiryPolicyDetailsFragment.newInstance();
            else
                fragment = ExpiryPolicyDetailsBasicFragment.newInstance();

            getSupportFragmentManager().beginTransaction()
                    .replace( R.id.fl_activity_content, fragment)
                    .commit();
        }
    }
}
