package com.jallenex.cxmobile.lrp_profile_aos.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** Base of the profile pages' view models: an AndroidViewModel, so each can reach the application. */
open class ProfileAndroidViewModel(application: Application) : AndroidViewModel(application)
