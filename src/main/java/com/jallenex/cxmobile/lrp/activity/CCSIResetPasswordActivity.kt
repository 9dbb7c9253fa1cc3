/*
 * Runs a password-reset journey inside a Compose view and turns the events that
 * ResetPasswordViewModel emits into navigation, dialogs and hand-offs to other screens. onCreate
 * builds a full-screen blocking dialog, inflates the layout, clears the journey state and starts
 * the journey, sets the Compose content, and then registers its observers. navigationRoute pushes
 * routes onto the nav controller, and backRoute either pops back or leaves for other screens.
 * closeFlow, and any result from the web page, send the user home. resetPasswordRequested turns
 * the journey's login type into a FlowData for startResetPasswordFlow. navController and
 * inputIdentifierViewModel are assigned only once composition runs, so every observer checks that
 * they are initialized before using them.
 */
package com.jallenex.cxmobile.lrp.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.jallenex.centricloginauth.handler.SsoLoginHandler
import com.jallenex.centricloginauth.journey.constants.DobChoiceType
import com.jallenex.centricloginauth.journey.constants.LoginType
import com.jallenex.centricloginauth.journey.constants.OtpOperation
import com.jallenex.centricloginauth.journey.constants.PageType
import com.jallenex.centricloginauth.journey.constants.StageType
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.common.ActivityViewModelHolder
import com.jallenex.cxmobile.lrp.common.ActivityViewModelSuccess
import com.jallenex.cxmobile.lrp.common.appProviders.AppProviderHost
import com.jallenex.cxmobile.lrp.compose.identifierInputScreen.IdentifierInputViewModel
import com.jallenex.cxmobile.lrp.compose.restPasswordNav.RestPasswordNavGraph
import com.jallenex.cxmobile.lrp.compose.restPasswordNav.rememberIdentifierInputViewModel
import com.jallenex.cxmobile.lrp.databinding.ActivityComposeContentBinding
import com.jallenex.cxmobile.lrp.fragment.ChooseRiskLevelDialogFragment
import com.jallenex.cxmobile.lrp.fragment.RiskLevelOptionListener
import com.jallenex.cxmobile.lrp.fragment.signIn.ForgotPasswordMethodViewHolder
import com.jallenex.cxmobile.lrp.utils.extension.configureWindow
import com.jallenex.cxmobile.lrp.viewmodel.ResetPasswordViewModel
import com.jallenex.cxmobile.lrp.viewmodel.startResetPasswordFlow
import com.jallenex.cxmobile.router.HomeRoute
import com.jallenex.cxmobile.router.Router
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import flowdata.FlowData
import kotlinx.coroutines.launch

class CCSIResetPasswordActivity : BaseComposeActivity<ResetPasswordViewModel>() {

    private lateinit var binding: ActivityComposeContentBinding
    /**
     * Set by resetPwdEntrance during composition rather than in onCreate, so LiveData observers
     * may fire while this field is still unassigned.
     */
    private lateinit var navController: NavHostController
    private lateinit var inputIdentifierViewModel: IdentifierInputViewModel
    /**
     * Built in onCreate right after super.onCreate; showLoading and hideLoading both use it, so
     * they rely on that setup having already run.
     */
    private lateinit var transparentDialog : Dialog

    companion object {
        private const val REQUEST_CODE_OPEN_URL = 13145666
    }

    /**
     * rememberNavController returns the same controller across recompositions, so reassigning the
     * fields each time keeps them pointing at one graph. The graph starts at "input_identifier",
     * the route that backRoute and handleBackNavigation pop back to.
     */
    @Composable
    fun resetPwdEntrance() {
        navController = rememberNavController()
        inputIdentifierViewModel = rememberIdentifierInputViewModel(viewModel = viewModel)
        RestPasswordNavGraph(navController, "input_identifier")
    }

    override fun showLoading() {
        // Clearing both indicators first means that switching kinds never leaves two showing. For
        // example, a dialog raised for InputNewPassword is dismissed before the base loading view
        // appears for a later page.
        hideLoading()
        // On the new-password page an invisible dialog blocks input instead of the loading view
        when (viewModel.loadingPageType()) {
            PageType.InputNewPassword -> {
                transparentDialog.show()
            }
            else -> {
                super.showLoading()
            }
        }
    }

