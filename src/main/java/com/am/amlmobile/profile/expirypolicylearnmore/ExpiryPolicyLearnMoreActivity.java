/*
 * Hosts the expiry policy FAQ screen. launch passes the old-buckets flag as an intent extra, and
 * onCreate hands that flag to a new ExpiryPolicyLearnMoreFragment placed in the base layout's
 * content frame.
 */
package com.am.amlmobile.profile.expirypolicylearnmore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.am.R;
import com.am.amlmobile.BaseActivity;

public class ExpiryPolicyLearnMoreActivity extends BaseActivity {

    private static final String EXPIRY_POLICY_STATE = "hasOldBuckets";

    public static void launch(Context context, boolean hasOldBuckets) {
        Intent intent = new Intent(context, ExpiryPolicyLearnMoreActivity.class);
        intent.putExtra(EXPIRY_POLICY_STATE, hasOldBuckets);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        // On recreation the fragment manager restores the existing fragment, so adding another
        // would stack a duplicate. A missing extra counts as false.
        if (null == savedInstanceState) {
            ExpiryPolicyLearnMoreFragment fragment = ExpiryPolicyLearnMoreFragment
                    .newInstance(getIntent().getBooleanExtra(EXPIRY_POLICY_STATE, false));
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_activity_content, fragment).commit();
        }
    }
}
