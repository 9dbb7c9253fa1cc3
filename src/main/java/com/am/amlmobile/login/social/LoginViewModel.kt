package com.am.amlmobile.login.social

import android.app.Application
import com.am.amlmobile.AMLApplication

/**
 * The view model of the membership-number-and-password form (native sign-in screen). It signs in
 * the way every form does (see LoginBaseViewModel); its clients come from the app component.
 */
class LoginViewModel(application: Application) : LoginBaseViewModel(application) {
    init {
        (getApplication<Application>() as AMLApplication).component.inject(this)
    }
}
