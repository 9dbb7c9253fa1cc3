/*
 * Shows the loyalty programme's welcome screen, where the user can register, sign in or continue
 * as a guest. Callers build the launch intent with newIntent, which stores the screen's options as
 * extras. onCreate sets up data binding and the view model, reads those extras in initData, then
 * wires the views in initView. Each button click sends tracking events and then starts the next
 * screen or hands control to the home route. Back navigation goes through navigateBack, which
 * subclasses can override.
 */
package com.jallenex.cxmobile.lrp.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.jallenex.cxmobile.lrp.R as LrpResources
import com.jallenex.cxmobile.lrp.databinding.ActivityEntryPageBinding
import com.jallenex.cxmobile.lrp.tealium.TealiumTracker
import com.jallenex.cxmobile.lrp.utils.extension.configureWindow
import com.jallenex.cxmobile.lrp.viewmodel.EntryPageViewModel
import com.jallenex.cxmobile.router.HomeRoute
import com.jallenex.cxmobile.router.Router
import com.jallenex.mobile.core.optimizely.OptimizelyHelper

open class EntryPageActivity : BaseLrpActivity() {

    lateinit var mActivityViewModel: EntryPageViewModel
    private lateinit var mBinding: ActivityEntryPageBinding
    /**
     * Defaults to true and is overwritten from the IS_BACK_ALLOWED extra. When it is false, the
     * system back press is ignored, but the on-screen back icon still calls navigateBack.
     */
    private var mIsBackAllowed = true

    private var isLifeStyleEntry: Boolean = false
    private var isPromptSignIn: Boolean = false

