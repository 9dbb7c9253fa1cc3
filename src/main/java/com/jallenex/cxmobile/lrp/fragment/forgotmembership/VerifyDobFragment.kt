/*
 * Checks the typed date on each tap of the send button. Only when the date parses and lies before
 * today does it build a ForgotMembershipRequest from the flow's data and hand it to
 * ForgotMembershipService with a callback. Both the success path and the failure path end in show,
 * which puts a toast on the hosting BaseLrpActivity. Nothing here moves the flow on from this
 * page.
 */
package com.jallenex.cxmobile.lrp.fragment.forgotmembership

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.activity.BaseLrpActivity
import com.jallenex.cxmobile.lrp.databinding.FragmentForgotMembershipDobBinding
import com.jallenex.cxmobile.lrp.fragment.LrpFragment
import com.jallenex.cxmobile.lrp.utils.ApiErrorMessageBuilder
import com.jallenex.mobile.core.helper.dataHelper.APIServiceFailedModel
import com.jallenex.mobile.uicomponent.CXCtaButton
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import callback.ApiCallback
import request.ForgotMembershipRequest
import response.ForgotMembershipResponse
import retrofit2.Response
import service.ForgotMembershipService
import java.time.LocalDate
import java.time.format.DateTimeParseException

/**
 * The second step of finding a forgotten membership number: the member's date of birth
 * (YYYY-MM-DD, a past date). With the family name and e-mail address of the first step (the flow's
 * data) it goes to the member service, which sends the number to the account's address; the screen
 * then says where it went, or shows the service's error.
 */
class VerifyDobFragment : LrpFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FragmentForgotMembershipDobBinding.inflate(inflater, container, false).root
        val dob = root.findViewById<CXLrpTextField>(R.id.cxtDateOfBirth)!!
        val send = root.findViewById<CXCtaButton>(R.id.ctaSendMembershipNumber)!!
        dob.setTextFieldTitle(getString(R.string.lrpb_forgot_dob_hint))
        CXCtaButton.setText(send, getString(R.string.lrpb_forgot_send))
        send.setOnclickListener {
            val date = dob.textFieldInputText.trim()
            // LocalDate.parse reads ISO dates, so "1990-05-17" passes, while "17/05/1990" or an
            // empty field throws and counts as invalid. Today's date is not before now, so it
            // fails too.
            val valid = try {
                LocalDate.parse(date).isBefore(LocalDate.now())
            } catch (e: DateTimeParseException) {
                false
            }
            // A valid date clears any earlier error message, and the error flag follows the same
            // result.
            dob.setTextFieldNotifyMessage(if (valid) null else getString(R.string.lrpb_forgot_dob_error))
            dob.setTextFieldIsError(!valid)
            if (valid) submit(date)
        }
        return root
    }

    private fun submit(dateOfBirth: String) {
        // Without a flow view model or its data, nothing is sent. A missing name or address goes
        // as an empty string.
        val data = flowViewModel?.flowData ?: return
        val request = ForgotMembershipRequest(data.familyName.orEmpty(), data.emailAddress.orEmpty(), dateOfBirth)
        ForgotMembershipService.recover(requireContext(), request, object : ApiCallback.ApiServiceCallback<ForgotMembershipResponse> {
            override fun onSuccess(response: Response<ForgotMembershipResponse>) {
                // Uses the masked address from the reply when there is one, else the address typed
                // in the first step.
                val address = response.body()?.maskedEmail ?: request.emailAddress
                show(getString(R.string.lrpb_forgot_sent, address), StatusMessageType.SUCCESS)
            }

            override fun onFailure(serviceFailedModel: APIServiceFailedModel) {
                show(ApiErrorMessageBuilder.message(serviceFailedModel), StatusMessageType.ERROR)
            }

            override fun onFinish() = Unit
        })
    }

    private fun show(message: String, type: StatusMessageType) {
        // A reply can arrive after the page has left its activity, so a detached page shows
        // nothing. A host that is not a BaseLrpActivity shows nothing either.
        if (!isAdded) return
        (activity as? BaseLrpActivity)?.showToast(message, type, null)
    }
}

object VerifyDobFragmentFactory {
    fun newInstance(): LrpFragment = VerifyDobFragment()
}
