package com.am.amlmobile.tools.claimmissingmiles;

/**
 * Base of the claim steps. Each step reaches the claim in progress and the flow's navigation
 * through its host, ClaimMissingMilesActivity, and gets the first chance at Back.
 */
public class BaseFragment extends com.am.amlmobile.BaseFragment {

    protected ClaimMissingMilesActivity getClaimActivity() {
        return (ClaimMissingMilesActivity) getActivity();
    }

    /** Shows a message of the step (a failed load, no network) the way the app shows errors. */
    protected void showMessage(String message) {
        showError(message);
    }

    /** True when the step has handled Back itself; the host then does nothing more. */
    protected boolean isBackHandled() {
        return false;
    }
}
