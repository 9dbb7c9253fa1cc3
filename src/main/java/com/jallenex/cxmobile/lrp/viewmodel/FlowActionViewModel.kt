package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.jallenex.centricloginauth.journey.CxLoginJourney
import com.jallenex.centricloginauth.journey.constants.StageType
import com.jallenex.cxmobile.lrp.core.flow.FlowState
import com.jallenex.cxmobile.lrp.utils.DialogUtils
import com.jallenex.cxmobile.cxServiceMeta.dataManager.LocaleDataManager
import flowdata.FlowData
import model.CxNode
import model.JourneyFailure
import model.JourneyMessage
import model.JourneySuccess

/**
 * A flow screen's view model: the page to show next (flowState, which the screen observes and
 * hands to its dispatcher), the step the flow is at, and the data the flow's pages share
 * (FlowData: what the member entered and what the server answered, carried from page to page).
 * Screens scope it to themselves, so their pages reach the same instance. A flow that runs a
 * sign-in journey hears it here (CxLoginJourney.Callback): the stages it went through, its waits
 * for the server and the messages on its pages, which the screen shows.
 */
open class FlowActionViewModel(application: Application) : AndroidViewModel(application), CxLoginJourney.Callback {

    val flowState = MutableLiveData<FlowState>()

    open val currentStep = MutableLiveData<Int>()

    private var data = FlowData()

    val flowData: FlowData
        get() = data

    /** Starts the flow over the given data (for example a flow continued from another screen). */
    fun setFlowData(flowData: FlowData) {
        data = flowData
    }

    fun getFlowActionData(): FlowData = data

    // What the welcome page, forgotten-number and account deletion screens keep here: the
    // settings and the locale's data that their pages read, and the step the screen last showed.
    val settings = MutableLiveData<LocaleDataManager>()

    val dataManager = DataManagerHolder()

    val localeState = DataManagerHolder()

    val flowAction = MutableLiveData<Int>()

    /** The locale's data manager of a screen's pages, set once the screen made it. */
    class DataManagerHolder {
        val current = MutableLiveData<LocaleDataManager>()

        fun applyDataManager(dataManager: LocaleDataManager) {
            current.value = dataManager
        }

        fun setLocalizedData(dataManager: LocaleDataManager) = applyDataManager(dataManager)

        fun setDataSource(dataManager: LocaleDataManager) = applyDataManager(dataManager)
    }

    /** Whether the page waits for the journey; posted, as the journey answers off the main thread. */
    val progressVisible = MutableLiveData(false)

    fun setProgressVisible(visible: Boolean) {
        progressVisible.postValue(visible)
    }

    fun showLoading(toShowLoading: Boolean) = setProgressVisible(toShowLoading)

    /** A journey message for the screen to show, with what the member's answer to its dialog does. */
    class StageMessageEvent(val message: JourneyMessage, val onUserInteraction: ((DialogUtils.UserInteraction) -> Boolean)?)

    val stageMessage = MutableLiveData<StageMessageEvent?>()

    /** The stage of the journey's page now and of the page before it (a repeated page keeps both). */
    var currentStage: StageType? = null
        private set
    var previousStage: StageType? = null
        private set

    /** The stage of the last page the flow acted on. */
    var lastStage: StageType? = null
        private set

    fun recordStage(stage: StageType?) {
        if (stage != currentStage) {
            previousStage = currentStage
            currentStage = stage
        }
    }

    fun recordLastStage(stage: StageType?) {
        lastStage = stage
    }

    /** A page's message (a refused answer) is shown on it. */
    override fun onNodeUpdate(node: CxNode) {
        node.messages.firstOrNull()?.let { handleStageMessage(it, null) }
    }

    override fun onFailure(fail: JourneyFailure, node: CxNode?) {
        setProgressVisible(false)
        handleStageMessage(fail.message, null)
    }

    override fun onSessionResult(result: JourneySuccess) = Unit

    open fun handleStageMessage(stageMessage: JourneyMessage, onUserInteraction: ((DialogUtils.UserInteraction) -> Boolean)?) {
        this.stageMessage.postValue(StageMessageEvent(stageMessage, onUserInteraction))
    }

    // Sign-up: the title each page shows (the screen shows it below its bar), whether the
    // screen shows its back button, and the locale's content of the screen's pages.
    val titleUpdates = MutableLiveData<String?>()

    val showBackButton = MutableLiveData<Boolean>()

    val dataSource = DataManagerHolder()

    // When the member started the flow (the reset password screen continued from the
    // journey's reset page starts its clock there).
    var startTime: Long = 0L
        private set

    fun setStartTime(time: Long) {
        startTime = time
    }
}
