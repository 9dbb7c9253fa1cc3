/*
 * Hosts the flight award finder screens in one content container and swaps fragments as the user
 * moves from the search form to the results and then to flight details. onCreate shows the form
 * only on a fresh start, so after recreation the fragment manager restores the existing stack
 * instead of adding a second form. The form is added without a back-stack entry. The top-up
 * tutorial, results and details are each pushed onto the back stack, so Back pops them in turn and
 * lands on the form. Search inputs travel to the results and details fragments as a parcelable
 * under the "FAF_INPUTS" key.
 */
package com.am.amlmobile.faf;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.am.R;
import com.am.amlmobile.BaseActivity;
import com.am.amlmobile.analytics.AnalyticsEventBuilder;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.faf.model.FAFInputs;
import com.am.amlmobile.profile.models.Profile;

public class FlightAwardFinderActivity extends BaseActivity {

    Profile profile;

    public void showFafForm(Bundle args) {
        Fragment fafFormFragment = new FAFFormFragment();
        fafFormFragment.setArguments(args);
        // The form goes in with no back-stack entry, so it is the base that Back returns to, and
        // later fragments are added on top of it rather than replacing it.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_activity_content, fafFormFragment).commit();
    }

    public void showTopUpTutorial() {
        TopUpTutorialFragment topUpFragment = TopUpTutorialFragment.newInstance();
        // The tutorial is pushed onto the back stack with add rather than replace, so Back removes
        // the tutorial and the fragment beneath is still attached.
        getSupportFragmentManager().beginTransaction()
                .addToBackStack(null)
                .add(R.id.fl_activity_content, topUpFragment)
                .commit();
    }

    public void resetFragmentStack() {
        FragmentManager fragmentStack = getSupportFragmentManager();
        // popBackStack only enqueues a pop, so the entry count does not change while this loop
        // runs and one pop is queued per entry. For example, with results and details pushed, two
        // pops are queued ahead of the replace below.
        for (int i = 0; i < fragmentStack.getBackStackEntryCount(); i++) {
            fragmentStack.popBackStack();
        }

        // Replace removes whatever remains in the container, including the original form, and puts
        // in a fresh form with no arguments, so the launch extras are not passed again.
        fragmentStack.beginTransaction().replace(R.id.fl_activity_content, new FAFFormFragment()).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dependencies are injected through the app data component before the layout is set or any
        // fragment is shown.
        getAppDataComponent().injectFlightAwardFinder(this);
        setContentView(R.layout.activity_base);
        ButterKnife.bind(this);

        // A non-null state means the activity is being recreated and the fragment manager restores
        // the earlier fragments itself, so adding the form here would stack a duplicate.
        if (savedInstanceState == null) {
            showFafForm(getIntent().getExtras());
        }
    }

    public void showResults(FAFInputs inputs) {
        Fragment faFResultFragment = new FAFResultFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("FAF_INPUTS", inputs);
        faFResultFragment.setArguments(arguments);
        getSupportFragmentManager().beginTransaction()
                .addToBackStack(null)
                .add(R.id.fl_activity_content, faFResultFragment)
                .commit();

        // After the results fragment is queued, a search event is logged whose action is the award
        // code built from the inputs, so inputs must be non-null.
        AnalyticsEventBuilder eventBuilder = AnalyticsEventBuilder.forEvent(getApplicationContext());
        eventBuilder.setEventCategory("FlightAwardFinder");
        eventBuilder.setEventAction(inputs.buildAwardCode());
        eventBuilder.setEventLabel("search");
        AnalyticsTracker.getInstance().trackEvent(eventBuilder);
    }

    public void showFlightDetails(FAFInputs inputs, String cabinClassName) {
        Fragment fragment = new FlightDetailsFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("FAF_INPUTS", inputs);
        // The details fragment reads this key together with FAF_INPUTS in its onCreate to build
        // its flight cards.
        arguments.putString("CABIN_CLASS_NAME", cabinClassName);
        fragment.setArguments(arguments);
        getSupportFragmentManager().beginTransaction()
                .addToBackStack(null)
                .add(R.id.fl_activity_content, fragment)
                .commit();
    }
}