    companion object {

        const val IS_SHOW_BACK_BUTTON = "IS_SHOW_BACK_BUTTON"
        const val IS_LIFESTYLE_ENTRY = "IS_LIFESTYLE_ENTRY"
        const val IS_PROMPT_SIGN_IN = "IS_PROMPT_SIGN_IN"
        const val IS_BACK_ALLOWED = "IS_BACK_ALLOWED"

        const val BG_LOADING_RES_ID = "BG_LOADING_RES_ID"
        const val BG_PLACEHOLDER_RES_ID = "BG_PLACEHOLDER_RES_ID"

        /**
         * JvmOverloads lets Java callers omit trailing arguments. Both resource ids default to -1,
         * which initView treats as no resource given.
         */
        @JvmOverloads
        fun newIntent(
            context: Context,
            isShowBackButton: Boolean = true,
            isBackAllowed: Boolean = true,
            isLifeStyleEntry: Boolean = false,
            isPromptSignIn: Boolean = false,
            bgLoadingResId: Int = -1,
            bgPlaceholderResId: Int = -1
        ): Intent = Intent(context, EntryPageActivity::class.java).apply {
            putExtra(IS_LIFESTYLE_ENTRY, isLifeStyleEntry)
            putExtra(IS_SHOW_BACK_BUTTON, isShowBackButton)
            putExtra(IS_BACK_ALLOWED, isBackAllowed)
            putExtra(IS_PROMPT_SIGN_IN, isPromptSignIn)
            putExtra(BG_LOADING_RES_ID, bgLoadingResId)
            putExtra(BG_PLACEHOLDER_RES_ID, bgPlaceholderResId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the flag is already false whenever the base class's
        // onCreate runs.
        genericTaggingToggle = false
        overridePendingTransition(
            LrpResources.anim.slide_right_in,
            LrpResources.anim.no_animation
        )
        super.onCreate(savedInstanceState)
        window.configureWindow()
        mBinding = DataBindingUtil.setContentView(this, LrpResources.layout.activity_entry_page)
        mBinding.lifecycleOwner = this
        // The view model is scoped to this activity. It must exist before it is bound to the
        // layout and before initData passes the entry flags to it.
        mActivityViewModel = ViewModelProvider(this).get(EntryPageViewModel::class.java)
        mBinding.viewModel = mActivityViewModel
        // initData must run first because initView branches on isLifeStyleEntry. Swapping the two
        // calls would always take the non-lifestyle branch.
        initData()
        initView()
        TealiumTracker.getInstance().trackPageView(this, String.format("%s/MEMBER/WELCOME", TealiumTracker.getInstance().getPageNamePrefix()), "MEMBER")
    }

    private fun initData() {

        val isShowBackButton = intent.getBooleanExtra(IS_SHOW_BACK_BUTTON, true)
        isLifeStyleEntry = intent.getBooleanExtra(IS_LIFESTYLE_ENTRY, false)
        isPromptSignIn = intent.getBooleanExtra(IS_PROMPT_SIGN_IN, false)
        mIsBackAllowed = intent.getBooleanExtra(IS_BACK_ALLOWED, true)
        mActivityViewModel.setupEntryState(isShowBackButton, isLifeStyleEntry, isPromptSignIn)
    }

    private fun initView() {
        mBinding.ivEntryBack.setOnClickListener(::onBackClick)

        if (isLifeStyleEntry) {
            // If the LiveData holds no value yet, -1 is passed in place of a resource id.
            mBinding.ivBgEntryPage.setActualImageResource(mActivityViewModel.getLifestyleBgResId().value ?: -1)
        } else {
            // The URL comes from the view model's current LiveData value, which may be null at
            // this point.
            mBinding.ivBgEntryPage.setImageURI(mActivityViewModel.getBgImageUrl().value)
        }
        mBinding.ctaRegister.setOnclickListener(::onRegisterClick)
        mBinding.ctaSignIn.setOnclickListener(::onSignInClick)
        mBinding.tvContinueMessage.setOnClickListener(::onSkipClick)

        val placeholderResId = intent.getIntExtra(BG_PLACEHOLDER_RES_ID, -1)
        // With the newIntent default of -1, this step is skipped and the image hierarchy is left
        // unchanged.
        if (placeholderResId != -1) {
            mBinding.ivBgEntryPage.hierarchy.setPlaceholderImage(placeholderResId)
        }
        val loadingResId = intent.getIntExtra(BG_LOADING_RES_ID, -1)
        if (loadingResId != -1) {
            mBinding.ivBgEntryPage.hierarchy.setProgressBarImage(loadingResId)
        }
    }

    private fun onBackClick(view: View) {
        navigateBack()
    }

    private fun onRegisterClick(view: View) {
        // Optimizely events are sent only for non-lifestyle entries, while the Tealium event below
        // is always sent.
        if (!isLifeStyleEntry)
            OptimizelyHelper.instance.trackEventForCurrentUser("register_btn_click")
        startActivity(SignUpActivity.createIntent(this))
        TealiumTracker.getInstance().trackEvent("", "MEMBER_WELCOME::SIGNUP_BTN", "", "", "MEMBER", String.format("%s/MEMBER/WELCOME", TealiumTracker.getInstance().getPageNamePrefix()))
    }

    private fun onSignInClick(view: View) {
        if (!isLifeStyleEntry)
            OptimizelyHelper.instance.trackEventForCurrentUser("signin_btn_click")
        startActivity(SignInActivity.createIntent(this))
        TealiumTracker.getInstance().trackEvent("", "MEMBER_WELCOME::SIGNIN_BTN", "", "", "MEMBER", String.format("%s/MEMBER/WELCOME", TealiumTracker.getInstance().getPageNamePrefix()))
    }

    private fun onSkipClick(view: View) {
        if (!isLifeStyleEntry)
            OptimizelyHelper.instance.trackEventForCurrentUser("skip_signin_btn_click")
        // The home route handles skipping sign-in. finish() does not end this method, so the
        // Tealium event after it is still sent.
        Router.getService(HomeRoute::class.java).skipSignIn(this)
        finish()
        TealiumTracker.getInstance().trackEvent("", "MEMBER_WELCOME::GUEST_BTN", "", "", "MEMBER", String.format("%s/MEMBER/WELCOME", TealiumTracker.getInstance().getPageNamePrefix()))
    }

    /**
     * super.onBackPressed is never called, so when back is not allowed the press neither finishes
     * the activity nor runs the close route.
     */
    override fun onBackPressed() {
        if (mIsBackAllowed) {
            navigateBack()
        }
    }

    /**
     * Both the back icon and an allowed system back press end up here. The home route is told the
     * entry page is closing before the activity finishes.
     */
    open fun navigateBack() {
        Router.getService(HomeRoute::class.java).closeEntryPage(this)
        finish()
    }
}
