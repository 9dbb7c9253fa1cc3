/*
 * Drives the one-time-code sign-in screen inside a sign-in fragment. It inflates the code-entry
 * layout and binds it to an activity-scoped code view model. It also turns that model's LiveData
 * signals into focus, loading, clearing and request actions. The host must call onCreate before
 * getView or any other hook, because the binding and view models are only assigned there. User
 * actions lead to one of three outcomes: resend through a confirm dialog, verify once the field is
 * complete, or pick another route from an action sheet.
 */
package com.jallenex.cxmobile.lrp.implementation

import android.graphics.Color
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.jallenex.centricloginauth.journey.constants.OtpOperation
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.activity.SignInActivity
import com.jallenex.cxmobile.lrp.common.LrpCommon
import com.jallenex.cxmobile.lrp.databinding.FragmentOtpBinding
import com.jallenex.cxmobile.lrp.fragment.SignInMethodView
import com.jallenex.cxmobile.lrp.fragment.signIn.SignInFragment
import com.jallenex.cxmobile.lrp.fragment.signIn.SignInFragmentFactory
import com.jallenex.cxmobile.lrp.fragment.signIn.SignInMethodViewHolder
import com.jallenex.cxmobile.lrp.tealium.TealiumTracker
import com.jallenex.cxmobile.lrp.utils.extension.buildOtpActionSheetItems
import com.jallenex.cxmobile.lrp.utils.extension.observeLrpStatus
import com.jallenex.cxmobile.lrp.utils.extension.requestOtpByPhoneCall
import com.jallenex.cxmobile.lrp.utils.extension.setupKeyboardDismissal
import com.jallenex.cxmobile.lrp.utils.extension.showOtpDialog
import com.jallenex.cxmobile.lrp.viewmodel.LoadingViewModel
import com.jallenex.cxmobile.lrp.viewmodel.OtpViewModel
import com.jallenex.cxmobile.lrp.viewmodel.SignInActivityViewModel
import com.jallenex.mobile.uicomponent.cxActionSheet.CxActionSheet
import com.jallenex.mobile.uicomponent.cxActionSheet.CxActionSheetFragment
import com.jallenex.mobile.uicomponent.lrp.CXLrpLink
import com.jallenex.mobile.uicomponent.lrp.network.LrpNetworkUtils
import model.NetworkServiceCall
import model.OtpScreenArgs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A SignInMethodView whose lifecycle hooks are forwarded by the owning SignInFragment. All
 * observers use that fragment as lifecycle owner, so they stop when it does.
 */