    /**
     * Always the success variant, wrapping the activity-scoped ViewModel from ViewModelProvider,
     * so a configuration change gets the same instance back.
     */
    override fun createActivityViewModel(): ActivityViewModelHolder<ResetPasswordViewModel, Any> =
        ActivityViewModelSuccess(
            ViewModelProvider(this)[ResetPasswordViewModel::class.java]
        )

    override fun getLoadingHolderViewGroup(): ViewGroup = binding.rlLoadingHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        genericTaggingToggle = false
        // The enter transition is set before super.onCreate, so this activity slides in from the
        // right while the previous screen does not animate.
        overridePendingTransition(
            R.anim.slide_right_in,
            R.anim.no_animation
        )

        super.onCreate(savedInstanceState)

        window.configureWindow()

        // An empty View stretched to full screen with cancel disabled, so while it shows, touches
        // and back presses cannot reach or close the screen underneath.
        transparentDialog = Dialog(this, R.style.TransparentDialogTheme)
        transparentDialog.setContentView(View(this))
        transparentDialog.setCancelable(false)
        transparentDialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )

        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_compose_content)
        binding.lifecycleOwner = this
        // The state is cleared to null before start(), the same pairing that the backRoute handler
        // uses before restart().
        viewModel.updateState(null)
        viewModel.journey().start()
        binding.composeView.setContent {
            AppProviderHost(this, binding.rlLoadingHolder) {
                resetPwdEntrance()
            }
        }

        viewModel.navigationRoute().observe(this) {
            // Empty routes are ignored, and a route that arrives before composition has created
            // the controller is dropped, not queued.
            if (it.isNotEmpty() && ::navController.isInitialized) {
                navController.navigate(it)
            }
        }

        viewModel.backRoute().observe(this) {
            if (it.isNotEmpty() && ::navController.isInitialized && ::inputIdentifierViewModel.isInitialized) {
                // This route leaves the journey: home is launched first, then
                // ResetPasswordActivity carrying the view model's current flowData, so that screen
                // sits on top of home.
                if (it == "mlc_reset_pwd") {
                    Router
                        .get(HomeRoute::class.java)
                        .launch(this)
                    Intent(this, ResetPasswordActivity::class.java)
                        .apply { putExtra("intent_flow_data", viewModel.flowData()) }
                        .let { startActivity(it) }
                } else {
                    // The identifier form is reset, then the back stack is popped to
                    // input_identifier without removing it, which leaves that page on top. The
                    // journey is cleared and restarted only when the current page is the
                    // new-password page or the journey is still active.
                    if (it == "input_identifier") {
                        inputIdentifierViewModel.reset()
                        navController.popBackStack(
                            "input_identifier", false
                        )
                        if (viewModel.currentPageType() == PageType.InputNewPassword||viewModel.isJourneyActive()) {
                            viewModel.updateState(null)
                            viewModel.journey().restart()
                        }
                    } else {
                        navController.popBackStack()
                    }
                }
            }
        }

        viewModel.closeFlow().observe(this) {
            if (it) {
                finish()
                Router
                    .get(HomeRoute::class.java)
                    .launch(this)
            }
        }

        // Collects for as long as lifecycleScope lives. A null event content becomes an empty
        // string and is skipped. The web page's result is handled in onActivityResult.
        lifecycleScope.launch {
            viewModel.openUrlEvents().collect { event ->
                val url = event.content.orEmpty()
                if (url.isNotEmpty()) {
                    startActivityForResult(
                        CxWebViewActivity.newIntent(
                            context = this@CCSIResetPasswordActivity,
                            url = url,
                            credentialManagerHandlerClass = SsoLoginHandler::class.java,
                        ),
                        REQUEST_CODE_OPEN_URL,
                    )
                }
            }
        }

        // A null list is ignored. Each non-null emission shows a new dialog, whose choice is
        // passed straight to selectRiskLevel.
        viewModel.riskLevelOptions().observe(this) { optionStrings ->
            optionStrings?.let {
                val types =  ChooseRiskLevelDialogFragment.newInstance(ArrayList(optionStrings))
                types.setOptionListener(object : RiskLevelOptionListener {
                    override fun onOptionSelected(option: String) {
                        viewModel.selectRiskLevel(option)
                    }
                })
                types.show(supportFragmentManager, "ChooseRiskLevelDialogFragment")
            }
        }

        viewModel.resetPasswordRequested().observe(this) {
            if (it) {
                // Each supported login type produces a FlowData with the identifier the user
                // entered and the matching ForgotPasswordMethodEnum. For example, Mobile carries
                // the number and the country code. Any other type yields null, so no reset flow
                // starts.
                val data: FlowData? = when (viewModel.journey().loginType()) {
                    LoginType.MemberId -> {
                        FlowData(
                            isFromSignIn = false,
                            findMembershipNumber = viewModel.journey().memberId(),
                            resetPasswordMethod = ForgotPasswordMethodViewHolder
                                .ForgotPasswordMethodEnum.MEMBERSHIP,
                            flightBookingDate = viewModel.journey().memberId()
                        )
                    }
                    LoginType.Mobile -> {
                        FlowData(
                            findMobileNumber = viewModel.journey().mobileNumber(),
                            mobileCountryCode = viewModel.journey().countryCode(),
                            isFromSignIn = false,
                            resetPasswordMethod = ForgotPasswordMethodViewHolder
                                .ForgotPasswordMethodEnum.PHONE_NUMBER,
                            flightBookingDate = viewModel.journey().countryCode()
                        )
                    }
                    LoginType.Email -> {
                        FlowData(
                            findEmail = viewModel.journey().email(),
                            isFromSignIn = false,
                            resetPasswordMethod = ForgotPasswordMethodViewHolder
                                .ForgotPasswordMethodEnum.EMAIL,
                            flightBookingDate = viewModel.journey().email()
                        )
                    }
                    else -> {
                        null
                    }
                }
                data?.also { flowData ->
                    startResetPasswordFlow(viewModel, this, flowData)
                }
            }
        }
    }

    /**
     * Clears both loading indicators no matter which one showLoading chose.
     */
    override fun hideLoading() {
        super.hideLoading()
        transparentDialog.dismiss()
    }

    override fun getTaggingFlowName(): String = "RETRIEVE_PASSWORD"

    override fun isComposeActivity(): Boolean = true

    /**
     * The stage reported to the base class comes directly from the journey's latest stage.
     */
    override fun getLatestPageStage(): StageType = viewModel.journey().latestStage()

    /**
     * Every result for the web-view request code, whether accepted or cancelled, ends this
     * activity and opens home. Other request codes are left to the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE_OPEN_URL) {
            finish()
            Router
                .get(HomeRoute::class.java)
                .launch(this)
        }
    }

    override fun handleBackNavigation() {
        // OTP and date-of-birth pages go back by sending the journey its back action's backend
        // value. The new-password page returns to input_identifier and restarts the journey, and
        // does nothing if the controller is not yet set. Every other page opens home without
        // finishing this activity.
        when (viewModel.currentPageType()) {
            PageType.Get_OTP, PageType.InputEmailOtp -> {
                viewModel.journey().submitAction(OtpOperation.Back.backendValue)
            }
            PageType.InputDob -> {
                viewModel.journey().submitAction(DobChoiceType.Back.backendValue)
            }
            PageType.InputNewPassword -> {
                if (::navController.isInitialized) {
                    navController.popBackStack(
                        "input_identifier", false
                    )
                    viewModel.journey().restart()
                }
            }
            else -> {
                Router
                    .get(HomeRoute::class.java)
                    .launch(this)
            }
        }
    }

    override fun shouldInterceptBack(): Boolean {
        // Back is intercepted only while the journey is active and the base class also agrees to
        // intercept.
        return viewModel.isJourneyActive() && super.shouldInterceptBack()
    }
}
