/*
 * Hosts the login welcome screen and shows at most one pending message, either an error or a plain
 * notice, passed in an "OTA_MESSAGE_DATA" bundle. The static startActivity builds that bundle.
 * onCreate reads it only on a fresh start, onNewIntent replaces it, and onResume shows it once and
 * then clears it.
 */
package com.am.amlmobile.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.am.R;
import com.am.amlmobile.BaseActivity;
import com.am.amlmobile.analytics.AnalyticsEventBuilder;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.util.AndroidUtils;
import com.am.amlmobile.util.AppUtils;

public class LoginActivity extends BaseActivity {

    /**
     * Pending message bundle holding "OTA_MESSAGE" text and an "IS_ERROR" flag; null means there
     * is nothing to show. onCreate or onNewIntent sets it, and onResume consumes it.
     */
    private Bundle otaMessageData = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);

        // The extra is skipped when the activity is restored, so a message already shown before
        // recreation is not shown again.
        if (savedInstanceState == null && getIntent().hasExtra("OTA_MESSAGE_DATA")) {
            otaMessageData = getIntent().getBundleExtra("OTA_MESSAGE_DATA");
        }

        // On recreation the fragment manager restores the welcome fragment itself, so adding it
        // here again would stack a second copy in the same container.
        if (savedInstanceState == null) {
            LoginWelcomeFragment loginWelcomeFragment = LoginWelcomeFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_activity_content, loginWelcomeFragment).commit();
        }

        AnalyticsEventBuilder eventBuilder = AnalyticsEventBuilder.forScreen(getApplicationContext());
        eventBuilder.setScreenName("loginPage");
        AnalyticsTracker.getInstance().trackEvent(eventBuilder);

        // Every intent extra is passed to push-message handling, on restores as well as fresh
        // starts.
        AppUtils.handlePushMessage(getApplicationContext(), getIntent().getExtras());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public static void startActivity(Context context) {
        startActivity(context, null);
    }

    /**
     * A non-null error is packed as "OTA_MESSAGE" with "IS_ERROR" set to true; with null no bundle
     * is attached and the screen opens without a message. For example, startActivity(ctx, "Session
     * expired") leads onResume to call showError("Session expired").
     */
    public static void startActivity(Context context, String error) {
        final Intent intent = new Intent(context, LoginActivity.class);
        if (error != null) {
            Bundle bundle = new Bundle();
            bundle.putString("OTA_MESSAGE", error);
            bundle.putBoolean("IS_ERROR", true);
            intent.putExtra("OTA_MESSAGE_DATA", bundle);
        }
        context.startActivity(intent);

        AndroidUtils.logNetworkInfo(context);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent.hasExtra("OTA_MESSAGE_DATA")) {
            otaMessageData = intent.getBundleExtra("OTA_MESSAGE_DATA");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The message is shown here and not in onCreate or onNewIntent because onResume runs after
        // both. A newly delivered intent is therefore shown too, and setting the field to null
        // afterwards limits each bundle to one display. A bundle without "IS_ERROR" defaults to
        // false and goes to showGeneralMessage with empty first two arguments.
        if (otaMessageData != null) {
            String otaMessageString = otaMessageData.getString("OTA_MESSAGE");
            boolean isError = otaMessageData.getBoolean("IS_ERROR", false);
            if (isError) {
                showError(otaMessageString);
            } else {
                showGeneralMessage("", "",otaMessageString);
            }
            otaMessageData = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides any open soft keyboard once the login screen is no longer visible.
        AppUtils.hideSoftKeyboard(this);
    }
}
