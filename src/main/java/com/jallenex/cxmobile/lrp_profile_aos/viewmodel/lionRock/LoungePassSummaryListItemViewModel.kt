/*
 * Fills the display fields of one lounge pass summary list item from a LoungePassSummary: tier
 * label, first-class flag, passenger name, expiry text and a button label carrying the unused pass
 * count. bindPassSummary is the entry point. It writes the LiveData fields directly and builds the
 * two parameterised strings through formatMessage, which fills one key of a localized Mustache
 * template. The expiry date is first rewritten by formatExpiryDate. The click listener fields are
 * only exposed here, for the binding layer or owner to set.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock

import localization.LocalizedStrings
import android.annotation.SuppressLint
import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver
import com.jallenex.cxmobile.lrp_profile_aos.utils.PassengerNameProvider
import com.jallenex.mobile.core.utils.CXDateFormat
import com.jallenex.mobile.core.utils.DateFormatter
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.BasePageItemViewModel
import com.samskivert.mustache.Mustache
import loungepass.LoungePassSummary

class LoungePassSummaryListItemViewModel(application: Application) : BasePageItemViewModel(application), LifecycleObserver {

    private var mApplication: Application = application
    val expireSoon = MutableLiveData(true)
    val displayName = MutableLiveData("")
    val passesCountTextForCta = MutableLiveData("")
    val expireTime = MutableLiveData("")
    val passInfoClickListener = MutableLiveData<View.OnClickListener>()
    val shareClickListener = MutableLiveData<View.OnClickListener>()
    val tvLoungeName = MutableLiveData<String>()
    val isFirstClassPass = MutableLiveData(false)
    val isPaxNameMasked = MutableLiveData(true)

    enum class PLACEHOLDER(val value: String) {
        DATE_PLACEHOLDER("date"), NUM_OF_PASS_PLACEHOLDER("numOfPass"), FIRST_CLASS_LOUNGE_PASS("FCL")
    }

    /**
     * The template is compiled anew on every call. defaultValue("") makes any other variable in
     * the template render as empty text instead of failing, so only the single supplied key gets a
     * real value.
     */
    private fun formatMessage(i18nLabelKey: String, keyLabel: String, replaceLabel: String): String {
        val template = Mustache.compiler().defaultValue("")
                .compile(LocalizedStrings.getString(i18nLabelKey))
        return template.execute(HashMap<String, String>().apply { put(keyLabel, replaceLabel) })
    }

    @SuppressLint("UnusedParameter")
    fun bindPassSummary(loungePassSummary: LoungePassSummary?, isSharable: Boolean?) {

        // A null summary, or a null flag, counts as not expiring soon.
        expireSoon.value = loungePassSummary?.isUnusedPassExpireSoon ?: false
        // Any cabinType that does not match, including a null summary, gets the business tier
        // label.
        tvLoungeName.value = if (loungePassSummary?.cabinType == PLACEHOLDER.FIRST_CLASS_LOUNGE_PASS.value)
            LocalizedStrings.getString("newLoungePass.passSummary.myPass.tier.first")
        else
            LocalizedStrings.getString("newLoungePass.passSummary.myPass.tier.business")
        isFirstClassPass.value = loungePassSummary?.cabinType == PLACEHOLDER.FIRST_CLASS_LOUNGE_PASS.value
        // The name comes from PassengerNameProvider, not from the summary, joined with a single
        // space.
        displayName.value = PassengerNameProvider.getFirstName() + " " + PassengerNameProvider.getLastName()

        // Written only when an expiry string exists. Otherwise the field keeps its previous value,
        // which is "" on first bind. The inserted value carries a leading space.
        if (!loungePassSummary?.earliestUnusedPassExpiry.isNullOrEmpty()) {
            expireTime.value = formatMessage(
                    "newLoungePass.passSummary.myPass.expiryDate",
                    PLACEHOLDER.DATE_PLACEHOLDER.value, " ${loungePassSummary?.earliestUnusedPassExpiry?.let { formatExpiryDate(it) }}"
            )
        }

        // For example, three unused passes insert " 3". A null summary or a null list inserts "
        // 0".
        passesCountTextForCta.value = formatMessage(
                "newLoungePass.passSummary.myPass.viewLoungePassButton",
                PLACEHOLDER.NUM_OF_PASS_PLACEHOLDER.value, " ${loungePassSummary?.unusedPasses?.size ?: 0}"
        )
    }

    @SuppressLint("SimpleDateFormat")
    fun formatExpiryDate(rawDate: String): String {
        val date = DateFormatter.getSimpleDateFormat(CXDateFormat.DATE_FORMAT_FULL_DATE_VALUE).parse(
                rawDate.replace(".000Z", "")
        )
        return DateFormatter
                .getSimpleDateFormat(CXDateFormat.DATE_FORMAT_FULL_DATE_WITH_FULL_MONTH)
                .format(date)
    }
}
