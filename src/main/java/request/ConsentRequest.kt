/*
 * A consent request to one of the member services. The dining screens ask the member service for
 * the state of one consent of a member (memberId and consentType, for example the dining binding
 * consent "AM_DIN"); the sign-in module's consent page records the member's answer to a consent
 * (brandCode: the app, actionCode: A accepts, preferenceCode: which consent, e.g. CN_ADULT). Each
 * caller names its own fields; the others stay null and are left out of the JSON.
 */
package request

import com.google.gson.annotations.SerializedName
import com.jallenex.cxmobile.cxservicelrp.utils.PreferenceActionCode
import com.jallenex.lrploginauth.utils.CXConsentUtils

data class ConsentRequest(
    @SerializedName("memberId")
    val memberId: String? = null,
    @SerializedName("consentType")
    val consentType: String? = null,
    @SerializedName("brandCode")
    val brandCode: String? = null,
    @SerializedName("actionCode")
    val actionCode: PreferenceActionCode? = null,
    @SerializedName("preferenceCode")
    val preferenceCode: CXConsentUtils.ShowConsentType? = null
)