class OTPSignInInputViewImpl(
    val mFragment: SignInFragment,
    val otpData: OtpScreenArgs
) : SignInMethodView {

    /**
     * Assigned in onCreate. Reading it earlier, for example through getView, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentOtpBinding

    /**
     * Both models come from the activity's ViewModelProvider, so other screens of the same
     * activity see the same instances and state.
     */
    private lateinit var otpViewModel: OtpViewModel
    private lateinit var loadingViewModel: LoadingViewModel

    override fun onCreate() {
        otpViewModel = ViewModelProvider(mFragment.requireActivity())[OtpViewModel::class.java]
        // flowData is passed as null when the fragment has no flowViewModel.
        otpViewModel.initOtpData(otpData, mFragment.flowViewModel?.flowData)
        loadingViewModel = ViewModelProvider(mFragment.requireActivity())[LoadingViewModel::class.java]
        loadingViewModel = ViewModelProvider(mFragment.requireActivity())[LoadingViewModel::class.java]

        // The layout is inflated with no parent and not attached. The host attaches the root it
        // gets from getView.
        mBinding =
            DataBindingUtil.inflate(mFragment.layoutInflater, R.layout.fragment_otp, null, false)
        mFragment.run {
            setupKeyboardDismissal(mBinding.clContainer)
            mBinding.setViewModel(otpViewModel)
            // Without a lifecycle owner, the layout's LiveData bindings to otpViewModel would not
            // refresh.
            mBinding.lifecycleOwner = mFragment
            otpViewModel.observeLrpStatus(mFragment, mFragment)
        }

        // On every emission this first drops stored code data if the flow flagged it, then resets
        // the flag so that later emissions keep the data. It then requests a code only when none
        // was requested and the countdown is at zero. With 30 remaining, nothing is sent.
        mFragment.signInWithMobileViewModel.isLoginOtp.observe(mFragment) {
            // 只做一次
            mFragment.flowViewModel?.flowData?.let { flowData ->
                if (flowData.shouldClearOtpData()) {
                    otpViewModel.clearOtpData()
                    mFragment.flowViewModel?.flowData?.setShouldClearOtpData(false)
                }
            }

            mFragment.flowViewModel?.flowData?.let { flowData ->
                if (!flowData.isOtpRequested() && LrpCommon.getInstance().getOtpRemainingTime() == 0L) {
                    requestOtp()
                }
            }
        }
        // The coroutine is tied to the fragment's lifecycle, so a pending delay is cancelled if
        // the fragment is destroyed.
        otpViewModel.requestOtpFocus.observe(mFragment) {
            mFragment.lifecycleScope.launch {
                if (it == true) {
                    delay(333)
                    withContext(Dispatchers.Main) {
                        // request focus to pop up the keyboard
                        mBinding.otpField.requestFocusWithKeyboard()
                    }
                    // Resetting to false keeps a repeated or re-observed true from refocusing the
                    // field.
                    otpViewModel.requestOtpFocus.value = false
                }
            }
        }
        // Loading is shown for true and hidden for false.
        otpViewModel.isLoading.observe(mFragment) {
            if (it) {
                mFragment.showLoading()
            } else {
                mFragment.hideLoading()
            }
        }

        otpViewModel.otpRequested.observe(mFragment) {
            if (it) otpViewModel.onOtpRequested()
        }

        // The event's content may be null. In that case nothing runs, and only a true content
        // triggers onOtpSent.
        otpViewModel.otpSentEvent.observe(mFragment) {
            it.content?.run {
                if (this) otpViewModel.onOtpSent()
            }
        }

        // The cursor is reset before the digits are cleared, so the next entry starts from the
        // first position.
        otpViewModel.clearOtpEvent.observe(mFragment) {
            it.content?.run {
                if (this) {
                    mBinding.otpField.resetCursor()
                    mBinding.otpField.clear()
                }
            }
        }

        bindClickListeners()
    }

    /**
     * Applies only when the chosen method is MOBILE_OTP. The send also needs no prior request, a
     * zero countdown, and justEnteredOtpPage and isLoginOtp both true. A null value counts as
     * false, so no code is sent.
     */
    override fun onResume() {
        val isFromMobile =
            mFragment.signInWithMobileViewModel.signInMethod.value == SignInMethodViewHolder.SignInWithMobileMethodEnum.MOBILE_OTP
        if (!isFromMobile) return
        mFragment.flowViewModel?.flowData?.let { flowData ->
            if (!flowData.isOtpRequested() && LrpCommon.getInstance().getOtpRemainingTime() == 0L) {
                // 来自mobile page && 进入OTP页面才要发OTP
                val justEnterOtpPage: Boolean? = mFragment.signInWithMobileViewModel.justEnteredOtpPage.value
                if (justEnterOtpPage == true && mFragment.signInWithMobileViewModel.isLoginOtp.value == true) {
                    requestOtp()
                }
            }
        }
    }

    override fun onStart() {
    }

    override fun onPause() {
    }

    override fun onStop() {
    }

    override fun onDestroy() {
    }

    override fun onDestroyView() {
    }

    /**
     * Runs the default service through the network check. With no network, it hides any loading
     * indicator that the caller may have shown.
     */
    private fun requestOtp() {
        val acivity = mFragment.requireActivity()
        with(LrpNetworkUtils) {
            acivity.callServiceWithNetworkChecking(
                networkServiceCall = NetworkServiceCall.defaultService(),
                onNoNetwork = {
                    // Handle no network case too
                    mFragment.hideLoading()
                }
            ) {
                // Nothing further to do once the request has gone through
            }
        }
    }

    /**
     * Wires three inputs: the resend link, the alternate-options link and completion of the code
     * field.
     */
    private fun bindClickListeners() {
        mBinding.tvResendOtp.setCxLrpLinkOnClickListener(object : CXLrpLink.CXLrpLinkClickInterface {
            override fun onClick(view: View) {
                // Primary hides the status message, shows loading, resends and records the code
                // type. Secondary only returns focus and the keyboard to the code field.
                showOtpDialog(mFragment) {
                        dialogWindowType ->
                    when (dialogWindowType) {
                        DialogAction.Primary -> {
                            mFragment.dismissStatusMessage()
                            mFragment.showLoading()
                            otpViewModel.resendOtp()
                            TealiumTracker.getInstance().trackLinkWithValue("RESEND_A_CODE_LINK", "", otpData.otpType.toString())
                        }
                        DialogAction.Secondary -> {
                            mBinding.otpField.requestFocusWithKeyboard()
                        }
                    }
                }
            }
        })
        mBinding.tvAlternate.setCxLrpLinkOnClickListener(object : CXLrpLink.CXLrpLinkClickInterface {
            override fun onClick(view: View) {
                TealiumTracker.getInstance()
                    .trackLink("DIDNT_RECEIVE_CODE_LINK", "DIDNT_RECEIVE_CODE")
                showActionSheet()
            }
        })
        // If the fragment has no activity, the complete code is ignored. With no network the field
        // is cleared so the user types again. Otherwise the status message is hidden and the code
        // is passed to the shared handler as a Verify operation.
        mBinding.otpField.setOnCompleteInputOtpListener { otpCode ->
            val activity = mFragment.activity
            activity?.let {
                with(LrpNetworkUtils) {
                    it.callServiceWithNetworkChecking(
                        networkServiceCall = NetworkServiceCall.defaultService(),
                        onNoNetwork = {
                            mBinding.otpField.clear()
                        }
                    ) {
                        mFragment.dismissStatusMessage()
                        mFragment.signInActivityViewModel.otpHandler.handleOtpOperation(OtpOperation.Verify, otpCode)
                    }
                }
            }
        }
    }

    /**
     * Set by showActionSheet before the sheet is shown. The close listener reads it, so it must be
     * assigned before any close can fire.
     */
    lateinit var cxActionFragment: CxActionSheetFragment

    private fun showActionSheet() {
        cxActionFragment =
            CxActionSheet(mFragment.requireActivity())
                .setCancelableOnTouchOutside(true)
                .setBlurViewColor(Color.BLACK)
                .setCancelText(otpViewModel.getCancelText())
                .setOnCloseListener {
                    TealiumTracker.getInstance().trackLink(
                        "CANCEL_LINK",
                        "CANCEL"
                    )
                    cxActionFragment.dismiss()
                }
                .build()

        // Every item choice first hides the status message, then branches on the chosen action.
        cxActionFragment.setContentList(
            mFragment.requireActivity(),
            buildOtpActionSheetItems(otpViewModel) {
                mFragment.dismissStatusMessage()
                when (it) {
                    OtpSignInActionSheet.ACTION_SIGN_IN_PWD -> {
                        mFragment.signInWithMobileViewModel.signInWithPassword(mFragment.requireActivity())
                    }
                    OtpSignInActionSheet.ACTION_OTP_BY_PHONE_CALL -> {
                        requestOtpByPhoneCall(
                            mFragment,
                            otpViewModel,
                            mFragment.requireActivity()
                        )
                    }
                    // The fragment is replaced only when the activity is a SignInActivity with a
                    // non-null dispatcher. The flow status still becomes STATUS_SIGN_IN for any
                    // attached activity.
                    OtpSignInActionSheet.ACTION_SIGN_IN_ANOTHER_WAY -> {
                        mFragment.activity?.let { activity ->
                            if (activity is SignInActivity) {
                                activity.dispatcher?.replaceFragment(
                                    activity.supportFragmentManager,
                                    SignInFragmentFactory.newInstance(),
                                    "SignInFragment"
                                )
                            }
                            mFragment.signInActivityViewModel.updateReSignInFlowStatus(SignInActivityViewModel.ReSignInFlowStatus.STATUS_SIGN_IN)
                        }
                    }
                }
            }
        )

        // The sheet is shown with its own tag on the activity's fragment manager, not the
        // fragment's child manager.
        cxActionFragment.show(
            mFragment.requireActivity().supportFragmentManager,
            cxActionFragment.tag
        )

        // The page name joins the tracker prefix and fixed segments. A prefix "P" gives
        // "P/MEMBER/SIGNIN/DIDNT_RECEIVE_CODE".
        String.format(
            "%s/MEMBER/SIGNIN/%s",
            TealiumTracker.getInstance().getPagePrefix(),
            "DIDNT_RECEIVE_CODE"
        ).let { pageName ->
            TealiumTracker.getInstance().trackPage(mFragment.requireActivity(), pageName, "MEMBER")
        }
    }

    /**
     * The two outcomes that showOtpDialog reports back: resend, or keep typing.
     */
    enum class DialogAction {
        Primary,
        Secondary;
    }

    /**
     * The choices offered by the alternate-options sheet, matched in showActionSheet.
     */
    enum class OtpSignInActionSheet {
        ACTION_SIGN_IN_PWD,
        ACTION_OTP_BY_PHONE_CALL,
        ACTION_SIGN_IN_ANOTHER_WAY;
    }

    /**
     * Returns the root inflated in onCreate, so it is valid only after onCreate has run.
     */
    override fun getView(): View {
        return mBinding.root
    }
}
