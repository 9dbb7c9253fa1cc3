package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The base of the module's page view models: an application-scoped view model. */
open class BaseViewModel(application: Application) : AndroidViewModel(application)
