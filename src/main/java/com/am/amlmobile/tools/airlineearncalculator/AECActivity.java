/*
 * Hosts the airline earn calculator by inflating the shared base layout and putting an
 * AirlineSelectFragment into its content frame; later steps replace that fragment in the same
 * frame.
 */
package com.am.amlmobile.tools.airlineearncalculator;

import android.os.Bundle;

import com.am.R;
import com.am.amlmobile.BaseActivity;

public class AECActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_base);

        AirlineSelectFragment fragment = new AirlineSelectFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_activity_content, fragment)
                .commit();
    }
}
