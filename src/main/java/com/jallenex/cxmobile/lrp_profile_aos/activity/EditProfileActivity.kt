/*
 * Runs the profile-editing flow in one activity: a data-bound layout hosts a ComposeView whose
 * NavHost holds the profile screens and nested graphs, starting at a page optionally named in an
 * Intent extra. Screens ask for navigation by posting routes to FlowActionViewModel. The observers
 * in observeViewModels either navigate straight away or first run a step-up verification journey
 * through SessionManager, and navigate or go home only when it succeeds. The activity implements
 * StatusMessages, so snackbars, blur dialogs and the loading overlay (in rlLoadingHolder) are all
 * driven from here. Two-factor toggling turns the dialog and step-up callbacks into a suspend
 * result for the account-security view model. Every destination change is mapped to a page name
 * for TealiumTracker.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.centricloginauth.journey.StepUpJourney
import com.jallenex.cxmobile.lrp.common.StatusMessages
import com.jallenex.cxmobile.lrp.common.appProviders.AppProviderHost
import com.jallenex.cxmobile.lrp.common.appProviders.AppProviders
import com.jallenex.cxmobile.lrp.common.appProviders.LocalAppProviders
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.model.withPageTagging
import com.jallenex.cxmobile.lrp.model.withTagging
import com.jallenex.cxmobile.lrp.tealium.TealiumTracker
import com.jallenex.cxmobile.lrp.utils.SessionManager
import com.jallenex.cxmobile.lrp.utils.extension.bindStatusMessages
import com.jallenex.cxmobile.lrp.utils.extension.configureWindow
import com.jallenex.cxmobile.lrp.utils.extension.hideKeyboard
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.composable.PasskeyManagement
import com.jallenex.cxmobile.lrp_profile_aos.composable.YourProfileScreen
import com.jallenex.cxmobile.lrp_profile_aos.composable.accountDetailsGraph
import com.jallenex.cxmobile.lrp_profile_aos.composable.accountSecurityScreen.AccountSecuritySystemPage
import com.jallenex.cxmobile.lrp_profile_aos.composable.accountSecurityScreen.AccountSecurityViewModel
import com.jallenex.cxmobile.lrp_profile_aos.composable.accountSecurityScreen.PasskeyStatus
import com.jallenex.cxmobile.lrp_profile_aos.composable.signInPasswordGraph
import com.jallenex.cxmobile.lrp_profile_aos.composable.travelDocumentsGraph
import com.jallenex.cxmobile.lrp_profile_aos.databinding.ActivityEditProfileLayoutBinding
import com.jallenex.cxmobile.lrp_profile_aos.enums.EditProfileRoute
import com.jallenex.cxmobile.lrp_profile_aos.enums.PersonalInfoRoute
import com.jallenex.cxmobile.lrp_profile_aos.enums.SignInPasswordRoute
import com.jallenex.cxmobile.lrp_profile_aos.enums.TravelDocumentsRoute
import com.jallenex.cxmobile.lrp_profile_aos.enums.routeName
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.EditProfileActivityViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.FlowActionViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.PersonalInfoViewModel
import com.jallenex.cxmobile.router.HomeRoute
import com.jallenex.cxmobile.router.Router
import com.jallenex.mobile.basePresentation.BaseActivity
import com.jallenex.mobile.core.CoreServiceLocator
import com.jallenex.mobile.core.utils.ApiResult
import com.jallenex.mobile.core.utils.ApiSuccess
import com.jallenex.mobile.core.utils.QuantumMetrics
import com.jallenex.mobile.edgeutil.EdgeUtils
import com.jallenex.mobile.uicomponent.CXLoadingView
import com.jallenex.mobile.uicomponent.CXStyle
import com.jallenex.mobile.uicomponent.CxBlurDialog
import com.jallenex.mobile.uicomponent.lrp.statusmessage.CxLrpSnackbar
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback
import event.Event
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import localization.LocalizedStrings
import statusmessage.DialogData
import statusmessage.StatusMessage
import stepup.StepUpFailure
import stepup.StepUpSuccess
import java.util.logging.Logger
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Serves as the StatusMessages receiver for the flow view model (bound in onCreate), so messages
 * and dialogs raised by any hosted screen end up in showToast, showDialog and dismissStatusMessage
 * below.
 */
class EditProfileActivity : BaseActivity(), StatusMessages {

    /**
     * Assigned inside InitNavController during the first composition, not in onCreate, so code
     * running outside composition can only use it after the ComposeView has composed; the
     * navigateAction observer checks isInitialized for this reason.
     */
    private lateinit var controller: NavHostController
    /**
     * Set by DataBindingUtil in onCreate; its rlLoadingHolder is the container that every
     * AppProviders instance and the loading overlay draw into.
     */
    private lateinit var mBinding: ActivityEditProfileLayoutBinding
    /**
     * Holds the entry route read from the Intent, or NAV_NONE_PAGE_ROUTE; InitNavController
     * consumes it once and then resets it to the sentinel, so later compositions fall back to the
     * default start page.
     */
    private lateinit var profileRoute: String
    /**
     * Replaced on every showToast call, so dismissStatusMessage only ever affects the most recent
     * snackbar.
     */
    private lateinit var statusMessageUI: CxLrpSnackbar

