/*
 * Hosts the Aspen screens in a single activity. The companion start functions pack launch options
 * into intent extras. onCreate reads them back and passes them to AspenMainActivityViewModel,
 * whose event streams then choose which navigation graph navController shows. initView has to run
 * before observeViewModel, because every subscriber uses navController; each Rx subscription is
 * added to compositeDisposable(). Back presses are routed by the visible fragment, and a
 * device-add deep link closes the activity, both on create and through the observer on a new
 * intent.
 */
package com.am.aspen.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.am.amlmobile.core.logDebug as dLog
import com.am.aspen.AppContainer
import com.am.aspen.AspenDeviceAddDeepLinkObserver
import com.am.aspen.R
import com.am.aspen.constant.Constants
import com.am.aspen.databinding.ActivityAspenMainBinding
import com.am.aspen.extension.availableGoalList
import com.am.aspen.model.response.PersonalChallenge
import com.am.aspen.model.response.SproutRecommendedChallenge
import com.am.aspen.page.base.BaseActivity
import com.am.aspen.page.deviceconnect.DeviceConnectArgs
import com.am.aspen.page.deviceconnect.DeviceConnectDescriptionFragment
import com.am.aspen.page.deviceconnect.DeviceConnectSelectionFragmentArgs
import com.am.aspen.page.deviceconnect.DeviceConnectSuccessFragment
import com.am.aspen.page.goal.BodyGoalFragmentArgs
import com.am.aspen.page.goal.GoalSelectionArgs
import com.am.aspen.page.onboarding.AspenOnboardingIntroFragmentArgs
import com.am.aspen.page.personalchallenge.PersonalChallengeArgs
import com.am.aspen.page.personalchallenge.PersonalChallengeDetailFragment
import com.am.aspen.page.personalchallenge.PersonalChallengeHostFragment
import com.am.aspen.page.personalchallenge.PersonalChallengeListFragment
import com.am.aspen.page.personalchallenge.PersonalChallengeListingArgs
import com.am.aspen.page.questionnaire.DeviceConnectFragment
import com.am.aspen.page.questionnaire.QuestionnaireBaseFragment
import com.am.aspen.page.questionnaire.QuestionnaireFragment
import com.am.aspen.page.questionnaire.QuestionnaireGoalFragment
import com.am.aspen.page.questionnaire.QuestionnaireHealthFragment
import com.am.aspen.questionnaire.QuestionnaireIntroFragment
import com.am.aspen.page.questionnaire.QuestionnaireLifestyleFragment
import com.am.aspen.page.questionnaire.QuestionnaireSectionFragment
import com.am.aspen.page.questionnaire.QuestionnaireStepFragment
import com.am.aspen.page.questionnaire.QuestionnaireSuccessFragment
import com.am.aspen.util.PreferencesUtils
import com.am.aspen.viewmodel.AspenMainActivityViewModel
import com.jallenex.lsMobile.lsUicomponent.view.loadingindicator.LoadingDialog as LoadingIndicatorDialog
import io.reactivex.rxkotlin.addTo

class AspenMainActivity : BaseActivity() {
    lateinit var binding: ActivityAspenMainBinding
    /**
     * Never assigned in this class, so activityComponent().inject must fill it before initView
     * registers it and before onNewIntent calls it.
     */
    lateinit var aspenDeviceAddDeepLinkObserver: AspenDeviceAddDeepLinkObserver

    /**
     * Looked up from flNavHostContainer in initView, which must run before any event handler in
     * observeViewModel uses it.
     */
    lateinit var navController: NavController

    private lateinit var loadingDialog: LoadingIndicatorDialog
    private lateinit var activityViewModel: AspenMainActivityViewModel

    lateinit var activity: AppCompatActivity
    var personalChallengeListingNeedRefresh: Boolean = false

