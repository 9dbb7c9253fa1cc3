/*
 * Handles an incoming join-us link and draws no layout. When the URI host matches the deep-link
 * join-us string, or the path matches the app-link join-us path, it logs the "loginJoinUs" screen,
 * opens the sign-up URL for the current language in an external viewer, and then finishes.
 */
package com.am.amlmobile.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.am.R;
import com.am.amlmobile.BaseActivity;
import com.am.amlmobile.UrlBuilder;
import com.am.amlmobile.analytics.AnalyticsEventBuilder;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.preferences.AppPreferences;

public class LoginDeepLinkHandlingActivity extends BaseActivity {

    private void openJoinUsPage() {
        AnalyticsEventBuilder eventBuilder = AnalyticsEventBuilder.forScreen(getApplicationContext());
        eventBuilder.setScreenName("loginJoinUs");
        AnalyticsTracker.getInstance().trackEvent(eventBuilder);

        // The URL is built from the current language code, the same way the welcome fragment
        // builds its join-us link.
        String url = UrlBuilder.getSefUrl(AppPreferences.getCurrentLanguage(this).getCode());
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Uri data = this.getIntent().getData();
        if (data != null) {
            String scheme = data.getHost();
            String pathSegments = data.getPath();
            // The host is compared first; the path is tested only when the host exists and does
            // not match.
            if (scheme != null) {
                if (scheme.equals(getString(R.string.deep_link_path_join_us))) {
                    openJoinUsPage();
                } else if (pathSegments.equals(getString(R.string.app_link_path_join_us))) {
                    openJoinUsPage();
                }
            }
            // Any intent that carries data ends here, matched or not; an intent without data
            // leaves the activity open.
            finish();
        }
    }
}
