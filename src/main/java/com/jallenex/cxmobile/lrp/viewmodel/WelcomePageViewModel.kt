package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jallenex.centricloginauth.journey.constants.StageType
import com.jallenex.cxmobile.lrp.activity.BaseLrpActivity
import com.jallenex.cxmobile.lrp.activity.SignInActivity
import com.jallenex.cxmobile.router.HomeRoute
import com.jallenex.cxmobile.router.Router
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import model.JourneyFailure

/**
 * The welcome page's screen state (WelcomePageActivity): whether it waits for a service (the
 * screen shows its loading dialog meanwhile) and where the member goes when the page is done. The
 * wallet flow ends on home either way (its own outcome is shown by the wallet); a sign-in with the
 * web's hand-back that failed shows the journey's message and opens the sign-in screen.
 */
class WelcomePageViewModel(application: Application) : AndroidViewModel(application) {
    private val loading = MutableLiveData(false)

    fun isLoading(): LiveData<Boolean> = loading

    fun setLoading(isLoading: Boolean) {
        loading.postValue(isLoading)
    }

    fun handleFailure(activity: Activity) {
        setLoading(false)
        Router.routerTo(HomeRoute::class.java).navigate(activity)
        activity.finish()
    }

    fun handleSignInFailure(activity: Activity, fail: JourneyFailure?, stageType: StageType?) {
        setLoading(false)
        fail?.message?.text?.takeIf { it.isNotEmpty() }?.let {
            (activity as? BaseLrpActivity)?.showToast(it, StatusMessageType.ERROR, null)
        }
        activity.startActivity(SignInActivity.createIntent(activity))
        activity.finish()
    }
}
