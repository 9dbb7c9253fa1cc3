/*
 * Decides which of two modes the forgot-login form runs in and puts the form fragment into the
 * base layout. If the intent has a MEMBERSHIP_NUMBER extra, the mode comes straight from the
 * FORGOT_LOGIN_TYPE extra. Otherwise it is read from the intent's link URI. It falls back to 0
 * (reset password) when there is no URI, no host, or nothing matches.
 */
package com.am.amlmobile.forgotlogindetail;

import android.net.Uri;
import android.os.Bundle;

import com.am.R;
import com.am.amlmobile.BaseActivity;

public class ForgotLoginDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);

        // Only whether the extra is present picks the branch; its value is not read here.
        boolean hasMembershipNumber = getIntent().hasExtra("MEMBERSHIP_NUMBER");
        int loginType = 1;  // 0:resetpw, 1:forgot account

        if (hasMembershipNumber) {
            // A caller that leaves out FORGOT_LOGIN_TYPE gets 0 here, so the starting value of 1
            // never survives this branch.
            loginType = getIntent().getIntExtra("FORGOT_LOGIN_TYPE", 0);
        } else {
            Uri data = getIntent().getData();

            if (data != null) {
                String deeplinkHost = data.getHost();
                String deeplinkPathname = data.getPath();

                // The host is compared first and the path only after that. A URI with a host that
                // matches none of the first three checks ends in the final else as 0.
                if (deeplinkHost != null) {
                    // deep links match on the host, app links on the path
                    if (deeplinkHost.equals(getString(R.string.deep_link_path_forgot_account))) {
                        loginType = 1;
                    } else if (deeplinkHost.equals(getString(R.string.deep_link_path_reset_password))) {
                        loginType = 0;
                    } else if (deeplinkPathname.equals(getString(R.string.app_link_path_forgot_account))) {
                        loginType = 1;
                    } else {
                        deeplinkPathname.equals(getString(R.string.app_link_path_reset_password));
                        loginType = 0;
                    }
                } else {
                    loginType = 0;
                }
            } else {
                loginType = 0;
            }
        }

        // The mode reaches the fragment only through its arguments, which newInstance sets.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_activity_content, ForgotLoginDetailFragment.newInstance(loginType))
                .commit();

    }

}
