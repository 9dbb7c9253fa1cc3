package flowdata

import com.jallenex.cxmobile.cxServiceMeta.dataManager.LocaleDataManager
import com.jallenex.cxmobile.lrp.fragment.signIn.ForgotPasswordMethodViewHolder
import java.io.Serializable

/**
 * What the pages of one sign-in module flow share (sign-in, sign-up, reset password, account
 * deletion): what the member entered, what the journey or server answered and the choices that
 * shape the next page. Each flow page reads the entries it needs and fills in its own; a flow
 * continued on another screen takes it along in the launch (hence Serializable; the data manager,
 * which reads the content of the screen's locale, is not carried).
 */
class FlowData(
    var isFromSignIn: Boolean? = null,
    var findMembershipNumber: String? = null,
    var findMobileNumber: String? = null,
    var mobileCountryCode: String? = null,
    var findEmail: String? = null,
    var flightBookingDate: String? = null
) : Serializable {

    @Transient
    var dataManager: LocaleDataManager? = null

    /** Sign-in: the member's mobile as the launching screen knew it, and whether it is verified. */
    var isMobileVerified: Boolean = false
    var phoneNumber: String? = null
    var countryCode: String? = null
    var isReSignIn: Boolean = false
    /** Sign-in: the member the launching screen named (re-sign-in), shown on the sign-in page. */
    var membershipNumber: String? = null
    var givenName: String? = null

    /** Sign-in: passkey and consent pages. */
    var isPasskeyEnabled: Boolean? = null
    var isPasskeyCreated: Boolean = false
    var consentType: String? = null
    var consentText: String? = null

    /** Sign-up: the OTP page's arguments. */
    var marketingPreferencesPage: Boolean? = null
    var analyticsCtaString: String? = null
    var analyticsCtaDestination: String? = null
    var isFromSignUpFlow: Boolean? = null

    companion object {
        private const val serialVersionUID = 1L
    }

    // The forgotten membership number's first step (the member's family name and e-mail address)
    var familyName: String? = null
    var emailAddress: String? = null

    // Sign-up: the new member's answers (the mobile is countryCode and phoneNumber; the names
    // givenName and familyName), carried to the account made after the one-time code
    var title: String? = null
    var birthday: String? = null
    var email: String? = null
    var isEmailChecked: Boolean = false
    var isGDPR: Boolean = false
    var communicationPreference: Boolean? = null
    var password: String? = null
    var referralCode: String? = null

    // Reset password and account deletion: how the member named the account on the reset
    // page, where the one-time code may go and where the member sent it, whether the code page
    // offers the device button, and the journey step uids of the verified code and password.
    var resetPasswordMethod: ForgotPasswordMethodViewHolder.ForgotPasswordMethodEnum? = null
    var deliveryOptions: List<DeliveryOption>? = null
    var deliveryType: String? = null
    var isOtpRequired: Boolean? = null
    var otpStepUid: String? = null
    var pwdStepUid: String? = null
    var findUsername: String? = null

    // CCSI: the Compose reset journey hands the older reset flow the account with how it was named
    constructor(
        isFromSignIn: Boolean? = null,
        findMembershipNumber: String? = null,
        findMobileNumber: String? = null,
        mobileCountryCode: String? = null,
        findEmail: String? = null,
        flightBookingDate: String? = null,
        resetPasswordMethod: ForgotPasswordMethodViewHolder.ForgotPasswordMethodEnum?
    ) : this(isFromSignIn, findMembershipNumber, findMobileNumber, mobileCountryCode, findEmail, flightBookingDate) {
        this.resetPasswordMethod = resetPasswordMethod
    }
}
