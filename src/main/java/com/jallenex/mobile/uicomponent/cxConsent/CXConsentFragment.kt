/*
 * Hosts the same consent screen inside a fragment, drawing it into a ComposeView from view
 * binding. The binding is set in onCreateView and cleared in onDestroyView. onViewCreated calls
 * initData and then sets the CXConsent content, with accept routed to consentAccepted and reject
 * to this fragment's own onBackPressed hook. The companion builds the back-confirmation dialog so
 * that callers can show it and choose what rejecting does.
 */
package com.jallenex.mobile.uicomponent.cxConsent

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.jallenex.mobile.basePresentation.BaseFragment
import com.jallenex.mobile.uicomponent.CXStyle
import com.jallenex.mobile.uicomponent.CxBlurDialog
import com.jallenex.mobile.uicomponent.databinding.FragmentComposeContentBinding
import com.orhanobut.logger.Logger

open class CXConsentFragment: BaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView. Callers use safe calls, so nothing
     * runs while it is null.
     */
    var binding: FragmentComposeContentBinding? = null
    open val cxConsentViewModel: CXConsentViewModel by viewModels()
    private val tag = CXConsentActivity::class.java.simpleName
    companion object {
        /**
         * Builds the dialog but does not show it, so the caller must call show(). The primary
         * button dismisses and then runs didReject. The secondary button and outside taps only
         * dismiss.
         */
        fun getAttemptBackDialog(activity: Activity, dialogContent: ConsentDialog, didReject: () -> Unit): CxBlurDialog = CxBlurDialog(activity, CXStyle.SUN_STYLE).apply {
            setBlurColor(dialogContent.blurColor)
            setBlurOpacity(dialogContent.blurOpacity)
            setTitle(dialogContent.dialogHeader)
            setContent(dialogContent.dialogDescription)
            setPrimaryBtnStr(dialogContent.dialogCTA)
            setSecondaryBtnStr(dialogContent.dialogCancel)
            setCanCancelOutside(false)
            setDialogListener(object : CxBlurDialog.CxBlurDialogListener {
                override fun onPrimaryButtonClick(cxBlurDialog: CxBlurDialog) {
                    cxBlurDialog.dismiss()
                    didReject()
                }

                override fun onSecondaryButtonClick(cxBlurDialog: CxBlurDialog) {
                    cxBlurDialog.dismiss()
                }
            })
            setOutsideListener(object : CxBlurDialog.CxOutsideViewListener {
                override fun afterOutsideViewClick(cxBlurDialog: CxBlurDialog) {
                    cxBlurDialog?.dismiss()
                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A local non-null value avoids null checks before the binding is stored.
        val binding = FragmentComposeContentBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference because the fragment can outlive its view.
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called before setContent so an override can prepare the view model first.
        initData()
        binding?.rootComposeView?.setContent {
            CXConsent(
                requireActivity(),
                setConsentViewModel(),
                {
                    this.consentAccepted()
                },
                {
                    // Goes to this fragment's open onBackPressed rather than the activity's back
                    // handling.
                    this.onBackPressed()
                },
                this@CXConsentFragment
            )
        }
    }



    open fun initData() {

    }

    open fun consentAccepted() {
        Logger.t(tag).d("All consents accepted. Intent to Welcome page.")
    }

    /**
     * The base version only logs. An override decides whether to show getAttemptBackDialog or to
     * leave.
     */
    open fun onBackPressed() {
        Logger.t(tag).d("Going back from consent page!")
    }

    open fun setConsentViewModel(): CXConsentViewModel {
        return cxConsentViewModel
    }
}
