/*
 * Hosts one DiningRetailPartnerDetailsFragment in activity_base's content frame and passes it the
 * launching intent's extras as arguments.
 */
package com.am.amlmobile.pillars;

import android.os.Bundle;
import androidx.annotation.Nullable;

import com.am.amlmobile.BaseActivity;
import com.am.amlmobile.R;
import com.am.amlmobile.util.CrashHandler;

public class PartnerDetailActivity extends BaseActivity
{
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // register crash handler
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        setContentView(R.layout.activity_base);
        Bundle bundle = getIntent().getExtras();
        DiningRetailPartnerDetailsFragment fragment = DiningRetailPartnerDetailsFragment.newInstance();
        // The intent's extras replace the empty bundle set by newInstance.
        fragment.setArguments(bundle);
        // Adds the fragment only on first creation; after recreation the fragment manager restores
        // the existing one, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_activity_content, fragment).commit();
        }
    }
}