    /**
     * The back behaviour depends on the last visible fragment at activity level, and, when that is
     * the NavHostFragment, on the last visible fragment inside it. Any other top fragment takes
     * the default back, except a QuestionnaireSuccessFragment, where the press is ignored.
     */
    override fun onBackPressed() {
        val childFragments = supportFragmentManager.fragments
        val currentFragment: Fragment? = childFragments.lastOrNull { it.isVisible }
        if(currentFragment is NavHostFragment) {
            val fragments = currentFragment.childFragmentManager.fragments
            val fragment = fragments.lastOrNull { it.isVisible }
            // On either success page the press is dropped and nothing is popped.
            if (fragment is DeviceConnectSuccessFragment ||
                fragment is QuestionnaireSuccessFragment)
                return
            // The device connect description and connect pages close the whole activity instead of
            // stepping back inside the graph.
            if(fragment is DeviceConnectDescriptionFragment ||
                fragment is DeviceConnectFragment) {
                finish()
                return
            } else if (fragment is PersonalChallengeDetailFragment) {
                // When the detail view model reports a change, the fragments registered under tags
                // f0 and f1 are refreshed before popping. A tag that finds nothing yields null,
                // and that refresh is skipped.
                if (fragment.viewModel.needRefreshListing()) {
                    (supportFragmentManager.findFragmentByTag("f0") as PersonalChallengeListFragment?)?.refresh()
                    (supportFragmentManager.findFragmentByTag("f1") as PersonalChallengeHostFragment?)?.refresh()
                }
                super.onBackPressed()
                return
            }
            super.onBackPressed()
        } else if ((currentFragment is QuestionnaireStepFragment) or
            (currentFragment is QuestionnaireIntroFragment) or
            (currentFragment is QuestionnaireHealthFragment) or
            (currentFragment is QuestionnaireLifestyleFragment) or
            (currentFragment is QuestionnaireGoalFragment) or
            (currentFragment is QuestionnaireSectionFragment) or
            (currentFragment is QuestionnaireBaseFragment)
        ) {
            // On the first questionnaire page leave the screen, otherwise go back one page
            childFragments.filterIsInstance<NavHostFragment>().firstOrNull()
                ?.childFragmentManager
                ?.fragments
                ?.filterIsInstance<QuestionnaireFragment>()
                ?.firstOrNull()
                ?.let {
                    // If binding or viewPager is null, the comparison is false and previousPage is
                    // called. The elvis default back runs only when no QuestionnaireFragment is
                    // found.
                    if (it.binding?.viewPager?.currentItem == 0)
                        super.onBackPressed()
                    else it.onPreviousClicked()
                } ?: super.onBackPressed()
        } else if (currentFragment !is QuestionnaireSuccessFragment) super.onBackPressed()
    }

    /**
     * Injection and the deep link check run before super.onCreate, so a device-add link finishes
     * the activity early. The view and subscriptions are set up before initialize receives the
     * extras, so every stream already has a subscriber when initialize runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        activityComponent().inject(this)
        handleDeviceAddDeepLink()

        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_aspen_main)

        activityViewModel = ViewModelProvider(this).get(AspenMainActivityViewModel::class.java)

        initView()
        observeViewModel()

        // A missing boolean extra reads as false.
        val hasConsent = intent.getBooleanExtra(HAS_CONSENT, false)
        val hasHealthScore = intent.getBooleanExtra(HAS_HEALTH_SCORE, false)
        // Casting to nullable types lets an absent extra come through as null rather than
        // throwing.
        val aspenEntryType = intent.getSerializableExtra(ASPEN_ENTRY_TYPE) as Constants.AspenEntryType?
        val goal = intent.getSerializableExtra(GOAL_TYPE) as Int?
        val goalSelectionAvailableGoal = intent.availableGoalList()
        val personalChallenge =  intent.getParcelableExtra(PERSONAL_CHALLENGE) as PersonalChallenge?
        val personalChallengeEntryType = intent.getSerializableExtra(
            PERSONAL_CHALLENGE_ENTRY_TYPE) as Constants.PersonalChallengeListingType?
        val personalChallengeListing = intent.getBooleanExtra(PERSONAL_CHALLENGE_LISTING, false)
        // With no preselected type in the extras, the listing starts on JOINED.
        val personalChallengeListingPreselectedFilterType =
            intent.getSerializableExtra(PERSONAL_CHALLENGE_LISTING_PRESELECTED_TYPE) as Constants.PersonalChallengeListingType? ?: Constants.PersonalChallengeListingType.JOINED

        activityViewModel.initialize(
            hasConsent, hasHealthScore, goal, aspenEntryType, 
            goalSelectionAvailableGoal, personalChallenge, 
            personalChallengeEntryType,
            personalChallengeListing,
            personalChallengeListingPreselectedFilterType)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        dLog("checkOnAspenMainActivityNewIntent")
        // Replacing the stored intent means later reads of intent return this one, not the launch
        // intent.
        setIntent(intent)
        aspenDeviceAddDeepLinkObserver.onCheckDeepLink()
    }

    /**
     * Returns early when the uri, its host or its path is null, so a null path skips the check
     * even when the host would match. Otherwise a match on either host deviceAdd or path
     * /deviceAdd, ignoring case, finishes the activity. For example, a host of DEVICEADD with path
     * /x matches.
     */
    private fun handleDeviceAddDeepLink() {
        val data = intent?.data ?: return
        val host = data.host ?: return
        val path = data.path ?: return
        if(host.equals("deviceAdd", true) || path.equals("/deviceAdd", true)) {
            dLog("dismissedAspenActivityByDeviceConnect")
            finish()
        }
    }

