package com.am.amlmobile.krconsent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.am.R;
import com.am.amlmobile.BaseActivity;
import com.am.amlmobile.profile.models.Profile;

/**
 * Asks a member with a Korean mailing address for the consent the Korean rules require before the
 * first use of the app. The profile of the sign-in and the social platform it came through (or
 * null) are handed to the consent page.
 */
public class KRConsentActivity extends BaseActivity {

    public static final String EXTRA_PROFILE = "PROFILE";
    public static final String EXTRA_PLATFORM = "SOCIAL_LOGIN_PLATFORM";

    public static void startActivity(Context context, Profile profile, String platform) {
        Intent intent = new Intent(context, KRConsentActivity.class);
        intent.putExtra(EXTRA_PROFILE, profile);
        intent.putExtra(EXTRA_PLATFORM, platform);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_activity_content, KRConsentHomeFragment.newInstance(getIntent().getExtras()))
                    .commit();
        }
    }
}
