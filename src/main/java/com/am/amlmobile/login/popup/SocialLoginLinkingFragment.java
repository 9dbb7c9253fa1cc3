package com.am.amlmobile.login.popup;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.am.R;
import com.am.amlmobile.BaseFragment;
import com.am.amlmobile.UrlBuilder;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingDialog;
import com.am.amlmobile.databinding.FragmentSocialLoginLinkingBinding;
import com.am.amlmobile.forgotlogindetail.ForgotLoginDetailActivity;
import com.am.amlmobile.krconsent.KRConsentActivity;
import com.am.amlmobile.login.login.filters.MembershipInputFilter;
import com.am.amlmobile.login.social.SocialAccountLinkingViewModel;
import com.am.amlmobile.massresetpin.MassResetPinActivity;
import com.am.amlmobile.navigation.NavigationActivity;
import com.am.amlmobile.profile.models.Profile;
import com.am.amlmobile.settings.Language;
import com.am.amlmobile.util.preferences.PreferencesUtils;
import com.jallenex.cxauthsdk.dataModel.SocialAuthResponseV2;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

@Metadata(
        bv = {1, 0, 3},
        d1 = {"\0H\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\fH\u0002J\u0012\u0010\r\u001a\u00020\n2\b\u0010\u000e\u001a\u0004\u0018\u00010\u000fH\u0016J\u0012\u0010\u0010\u001a\u00020\n2\b\u0010\u000e\u001a\u0004\u0018\u00010\u000fH\u0016J&\u0010\u0011\u001a\u0004\u0018\u00010\u00122\u0006\u0010\u0013\u001a\u00020\u00142\b\u0010\u0015\u001a\u0004\u0018\u00010\u00162\b\u0010\u000e\u001a\u0004\u0018\u00010\u000fH\u0016J\b\u0010\u0017\u001a\u00020\nH\u0002J\b\u0010\u0018\u001a\u00020\nH\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\bX\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006\u0019"},
        d2 = {"Lcom/am/amlmobile/login/login/fragments/SocialLoginLinkingFragment;", "Lcom/am/amlmobile/BaseFragment;", "()V", "binding", "Lcom/am/amlmobile/databinding/FragmentSocialLoginLinkingBinding;", "loadingDialog", "Lcom/am/amlmobile/customwidgets/loadingindicator/LoadingDialog;", "viewModel", "Lcom/am/amlmobile/login/login/viewModels/SocialLoginLinkingViewModel;", "goToTabBarHomePage", "", "linkedPlatform", "", "onActivityCreated", "savedInstanceState", "Landroid/os/Bundle;", "onCreate", "onCreateView", "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "showRUMemberPopupCard", "subscribe", "app_playstoreRelease"},
        k = 1,
        mv = {1, 1, 15})
public final class SocialLoginLinkingFragment extends BaseFragment {

    private FragmentSocialLoginLinkingBinding binding;
    private SocialAccountLinkingViewModel viewModel;
    private LoadingDialog loadingDialog;
    private HashMap findViewCache;
    // Released in onDestroyView: the view model outlives the view, and subscribe runs again for a new one.
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    private final void showRUMemberPopupCard() {
        View.OnClickListener enrolmentClickListener = (new View.OnClickListener() {
            public final void onClick(View it) {
                Context context = SocialLoginLinkingFragment.this.getContext();
                Language language = PreferencesUtils.getLanguage(context);
                Intrinsics.checkExpressionValueIsNotNull(language, "PreferencesUtils.getLanguage(context)");
                String url = UrlBuilder.getEnrolmentUrl(language.getCode());
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                SocialLoginLinkingFragment.this.startActivity(intent);
            }
        });
        PopupDialogFragment popupDialog = new PopupDialogFragment();
        popupDialog.setCardImageResId(R.drawable.error_box_rulogin);
        popupDialog.setTitle(this.getString(R.string.native_login_ru_enrollment_dialog_title));
        String text = this.getString(R.string.native_login_ru_enrollment_dialog_description);
        Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.nativ\u2026lment_dialog_description)");
        popupDialog.setContent(text);
        text = this.getString(R.string.native_login_ru_enrollment_dialog_action_title);
        Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.nativ\u2026ment_dialog_action_title)");
        popupDialog.setMainButtonTitle(text);
        popupDialog.setClickOutsideCancelable(true);
        popupDialog.setShowCloseButton(true);
        popupDialog.setOnClickMainButtonListener((View.OnClickListener) enrolmentClickListener);
        FragmentManager fragmentManager = this.getFragmentManager();
        if (fragmentManager != null) {
            FragmentManager it = fragmentManager;
            popupDialog.show(it, null);
        }
    }

    private final void subscribe() {
        SocialAccountLinkingViewModel currentViewModel = this.viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        subscriptions.add(currentViewModel.getMassResetPinEvent().subscribe((new Action1<Bundle>() {
            public final void call(final Bundle it) {
                Intent intent = new Intent(SocialLoginLinkingFragment.this.getContext(), MassResetPinActivity.class);
                intent.putExtras(it);
                SocialLoginLinkingFragment.this.startActivity(intent);
            }
        }), (Action1) SocialLoginLinkingFragmentMassResetErrorHandler.INSTANCE));
        currentViewModel = this.viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        currentViewModel.getShowLoadingIndicator().observe(getViewLifecycleOwner(), (new Observer<Boolean>() {
            public final void onChanged(Boolean it) {
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                if (it) {
                    SocialLoginLinkingFragment.getLoadingDialog(SocialLoginLinkingFragment.this).show();
                } else {
                    SocialLoginLinkingFragment.getLoadingDialog(SocialLoginLinkingFragment.this).hide();
                }

            }
        }));
        currentViewModel = this.viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        currentViewModel.getShowErrorMessage().observe(getViewLifecycleOwner(), (new Observer<String>() {
            public final void onChanged(String it) {
                SocialLoginLinkingFragment.this.showError(it);
            }
        }));
        currentViewModel = this.viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        subscriptions.add(currentViewModel.getGetMemberProfileCompletion().subscribe((new Action1<Profile>() {
            public final void call(Profile it) {
                if (it.needsKrConsent(SocialLoginLinkingFragment.this.getContext())) {
                    KRConsentActivity.startActivity(SocialLoginLinkingFragment.this.getContext(), it, SocialLoginLinkingFragment.getViewModel(SocialLoginLinkingFragment.this).getPlatform());
                    FragmentActivity activity = SocialLoginLinkingFragment.this.getActivity();
                    if (activity != null) {
                        activity.finishAffinity();
                    }
                } else {
                    SocialLoginLinkingFragment.navigateToTabBarHomePage(SocialLoginLinkingFragment.this, SocialLoginLinkingFragment.getViewModel(SocialLoginLinkingFragment.this).getPlatform());
                }

            }
        }), (Action1) SocialLoginLinkingFragmentProfileErrorHandler.INSTANCE));
        currentViewModel = this.viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        subscriptions.add(currentViewModel.getRuMemberEvent().subscribe((new Action1<Boolean>() {
            public final void call(Boolean it) {
                SocialLoginLinkingFragment.openRUMemberPopupCard(SocialLoginLinkingFragment.this);
            }
        }), (Action1) SocialLoginLinkingFragmentRuMemberErrorHandler.INSTANCE));
    }

    // Static accessors used by the anonymous listeners.
    public static final FragmentSocialLoginLinkingBinding getBinding(SocialLoginLinkingFragment fragment) {
        FragmentSocialLoginLinkingBinding currentBinding = fragment.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        return currentBinding;
    }

    public static final LoadingDialog getLoadingDialog(SocialLoginLinkingFragment fragment) {
        LoadingDialog currentLoadingDialog = fragment.loadingDialog;
        if (currentLoadingDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
        }

        return currentLoadingDialog;
    }

    public static final SocialAccountLinkingViewModel getViewModel(SocialLoginLinkingFragment fragment) {
        SocialAccountLinkingViewModel currentViewModel = fragment.viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        return currentViewModel;
    }

    public static final void openRUMemberPopupCard(SocialLoginLinkingFragment fragment) {
        fragment.showRUMemberPopupCard();
    }

    private final void goToTabBarHomePage(String linkedPlatform) {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            Bundle bundle = new Bundle();
            bundle.putString("linkageIndicator", linkedPlatform);
            Context context = this.getContext();
            if (context == null) {
                Intrinsics.throwNpe();
            }

            Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
            context.startActivity(new Intent(context, NavigationActivity.class).putExtras(bundle));
            activity.finishAffinity();
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SocialAccountLinkingViewModel currentViewModel;
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            ViewModel providedViewModel = ViewModelProviders.of(activity).get(SocialAccountLinkingViewModel.class);
            Intrinsics.checkExpressionValueIsNotNull(providedViewModel, "ViewModelProviders.of(it\u2026ingViewModel::class.java)");
            this.viewModel = (SocialAccountLinkingViewModel) providedViewModel;
            currentViewModel = this.viewModel;
            if (currentViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }

            Bundle arguments = this.getArguments();
            currentViewModel.setAuthResponse(arguments != null ? (SocialAuthResponseV2) arguments.getParcelable("AUTH_RESPONSE_DATA") : null);
            currentViewModel = this.viewModel;
            if (currentViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }

            arguments = this.getArguments();
            String platform;
            if (arguments == null || (platform = arguments.getString("SOCIAL_LOGIN_PLATFORM")) == null) {
                platform = "";
            }

            currentViewModel.setPlatform(platform);
            currentViewModel = this.viewModel;
            if (currentViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }

            currentViewModel.updateSocialLoginMessage();
        }

        FragmentSocialLoginLinkingBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        currentViewModel = this.viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        currentBinding.setViewModel(currentViewModel);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        currentBinding.setLifecycleOwner(this);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        currentBinding.setOnBackClickListener((new View.OnClickListener() {
            public final void onClick(View it) {
                ComponentActivity componentActivity = SocialLoginLinkingFragment.this.getActivity();
                if (componentActivity != null) {
                    componentActivity.onBackPressed();
                }

            }
        }));
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        currentBinding.loginForgotUserName.setOnClickListener((new View.OnClickListener() {
            public final void onClick(View it) {
                String text = SocialLoginLinkingFragment.this.getString(R.string.deep_link_path_forgot_account);
                Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.deep_link_path_forgot_account)");
                String pathForgetLoginDetail = text;
                text = SocialLoginLinkingFragment.this.getString(R.string.deep_link_scheme);
                Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.deep_link_scheme)");
                String schemaForgetLoginDetail = text;
                Intent intent = new Intent(SocialLoginLinkingFragment.this.getContext(), ForgotLoginDetailActivity.class);
                intent.setData(Uri.parse(schemaForgetLoginDetail + "://" + pathForgetLoginDetail + SocialLoginLinkingFragment.this.getString(R.string.app_link_path_forgot_account)));
                SocialLoginLinkingFragment.this.startActivity(intent);
            }
        }));
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        currentBinding.loginForgotPassword.setOnClickListener((new View.OnClickListener() {
            public final void onClick(View it) {
                String text = SocialLoginLinkingFragment.this.getString(R.string.deep_link_path_reset_password);
                Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.deep_link_path_reset_password)");
                String pathResetpwdLoginDetail = text;
                text = SocialLoginLinkingFragment.this.getString(R.string.deep_link_scheme);
                Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.deep_link_scheme)");
                String schemaResetpwdLoginDetail = text;
                Intent intent = new Intent(SocialLoginLinkingFragment.this.getContext(), ForgotLoginDetailActivity.class);
                intent.setData(Uri.parse(schemaResetpwdLoginDetail + "://" + pathResetpwdLoginDetail + SocialLoginLinkingFragment.this.getString(R.string.app_link_path_reset_password)));
                SocialLoginLinkingFragment.this.startActivity(intent);
            }
        }));
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        currentBinding.imChangePWInputType.setOnClickListener((new View.OnClickListener() {
            public final void onClick(View view) {
                SocialLoginLinkingFragment.getViewModel(SocialLoginLinkingFragment.this).togglePasswordHidden();
                EditText it = SocialLoginLinkingFragment.getBinding(SocialLoginLinkingFragment.this).etPassword;
                Intrinsics.checkExpressionValueIsNotNull(it, "binding.etPassword");
                // Toggle between plain text and hidden password input
                if (it.getInputType() != InputType.TYPE_CLASS_TEXT) {
                    it.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    it.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }

                it = SocialLoginLinkingFragment.getBinding(SocialLoginLinkingFragment.this).etPassword;
                Intrinsics.checkExpressionValueIsNotNull(it, "binding.etPassword");
                it.setSelection(it.getText().length());
            }
        }));
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        EditText etMembership = currentBinding.etMembership;
        Intrinsics.checkExpressionValueIsNotNull(etMembership, "binding.etMembership");
        etMembership.setFilters(new MembershipInputFilter[]{new MembershipInputFilter()});
        this.subscribe();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getAppComponent().inject(this);
        Context context = this.getContext();
        if (context != null) {
            this.loadingDialog = new LoadingDialog(context);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        FragmentSocialLoginLinkingBinding inflatedBinding = FragmentSocialLoginLinkingBinding.inflate(inflater, container, false);
        Intrinsics.checkExpressionValueIsNotNull(inflatedBinding, "FragmentSocialLoginLinki\u2026flater, container, false)");
        this.binding = inflatedBinding;
        FragmentSocialLoginLinkingBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        return currentBinding.getRoot();
    }

    public static final void navigateToTabBarHomePage(SocialLoginLinkingFragment fragment, String linkedPlatform) {
        fragment.goToTabBarHomePage(linkedPlatform);
    }

    public static final void showErrorMessage(SocialLoginLinkingFragment fragment, String message) {
        fragment.showError(message);
    }

    public void clearFindViewCache() {
        if (this.findViewCache != null) {
            this.findViewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.subscriptions.clear();
        this.clearFindViewCache();
    }

}