    /**
     * Activity-scoped through viewModels(), so the same instance survives configuration changes
     * and carries the navigation, back, loading and status-message streams observed below.
     */
    private val profileFlowActionViewModel: FlowActionViewModel by viewModels()

    /**
     * Scoped to this activity; onCreate attaches the flow view model to it, and it performs the
     * two-factor turn-off call.
     */
    private val activityViewModel: EditProfileActivityViewModel by viewModels()
    /**
     * Its uiState is adjusted by resetStepUpFlow after a successful mobile or email verification.
     */
    private val personalInfoViewModel: PersonalInfoViewModel by viewModels()
    /**
     * One loading view is shared by every caller, so showLoading(false) dismisses whatever overlay
     * showLoading(true) opened, whichever flow opened it.
     */
    private val cxLoadingView = CXLoadingView()
    /**
     * Milliseconds that showToast waits before building the snackbar.
     */
    private val showStatusMessageDelayTime = 300L

    /**
     * Initialize app resources.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Cleared before super.onCreate; page views for this flow are tracked per destination by
        // NavDestinationTracker instead.
        genericTaggingToggle = false
        // Slides the new screen in from the right while the previous one stays still.
        overridePendingTransition(
            com.jallenex.cxmobile.lrp.R.anim.slide_right_in, com.jallenex.cxmobile.lrp.R.anim.no_animation
        )
        super.onCreate(savedInstanceState)

        //Lock screen orientation
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        val layoutId = R.layout.activity_edit_profile_layout
        // Inflates the layout and sets it as the content view; the binding provides composeView
        // and rlLoadingHolder.
        mBinding = DataBindingUtil.setContentView(this, layoutId)

        // read the linking data.
        readProfileRoute(intent)

        // init the composable view
        mBinding.composeView.setContent {
            // readProfileRoute has already run above, which matters because InitNavController
            // reads the lateinit profileRoute, and reading it unassigned would throw
            // UninitializedPropertyAccessException. AppProviderHost exposes the providers through
            // LocalAppProviders, which getAccountSecurityViewModel reads.
            AppProviderHost(
                appProviders = AppProviders.create(
                    context = this, rlLoadingHolder = this@EditProfileActivity.mBinding.rlLoadingHolder
                )
            ) {
                InitNavController()
            }
        }

        //Hide action bar
        supportActionBar?.hide()

        // Handle edge-to-edge and system insets
        WindowCompat.setDecorFitsSystemWindows(window, true)

        // Window styling comes from a shared extension and is applied after the decor is set to
        // fit system windows.
        window.configureWindow()

        // Passes this activity in as the StatusMessages receiver for the flow view model's
        // messages.
        profileFlowActionViewModel.bindStatusMessages(this@EditProfileActivity, this@EditProfileActivity)

        // initial the view model
        activityViewModel.attach(profileFlowActionViewModel)


        // Observers are registered after the view-model attach. Navigation actions that arrive
        // before the controller exists are dropped by the guard in the navigateAction observer.
        observeViewModels()
        // read the linking data again.
        readProfileRoute(intent)
        // Registers the root view with QuantumMetrics for view tracking.
        QuantumMetrics.tracker.trackView(this@EditProfileActivity.mBinding.root)
        // Initialised at the end of onCreate, before any user action can start a step-up journey.
        SessionHandler.initialize(application)
    }

    /**
     * Compose view of navigation controller.
     */
    @Composable
    private fun InitNavController() {
        // rememberNavController returns the same controller across recompositions; storing it in
        // the field exposes it to the observers, the account-security listener and the
        // travel-documents graph.
        controller = rememberNavController()
        // Default start page, used when no entry route was given or the given route is not one of
        // the supported entry pages.
        var initRoute = EditProfileRoute.NAV_YOUR_PROFILE_PAGE.routeName()

        // Start on the requested page when it is one of the supported entry pages
        if (profileRoute != NAV_NONE_PAGE_ROUTE) {
            if (profileRoute == EditProfileRoute.NAV_ACCOUNT_DETAILS_PAGE.routeName()
                || profileRoute == EditProfileRoute.NAV_SIGN_IN_PASSWORD_PAGE.routeName()
                || profileRoute == EditProfileRoute.NAV_ACCOUNT_SECURITY_PAGE.routeName()
                || profileRoute == EditProfileRoute.NAV_TRAVEL_DOCUMENTS_PAGE.routeName()
                || profileRoute == EditProfileRoute.NAV_PASSKEY_MANAGEMENT_PAGE.routeName()
            ) {
                initRoute = profileRoute
            }
            profileRoute = NAV_NONE_PAGE_ROUTE
        }

        // Every destination change is reported to NavDestinationTracker, which turns the route and
        // its arguments into a page name for tracking.
        controller.addOnDestinationChangedListener(
            NavDestinationTracker(
                this@EditProfileActivity,
            )
        )

        // All four transitions are None, so the only animation is the activity's own slide-in.
        // Three pages are registered directly, and the account-details, sign-in-password and
        // travel-documents flows come from graph builder extensions keyed by their root route.
        NavHost(
            controller,
            initRoute,
            enterTransition = { EnterTransition.None },
            exitTransition = { ExitTransition.None },
            popEnterTransition = { EnterTransition.None },
            popExitTransition = { ExitTransition.None },
            builder = {
                composable(
                    EditProfileRoute.NAV_YOUR_PROFILE_PAGE.routeName(),
                ) {
                    YourProfileScreen()
                }
                composable(
                    EditProfileRoute.NAV_ACCOUNT_SECURITY_PAGE.routeName(),
                ) {
                    // The view model comes from getAccountSecurityViewModel, whose listener sends
                    // back-navigation, error redirects and 2FA toggling back into this activity.
                    AccountSecuritySystemPage(
                        viewModel = getAccountSecurityViewModel(),
                        controller = controller,
                    )
                }
                composable(
                    EditProfileRoute.NAV_PASSKEY_MANAGEMENT_PAGE.routeName(),
                ) {
                    // Receives the controller so the passkey screen can navigate within the same
                    // graph.
                    PasskeyManagement(controller = controller)
                }
                accountDetailsGraph(EditProfileRoute.NAV_ACCOUNT_DETAILS_PAGE.routeName())
                signInPasswordGraph(EditProfileRoute.NAV_SIGN_IN_PASSWORD_PAGE.routeName())
                travelDocumentsGraph(
                    EditProfileRoute.NAV_TRAVEL_DOCUMENTS_PAGE.routeName(),
                    this@EditProfileActivity,
                    controller
                )
            })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Insets are applied once the window is attached, when the decor view and its insets are
        // available.
        EdgeUtils.applyWindowInsets(this@EditProfileActivity)
    }

