/*
 * Runs a step-up journey inside a Compose navigation host, set up from intent extras that start
 * writes. createActivityViewModel turns the type name and backend stage string back into values,
 * and returns InvalidIntentState if either fails. Otherwise it builds a StepUpViewModel through
 * its factory. onCreate inflates the layout and parses the type before the base onCreate, then
 * mounts the Compose tree. onStart and onDestroy work with SessionManager flags to send the user
 * to home and to clear step-up state when the screen is destroyed.
 */
package com.jallenex.cxmobile.lrp.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.jallenex.centricloginauth.journey.StepUpJourney
import com.jallenex.centricloginauth.journey.constants.StageType
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.common.ActivityViewModelHolder
import com.jallenex.cxmobile.lrp.common.ActivityViewModelSuccess
import com.jallenex.cxmobile.lrp.common.InvalidIntentState
import com.jallenex.cxmobile.lrp.common.appProviders.AppProviderHost
import com.jallenex.cxmobile.lrp.common.appProviders.AppProviders
import com.jallenex.cxmobile.lrp.compose.NavigationHost
import com.jallenex.cxmobile.lrp.databinding.ActivityComposeContentBinding
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.utils.SessionManager
import com.jallenex.cxmobile.lrp.utils.TaggingFlowNames
import com.jallenex.cxmobile.lrp.utils.extension.configureWindow
import com.jallenex.cxmobile.lrp.viewmodel.StepUpViewModel
import com.jallenex.cxmobile.router.HomeRoute
import com.jallenex.cxmobile.router.Router
import com.jallenex.mobile.uicomponent.lumiOverlay.LumiOverlayLayout
import com.orhanobut.logger.Logger
import stage.parse

/**
 * Hosts the step-up journey in a Compose navigation host.
 */
class CCSIStepUpActivity : BaseComposeActivity<StepUpViewModel>() {
    private lateinit var binding: ActivityComposeContentBinding
    private lateinit var navController: NavHostController
    /**
     * This stays null when the extra is absent or is not an exact enum name, so getTaggingFlowName
     * then returns null.
     */
    private var type: StepUpJourney.Type? = null

    override fun isComposeActivity(): Boolean {
        return true
    }

    override fun getTaggingFlowName(): String? {
        return type?.let { TaggingFlowNames.nameOf(it) }
    }

    override fun createActivityViewModel(): ActivityViewModelHolder<StepUpViewModel, *>? {
        // The extra holds StepUpJourney.Type.name, so valueOf round-trips it; any other string
        // makes valueOf throw, runCatching turns that into null, and the method returns
        // InvalidIntentState.
        val typeStr = intent.getStringExtra(EXTRA_STEP_UP_TYPE)
        val type = typeStr?.run {
            runCatching {
                StepUpJourney.Type.valueOf(typeStr)
            }.getOrNull()
        } ?: kotlin.run {
            Logger.d("Invalid intent extra $EXTRA_STEP_UP_TYPE: ${intent.getStringExtra(EXTRA_STEP_UP_TYPE)}")
            return InvalidIntentState(Unit)
        }

        // The stage goes through two steps: backend string to stage type via fromBackendValue,
        // then a lookup in stageMap; a null extra or a key missing from the map is treated as
        // invalid intent state.
        val stageMap = StepUpViewModel.stageMap()
        val stage = intent.getStringExtra(EXTRA_STAGE)
            ?.parse()
            ?.run(stageMap::get)
            ?: kotlin.run {
                Logger.d("Invalid intent extra $EXTRA_STAGE: ${intent.getStringExtra(EXTRA_STAGE)}")
                return InvalidIntentState(Unit)
            }

        // On API 33 and above the class-typed overload is used; older releases use the untyped
        // generic call; either may yield null.
        val taggingContext = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(EXTRA_TAGGING_CONTEXT, TaggingContext::class.java)
        } else {
            intent.getParcelableExtra<TaggingContext>(EXTRA_TAGGING_CONTEXT)
        }
        return StepUpViewModel.StepUpViewModelFactory(
            application,
            AppProviders.create(this, getLoadingHolderViewGroup()),
            type,
            stage,
            taggingContext
        ).let { viewModelFactory ->
            val viewModel = ViewModelProvider(this, viewModelFactory).get(StepUpViewModel::class.java)
            ActivityViewModelSuccess(viewModel)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Binding is set before super.onCreate because getLoadingHolderViewGroup, which
        // createActivityViewModel calls, reads this lateinit field and would throw if it were
        // still unset.
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_compose_content
        )

        genericTaggingToggle = false
        overridePendingTransition(R.anim.slide_right_in, R.anim.no_animation)
        val typeStr = intent.getStringExtra(EXTRA_STEP_UP_TYPE)
        // The type is parsed again here, before super.onCreate, so that the tagging flow name can
        // be resolved from the first point the base class might ask for it.
        this.type = typeStr?.run {
            runCatching {
                StepUpJourney.Type.valueOf(typeStr)
            }.getOrNull()
        }

        super.onCreate(savedInstanceState)
        window.configureWindow()
        binding.lifecycleOwner = this

        binding.composeView.setContent {
            LumiOverlayLayout() {
                AppProviderHost(
                    appProviders = AppProviders.create(
                        context = this,
                        rlLoadingHolder = binding.rlLoadingHolder
                    )
                ) {
                    // This lateinit field is only assigned once the content composes; reading it
                    // earlier throws.
                    navController = rememberNavController()
                    NavigationHost(navController)
                }

            }
        }
    }

    override fun getLatestPageStage(): StageType? {
        return getViewModel().journey.latestPageStage
    }

    override fun getLoadingHolderViewGroup(): ViewGroup {
        return binding.rlLoadingHolder
    }

    override fun onRetry() {
        getViewModel().retry()
    }

    /**
     * If the session is still active, the user is sent home when this screen is destroyed; the
     * step-up and home-required flags are cleared whether or not a session exists. Neither
     * happens when the screen is only being recreated for a configuration change.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isChangingConfigurations) return
        
        if (SessionManager.isSessionActive()) {
            Router.routerTo(HomeRoute::class.java).navigate(this)
        }
        
        SessionManager.apply {
            setStepUpInProgress(false)
            setHomeRequired(false)
        }
    }

    override fun onStart() {
        super.onStart()

        // Reopen home while a step-up is still pending in an active session.
        if (SessionManager.isSessionActive() && SessionManager.isStepUpPending()) {
            Router.routerTo(HomeRoute::class.java).open(this)
        }
    }

    companion object {
        private const val EXTRA_STAGE = "extra_stage"
        private const val EXTRA_STEP_UP_TYPE = "extra_step_up_type"
        private const val EXTRA_TAGGING_CONTEXT = "tagging_context"
        /**
         * The stage is sent as its backendValue, so a null stage leaves the extra empty and
         * createActivityViewModel then returns InvalidIntentState.
         */
        fun start(
            context: Activity,
            stepUpType: StepUpJourney.Type,
            stage: StageType?,
            taggingContext: TaggingContext?
        ) {
            val intent = Intent(context, CCSIStepUpActivity::class.java)
            intent.putExtra(EXTRA_STEP_UP_TYPE, stepUpType.name)
            intent.putExtra(EXTRA_STAGE, stage?.backendValue)
            intent.putExtra(EXTRA_TAGGING_CONTEXT, taggingContext)
            context.startActivity(intent)
        }
    }
}
