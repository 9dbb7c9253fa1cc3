/*
 * Shows a popup built from the KillSwitch passed in the launching intent under
 * "KILL_SWITCH_RESULT". The popup has no close button, and its main button logs an analytics event
 * and then opens the release URL. onCreate sets the base layout, shows the popup, and then hands
 * the same intent extras to the push-message handler.
 */
package com.am.amlmobile.killswitch;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.am.R;
import com.am.amlmobile.BaseActivity;
import com.am.amlmobile.analytics.AnalyticsEventBuilder;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.login.popup.PopupDialogFragment;
import com.am.amlmobile.models.KillSwitch;
import com.am.amlmobile.util.AppUtils;

/**
 * Kill Switch screen
 */
public class KillSwitchActivity extends BaseActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        showKillSwitchDialog();
        //handle push notification
        AppUtils.handlePushMessage(getApplicationContext(), getIntent().getExtras());
    }

    /**
     * Displays the kill switch dialog
     */
    private void showKillSwitchDialog()
    {
        // The title, body and main button text of the popup all come from this object's release
        // update message, which is read from the launching intent's extras.
        final KillSwitch killSwitch = getIntent().getExtras().getParcelable("KILL_SWITCH_RESULT");

        View.OnClickListener killSwicthListener = new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                //tagging
                AnalyticsEventBuilder eventOptions = AnalyticsEventBuilder.forEvent(getApplicationContext());
                // Each tap is tagged with category "KillSwitch" and action "Action1" before the
                // release URL is opened.
                eventOptions.setEventCategory("KillSwitch");
                eventOptions.setEventAction("Action1");
                AnalyticsTracker.getInstance().trackEvent(eventOptions);

                //open the app store release url
                if (killSwitch != null)
                {
                    // ACTION_VIEW with the parsed URL lets the system choose the app that handles
                    // it, and this activity is not finished, so it stays behind that app.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(killSwitch.getAppstoreReleaseUrl()));
                    startActivity(intent);
                }
            }
        };
        PopupDialogFragment killSwitchFragment = new PopupDialogFragment();
        killSwitchFragment.setCardImageResId(R.drawable.error_box_rulogin);
        killSwitchFragment.setTitle(killSwitch.getReleaseUpdateMessage().getTitle());
        killSwitchFragment.setContent(killSwitch.getReleaseUpdateMessage().getBody());
        killSwitchFragment.setMainButtonTitle(killSwitch.getReleaseUpdateMessage().getAction1());
        // With no close button, the main button is the popup's only action.
        killSwitchFragment.setShowCloseButton(false);
        killSwitchFragment.setOutsideButtonTitle("");
        killSwitchFragment.setOnClickMainButtonListener(killSwicthListener);
        // The popup is shown through this activity's support fragment manager with no tag.
        killSwitchFragment.show(getSupportFragmentManager(), null);
    }
}
