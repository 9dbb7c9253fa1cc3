package com.jallenex.cxmobile.lrp.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.jallenex.centricloginauth.journey.constants.StageType;
import com.jallenex.cxmobile.lrp.common.ActivityViewModelHolder;
import com.jallenex.cxmobile.lrp.common.ActivityViewModelSuccess;
import com.jallenex.cxmobile.lrp.utils.LoadingOverlayController;

/**
 * The base of the module's journey screens (sign-in, step-up, reset password). Each makes its view
 * model from its launch in createActivityViewModel; a launch it cannot run (an invalid intent)
 * closes the screen. Loading shows the overlay in the screen's loading holder. A Compose screen
 * takes back itself while it intercepts it (handleBackNavigation); the others go through the back
 * listener of BaseLrpActivity.
 */
public abstract class BaseComposeActivity<VM> extends BaseLrpActivity {

    private VM viewModel;
    @Nullable
    private LoadingOverlayController.LoadingSession loading;

    /** The view model for this launch, or an invalid state (or null) when the intent can't run. */
    @Nullable
    public abstract ActivityViewModelHolder<VM, ?> createActivityViewModel();

    public VM getViewModel() {
        return viewModel;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityViewModelHolder<VM, ?> made = createActivityViewModel();
        if (made instanceof ActivityViewModelSuccess) {
            viewModel = ((ActivityViewModelSuccess<VM>) made).getValue();
        } else {
            finish();
        }
    }

    /** Whether the screen is drawn in Compose, which then handles back itself. */
    public boolean isComposeActivity() {
        return false;
    }

    /** The flow name the screen's pages are tagged under, if it names one. */
    @Nullable
    public String getTaggingFlowName() {
        return null;
    }

    /** The stage of the journey's latest page, if the screen runs one. */
    @Nullable
    public StageType getLatestPageStage() {
        return null;
    }

    /** Runs the journey again after a failure the member chose to retry. */
    public void onRetry() {
    }

    public void showLoading() {
        if (loading == null) {
            loading = new LoadingOverlayController(getLoadingHolderViewGroup()).createSession();
        }
        loading.show();
    }

    public void hideLoading() {
        if (loading != null) {
            loading.hide();
        }
    }

    public void setLoading(boolean toShowLoading) {
        if (toShowLoading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    /** A Compose screen takes back presses itself. */
    public boolean shouldInterceptBack() {
        return isComposeActivity();
    }

    /** What back does on a screen that intercepts it: leave. */
    public void handleBackNavigation() {
        finish();
    }

    @Override
    public void onBackPressed() {
        if (shouldInterceptBack()) {
            handleBackNavigation();
        } else {
            super.onBackPressed();
        }
    }
}
