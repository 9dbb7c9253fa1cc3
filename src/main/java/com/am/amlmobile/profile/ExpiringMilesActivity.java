/*
 * Shows the expiring-miles screen by adding an ExpiringMilesFragment, built from the intent's
 * extras, to fl_activity_content the first time the activity is created.
 */
package com.am.amlmobile.profile;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.am.R;
import com.am.amlmobile.BaseActivity;

public class ExpiringMilesActivity extends BaseActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);

        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would put two in the container.
        if (savedInstanceState != null)
        {
            return;
        }

        ExpiringMilesFragment expiringMilesFragment = ExpiringMilesFragment.newInstance(getIntent().getExtras());

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fl_activity_content, expiringMilesFragment);
        fragmentTransaction.commit();
    }
}
