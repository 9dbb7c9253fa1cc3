/*
 * State and actions of the dining (NorviTix) settings: the dining settings screen hands each row's
 * tap here, and the hosting activity registers what a tap leads to (card management, the
 * transaction list, the account-binding consent sheet, the table-booking consent page, an error
 * message). Card management first checks the member's binding consent through NorviTixManager: an
 * accepted consent opens the cards, a missing binding opens the consent sheet, and any other
 * failure is shown as an error. The partner list is visible once the binding is confirmed.
 */
package com.am.amlmobile.compose.settingsV2.dining

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.am.amlmobile.api.meta.model.response.SettingListItem
import com.am.amlmobile.norvitix.NorviTixManager
import com.am.amlmobile.util.IntentUtils
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NorviTixViewModel @Inject constructor(
    private val norviTixManager: NorviTixManager
) : ViewModel() {

    private var onCardManagementChanged: (Boolean) -> Unit = {}
    private var onTransactionClick: () -> Unit = {}
    private var onConsentClick: () -> Unit = {}
    private var onBookingConsentClick: () -> Unit = {}
    private var onError: (String) -> Unit = {}

    private val partnerListVisible = MutableLiveData(false)

    /**
     * The consent check in flight. The check never ends by itself (NorviTixManager waits after
     * reporting until it is cancelled), so a new check cancels the previous one.
     */
    private var consentJob: Job? = null

    fun setOnCardManagementChanged(action: (userMissingConsent: Boolean) -> Unit) {
        onCardManagementChanged = action
    }

    fun setOnTransactionClick(action: () -> Unit) {
        onTransactionClick = action
    }

    fun setOnConsentClick(action: () -> Unit) {
        onConsentClick = action
    }

    fun setOnBookingConsentClick(action: () -> Unit) {
        onBookingConsentClick = action
    }

    fun setOnError(action: (String) -> Unit) {
        onError = action
    }

    fun getPartnerListVisible(): LiveData<Boolean> = partnerListVisible

    /**
     * A row's tap, by the row's name: card management, transactions, the booking consent or the
     * binding consent; any other row opens its address.
     */
    fun onItemClick(activity: Activity, item: SettingListItem) {
        val name = item.name.lowercase()
        when {
            name.contains("card") -> checkConsent(openCards = true)
            name.contains("transaction") -> onTransactionClick()
            name.contains("booking") -> onBookingConsentClick()
            name.contains("consent") -> onConsentClick()
            else -> IntentUtils.openUrl(activity, item.url)
        }
    }

    /**
     * Checks the binding consent. With openCards the outcome also opens the cards (an accepted
     * consent, or a consent still to be given) or the consent sheet (no binding yet).
     */
    fun checkConsent(openCards: Boolean = false) {
        consentJob?.cancel()
        consentJob = viewModelScope.launch {
            norviTixManager.checkMemberConsent { error ->
                partnerListVisible.postValue(error == null)
                if (!openCards) return@checkMemberConsent
                when (error) {
                    null -> onCardManagementChanged(false)
                    is NorviTixManager.ConsentNotAcceptedException -> onCardManagementChanged(true)
                    is NorviTixManager.NoBindingRecordException -> onConsentClick()
                    else -> onError(error.message.orEmpty())
                }
            }
        }
    }
}
