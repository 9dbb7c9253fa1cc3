/*
 * Base of the app's AndroidViewModels: the subscriptions a view model adds to its disposable are
 * disposed when the view model is cleared.
 */
package com.am.amlmobile.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import io.reactivex.disposables.CompositeDisposable

open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    val disposable = CompositeDisposable()

    override fun onCleared() {
        disposable.dispose()
        super.onCleared()
    }
}
