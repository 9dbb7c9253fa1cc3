/*
 * Shows the mass PIN reset landing screen with two buttons: one opens an explanation screen, the
 * other opens a reset-link screen for the member id passed to newInstance. The id is stored both
 * in a field and in the arguments bundle, so it survives the system recreating the fragment.
 * Analytics record a screen event on creation and a state on each resume.
 */
package com.am.amlmobile.massresetpin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.am.R;
import com.am.amlmobile.BaseFragment;
import com.am.amlmobile.analytics.AdobeAnalyticsEvent;
import com.am.amlmobile.analytics.Analytics2;
import com.am.amlmobile.analytics.AnalyticsEventBuilder;
import com.am.amlmobile.analytics.AnalyticsTracker;

public class MassResetPinFragment extends BaseFragment {

    @BindView(R.id.btn_mass_reset_pin_important_reason) Button mButtonImportantReason;
    @BindView(R.id.btn_mass_reset_pin_update_password) Button mButtonUpdatePassword;

    private static final String ARG_MEMBER_ID = "member_id";

    private String memberId;
    private View rootView;

    private Unbinder unbinder;

    /**
     * Replace with a back stack entry lets back return here; the activity allows back only while
     * that reason screen is shown.
     */
    private void showReasonFragment() {
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_activity_content, MassResetPinReasonFragment.newInstance())
                .addToBackStack(null)
                .commit();
    }

    /**
     * Added over this screen rather than replacing it, so this fragment stays in the container
     * with its view beneath.
     */
    private void showResetLinkFragment(String memberId) {
        getFragmentManager()
                .beginTransaction()
                .add(R.id.fl_activity_content, MassResetPinGetResetLinkFragment.newInstance(memberId))
                .addToBackStack(null)
                .commit();
    }

    public static MassResetPinFragment newInstance(String memberId) {
        MassResetPinFragment f = new MassResetPinFragment();
        // onCreate rereads the id from the arguments, which restores it after the system rebuilds
        // the fragment with the no-argument constructor.
        f.memberId = memberId;
        Bundle args = new Bundle();
        args.putString(ARG_MEMBER_ID, memberId);
        f.setArguments(args);
        return f;
    }

    @OnClick(R.id.btn_mass_reset_pin_important_reason)
    public void importantReasonOnClick() {
        AnalyticsEventBuilder builder = AnalyticsEventBuilder.forScreen(getActivity().getApplicationContext());
        builder.setScreenName("loginMassResetPin_WhyImportant");

        AnalyticsTracker.getInstance().trackEvent(builder);

        showReasonFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            memberId = getArguments().getString(ARG_MEMBER_ID);
        }
        AnalyticsEventBuilder builder = AnalyticsEventBuilder.forScreen(getActivity().getApplicationContext());
        builder.setScreenName("loginMassResetPin");

        AnalyticsTracker.getInstance().trackEvent(builder);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mass_reset_pin, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so a second onDestroyView skips unbind, which throws once the bindings are
            // gone.
            unbinder = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Sent on every resume, unlike the screen event in onCreate, which fires once per fragment
        // instance.
        Analytics2.trackEvent(getContext(),AdobeAnalyticsEvent.createState(getContext(),
                "mass_reset_password_landing",
                "prelogin"));

    }

    @OnClick(R.id.btn_mass_reset_pin_update_password)
    public void updatePasswordOnClick() {
        showResetLinkFragment(memberId);
    }
}
