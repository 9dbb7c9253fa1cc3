/*
 * Holds one process-wide AppCore, set once through setInstance, with the UI tracker, the
 * application and a lazily loaded localization model. The model is read from DataManager for the
 * application's current locale on first access and cached after that.
 */
package com.jallenex.mobile.core

import android.app.Application
import com.jallenex.mobile.core.data.DataManager
import com.jallenex.mobile.core.data.LocalizationModel
import com.jallenex.mobile.core.tracking.UiTracker
import com.jallenex.mobile.core.utils.AppSettingUtils

class AppCore(val uiTracker: UiTracker, val application: Application) {
    private val TAG = javaClass.simpleName

    class AppCoreAlreadySetException : Exception()

    var localizationModel: LocalizationModel
    set(value) {
        cachedLocalizationModel = value
    }
    get() {
        // A null load is not cached, so the next read tries again, while the caller still gets a
        // new LocalizationModel.
        val model = cachedLocalizationModel
                ?: DataManager.getTranslations(application, AppSettingUtils.getLocale(application))

        cachedLocalizationModel = model

        return model ?: LocalizationModel()
    }

    private var cachedLocalizationModel: LocalizationModel? = null

    companion object {

        private var instance: AppCore? = null

        fun getInstance() = instance

        @Throws(AppCoreAlreadySetException::class)
        fun setInstance(instance: AppCore) {
            instance.let {
                // A second call throws AppCoreAlreadySetException and leaves the first instance in
                // place.
                if (getInstance() == null) {
                    AppCore.instance = it
                } else {
                    throw AppCoreAlreadySetException()
                }
            }
        }
    }
}
