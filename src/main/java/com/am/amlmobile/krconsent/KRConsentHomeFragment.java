/*
 * Takes the profile from the fragment arguments that KRConsentActivity passes on, shows the
 * consent text in a WebView and routes the two buttons to onConsent or onDecline. Dependencies are
 * injected in onCreate, which the fragment lifecycle runs before onCreateView needs
 * webViewTemplateHelper. Both handlers leave the screen: confirm hands the profile to LoginManager
 * and clears the task's activities, and decline signs out and returns to LoginActivity.
 */
package com.am.amlmobile.krconsent;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.am.R;
import com.am.amlmobile.BaseFragment;
import com.am.amlmobile.login.LoginActivity;
import com.am.amlmobile.mlc2.LoginManager;
import com.am.amlmobile.navigation.NavigationActivity;
import com.am.amlmobile.preferences.AppPreferences;
import com.am.amlmobile.profile.models.Profile;
import com.am.amlmobile.webview.WebViewTemplateHelper;

import javax.inject.Inject;

/**
 * The consent page: the consent text, an "I agree" box and the confirm and decline buttons.
 * Confirm is enabled only while the box is ticked; it records the member's consent (so it is not
 * asked again), completes the sign-in with the profile and opens the home screen. Declining signs
 * the member out and returns to the sign-in page.
 */
public class KRConsentHomeFragment extends BaseFragment {

    @Inject
    LoginManager loginManager;

    @Inject
    WebViewTemplateHelper webViewTemplateHelper;

    private Profile profile;

    public static KRConsentHomeFragment newInstance(Bundle args) {
        KRConsentHomeFragment fragment = new KRConsentHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before onCreateView, which uses webViewTemplateHelper to build the page.
        getAppComponent().inject(this);
        if (getArguments() != null) {
            // With no arguments, profile stays null and a later confirm tap does nothing.
            profile = getArguments().getParcelable(KRConsentActivity.EXTRA_PROFILE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kr_consent_home, container, false);
        WebView content = view.findViewById(R.id.wv_kr_consent);
        final CheckBox agree = view.findViewById(R.id.cb_kr_consent_agree);
        final Button confirm = view.findViewById(R.id.btn_kr_consent_confirm);
        Button decline = view.findViewById(R.id.btn_kr_consent_decline);

        String html = webViewTemplateHelper.buildHtml(getString(R.string.kr_consent_content));
        // The string resource, wrapped by the template helper, loads as inline HTML with no base
        // URL.
        content.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

        // Starts disabled; the checkbox listener then copies each check state onto it, so
        // unticking disables it again.
        confirm.setEnabled(false);
        agree.setOnCheckedChangeListener((button, checked) -> confirm.setEnabled(checked));
        confirm.setOnClickListener(v -> onConsent());
        decline.setOnClickListener(v -> onDecline());
        return view;
    }

    private void onConsent() {
        // A missing profile, or a fragment no longer attached to its activity, makes the tap a
        // no-op.
        if (profile == null || getActivity() == null) {
            return;
        }
        try {
            // A failure here is only printed, and sign-in goes on regardless.
            AppPreferences.storeKRConsentUserId(getContext(), profile.getMembershipNumber());
        } catch (Exception e) {
            e.printStackTrace();
        }
        loginManager.handleLogin(profile);
        startActivity(new Intent(getContext(), NavigationActivity.class));
        // finishAffinity closes this activity and those below it in the task, so Back cannot
        // return to consent or sign-in.
        getActivity().finishAffinity();
    }

    private void onDecline() {
        if (getActivity() == null) {
            return;
        }
        loginManager.logout(null);
        LoginActivity.startActivity(getContext());
        getActivity().finish();
    }
}
