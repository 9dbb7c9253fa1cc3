/*
 * Hosts the airline selection screen: it installs a crash handler, sets the shared base layout
 * and, on first creation only, adds the selection fragment with the launching intent's extras as
 * its arguments.
 */
package com.am.amlmobile.airlineselection;

import android.os.Bundle;

import com.am.amlmobile.BaseActivity;
import com.am.amlmobile.R;
import com.am.amlmobile.util.CrashHandler;

public class AirlineSelectionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        Bundle bundle = getIntent().getExtras();

        setContentView(R.layout.activity_base);

        // On recreation the fragment manager restores the fragment it already holds, so adding
        // another here would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fl_activity_content, AirlineSelectionFragment.newInstance(bundle))
                    .commit();
        }
    }
}
