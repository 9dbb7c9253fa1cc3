/*
 * Hosts the airport selection fragment in a base layout. It also provides the screen-level
 * services the fragment reaches by casting its activity: a top-anchored alert dialog and the
 * launch of airline selection. The activity's own launch extras become the fragment's arguments.
 * When airline selection returns RESULT_OK, that result is passed straight back to this activity's
 * caller and the activity closes.
 */
package com.am.amlmobile.airportselection;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.am.amlmobile.BaseActivity;
import com.am.amlmobile.R;
import com.am.amlmobile.airlineselection.AirlineSelectionActivity;
import com.am.amlmobile.util.CrashHandler;
import com.am.amlmobile.util.EmailHelper;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

/**
 * Allows user to select origin and destination airports
 */

public class AirportSelectionActivity extends BaseActivity {

    /**
     * Puts the chosen route and ticket type under the same extra keys the fragment reads from its
     * arguments, then starts for result with request code 0. onActivityResult does not check the
     * request code.
     */
    public void startAirlineSelection(String originCode, String originName, String destinationCode, String destinationName, String airlineCabinCode) {
        Intent intent = new Intent(this, AirlineSelectionActivity.class);
        intent.putExtra("AIRLINESELECTION_ORIGIN_CODE", originCode);
        intent.putExtra("AIRLINESELECTION_ORIGIN_NAME", originName);
        intent.putExtra("AIRLINESELECTION_DEST_CODE", destinationCode);
        intent.putExtra("AIRLINESELECTION_DEST_NAME", destinationName);
        intent.putExtra("AIRLINESELECTION_TICKET_TYPE", airlineCabinCode);
        startActivityForResult(intent, 0);
    }

    /**
     * Shows a transparent dialog anchored at the top; showEmailOption picks the layout that adds
     * an email row. Errors get a red background with white text, other messages yellow with dark
     * text.
     */
    public void showAlertDialog(boolean isError, String message, boolean showEmailOption) {
        int layoutId = R.layout.dialog_login_msg_dialog;
        if (showEmailOption) {
            layoutId = R.layout.dialog_login_msg_dialog_with_email;
        }

        final DialogPlus dialog = DialogPlus.newDialog(this)
                .setGravity(Gravity.TOP)
                .setOverlayBackgroundResource(android.R.color.transparent)
                .setContentBackgroundResource(android.R.color.transparent)
                .setContentHolder(new ViewHolder(layoutId))
                .setCancelable(true)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        // Tapping the coloured panel or the message closes the dialog. The email
                        // row also closes it before opening an email to member services.
                        if (view.getId() == R.id.dialog_content || view.getId() == R.id.tv_msg) {
                            dialog.dismiss();
                        } else if (view.getId() == R.id.rl_email_us) {
                            dialog.dismiss();
                            EmailHelper.sendEmail(AirportSelectionActivity.this, "memberservices@rewards.example");
                        }
                    }
                })
                .create();
        RelativeLayout root = (RelativeLayout) dialog.findViewById(R.id.dialog_content);
        TextView tvMsg = (TextView) dialog.findViewById(R.id.tv_msg);
        if (isError) {
            root.setBackgroundColor(getResources().getColor(R.color.aml_alert_red));
            tvMsg.setTextColor(getResources().getColor(R.color.colorPrimaryWhite));
        } else {
            root.setBackgroundColor(getResources().getColor(R.color.colorPrimaryYellow));
            tvMsg.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        tvMsg.setText(message);

        dialog.show();

        Runnable runnable = new Runnable()
        {
            public void run () {
                if (dialog != null)
                    dialog.dismiss();
            }
        };

        // If the user has not dismissed the dialog, it closes itself 15 seconds after being shown.
        Handler handler = new Handler();
        handler.postDelayed(runnable, 15 * 1000); // 15 * 1000 milliseconds (15 sec) delay
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result is relayed, so backing out of airline selection leaves this
        // screen open for another choice.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Replaces the default uncaught-exception handler for every thread in the process, not
        // only for this screen.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));

        this.setContentView(R.layout.activity_base);
        AirportSelectionFragment fragment = AirportSelectionFragment.newInstance();
        if (getIntent().getExtras() != null) {
            fragment.setArguments(getIntent().getExtras());
        }
        // On recreation the fragment manager restores the earlier fragment, so the newly built
        // instance is added only on first creation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_activity_content, fragment).commit();
        }
    }
}
