/*
 * Injection happens in onCreate, view inflation through data binding in onCreateView, and all
 * wiring in onViewCreated. The view model is the list's click and switch listener and also the
 * source of one-shot events. Each observer consumes its event through getContentIfNotHandled, so
 * an event delivered again after view recreation does nothing. Page events build a URL from the
 * current language code and open it in WebViewActivity. The loading events drive a LoadingDialog,
 * and the logout event returns to LoginActivity.
 */
package com.am.amlmobile.settings.webview;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.am.amlmobile.BaseFragment;
import com.am.amlmobile.UrlBuilder;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingDialog;
import com.am.amlmobile.databinding.FragmentSettingsV2Binding;
import com.am.amlmobile.login.LoginActivity;
import com.am.amlmobile.preferences.AppPreferences;
import com.am.amlmobile.settings.activities.HelpCentreAndFAQSActivity;
import com.am.amlmobile.settings.adapters.SettingsV2Adapter;
import com.am.amlmobile.settings.sociallogin.SocialLoginSettingActivity;
import com.am.amlmobile.settings.viewmodel.SettingsV2ViewModel;
import com.am.amlmobile.webview.WebViewActivity;
import com.am.amlmobile.webview.WebViewTemplateHelper;

import javax.inject.Inject;

/**
 * The settings list (V2): social login, notifications, help centre, about, terms, privacy,
 * disclaimer, sign out and the version. The view model tells which row was chosen; this screen
 * opens the page for it (the web pages in the app's web view) and returns to sign-in after the
 * sign-out completes.
 */
public class SettingsV2Fragment extends BaseFragment {

    @Inject
    WebViewTemplateHelper webViewTemplateHelper;

    private FragmentSettingsV2Binding binding;
    private SettingsV2ViewModel viewModel;
    private SettingsV2Adapter adapter;
    private LoadingDialog loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before the view is created, so webViewTemplateHelper is set by the time
        // onViewCreated runs.
        getAppComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSettingsV2Binding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoping to the fragment keeps the view model across view recreation, while observers
        // below use the view lifecycle and are dropped with each view.
        viewModel = new ViewModelProvider(this).get(SettingsV2ViewModel.class);
        // Without a lifecycle owner, LiveData used in the binding's expressions would not update
        // the layout.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        binding.setOnBackClickListener(v -> requireActivity().onBackPressed());

        adapter = new SettingsV2Adapter();
        // The adapter sends taps and switch changes straight to the view model, which decides
        // which event to emit.
        adapter.setOnItemClickListener(viewModel);
        adapter.setOnCheckedChangeListener(viewModel);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        // One dialog per view; the show and hide events toggle this instance.
        loadingDialog = new LoadingDialog(getContext());

        // Each emitted list replaces the adapter's items.
        viewModel.getSettingItems().observe(getViewLifecycleOwner(), items -> adapter.setItems(items));
        viewModel.getSocialLoginEvent().observe(getViewLifecycleOwner(), event -> {
            // getContentIfNotHandled returns non-null only the first time, so a rotation does not
            // reopen SocialLoginSettingActivity.
            if (event != null && event.getContentIfNotHandled() != null) {
                startActivity(new Intent(getContext(), SocialLoginSettingActivity.class));
            }
        });
        viewModel.getHelpCenterEvent().observe(getViewLifecycleOwner(), event -> {
            if (event != null && event.getContentIfNotHandled() != null) {
                startActivity(new Intent(getContext(), HelpCentreAndFAQSActivity.class));
            }
        });
        viewModel.getAboutEvent().observe(getViewLifecycleOwner(), event -> {
            if (event != null && event.getContentIfNotHandled() != null) openPage(UrlBuilder.getAboutUrl(languageCode()));
        });
        viewModel.getTermsEvent().observe(getViewLifecycleOwner(), event -> {
            if (event != null && event.getContentIfNotHandled() != null) openPage(UrlBuilder.getTermsUrl(languageCode()));
        });
        viewModel.getPrivacyEvent().observe(getViewLifecycleOwner(), event -> {
            if (event != null && event.getContentIfNotHandled() != null) openPage(UrlBuilder.getPrivacyPolicyUrl(languageCode()));
        });
        viewModel.getDisclaimerEvent().observe(getViewLifecycleOwner(), event -> {
            if (event != null && event.getContentIfNotHandled() != null) openPage(UrlBuilder.getDisclaimerUrl(languageCode()));
        });
        viewModel.getShowLoadingEvent().observe(getViewLifecycleOwner(), event -> {
            if (event != null && event.getContentIfNotHandled() != null) loadingDialog.show();
        });
        viewModel.getHideLoadingEvent().observe(getViewLifecycleOwner(), event -> {
            if (event != null && event.getContentIfNotHandled() != null) loadingDialog.dismiss();
        });
        viewModel.getLogoutCompleteEvent().observe(getViewLifecycleOwner(), event -> {
            if (event != null && event.getContentIfNotHandled() != null) {
                LoginActivity.startActivity(getContext());
                // finishAffinity closes this activity and those below it in the task that share
                // its affinity, so Back from sign-in does not return to settings.
                requireActivity().finishAffinity();
            }
        });
        // start is called after every observer is registered, so events it emits reach them;
        // trackScreen follows.
        viewModel.start();
        viewModel.trackScreen();
    }

    private String languageCode() {
        // The language is read at tap time, so a language change applies to the next page opened.
        return AppPreferences.getCurrentLanguage(getContext()).getCode();
    }

    /**
     * Each page opens in a new WebViewActivity above this screen, with the URL under the
     * "WEB_VIEW_URL" extra.
     */
    private void openPage(String url) {
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra("WEB_VIEW_URL", url);
        startActivity(intent);
    }
}
