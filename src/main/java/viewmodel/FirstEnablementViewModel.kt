package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jallenex.cxmobile.lrp.core.flow.FirstEnablementFlow
import com.jallenex.cxmobile.lrp.core.flow.FlowState

/**
 * The first-enablement screen's sections (after a first sign-in: what the member is asked to turn
 * on), one after the other: the section on show (its flow page, its dot), the buttons' texts, and
 * the finish state once every section was answered. Taking the current section (currentSection)
 * answers it and moves on to the next.
 */
class FirstEnablementViewModel(application: Application) : AndroidViewModel(application) {
    private var sections: List<FirstEnablementFlow.Section> = emptyList()
    private var index = 0
    private var loggedIn = false
    private val flow = MutableLiveData<FlowState>()
    private val position = MutableLiveData<Int>()
    private val finishing = MutableLiveData(false)
    private val positive = MutableLiveData<String>()
    private val negative = MutableLiveData<String>()

    fun setLoggedIn(isLoggedIn: Boolean) {
        loggedIn = isLoggedIn
    }

    fun isLoggedIn(): Boolean = loggedIn

    fun setSections(sections: List<FirstEnablementFlow.Section>) {
        this.sections = sections
        index = 0
        show()
    }

    fun currentFlow(): LiveData<FlowState> = flow

    fun currentPosition(): LiveData<Int> = position

    fun isFinishing(): MutableLiveData<Boolean> = finishing

    fun positiveText(): MutableLiveData<String> = positive

    fun negativeText(): MutableLiveData<String> = negative

    /** The section on show, now answered; the next one (if any) shows. */
    fun currentSection(): FirstEnablementFlow.Section? {
        val section = sections.getOrNull(index) ?: return null
        index++
        show()
        return section
    }

    /** Every section was answered. */
    fun isFinished(): Boolean = index >= sections.size

    private fun show() {
        val section = sections.getOrNull(index) ?: return
        position.value = index
        flow.value = FirstEnablementFlow(section)
    }
}
