/*
 * Builds a Compose questionnaire page inside a fragment, fed from QuestionnairePageTwelveViewModel. The
 * page has a navigation bar, a progress bar, a scrollable list of selectable messages and a submit
 * button. onCreate injects viewModel and postQuestionnaireRepo and calls initPage before
 * onCreateView reads from the model, so both lateinit fields are set before use. Tapping a row
 * sends its index to viewModel.changeIndex, and tapping submit calls the repo and pushes "wip"
 * into the submit state. onResume observes that state to drive the loading dialog, report a
 * failure in a snackbar, or navigate to the completion page on "ok".
 */
package com.am.aspen.questionnaire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.am.amlmobile.core.AppLogger
import com.am.aspen.R
import localization.LocalizedStrings
import com.am.aspen.page.base.BaseFragment
import com.am.aspen.repo.PostQuestionnaireRepo
import com.jallenex.mobile.uicomponent.lrp.statusmessage.CxLrpSnackbar
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import com.jallenex.lsMobile.lsUicomponent.view.PageContainer
import com.jallenex.lsMobile.lsUicomponent.view.TopNavigationBar

class QuestionnairePageTwelveFragment : BaseFragment() {

    lateinit var viewModel: QuestionnairePageTwelveViewModel
    lateinit var postQuestionnaireRepo: PostQuestionnaireRepo
    private var observedOwner: LifecycleOwner? = null

    /**
     * Wraps the page body in PageContainer.Content and passes every argument through unchanged.
     */
    @Composable
    private fun PageTwelveContent(
        onBack : () -> Unit,
        onQuit: () -> Unit,
        progress: Float,
        messages: List<String>,
        selectedList: List<String>,
        onIndexChange: (Int) -> Unit,
        state:String
    ){
        PageContainer.Content {
            PageContent(onBack,onQuit,progress,messages,selectedList,onIndexChange,state)
        }
    }

    @Composable
    private fun PageContent(
        onBack: () -> Unit,
        onQuit: () -> Unit,
        progress: Float,
        messages: List<String>,
        selectedList: List<String>,
        onIndexChange: (Int) -> Unit,
        state: String
    ){
        Column {
            // onConfirm is wired to the quit action, so the confirm text leaves the questionnaire
            // rather than submitting it.
            TopNavigationBar(
                title = LocalizedStrings.get("post_register_questionnaire_introduction_navigation_title"),
                onBack = onBack,
                rightTitle = LocalizedStrings.get("post_register_questionnaire_introduction_navigation_item_title"),
                onRightClick = onQuit
            )
            TravelDocItem.progressBar(progress = progress)
            // The Column's own scope is passed along so the icon item can be laid out against it.
            LazyColumnContent(messages, this, selectedList, onIndexChange)

            // The enabled argument is true only when at least one message is selected and the
            // submit state is the empty string. While the state holds any other value, such as
            // "wip", the button is passed false.
            TravelDocItem.submitButton(
                LocalizedStrings.get("post_register_questionnaire_submit"),
                selectedList.isNotEmpty() && state == "",
                SubmitClickAction(this, this@QuestionnairePageTwelveFragment)
            )
        }
    }

    @Composable
    private fun ColumnScope.LazyColumnContent(
            messages: List<String>,
        columnScope: ColumnScope,
        selectedList: List<String>,
        onIndexChange: (Int) -> Unit
    ){
        // weight(1f) gives the list only the height left after the navigation bar, progress bar
        // and button, so the button stays visible below it.
        LazyColumn(
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            item {
                IconItemContent(columnScope)
            }
            item {
            }
            item {
            }
            MessageItemsContent(this, messages, selectedList, onIndexChange)
           item{
           }

        }
    }

    @Composable
    private fun IconItemContent(columnScope: ColumnScope){
        TravelDocItem.icon(columnScope, R.drawable.ic_insurance_pay)
    }

