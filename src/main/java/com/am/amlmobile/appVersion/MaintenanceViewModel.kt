package com.am.amlmobile.appVersion

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.am.amlmobile.models.KillSwitch
import com.am.amlmobile.preferences.AppPreferences
import com.am.amlmobile.util.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The maintenance screen's state: checkMaintenance asks the kill switch whether the maintenance
 * window is still open (inMaintenance). The screen's button closes the app through the finish
 * callback.
 */
class MaintenanceViewModel(application: Application) : AndroidViewModel(application) {

    /** True while the kill switch says maintenance is in progress. */
    val inMaintenance = MutableLiveData(true)

    /** True while a check runs. */
    val checking = MutableLiveData(false)

    private var onFinish: (() -> Unit)? = null

    fun setOnFinish(action: () -> Unit) {
        onFinish = action
    }

    fun checkMaintenance() {
        if (checking.value == true) return
        checking.value = true
        val language = AppPreferences.getCurrentLanguage(getApplication()).code
        ApiClient.getKillSwitch(object : Callback<KillSwitch> {
            override fun onResponse(call: Call<KillSwitch>, response: Response<KillSwitch>) {
                checking.value = false
                val killSwitch = response.body()
                // Only a successful answer can end the maintenance screen; an error keeps it.
                if (response.isSuccessful && killSwitch != null && killSwitch.responseErrors == null) {
                    inMaintenance.value = killSwitch.isMaintenanceInProgress
                }
            }

            override fun onFailure(call: Call<KillSwitch>, t: Throwable) {
                checking.value = false
            }
        }, language)
    }

    /** The button: the app closes. */
    fun onCtaClick() {
        onFinish?.invoke()
    }
}
