/*
 * Shows a screen for members whose PIN must be reset: it logs an analytics event when created and
 * when the explanation button is tapped, and sends the user either to the host's explanation
 * screen or to password reset. The back key is consumed while the root view holds focus, so
 * pressing back does not leave this step. The host must be a LoginActivity.
 */
package com.am.amlmobile.login;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.am.amlmobile.R;
import com.am.amlmobile.analytics.AnalyticsEvent;
import com.am.amlmobile.analytics.AnalyticsTracker;

public class MassResetPinFragment extends Fragment {

    private View rootView;

    @BindView(R.id.btn_mass_reset_pin_important_reason)
    Button mButtonImportantReason;

    @BindView(R.id.btn_mass_reset_pin_update_password)
    Button mButtonUpdatePassword;

    @OnClick(R.id.btn_mass_reset_pin_important_reason)
    public void importantReasonOnClick(){
        //Log event
        AnalyticsEvent event = AnalyticsEvent.create(getActivity().getApplicationContext());
        event.setName("loginMassResetPin_WhyImportant");
        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        tracker.logEvent(event);

        ((LoginActivity) getActivity()).showImportantReason();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Log event
        AnalyticsEvent event = AnalyticsEvent.create(getActivity().getApplicationContext());
        // Logged once per fragment creation, before its view exists.
        event.setName("loginMassResetPin");
        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        tracker.logEvent(event);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_mass_reset_pin, container, false);
        ButterKnife.bind(this, rootView);
        // The root must be focusable and focused for its key listener to receive the back key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();

        //Make back button unresponsive
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returns true for both the down and up events of the back key, consuming them;
                // other keys pass through.
                return event.getKeyCode() == KeyEvent.KEYCODE_BACK;
            }
        });
        return rootView;
    }

    /**
     * The fragment's arguments are passed through unchanged, so they must already hold what
     * showResetPassword reads.
     */
    @OnClick(R.id.btn_mass_reset_pin_update_password)
    public void updatePasswordOnClick(){
        ((LoginActivity) getActivity()).showResetPassword(getArguments());
    }
}
