/*
 * Links a fragment-scoped view model to the screen's flow data, shows the masked mobile and wires
 * the password field's listener and error flag. The button runs the field check and copies the
 * password into the view model. Only when the error flag is false does submit call verifyPassword
 * with the password step uid from the flow data. The callback either opens
 * AccountDeletionScActivity and finishes this screen, or shows an error toast while the page is
 * still added.
 */
package com.jallenex.cxmobile.lrp.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import callback.ApiCallback
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.activity.AccountDeletionScActivity
import com.jallenex.cxmobile.lrp.activity.BaseLrpActivity
import com.jallenex.cxmobile.lrp.databinding.FragmentVerifyMobileWithPasswordForAccountDeletionBinding
import com.jallenex.cxmobile.lrp.utils.ApiErrorMessageBuilder
import com.jallenex.cxmobile.lrp.utils.ContactMasker
import com.jallenex.cxmobile.lrp.viewmodel.AccountDeletionVerifyMobileWithPasswordViewModel
import com.jallenex.mobile.core.helper.dataHelper.APIServiceFailedModel
import com.jallenex.mobile.uicomponent.CXCtaButton
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import response.VerifyPasswordResponse
import retrofit2.Response

/**
 * The last page of account deletion for a member who signs in with a mobile number: the mobile
 * (masked) and the member's password, checked when the field is left
 * (AccountDeletionVerifyMobileWithPasswordViewModel: it may not be empty). The button sends the
 * verification of the journey's code step and password step, whose uids the flow data keeps (no
 * page of this tree obtains them; missing, they go as ""); once the service says verified, the
 * account-deleted page follows, else its error shows.
 */
class PasswordVerifyFragment : LrpFragment() {
    /**
     * Scoped to this page; the flow data comes from the screen's view model in onCreateView.
     */
    private val viewModel by viewModels<AccountDeletionVerifyMobileWithPasswordViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentVerifyMobileWithPasswordForAccountDeletionBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        val root = binding.root
        // Must run before flowData is read below. When the page is detached this is skipped, and
        // flowData is read as the view model already holds it.
        flowViewModel?.let { viewModel.setFlowData(it.flowData) }
        val data = viewModel.flowData
        // A missing country code or number becomes "" before formatting and masking.
        viewModel.displayMobileNumber.value =
            ContactMasker.maskPhoneNumber(ContactMasker.formatPhoneNumber(data.countryCode.orEmpty(), data.phoneNumber.orEmpty()))
        val mobile = root.findViewById<TextView>(R.id.tvAccountDeletionMobile)!!
        viewModel.displayMobileNumber.observe(viewLifecycleOwner) { mobile.text = it }
        val password = root.findViewById<CXLrpTextField>(R.id.cxtAccountDeletionPassword)!!
        password.setTextFieldTitle(getString(R.string.lrpc_account_deletion_password_hint))
        password.setTextFieldListener(viewModel.mPasswordInputListener)
        // A pass clears the message, so an old error does not linger after the member corrects the
        // password.
        viewModel.mIsPasswordError.observe(viewLifecycleOwner) { isError ->
            password.setTextFieldNotifyMessage(if (isError) getString(R.string.lrpc_account_deletion_password_error) else null)
            password.setTextFieldIsError(isError)
        }
        val verify = root.findViewById<CXCtaButton>(R.id.ctaAccountDeletionVerify)!!
        CXCtaButton.setText(verify, getString(R.string.lrpc_account_deletion_verify))
        verify.setOnclickListener {
            viewModel.validatePasswordField(password)
            // Compared with false, so an unset flag (null) does not submit; only a check that ran
            // and passed sends the request.
            if (viewModel.mIsPasswordError.value == false) {
                viewModel.mPassword.value = password.textFieldInputText
                submit()
            }
        }
        return root
    }

    private fun submit() {
        // A missing pwdStepUid goes as "".
        viewModel.verifyPassword(viewModel.flowData.pwdStepUid.orEmpty(), object : ApiCallback.ApiServiceCallback<VerifyPasswordResponse?> {
            override fun onSuccess(response: Response<VerifyPasswordResponse?>) {
                // The reply can arrive after the page has left its screen; then it is dropped.
                if (!isAdded) return
                // A missing body or a null verified counts as not verified and shows the password
                // error.
                if (response.body()?.verified == true) {
                    startActivity(Intent(requireContext(), AccountDeletionScActivity::class.java))
                    // The current screen is finished, so Back does not lead back to the deletion
                    // steps.
                    activity?.finish()
                } else {
                    show(getString(R.string.lrpc_account_deletion_password_error))
                }
            }

            override fun onFailure(serviceFailedModel: APIServiceFailedModel) {
                show(ApiErrorMessageBuilder.message(serviceFailedModel))
            }

            override fun onFinish() = Unit
        })
    }

    /**
     * Guards the failure path too, which has no isAdded check of its own. Only a BaseLrpActivity
     * host shows the toast.
     */
    private fun show(message: String) {
        if (!isAdded) return
        (activity as? BaseLrpActivity)?.showToast(message, StatusMessageType.ERROR, null)
    }
}

object PasswordVerifyFragmentFactory {
    fun newInstance(): LrpFragment = PasswordVerifyFragment()
}