    /**
     * Each subscription maps one view model event to a navigation graph. Errors from the streams
     * are only printed.
     */
    private fun observeViewModel() {
        activityViewModel.disconnectGoogleFitEvent().subscribe(
            { navController.setGraph(R.navigation.nav_graph_disconnect_google_fit) },
            { it.printStackTrace() }
        ).addTo(compositeDisposable())

        activityViewModel.onboardingEvent().subscribe(
            { navController.setGraph(R.navigation.nav_graph_onboarding) },
            { it.printStackTrace() }
        ).addTo(compositeDisposable())

        activityViewModel.onboardingIntroEvent().subscribe(
            {
                // The graph starts at the pager; a member who has consented starts at the intro.
                val navGraph = navController.navInflater.inflate(R.navigation.nav_graph_onboarding)
                navGraph.setStartDestination(R.id.aspenOnboardingIntroFragment)
                navController.setGraph(navGraph, AspenOnboardingIntroFragmentArgs(true).toBundle())
            },
            { it.printStackTrace() }
        ).addTo(compositeDisposable())

        activityViewModel.deviceConnectEvent().subscribe(
            {
                // True opens the device connect graph with DeviceConnectArgs(true). False opens
                // the device selection graph with DeviceConnectSelectionFragmentArgs(2).
                if (it!!)
                    navController.setGraph(R.navigation.nav_graph_device_connect, DeviceConnectArgs(it).toBundle())
                else navController.setGraph(R.navigation.nav_graph_device_selection, DeviceConnectSelectionFragmentArgs(2).toBundle())
            },
            { it.printStackTrace() }
        ).addTo(compositeDisposable())

        activityViewModel.goalEvent().subscribe(
            {
                // Read on every goal event, though only case 6 consults it.
                val sleepGoalUserIds = PreferencesUtils.getCheckSleepGoalIntroductionMembers(this)
                // Code 4 opens the water graph, 5 the veggie graph and 6 the sleep graph. Any
                // other code opens the body goal graph with that code as its argument; for
                // example, 2 gives BodyGoalFragmentArgs(2).
                when (it) {
                    4 -> {
                        navController.setGraph(R.navigation.nav_graph_water_goal)
                    }
                    5 -> {
                        navController.setGraph(R.navigation.nav_graph_veggie_goal)
                    }
                    // The sleep goal graph starts at its introduction unless the current user id is stored
                    6 -> if (sleepGoalUserIds.contains(AppContainer.getInstance().getUser().getId())) {
                        val navController = Navigation.findNavController(this, R.id.flNavHostContainer)
                        val navGraph = navController.navInflater.inflate(R.navigation.nav_graph_sleep_goal)
                        // The two branches differ only in the destination id passed here:
                        // sleepGoalFragment for a stored user, sleepGoalIntroductionFragment
                        // otherwise.
                        navGraph.setStartDestination(R.id.sleepGoalFragment)
                        navController.setGraph(navGraph, null)
                    } else {
                        val navController = Navigation.findNavController(this, R.id.flNavHostContainer)
                        val navGraph = navController.navInflater.inflate(R.navigation.nav_graph_sleep_goal)
                        navGraph.setStartDestination(R.id.sleepGoalIntroductionFragment)
                        navController.setGraph(navGraph, null)
                    }
                    else -> navController.setGraph(R.navigation.nav_graph_body_goal, BodyGoalFragmentArgs(it!!).toBundle())
                }
                // Whatever LiveData comes back for the REFRESH_DASHBOARD key is observed with this
                // activity as owner, and a null anywhere in the chain skips it. Any emitted Int,
                // whatever its value, calls refreshDashboard. Each goal event adds a new observer.
                val backStackEntry = navController.currentBackStackEntry
                val liveData = backStackEntry?.savedStateHandle?.getLiveData<Int>(REFRESH_DASHBOARD)
                val observer = Observer<Int> { activityViewModel.refreshDashboard() }
                liveData?.observe(this, observer)
            },
            { it.printStackTrace() }
        ).addTo(compositeDisposable())

        activityViewModel.finishEvent().subscribe(
            { finish() },
            { it.printStackTrace() }
        ).addTo(compositeDisposable())

        activityViewModel.goalSelectionEvent().subscribe(
            {
                // The emitted list is turned into an array for GoalSelectionArgs.
                navController.setGraph(R.navigation.nav_graph_goal_selection,
                    GoalSelectionArgs(it!!.toTypedArray()).toBundle()
                )
            }
        ).addTo(compositeDisposable())

        activityViewModel.personalChallengeDetailEvent().subscribe(
            {
                // The event is a pair: its first value and the id of its second value build
                // PersonalChallengeArgs.
                navController.setGraph(R.navigation.nav_graph_personal_challenge_detail,
                    PersonalChallengeArgs(it.first, it.second.id).toBundle()
                )
            },
            { it.printStackTrace() }
        ).addTo(compositeDisposable())

        activityViewModel.personalChallengeListingEvent().subscribe(
            {
                // Only the id of the emitted value reaches the listing graph.
                navController.setGraph(R.navigation.nav_graph_personal_challenge_listing,
                    PersonalChallengeListingArgs(it.id).toBundle()
                )
            },
            { it.printStackTrace() }
        ).addTo(compositeDisposable())
    }

