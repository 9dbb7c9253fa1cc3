/*
 * Shows the beta update title and body from the KillSwitch passed under "KILL_SWITCH_RESULT". Each
 * time the activity resumes and that object reports that maintenance is not in progress, it
 * relaunches the app's launch activity and finishes. Views are bound by ButterKnife in onCreate
 * and unbound in onDestroy.
 */
package com.am.amlmobile.killswitch;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.am.R;
import com.am.amlmobile.BaseActivity;
import com.am.amlmobile.models.KillSwitch;

/**
 * Maintenance screen
 */
public class MaintenanceActivity extends BaseActivity
{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    private Unbinder unbinder;
    private KillSwitch killSwitch;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance);
        // Binding has to come after setContentView so that tv_title and tv_message exist in the
        // inflated layout.
        unbinder = ButterKnife.bind(this);

        if (getIntent().getExtras() != null)
        {
            killSwitch = getIntent().getExtras().getParcelable("KILL_SWITCH_RESULT");

            if(killSwitch != null)
            {
                tvTitle.setText(killSwitch.getBetaUpdateMessageTitle());
                tvMessage.setText(killSwitch.getBetaUpdateMessageBody());
            }
        }

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if(unbinder != null)
        {
            unbinder.unbind();
            // Nulling the unbinder prevents a second unbind, which the binding rejects with
            // IllegalStateException.
            unbinder = null;
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // This checks the KillSwitch stored in onCreate, which always runs before onResume.
        if(!killSwitch.isMaintenanceInProgress())
        {
            //maintenance is over, relaunch the app
            Intent launchIntent = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
            // CLEAR_TOP removes any activities above an existing launch activity in the task, and
            // finish then takes this screen off the stack.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(launchIntent);
            finish();
        }
    }
}
