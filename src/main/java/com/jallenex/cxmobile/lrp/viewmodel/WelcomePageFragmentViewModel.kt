package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.centricloginauth.journey.constants.MessageType
import com.jallenex.centricloginauth.journey.constants.StageType
import com.jallenex.cxmobile.lrp.common.ActivityViewModelHolder
import com.jallenex.cxmobile.lrp.common.ActivityViewModelSuccess
import com.jallenex.cxmobile.lrp.common.InvalidIntentState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import localization.LocalizedStrings
import model.JourneyFailure
import model.JourneyMessage

/**
 * The welcome page's card (WelcomePageFragment): the member's embossed name, tier and number, the
 * page's state (0 while the card loads, 1 with the card, 2 when it could not be loaded), and
 * whether the wallet button shows. A member who joined on the web comes back with the web's
 * hand-back (its state and token): the journey session that the web sign-in left is exchanged for
 * the member's tokens (SessionHandler), which the card's service calls carry.
 */
class WelcomePageFragmentViewModel(application: Application) : AndroidViewModel(application) {
    val embossedName = MutableLiveData<String?>()
    val tierName = MutableLiveData<String?>()
    val memberNumber = MutableLiveData<String?>()
    val googleWalletEnabled = MutableLiveData(false)
    val screenState = MutableLiveData(0)

    /** Why the hand-back's sign-in failed: the journey's failure and the stage it stopped at. */
    class SignInError(val fail: JourneyFailure?, val stageType: StageType?)

    /** The card loads again from the start. */
    fun reloadData() {
        screenState.value = 0
    }

    suspend fun signInWithToken(
        userName: String,
        state: String,
        token: String,
        scope: CoroutineScope
    ): ActivityViewModelHolder<Unit, SignInError> {
        if (token.isEmpty()) {
            return InvalidIntentState(SignInError(failure(null), null))
        }
        return withContext(scope.coroutineContext) {
            runCatching { SessionHandler.refresh() }.fold(
                onSuccess = { ActivityViewModelSuccess(Unit) },
                onFailure = { InvalidIntentState(SignInError(failure(it as? Exception), null)) }
            )
        }
    }

    private fun failure(exception: Exception?): JourneyFailure =
        JourneyFailure(JourneyMessage(MessageType.ERROR, LocalizedStrings.getString("ccsi.common.genericErrorPopup.description")), exception)
}
