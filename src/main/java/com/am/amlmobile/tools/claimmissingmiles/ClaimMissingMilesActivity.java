/*
 * Runs a multi-step claim form for missing miles as a stack of fragments in one content container,
 * all sharing one ClaimMissingMilesRequest in claimController that the steps read and fill in
 * through getClaimActivity(). Most show methods go through showFragment, which sets the keyboard
 * mode for the incoming step, adds it on top and pushes a back-stack entry. A back press is first
 * offered to the visible BaseFragment; at the last entry a confirm dialog decides whether to
 * finish. The claim object is handed over across configuration changes, and showSubmitSuccess
 * swaps the whole stack for the success step.
 */
package com.am.amlmobile.tools.claimmissingmiles;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.WindowManager.LayoutParams;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.am.R;
import com.am.amlmobile.BaseActivity;
import com.am.amlmobile.tools.claimmissingmiles.submission.ClaimMissingMilesRequest;
import com.am.amlmobile.util.AppUtils;

@SuppressWarnings("FieldCanBeLocal")
public class ClaimMissingMilesActivity extends BaseActivity {

    /**
     * Created in onCreate only when no retained instance is handed back, so one claim object lives
     * for the whole flow.
     */
    protected ClaimMissingMilesRequest claimController;

    private AlertDialog myDialog;
    /**
     * Set only by the positive button and read by the dismiss listener, so cancelling or
     * dismissing the dialog any other way keeps the activity open.
     */
    private boolean exitConfirmed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_base);

        Bundle extras = getIntent().getExtras();

        // The first step is added only on a fresh start; on recreation the fragment manager
        // restores the back stack itself, and adding here as well would put a duplicate on top.
        if (savedInstanceState == null) {
            Fragment frag = ClaimMissingMilesDateTicketFragment.newInstance();
            // The intent extras go to the first step unchanged, and may be null.
            frag.setArguments(extras);
            showFragment(frag);
        }

        // A claim in progress outlives a turn of the screen, as the restored steps show it.
        this.claimController = (ClaimMissingMilesRequest) getLastCustomNonConfigurationInstance();
        if (this.claimController == null) {
            this.claimController = new ClaimMissingMilesRequest(getApplicationContext());
        }
    }

    /**
     * The returned object comes back from getLastCustomNonConfigurationInstance in the next
     * onCreate.
     */
    @Override
    public Object onRetainCustomNonConfigurationInstance() {

        return claimController;
    }

    public void closeActivity() {
        finish();
    }

    public void showEligibleMiles() {

        showFragment(ClaimMissingMilesEligibleMilesFragment.newInstance());
    }

    /**
     * whichImage travels under the key "CMM_UPLOAD_IMAGE_TYPE"; the cabin class step passes 0.
     */
    public void showImageUpload(int whichImage) {

        Fragment frag = new ClaimMissingMilesImageUploadFragment();
        Bundle args = new Bundle();

        args.putInt("CMM_UPLOAD_IMAGE_TYPE", whichImage);
        frag.setArguments(args);

        showFragment(frag);

    }

    public void showClaimSummary() {

        showFragment(new ClaimMissingMilesClaimSummaryFragment());
    }

    public void showODSelection() {

        showFragment(new ClaimMissingMilesODSelectionFragment());
    }

    public void showFareClassSelection() {

        showFragment(new ClaimMissingMilesFareClassSelectionFragment());
    }

    public void showPassengerName() {

        showFragment(new ClaimMissingMilesPassengerNameFragment());
    }

    public void showCabinClassSelection() {

        showFragment(new ClaimMissingMilesCabinClassSelectionFragment());
    }

    public void showFlightInfo() {

        showFragment(new ClaimMissingMilesFlightInfoFragment());
    }

    public void showFirstTutorial() {

        showTutorial(1);
    }

    public void showSecondTutorial() {

        showTutorial(2);
    }

    /**
     * The success step is added without a back-stack entry, so the pops that follow remove every
     * earlier step but leave it in place; with no entries left, a later back press skips the
     * confirm dialog and goes to super.onBackPressed.
     */
    public void showSubmitSuccess() {

        ClaimMissingMilesSubmitSuccessFragment subSuccessFrag = ClaimMissingMilesSubmitSuccessFragment.newInstance();

        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_activity_content, subSuccessFrag)
                .commit();

        popAllFragments();
    }

    @Override
    public void onBackPressed() {

        // The fragment found by the container id is the one on top.
        Fragment activityFragment = getSupportFragmentManager().findFragmentById(R.id.fl_activity_content);

        if (activityFragment instanceof BaseFragment) {

            BaseFragment baseFragment = (BaseFragment) activityFragment;

            // isBackHandled may also change claim state; the cabin class step clears the chosen
            // cabin class and still returns false.
            if (baseFragment.isBackHandled()) {

                return;
            }
        }

        //if only one fragment present, show confirm exit dialog. Otherwise, perform regular back stack pop.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {

            confirmExit();

        } else {

            super.onBackPressed();

            // After the pop, the keyboard mode is set again for whichever step is now on top.
            updateSoftInputMode(getSupportFragmentManager().findFragmentById(R.id.fl_activity_content));
        }
    }

    /**
     * Also called from the close buttons of the steps.
     */
    public void confirmExit() {

        AppUtils.hideSoftKeyboard(this);

        myDialog = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.claim_missing_miles_confirm_exit_title))
                .setMessage(getString(R.string.claim_missing_miles_confirm_exit_message))
                .setPositiveButton(getString(R.string.claim_missing_miles_confirm_exit_leave_form),
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {

                                exitConfirmed = true;
                                // The flag is set before dismissing because the dismiss listener
                                // is what calls finish.
                                dismissDialog();

                            }
                        })
                .setNegativeButton(getString(R.string.claim_missing_miles_confirm_exit_cancel),
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {

                                dismissDialog();
                            }
                        })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {

                    @Override
                    public void onDismiss(DialogInterface dialog) {

                        if (exitConfirmed) {

                            finish();
                        }

                    }
                })
                .create();

        myDialog.show();

        // The buttons exist only once the dialog is shown, so this styling has to come after
        // show().
        myDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setAllCaps(false);
        myDialog.getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);
    }

    private void dismissDialog() {

        if (myDialog != null)
            myDialog.dismiss();

    }

    /**
     * The date/ticket, origin-destination and passenger name steps get ADJUST_NOTHING, so the
     * keyboard covers the layout without resizing it; every other step resizes. Both keep the
     * keyboard hidden on entry.
     */
    private void updateSoftInputMode(Fragment currentFrag) {

        if (currentFrag instanceof ClaimMissingMilesDateTicketFragment
                || currentFrag instanceof ClaimMissingMilesODSelectionFragment
                || currentFrag instanceof ClaimMissingMilesPassengerNameFragment) {

            getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_NOTHING | LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        } else {

            getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_RESIZE | LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }

    }

    /**
     * The mode is set before the commit, for the incoming fragment. Steps are added, not replaced,
     * so earlier ones stay in the container beneath.
     */
    private void showFragment(Fragment frag) {

        updateSoftInputMode(frag);

        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_activity_content, frag)
                .addToBackStack(null)
                .commit();
    }

    private void showTutorial(int whichTutorialPage) {

        showFragment(ClaimMissingMilesTutorialFragment.newInstance(whichTutorialPage));
    }

    private void popAllFragments() {

        FragmentManager fm = getSupportFragmentManager();
        // The count is read once and each pop is queued, so the loop issues one pop per entry;
        // with 3 entries, 3 pops.
        int numOfFrags = fm.getBackStackEntryCount();
        for (int i = 0; i < numOfFrags; i++) {

            fm.popBackStack();
        }
    }
}