    private fun MessageItemsContent(
        scope: LazyListScope,
        messages: List<String>,
        selectedList: List<String>,
        onIndexChange: (Int) -> Unit
    ){
        // Emits one item per message, and getOrNull falls back to an empty label if the index has
        // no message.
        scope.items(messages.size) { index ->
            val message : String = messages.getOrNull(index)?: ""
            // Selection is matched by text, not by position. With messages ["A","B","A"] and
            // selectedList ["A"], rows 0 and 2 both render as selected.
            val isSelected = selectedList.contains(messages.getOrNull(index))
            if(isSelected){
                // remember, keyed on the callback and the index, reuses the action object across
                // recompositions and creates a new one only when either key changes.
                TravelDocItem.selectedItem(message, remember(onIndexChange, index) { SelectIndexAction(onIndexChange, index) })
            }
            else{
                TravelDocItem.unselectedItem(message, remember(onIndexChange, index) { DeselectIndexAction(onIndexChange, index) })
            }
        }
    }


    /**
     * This class and DeselectIndexAction both just forward the row index to onIndexChange. Which
     * one a row gets depends only on whether that row is currently selected.
     */
    private class SelectIndexAction(
        private val onIndexChange: (Int) -> Unit,
        private val index: Int
    ): Function0<Unit> {
        override fun invoke() {
            onIndexChange(index)
        }
    }

    private class DeselectIndexAction(
        private val onIndexChange: (Int) -> Unit,
        private val index: Int
    ): Function0<Unit> {
        override fun invoke() {
            onIndexChange(index)
        }
    }

    /**
     * Holds the fragment so that a submit tap reaches its injected repo and view model, and the
     * column scope is only handed to the logger.
     */
    private class SubmitClickAction(
        private val columnScope: ColumnScope,
        private val fragment: QuestionnairePageTwelveFragment
    ): Function0<Unit> {
        override fun invoke() {
            AppLogger.log(columnScope,
                "checkSelectedIndex "
            )
            // Starts the repository submission, then sets the state to "wip", which the onResume
            // observer turns into a visible loading dialog.
            fragment.postQuestionnaireRepo.submitQuestionnaire()
            fragment.viewModel.submitState().postValue("wip")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before initPage because viewModel is lateinit, and reading it
        // before it is set throws.
        injector().inject(this)
        viewModel.initPage()
    }

    /**
     * Bridges row taps to viewModel.changeIndex, reading the fragment's viewModel on every call.
     */
    private class IndexSelectedCallback(
        private val fragment:QuestionnairePageTwelveFragment
    ): (Int) -> Unit {
        override fun invoke(index: Int) {
            fragment.viewModel.changeIndex(index)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            setContent {
                // Starts from "" until the live state emits, so on first composition the submit
                // button depends only on the selection.
                val state by with(viewModel) { submitState() }.observeAsState("")
                with(viewModel) {
                    PageTwelveContent(
                        backAction(),
                        quitAction(),
                        progress(),
                        messages(),
                        selectedList(),
                        IndexSelectedCallback(this@QuestionnairePageTwelveFragment),
                        state
                    )
                }
            }
        }

    override fun onResume(){
        super.onResume()
        // "wip" shows the loading dialog, "ok" moves to the completion page, "fail" reports a server error
        val owner = viewLifecycleOwner
        with(viewModel) { submitState() }.takeIf { observedOwner !== owner }?.observe(owner, Observer { state ->
            when (state) {
                "wip" -> {
                    loadingDialog().show()
                }
                "fail" -> {
                    loadingDialog().dismiss()
                    // Attached to the activity's root view so the error shows over the whole
                    // window, not just this fragment.
                    val snackbar = CxLrpSnackbar.make(
                        requireActivity().window.decorView.rootView,
                        LocalizedStrings.get("alert_misc_server_error"),
                        0,
                    )
                    snackbar.setPromptThemBackground(StatusMessageType.ERROR)
                    snackbar.show()
                    // Called after the loading dialog is dismissed and the error is shown, so the
                    // view model can react to the failure.
                    viewModel.onSubmitFailed()
                }
                "ok" -> {
                    loadingDialog().dismiss()
                    // The dialog is dismissed before navigating so it does not remain over the
                    // completion page.
                    findNavController().navigate(R.id.action_questionnairePageTwelveFragment_to_questionnairePageCompleteFragment)
                }
            }
        })
        observedOwner = owner
        // Runs only after the observer above is registered on the view lifecycle.
        viewModel.onPageResumed()
    }


}