    private fun initView() {
        // The false argument is fixed here, and no code in this class shows or dismisses the
        // dialog.
        loadingDialog = LoadingIndicatorDialog(this)
        navController = Navigation.findNavController(this, R.id.flNavHostContainer)
        dLog("checkRegisterAspenDeviceAddDeepLinkObserver")
        // The observer joins the activity lifecycle here, so later lifecycle events reach it.
        lifecycle.addObserver(aspenDeviceAddDeepLinkObserver)
    }

    /**
     * Keys for the extras written by the start functions and read in onCreate. REFRESH_DASHBOARD
     * is the exception: it is the key observed after goal navigation.
     */
    companion object {
        const val HAS_CONSENT = "HAS_CONSENT"
        const val HAS_HEALTH_SCORE = "HAS_HEALTH_SCORE"
        const val GOAL_TYPE = "GOAL_TYPE"
        const val ASPEN_ENTRY_TYPE = "ASPEN_ENTRY_TYPE"
        const val GOAL_SELECTION_AVAILABLE_GOAL = "GOAL_SELECTION_AVAILABLE_GOAL"
        const val PERSONAL_CHALLENGE = "PERSONAL_CHALLENGE"
        const val PERSONAL_CHALLENGE_ENTRY_TYPE = "PERSONAL_CHALLENGE_ENTRY_TYPE"
        const val PERSONAL_CHALLENGE_LISTING = "PERSONAL_CHALLENGE_LISTING"
        const val PERSONAL_CHALLENGE_LISTING_PRESELECTED_TYPE = "PERSONAL_CHALLENGE_LISTING_PRESELECTED_TYPE"
        const val REFRESH_DASHBOARD = "REFRESH_DASHBOARD"

        /**
         * Each start function sets only its own extras, so the other values fall back to the
         * defaults in onCreate. For example, HAS_CONSENT then reads as false.
         */
        fun startWithGoal(context: Context, goal: Int?) {
            val intent = Intent(context, AspenMainActivity::class.java)
            intent.putExtra(GOAL_TYPE, goal)
            context.startActivity(intent)
        }

        fun startWithAvailableGoals(context: Context, availableGoalList: ArrayList<SproutRecommendedChallenge>) {
            val intent = Intent(context, AspenMainActivity::class.java)
            // Only this function writes GOAL_SELECTION_AVAILABLE_GOAL; onCreate never reads it by
            // key.
            intent.putParcelableArrayListExtra(GOAL_SELECTION_AVAILABLE_GOAL, availableGoalList)
            context.startActivity(intent)
        }

        /**
         * entryType has no default, so every caller must pass it, even if only as null.
         */
        fun startWithConsent(
            context: Context,
            hasConsent: Boolean = false,
            hasHealthScore: Boolean = false,
            entryType: Constants.AspenEntryType?
        ) {
            val intent = Intent(context, AspenMainActivity::class.java)
            intent.putExtra(HAS_CONSENT, hasConsent)
            intent.putExtra(HAS_HEALTH_SCORE, hasHealthScore)
            intent.putExtra(ASPEN_ENTRY_TYPE, entryType)
            context.startActivity(intent)
        }

        fun startWithPersonalChallenge(context: Context,
                                       challenge: PersonalChallenge,
                                       entryType: Constants.PersonalChallengeListingType) {
            val intent = Intent(context, AspenMainActivity::class.java)
            // The challenge is stored as a Parcelable, matching the getParcelableExtra read in
            // onCreate.
            intent.putExtra(PERSONAL_CHALLENGE, challenge)
            intent.putExtra(PERSONAL_CHALLENGE_ENTRY_TYPE, entryType)
            context.startActivity(intent)
        }

        fun startPersonalChallengeListing(context: Context, preselectedType: Constants.PersonalChallengeListingType?) {
            val intent = Intent(context, AspenMainActivity::class.java)
            intent.putExtra(PERSONAL_CHALLENGE_LISTING, true)
            // The preselected type is added only when non-null; otherwise onCreate falls back to
            // JOINED.
            preselectedType?.let {
                intent.putExtra(PERSONAL_CHALLENGE_LISTING_PRESELECTED_TYPE, it)
            }
            context.startActivity(intent)
        }
    }
}