    /**
     * Overridden method of StatusMessages.
     */
    override fun showToast(
        message: String?,
        statusType: StatusMessageType,
        hyperLinkListener: BasicHyperlinkCallback?
    ) {
        // Runs in lifecycleScope, so it is cancelled if the activity is destroyed. After the
        // delay, withStarted suspends until the lifecycle is at least STARTED, so a message raised
        // while in the background appears on return. A null message is shown as an empty string.
        lifecycleScope.launch {
            delay(showStatusMessageDelayTime)
            this@EditProfileActivity.lifecycle.withStarted {
                statusMessageUI = CxLrpSnackbar.make(
                    window.decorView.rootView,
                    message ?: "",
                    0
                )
                // Background styling follows statusType, such as SUCCESS or ERROR, as posted by
                // handleTwoFactorToggle.
                statusMessageUI.setPromptThemBackground(statusType)
                statusMessageUI.show()
            }
        }
    }

    /**
     * Overridden method of StatusMessages.
     */
    override fun showDialog(dialogData: DialogData) {
        // The keyboard is hidden first so it does not cover the dialog. Outside taps are disabled,
        // so the user must pick a button, and SnackbarDialogListener dismisses the dialog before
        // running the chosen action.
        hideKeyboard()
        CxBlurDialog(this@EditProfileActivity, CXStyle.SUN_STYLE)
            .setBlurColor(Color.BLACK)
            .setBlurOpacity(40)
            .setTitle(dialogData.title.orEmpty())
            .setContent(dialogData.content.orEmpty())
            .setPrimaryBtnStr(dialogData.primaryButton.orEmpty())
            .setSecondaryBtnStr(dialogData.secondaryButton.orEmpty())
            .setCanCancelOutside(false)
            .setDialogListener(SnackbarDialogListener(dialogData))
            .show()
    }

    /**
     * Overridden method of StatusMessages.
     */
    override fun dismissStatusMessage() {
        // statusMessageUI is lateinit and stays unset until the first showToast body runs, so it
        // is checked before isShown is read.
        if (::statusMessageUI.isInitialized) {
            if (statusMessageUI.isShown) {
                statusMessageUI.dismiss()
            }
        }
    }

