package com.am.amlmobile.compose.settingsV2.permission

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.am.amlmobile.arch.Event

/**
 * The permissions page: the camera's and the location's state as the activity last read them, and
 * the request to open the system settings (where the member changes a permission).
 */
class PermissionViewModel : ViewModel() {

    private val cameraState = MutableLiveData<String>()
    private val locationState = MutableLiveData<String>()
    private val showSettingsDialogEvent = MutableLiveData<Event<Any>>()

    fun cameraState(): LiveData<String> = cameraState

    fun locationState(): LiveData<String> = locationState

    fun showSettingsDialogEvent(): LiveData<Event<Any>> = showSettingsDialogEvent

    fun updateCameraState(state: String) {
        cameraState.value = state
    }

    fun updateLocationState(state: String) {
        locationState.value = state
    }

    /** A permission row was tapped: ask to go to the system settings. */
    fun onPermissionClick() {
        showSettingsDialogEvent.value = Event(Any())
    }
}
