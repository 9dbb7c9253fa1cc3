/*
 * The base of the wellness view models: the application, a Gson that reads Joda times, the module's
 * injector and the subscriptions that end with the view model.
 */
package com.am.aspen.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.am.aspen.AppContainer
import com.am.aspen.dagger.AspenComponent
import com.fatboyindustrial.gsonjodatime.Converters
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.reactivex.disposables.CompositeDisposable

open class BaseViewModel(app: Application) : AndroidViewModel(app) {

    val gson: Gson = Converters.registerAll(GsonBuilder()).create()

    protected val disposables = CompositeDisposable()

    fun getComponent(): AspenComponent = AspenComponent(AppContainer.init(getApplication()), null)

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