    /**
     * Confirm turning off two-factor authentication.
     */
    private fun showTurnOff2faDialog(
        completion: (status: PasskeyStatus) -> Unit,
        callback: (r: Boolean, errMsg: String) -> Unit
    ) {
        // The primary button shows the loading overlay and starts the turn-off call, with callback
        // receiving the outcome. Whoever supplies callback must hide the loading overlay, as
        // handleTwoFactorToggle does. The secondary button reports PasskeyStatus.Cancel, the
        // status meaning 2FA remains on.
        hideKeyboard()
        CxBlurDialog(this@EditProfileActivity, CXStyle.SUN_STYLE)
            .setBlurColor(Color.BLACK)
            .setBlurOpacity(40)
            .setTitle(LocalizedStrings.get("profile.accountSecurity.2fa.off.popup.title"))
            .setContent(LocalizedStrings.get("profile.accountSecurity.2fa.off.popup.description"))
            .setPrimaryBtnStr(LocalizedStrings.get("profile.accountSecurity.2fa.off.popup.turnoff.cta"))
            .setSecondaryBtnStr(
                LocalizedStrings.get("profile.accountSecurity.2fa.off.popup.cancel.cta")
            )
            .setDialogListener(object : CxBlurDialog.CxBlurDialogListener {
                override fun onPrimaryButtonClick(cxBlurDialog: CxBlurDialog) {
                    hideKeyboard()
                    showLoading(true)
                    activityViewModel.turnOffTwoFactor(callback)
                }

                override fun onSecondaryButtonClick(cxBlurDialog: CxBlurDialog) {
                    completion(PasskeyStatus.Cancel)
                }
            }).setCanCancelOutside(false).show()
    }
    /**
     * Shows the overlay inside rlLoadingHolder or dismisses it. Step-up journeys also drive this
     * through onLoadingChanged.
     */
    private fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            cxLoadingView.getLrpLoadingDialog(this@EditProfileActivity, mBinding.rlLoadingHolder)
        } else {
            cxLoadingView.dismissLrpLoading()
        }
    }

    /**
     * Runs a ChangePassword step-up. On success it hides loading, routes to the home screen
     * through Router and sends the CHANGE_PASSWORD::SUCCESS event. This flow never navigates
     * inside the profile graph.
     */
    private fun startChangePasswordFlow() {
        val appProviders = AppProviders.create(
            context = this@EditProfileActivity,
            rlLoadingHolder = mBinding.rlLoadingHolder
        )
        // A fresh AppProviders is built here because this runs outside composition, where
        // LocalAppProviders cannot be read.
        val taggingContext = createTaggingContext(appProviders).withTagging { }
        startStepUp(
            type = StepUpJourney.Type.ChangePassword,
            taggingContext = taggingContext,
            onSuccess = {
                showLoading(false)
                Router.routerTo(HomeRoute::class.java).goHome(CoreServiceLocator.getContext(), true)
                TealiumTracker.getInstance().trackEvent(
                    eventName = "CHANGE_PASSWORD::SUCCESS",
                    membershipLevel = "MEMBER",
                    nonInteraction = false
                )
            },
            onFail = { }
        )
    }

    /**
     * Adapts lambdas to a SessionManager.Listener: success and failure go to onSuccess and onFail,
     * and loading changes go to showLoading. onFail and configBlock default to no-ops, and
     * configBlock is passed to the journey unchanged.
     */
    private fun startStepUp(
        type: StepUpJourney.Type,
        taggingContext: TaggingContext,
        onSuccess: () -> Unit,
        onFail: (StepUpFailure) -> Unit = {},
        configBlock: StepUpJourney.() -> Unit = {}
    ) {
        SessionManager.startStepUpJourney(
            type = type,
            taggingContext = taggingContext,
            application = this@EditProfileActivity.application,
            activity = this@EditProfileActivity,
            baseActivity = this@EditProfileActivity,
            listener = object : SessionManager.Listener {
                // Gives SessionManager this activity as the host for the journey's UI.
                override fun getActivity(): EditProfileActivity = this@EditProfileActivity
                override fun onStepUpSuccess(result: StepUpSuccess) {
                    onSuccess()
                }

                override fun onStepUpFail(fail: StepUpFailure) {
                    onFail(fail)
                }

                override fun onLoadingChanged(toShowLoading: Boolean) {
                    showLoading(toShowLoading)
                }
            },
            configBlock = configBlock
        )
    }

    override fun trackPage() {}

    /**
     * Adjusts PersonalInfoViewModel state after a verification step-up succeeds and before the
     * observer navigates. For VerifyMobile it sets isShowVerifyPhoneNumber and clears
     * reloadContactInfo. For VerifyEmail it clears isShowVerifyEmail. Other types leave the state
     * as it is.
     */
    private fun resetStepUpFlow(type: StepUpJourney.Type) {
        when (type) {
            StepUpJourney.Type.VerifyMobile -> {
                personalInfoViewModel.uiState.update {
                    it.copy(
                        isShowVerifyPhoneNumber = true,
                        reloadContactInfo = false
                    )
                }
            }

            StepUpJourney.Type.VerifyEmail -> {
                personalInfoViewModel.uiState.update {
                    it.copy(
                        isShowVerifyEmail = false
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * status is the toggle's current state. Ready (2FA off) runs an Enable2fa step-up, reporting
     * Cancel (now on) on success and Ready on failure. Cancel (2FA on) asks for confirmation and
     * reports Ready once it is turned off, or Cancel if it stays on. Any other status runs nothing
     * and calls completion never, so onToggle2fa only returns for Ready or Cancel.
     */
    fun handleTwoFactorToggle(
        status: PasskeyStatus,
        completion: (status: PasskeyStatus) -> Unit
    ) {
        val appProviders = AppProviders.create(
            context = this@EditProfileActivity,
            rlLoadingHolder = mBinding.rlLoadingHolder
        )
        val taggingContext = createTaggingContext(appProviders).withTagging { }
        // The overlay is hidden on success because SessionManager may have left it showing.
        if (status == PasskeyStatus.Ready) {
            startStepUp(
                type = StepUpJourney.Type.Enable2fa,
                taggingContext = taggingContext,
                onSuccess = {
                    showLoading(false)
                    completion(PasskeyStatus.Cancel)
                },
                onFail = { completion(PasskeyStatus.Ready) }
            )
        } else if (status == PasskeyStatus.Cancel) {
            // Runs after the turn-off call finishes. Loading is hidden first, then completion
            // reports the resulting state.
            showTurnOff2faDialog(completion) { success, errMsg ->
                showLoading(false)
                if (success) {
                    completion(PasskeyStatus.Ready)
                    // A success StatusMessage wrapped in an Event goes to the flow view model's
                    // statusMessage and reaches the user through the StatusMessages binding.
                    profileFlowActionViewModel.statusMessage
                        .postValue(
                            Event(
                                StatusMessage(
                                    LocalizedStrings.get("profile.accountSecurity.2fa.disabled"),
                                    StatusMessageType.SUCCESS
                                )
                            )
                        )
                } else {
                    completion(PasskeyStatus.Cancel)
                    // An empty error string still reports Cancel but shows no message.
                    if (errMsg.isNotEmpty()) {
                        profileFlowActionViewModel.statusMessage
                            .postValue(Event(StatusMessage(errMsg, StatusMessageType.ERROR)))
                    }
                }
            }
        }
    }

    /**
     * Read the linking data.
     */
    private fun readProfileRoute(intent2Handle: Intent?) {
        // A null Intent, a missing extra or a null extra value all produce NAV_NONE_PAGE_ROUTE, so
        // profileRoute is always assigned after this call.
        profileRoute = if (intent2Handle != null && intent2Handle.hasExtra(KEY_FLAG_FLOW_DESTINATION_ROUTE)) {
            intent2Handle.getStringExtra(KEY_FLAG_FLOW_DESTINATION_ROUTE) ?: NAV_NONE_PAGE_ROUTE
        } else {
            NAV_NONE_PAGE_ROUTE
        }
    }

    @Composable
    private fun getAccountSecurityViewModel(): AccountSecurityViewModel {
        val appProviders = LocalAppProviders.current
        val listener = object : AccountSecurityViewModel.Listener {
            override fun onBackClick() {
                profileFlowActionViewModel.navigateBack()
            }

            // Missing-data errors redirect to the page that fixes them. MissingAccountDetails and
            // MissingContact both open account details, MissingSignInPassword opens the sign-in
            // password page, and every other status is ignored.
            override fun onStatusUpdated(status: PasskeyStatus) {
                when (status) {
                    is PasskeyStatus.Error -> {
                        if (status is PasskeyStatus.Error.MissingAccountDetails) {
                            controller.navigate(
                                EditProfileRoute.NAV_ACCOUNT_DETAILS_PAGE.routeName()
                            )
                        } else if (status is PasskeyStatus.Error.MissingSignInPassword) {
                            controller.navigate(
                                EditProfileRoute.NAV_SIGN_IN_PASSWORD_PAGE.routeName()
                            )
                        } else if (status is PasskeyStatus.Error.MissingContact) {
                            controller.navigate(
                                EditProfileRoute.NAV_ACCOUNT_DETAILS_PAGE.routeName()
                            )
                        }
                    }

                    else -> {}
                }
            }

            // suspendCoroutine suspends the view model until handleTwoFactorToggle calls
            // completion, then resumes with ApiResult.Success carrying the new status. This path
            // never produces a failure result.
            override suspend fun onToggle2fa(
                taggingContext: TaggingContext?, currentStatus: PasskeyStatus
            ): ApiResult<PasskeyStatus, Unit> {
                return suspendCoroutine { continuation ->
                    this@EditProfileActivity.handleTwoFactorToggle(currentStatus) {
                        continuation.resume(ApiSuccess(it))
                    }
                }
            }

            override fun onRefresh() {
                lifecycleScope.launch {
                }
            }

            // Hands the sign-in password route to the flow view model's navigateAction instead of
            // navigating the controller directly.
            override fun onSignInPasswordClick() {
                profileFlowActionViewModel.navigateAction
                    .setValue(EditProfileRoute.NAV_SIGN_IN_PASSWORD_PAGE.routeName())
            }
        }
        // The tagging context is built from the same composition-local providers that are passed
        // to the factory.
        val factory = AccountSecurityViewModel.Factory(
            appProviders = appProviders,
            listener = listener,
            taggingContext = createTaggingContext(appProviders),
        )
        return ViewModelProvider(this, factory)[AccountSecurityViewModel::class.java]
    }

    /**
     * Observe the change of view models.
     */
    private fun observeViewModels() {
        // One AppProviders instance is shared by every navigation action handled by these
        // observers.
        val appProviders = AppProviders.create(this, mBinding.rlLoadingHolder)

        // Routes are sorted into three groups: those needing a verification step-up, change
        // password, and those needing a StepUp1 step-up. Any other route is navigated directly.
        profileFlowActionViewModel.navigateAction.observe(this) { action: String? ->
            if (!::controller.isInitialized) {
                return@observe
            }
            if (action != null) {
                when {

                    // These four routes need the user's mobile or email verified before the target
                    // page opens.
                    action == EditProfileRoute.NAV_EDIT_MOBILE.routeName()
                            || action == EditProfileRoute.NAV_EDIT_EMAIL.routeName()
                            || action == EditProfileRoute.NAV_SET_MOBILE_AS_SIGN_IN_ID.routeName()
                            || action == EditProfileRoute.NAV_SET_EMAIL_AS_SIGN_IN_ID.routeName()
                    -> {
                        // For example, NAV_SET_EMAIL_AS_SIGN_IN_ID selects VerifyEmail, and only
                        // the two mobile routes select VerifyMobile.
                        val stepUpType = if (action == EditProfileRoute.NAV_EDIT_MOBILE.routeName()
                                || action == EditProfileRoute.NAV_SET_MOBILE_AS_SIGN_IN_ID.routeName()) {
                            StepUpJourney.Type.VerifyMobile
                        } else {
                            StepUpJourney.Type.VerifyEmail
                        }
                        // The action string is used as both the flow name and the step name for
                        // the journey's tagging.
                        val taggingContext = createTaggingContext(appProviders).withTagging {
                            flowName = action
                        }

                        startStepUp(
                            type = stepUpType,
                            taggingContext = taggingContext.withTagging {
                                stepName = action
                            },
                            onSuccess = {
                                resetStepUpFlow(stepUpType)
                                controller.navigate(action)
                            },
                            onFail = { },
                            // A set-as-sign-in-id route asks the journey to set the contact directly.
                            configBlock = { StepUpJourneyConfigurer(action).configure(this) },
                        )
                    }

                    // Hands off to the ChangePassword journey, which ends by routing home rather
                    // than opening a page in this graph.
                    action == EditProfileRoute.NAV_CHANGE_PASSWORD_PAGE.routeName() -> {
                        startChangePasswordFlow()
                    }

                    // Editing either mailing address or the travel documents requires a StepUp1
                    // step-up, uses page-level tagging and navigates only on success. Failures use
                    // the default no-op.
                    action == PersonalInfoRoute.NAV_EDIT_HOME_MAILING_ADDRESS.routeName() ||
                            action == PersonalInfoRoute.NAV_EDIT_BUSINESS_MAILING_ADDRESS.routeName() ||
                            action == TravelDocumentsRoute.NAV_EDIT_TRAVEL_DOCUMENTS_PAGE.routeName() -> {
                        val taggingContext = createTaggingContext(appProviders).withPageTagging { }
                        startStepUp(
                            StepUpJourney.Type.StepUp1,
                            taggingContext = taggingContext,
                            onSuccess = { controller.navigate(action) },
                        )
                    }

                    else -> {
                        // The route must be registered in the NavHost graph; Navigation throws
                        // IllegalArgumentException for an unknown route.
                        controller.navigate(action)
                    }
                }
            }
        }
        // The keyboard is hidden before any back step so it does not stay over the previous page.
        profileFlowActionViewModel.backAction.observe(this) { backAction: String? ->
            hideKeyboard()
            if (backAction == null) {
                // When this call on the controller returns false, the activity finishes and leaves
                // the flow.
                if (!controller.popBackStack()) {
                    this@EditProfileActivity.finish()
                }
            } else {
                // Pops back to the named route and keeps it, since inclusive is false, making it
                // the visible page.
                controller.popBackStack(backAction, false)
            }
        }

        // Loading state posted by the flow view model shows or hides the shared overlay.
        profileFlowActionViewModel.loading.observe(this@EditProfileActivity) {
            showLoading(it)
        }

        profileFlowActionViewModel.statusMessage.observe(this) {
        }
    }

    /**
     * Each button dismisses the dialog first and then runs its optional action from DialogData; a
     * null action just closes the dialog.
     */
    private class SnackbarDialogListener(private val notificationData: DialogData) :
        CxBlurDialog.CxBlurDialogListener {

        override fun onPrimaryButtonClick(cxBlurDialog: CxBlurDialog) {
            cxBlurDialog.dismiss()
            notificationData.primaryAction?.invoke()
        }

        override fun onSecondaryButtonClick(cxBlurDialog: CxBlurDialog) {
            cxBlurDialog.dismiss()
            notificationData.secondaryAction?.invoke()
        }
    }

    /**
     * Tracks Tealium page views when the navigation destination changes.
     */
    private class NavDestinationTracker(private val context: Context) :
        NavController.OnDestinationChangedListener {
        /**
         * Builds a page path from pagePrefix and the destination. When the result is blank,
         * because the route is unmapped or its type argument is unknown, it logs a warning instead
         * of tracking.
         */
        override fun onDestinationChanged(
            controller: NavController,
            destination: NavDestination,
            arguments: Bundle?
        ) {
            // destination.route holds the registered route pattern, so argument-bearing pages are
            // matched by their pattern (routeWithTypeArg) and their concrete values are read from
            // arguments.
            val route = destination.route
            val currentRoutePath: String = when (route) {
                EditProfileRoute.NAV_YOUR_PROFILE_PAGE.routeName() -> {
                    String.format(
                        "%s/MEMBER/EDIT_PROFILE",
                        TealiumTracker.getInstance().pagePrefix
                    )
                }

                PersonalInfoRoute.NAV_PERSONAL_INFO_PAGE.routeName() -> {
                    String.format(
                        "%s/MEMBER/EDIT_PROFILE/ACCOUNT_DETAILS",
                        TealiumTracker.getInstance().pagePrefix
                    )
                }

                PersonalInfoRoute.NAV_NAME_IN_LOCAL_LANG_PAGE.routeName() -> {
                    String.format(
                        "%s/MEMBER/EDIT_PROFILE/ACCOUNT_DETAILS/NAME_IN_LOCAL_LANGUAGE",
                        TealiumTracker.getInstance().pagePrefix
                    )
                }

                PersonalInfoRoute.NAV_REGION_RESIDENCE.routeName() -> {
                    String.format(
                        "%s/MEMBER/EDIT_PROFILE/ACCOUNT_DETAILS/COUNTRY_OF_RESIDENCE",
                        TealiumTracker.getInstance().pagePrefix
                    )
                }

                PersonalInfoRoute.NAV_EDIT_CONTACT_INFO_MOBILE_NUM.routeName() -> {
                    String.format(
                        "%s/MEMBER/EDIT_PROFILE/ACCOUNT_DETAILS/MOBILE_NUMBER",
                        TealiumTracker.getInstance().pagePrefix
                    )
                }

                PersonalInfoRoute.NAV_EDIT_CONTACT_INFO_EMAIL_ADDRESS.routeName() -> {
                    String.format(
                        "%s/MEMBER/EDIT_PROFILE/ACCOUNT_DETAILS/EMAIL_ADDRESS",
                        TealiumTracker.getInstance().pagePrefix
                    )
                }

                PersonalInfoRoute.NAV_EDIT_HOME_MAILING_ADDRESS.routeName() -> {
                    String.format(
                        "%s/MEMBER/EDIT_PROFILE/ACCOUNT_DETAILS/HOME_ADDRESS",
                        TealiumTracker.getInstance().pagePrefix
                    )
                }

                PersonalInfoRoute.NAV_EDIT_BUSINESS_MAILING_ADDRESS.routeName() -> {
                    String.format(
                        "%s/MEMBER/EDIT_PROFILE/ACCOUNT_DETAILS/BIZ_ADDRESS",
                        TealiumTracker.getInstance().pagePrefix
                    )
                }

                // The type argument selects the path. Phone and email verification share the same
                // path, while the home and business address flows get their own.
                PersonalInfoRoute.NAV_OTP_SELECTION_PAGE.routeWithTypeArg() -> {
                    val type = arguments?.getString("type")
                    when (type) {
                        "FLOW_MEMBER_OTP_VERIFICATION_PHONE_NUM" -> {
                            String.format(
                                "%s/MEMBER/EDIT_PROFILE/ACCOUNT_DETAILS/MOBILE_EMAIL/SELECT_AUTH_METHOD",
                                TealiumTracker.getInstance().pagePrefix
                            )
                        }
                        "FLOW_MEMBER_OTP_VERIFICATION_EMAIL_ADDR" -> {
                            String.format(
                                "%s/MEMBER/EDIT_PROFILE/ACCOUNT_DETAILS/MOBILE_EMAIL/SELECT_AUTH_METHOD",
                                TealiumTracker.getInstance().pagePrefix
                            )
                        }
                        "FLOW_UPDATE_HOME_MAILING_ADDRESS" -> {
                            String.format(
                                "%s/MEMBER/EDIT_PROFILE/ACCOUNT_DETAILS/HOME_ADDRESS/MOBILE_EMAIL/SELECT_AUTH_METHOD",
                                TealiumTracker.getInstance().pagePrefix
                            )
                        }
                        "FLOW_UPDATE_BIZ_MAILING_ADDRESS" -> {
                            String.format(
                                "%s/MEMBER/EDIT_PROFILE/ACCOUNT_DETAILS/BUSINESS_ADDRESS/MOBILE_EMAIL/SELECT_AUTH_METHOD",
                                TealiumTracker.getInstance().pagePrefix
                            )
                        }
                        else -> ""
                    }
                }

                // otpType is inserted into the path as given. For example, type
                // FLOW_UPDATE_HOME_MAILING_ADDRESS with otpType X becomes
                // prefix/MEMBER/EDIT_PROFILE/ACCOUNT_DETAILS/HOME_ADDRESS/X/AUTH_OTP, and a
                // missing otpType is formatted as the text null.
                PersonalInfoRoute.NAV_ENTER_OTP_PAGE.routeWithTypeArg() -> {
                    val otpType = arguments?.getString("otpType")
                    val type = arguments?.getString("type")
                    when (type) {
                        "FLOW_MEMBER_OTP_VERIFICATION_PHONE_NUM" -> {
                            String.format(
                                "%s/MEMBER/EDIT_PROFILE/ACCOUNT_DETAILS/VERIFY_%s/AUTH_OTP",
                                TealiumTracker.getInstance().pagePrefix,
                                otpType
                            )
                        }
                        "FLOW_MEMBER_OTP_VERIFICATION_EMAIL_ADDR" -> {
                            String.format(
                                "%s/MEMBER/EDIT_PROFILE/ACCOUNT_DETAILS/VERIFY_%s/AUTH_OTP",
                                TealiumTracker.getInstance().pagePrefix,
                                otpType
                            )
                        }
                        "FLOW_UPDATE_HOME_MAILING_ADDRESS" -> {
                            String.format(
                                "%s/MEMBER/EDIT_PROFILE/ACCOUNT_DETAILS/HOME_ADDRESS/%s/AUTH_OTP",
                                TealiumTracker.getInstance().pagePrefix,
                                otpType
                            )
                        }
                        "FLOW_UPDATE_BIZ_MAILING_ADDRESS" -> {
                            String.format(
                                "%s/MEMBER/EDIT_PROFILE/ACCOUNT_DETAILS/BUSINESS_ADDRESS/%s/AUTH_OTP",
                                TealiumTracker.getInstance().pagePrefix,
                                otpType
                            )
                        }
                        "FLOW_UPDATE_CONTACT_INFO_PHONE_NUM" -> {
                            String.format(
                                "%s/MEMBER/EDIT_PROFILE/ACCOUNT_DETAILS/UPDATE_%s/AUTH_OTP",
                                TealiumTracker.getInstance().pagePrefix,
                                otpType
                            )
                        }
                        else -> ""
                    }
                }

                SignInPasswordRoute.NAV_SIGN_IN_PASSWORD_PAGE.routeName() -> {
                    String.format(
                        "%s/MEMBER/EDIT_PROFILE/ACCOUNT_SECURITY",
                        TealiumTracker.getInstance().pagePrefix
                    )
                }

                SignInPasswordRoute.NAV_ENTER_PWD_PAGE.routeName() -> {
                    String.format(
                        "%s/MEMBER/EDIT_PROFILE/ACCOUNT_SECURITY/CHANGE_PW",
                        TealiumTracker.getInstance().pagePrefix
                    )
                }

                // The type argument picks the mobile or email sign-in-ID page name; any other
                // value leaves the path blank.
                SignInPasswordRoute.NAV_SET_SIGN_IN_PAGE.routeWithTypeArg() -> {
                    when (arguments?.getString("type")) {
                        "OTP_TYPE_SMS" -> String.format("%s/MEMBER/EDIT_PROFILE/ACCOUNT_SECURITY/USE_AS_SIGNIN_ID_MOBILE", TealiumTracker.getInstance().pagePrefix)
                        "OTP_TYPE_EMAIL" -> String.format("%s/MEMBER/EDIT_PROFILE/ACCOUNT_SECURITY/USE_AS_SIGNIN_ID_EMAIL", TealiumTracker.getInstance().pagePrefix)
                        else -> ""
                    }
                }

                SignInPasswordRoute.NAV_OTP_SELECTION_PAGE.routeName() -> {
                    String.format(
                        "%s/MEMBER/EDIT_PROFILE/ACCOUNT_SECURITY/CHANGE_PW/MOBILE_EMAIL/SELECT_AUTH_METHOD",
                        TealiumTracker.getInstance().pagePrefix
                    )
                }

                // The path depends on whether the OTP step belongs to setting a sign-in ID or to
                // changing the password, with otpType inserted the same way as in the
                // account-details OTP case.
                SignInPasswordRoute.NAV_ENTER_OTP_PAGE.routeWithTypeArg() -> {
                    val otpType = arguments?.getString("otpType")
                    when (arguments?.getString("type")) {
                        "FLOW_SET_SIGN_IN_ID" -> {
                            String.format(
                                "%s/MEMBER/EDIT_PROFILE/ACCOUNT_SECURITY/USE_AS_SIGNIN_ID_%s/AUTH_OTP",
                                TealiumTracker.getInstance().pagePrefix,
                                otpType
                            )
                        }
                        "FLOW_CHANGE_PASSWORD" -> {
                            String.format(
                                "%s/MEMBER/EDIT_PROFILE/ACCOUNT_SECURITY/CHANGE_PW/%s/AUTH_OTP",
                                TealiumTracker.getInstance().pagePrefix,
                                otpType
                            )
                        }
                        else -> ""
                    }
                }
                else -> ""
            }
            // A whitespace-only or empty path counts as unmapped and is logged together with the
            // destination.
            if (currentRoutePath.isNotBlank()) {
                TealiumTracker.getInstance().trackView(
                    context = context,
                    pageName = currentRoutePath,
                    membershipLevel = "MEMBER"
                )
            } else {
                Logger.getLogger(NavDestinationTracker::class.java.name)
                    .warning("Page name is blank, destination:$destination")
            }
        }
    }

    companion object {
        /**
         * Intent extra key whose string value names the page the flow should open on;
         * readProfileRoute reads it.
         */
        const val KEY_FLAG_FLOW_DESTINATION_ROUTE = "KEY_FLAG_FLOW_DESTINATION_ROUTE"
        /**
         * Sentinel for no requested entry page. It is never one of the accepted entry routes, so
         * InitNavController uses the default start for it.
         */
        const val NAV_NONE_PAGE_ROUTE = "nav_none_page"
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "edit_profile")
    }
}
