/*
 * Shows a fixed detail screen with a title and a back button, and records an analytics state each
 * time it resumes. ButterKnife binds the title view and the back-click handler in onCreateView,
 * and onDestroyView releases that binding once.
 */
package com.am.amlmobile.massresetpin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.am.R;
import com.am.amlmobile.BaseFragment;
import com.am.amlmobile.analytics.AdobeAnalyticsEvent;
import com.am.amlmobile.analytics.Analytics2;

public class MassResetPinReasonFragment extends BaseFragment {

    @BindView(R.id.tv_detail_title)
    TextView mTextViewDetailsTitle;

    private Unbinder unbinder;
    /**
     * Root view inflated in onCreateView and returned to the framework.
     */
    private View view;

    public static MassResetPinReasonFragment newInstance() {
        return new MassResetPinReasonFragment();
    }

    @OnClick(R.id.btn_detail_back)
    public void onBackClick() {
        // Hands the tap to the activity's back handling, so it behaves like the system back
        // button.
        getActivity().onBackPressed();
    }

    /* Fragment Lifecycle */

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mass_reset_pin_reason, container, false);

        unbinder = ButterKnife.bind(this, view);

        mTextViewDetailsTitle.setText(getString(R.string.reset_pin_why_important_title));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Setting unbinder to null after unbind keeps the binding from being released twice, which
        // would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume with the prelogin state.
        String MASS_RESET_PASSWORD_PATH = "mass_reset_password_reason";
        Analytics2.trackEvent(getContext(), AdobeAnalyticsEvent.createState(getContext(), MASS_RESET_PASSWORD_PATH, "prelogin"));
    }
}
