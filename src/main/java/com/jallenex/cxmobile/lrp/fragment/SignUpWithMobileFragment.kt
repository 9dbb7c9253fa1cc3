/*
 * Fills the country code list, prefills a number kept in the flow data and wires the fields to a
 * page-scoped PhoneNumberInputViewModel. onNext checks the number locally, shows the screen's
 * spinner and sends the country code and number joined as one string to DuplicateCheckApi. The
 * callbacks hop to the UI thread: success stores both parts in the flow data and sets the info
 * section's flow state, and an error shows on the number field. onComplete hides the spinner.
 */
package com.jallenex.cxmobile.lrp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.jallenex.cxmobile.lrp.core.LRPFlowManager
import com.jallenex.cxmobile.lrp.core.flow.SignUpFlow
import com.jallenex.cxmobile.lrp.databinding.FragmentSignUpMobileNumberBinding
import com.jallenex.cxmobile.lrp.utils.ApiErrorMessageBuilder
import com.jallenex.cxmobile.lrp.viewmodel.LoadingViewModel
import com.jallenex.cxmobile.lrp.viewmodel.PhoneNumberInputViewModel
import com.jallenex.mobile.core.data.DataManager
import com.jallenex.mobile.core.helper.dataHelper.APIServiceFailedModel
import com.jallenex.mobile.core.utils.AppSettingUtils
import com.jallenex.mobile.uicomponent.CXCtaButton
import api.DuplicateCheckApi
import localization.LocalizedStrings
import network.ApiCallback
import request.DuplicateCheckRequest
import response.DuplicateCheckResponse
import retrofit2.Response

/**
 * The sign-up's first page: the new member's mobile number with its country code. The number must
 * keep the phone rule of PhoneNumberInputViewModel and belong to no member yet (DuplicateCheckApi);
 * then it goes into the flow's data and the personal details page follows.
 */
class SignUpWithMobileFragment : LrpFragment() {

    private lateinit var binding: FragmentSignUpMobileNumberBinding
    private lateinit var viewModel: PhoneNumberInputViewModel

    override val title: String?
        get() = LocalizedStrings.getString("newSignUp.mobile.header")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSignUpMobileNumberBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // Scoped to this page, so the country code choice and error flags do not outlive it.
        viewModel = ViewModelProvider(this)[PhoneNumberInputViewModel::class.java]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        flowViewModel?.titleUpdates?.value = title
        // The sign-up screen shows the later pages' titles below its bar; this first page shows its own.
        binding.tvSignUpMobileTitle.text = title
        // If the country codes cannot be loaded, the failure is swallowed, and a default is still
        // selected from whatever list the view model holds.
        runCatching {
            viewModel.updateCountryCodes(DataManager.getCountryCode(requireContext(), AppSettingUtils.getLocale(requireContext())))
        }
        viewModel.selectDefaultCountryCode()
        // When the member steps back to this page, the number kept in the flow data fills the
        // field again.
        flowViewModel?.flowData?.phoneNumber?.let { binding.tfPhoneNumber.setTextFieldInputText(it) }
        binding.tfPhoneNumber.setTextFieldTitle(LocalizedStrings.get("newsignin.mobile.phoneNumber.title"))
        CXCtaButton.setText(binding.ctaNext, LocalizedStrings.get("common_next"))

        binding.ddCountryCode.setTextFieldListener(viewModel.mCountryCodeListener)
        binding.tfPhoneNumber.setTextFieldListener(viewModel.mPhoneNumberInputListener)
        viewModel.mCountryCode.observe(viewLifecycleOwner) { binding.ddCountryCode.setTextFieldInputText(it) }
        // The message is set only on an error; clearing the error changes only the error state.
        viewModel.mIsPhoneNumberError.observe(viewLifecycleOwner) { isError ->
            if (isError) binding.tfPhoneNumber.setTextFieldNotifyMessage(viewModel.mPhoneNumberErrorMessage.value)
            binding.tfPhoneNumber.setTextFieldIsError(isError)
        }
        binding.ctaNext.setOnclickListener { onNext() }
    }

    private fun onNext() {
        viewModel.updatePhoneNumberError(binding.tfPhoneNumber)
        // Only a true flag stops here, so a null flag lets the request go.
        if (viewModel.mIsPhoneNumberError.value == true) return
        val countryCode = viewModel.mCountryCodeValue.value.orEmpty()
        // Taken as typed, untrimmed, and stored in the flow data in that form.
        val number = binding.tfPhoneNumber.textFieldInputText
        // Scoped to the activity, so the screen's shared spinner is used.
        val loading = ViewModelProvider(requireActivity())[LoadingViewModel::class.java]
        loading.showLoading()
        // The two parts are joined with nothing between them: "852" and "91234567" go as
        // "85291234567".
        DuplicateCheckApi.checkDuplicate(
            requireContext(), DuplicateCheckRequest(countryCode + number), "v1", "",
            object : ApiCallback.ApiServiceCallback<DuplicateCheckResponse> {
                // Any success callback moves on; the response body is not read here.
                override fun onSuccess(response: Response<DuplicateCheckResponse>) {
                    // The flow state is set on the UI thread, and nothing happens once the page
                    // has no activity.
                    activity?.runOnUiThread {
                        val flowViewModel = flowViewModel ?: return@runOnUiThread
                        flowViewModel.flowData.countryCode = countryCode
                        flowViewModel.flowData.phoneNumber = number
                        flowViewModel.flowState.value =
                            LRPFlowManager.createSignUpFlow(SignUpFlow.Section.SECTION_INFO, flowViewModel.flowData)
                    }
                }

                // The message is built before the hop to the UI thread. The isAdded check keeps
                // the lateinit binding from being touched after the page has left.
                override fun onError(serviceFailedModel: APIServiceFailedModel) {
                    val message = ApiErrorMessageBuilder.message(serviceFailedModel)
                    activity?.runOnUiThread {
                        if (!isAdded) return@runOnUiThread
                        binding.tfPhoneNumber.setTextFieldNotifyMessage(message)
                        binding.tfPhoneNumber.setTextFieldIsError(true)
                    }
                }

                // Hides the spinner that was shown before the request.
                override fun onComplete() = loading.hideLoading()
            }
        )
    }

    companion object {
        @JvmStatic
        fun newInstance() = SignUpWithMobileFragment()
    }
}
