package com.jallenex.cxmobile.lrp_profile_aos.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jallenex.centricloginauth.journey.StepUpJourney
import com.jallenex.cxmobile.lrp_profile_aos.model.ProfileFlowData
import event.Event
import kotlinx.coroutines.flow.MutableStateFlow
import statusmessage.StatusMessage

/**
 * The edit-profile flow's shared state (EditProfileActivity scopes it to itself, so its pages and
 * their view models reach one instance): the page to open next, the page to go back to, the
 * loading overlay, the status message to show once, what the member entered and the server
 * answered along the flow (ProfileFlowData), and the step-ups the flow has passed. The activity
 * observes the streams; a page that needs a step-up opens only after it (the activity decides).
 * Not lrp's flow engine model of the same simple name.
 */
class FlowActionViewModel : ViewModel() {

    /** The route of the page to open next. */
    val navigateAction = MutableLiveData<String?>()

    /** The route to go back to, kept on the stack; null goes back one page (or leaves the flow). */
    val backAction = MutableLiveData<String?>()

    /** Whether the loading overlay shows. */
    val loading = MutableLiveData<Boolean>()

    /** A status message (a snackbar), shown once. */
    val statusMessage = MutableLiveData<Event<StatusMessage>>()

    /** What the flow's pages share. */
    val flowData = ProfileFlowData()

    /** The step-up types this flow has passed (StepUpTracker.track). */
    val stepUpState = MutableStateFlow<Set<StepUpJourney.Type>>(emptySet())

    /** Goes back to the route, or one page when none is given. */
    fun navigateBack(route: String? = null) {
        backAction.value = route
    }
}
