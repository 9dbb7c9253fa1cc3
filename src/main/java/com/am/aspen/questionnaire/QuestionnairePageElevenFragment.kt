/*
 * Shows one questionnaire page as Compose content inside a fragment: the view model's options are
 * listed as selectable rows, and a button below either moves on to the next page or submits.
 * onCreate injects the view model and repo and calls setUp before onCreateView reads them. Row
 * taps go to viewModel.selectIndex, and the composable reads selectedList and the observed
 * submitState to pick the button's label and enabled state. Submitting calls the repo and passes
 * "wip" to submitState.n. The observer added in onResume turns "wip", "ok" and "fail" into a
 * loading dialog, navigation to the completion page, or an error snackbar.
 */
package com.am.aspen.questionnaire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.am.amlmobile.core.logDebug
import com.am.aspen.R
import com.am.aspen.extension.localizedString
import com.am.aspen.page.base.BaseFragment
import com.am.aspen.repo.PostQuestionnaireRepo
import com.jallenex.lsMobile.lsUicomponent.view.TopNavigationBar as LsNavigationBar
import com.jallenex.lsMobile.lsUicomponent.view.LsScaffold as LsTheme
import com.jallenex.mobile.uicomponent.lrp.statusmessage.CxLrpSnackbar
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import javax.inject.Inject

class QuestionnairePageElevenFragment : BaseFragment() {

    /**
     * Takes all data and callbacks as parameters, where state is the current submit state string,
     * and does not read the view model's fields itself.
     */
    @Composable
    private fun PageElevenContent(
        onBack: () -> Unit,
        onQuit: () -> Unit,
        progress: Float,
        messages: List<String>,
        selectedList: List<String>,
        onIndexChange: (Int) -> Unit,
        state: String
    ) {
        LsTheme {
            Column {
                LsNavigationBar(
                    title = localizedString("post_register_questionnaire_introduction_navigation_title"),
                    onBack = onBack,
                    onRightClick = onQuit,
                    rightTitle = localizedString("post_register_questionnaire_introduction_navigation_item_title")
                )
                QuestionnaireProgressBar(progress = progress)
                LazyColumn(
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    item {
                        QuestionnaireHeaderImage(R.drawable.ic_insurance_type)
                    }
                    item {
                        QuestionnairePageElevenTitle()
                    }
                    item {
                        QuestionnairePageElevenSubtitle()
                    }
                    // Builds one row per message index, and a row shows as selected when its text
                    // is in selectedList. For example, with messages ["A","B"] and selectedList
                    // ["B"], only index 1 is drawn selected. Tapping either row passes its own
                    // index to onIndexChange.
                    items(messages.size) { index ->
                        val it = messages.getOrNull(index) ?: ""
                        if (selectedList.contains(messages.getOrNull(index))) {
                            SelectedOptionItem(description = it) {
                                onIndexChange(index)
                            }
                        } else {
                            UnselectedOptionItem(description = it) {
                                onIndexChange(index)
                            }
                        }
                    }
                    item {
                        QuestionnairePageElevenFooter()
                    }
                }
                val nextBtnText = localizedString(key = "common_next")
                // Matching is by localized text, so the submit label shows only when an option
                // whose string equals that key's text is selected.
                val submitBtnText = selectedList.find {
                    it == localizedString(key = "post_register_questionnaire_insurance_type_eleven")
                }

                // The button is enabled only with at least one selection and an empty state
                // string. An empty string is also the initial observed value, so "wip" or "ok"
                // disables it.
                QuestionnaireButton(text = if (submitBtnText != null) localizedString(key = "post_register_questionnaire_submit") else nextBtnText,
                    isEnabled = selectedList.isNotEmpty() && state == ""
                ) {
                    this@Column.logDebug("checkSelectedIndex ")
                    // Repeats the label check, so the action always matches the text the button
                    // shows.
                    if (selectedList.contains(localizedString(key = "post_register_questionnaire_insurance_type_eleven"))) {
                        postQuestionnaireRepo.submitQuestionnaire()
                        // Setting "wip" here is what triggers the onResume observer to show the
                        // loading dialog.
                        viewModel.submitState.postValue("wip")
                    } else {
                        findNavController().navigate(R.id.action_questionnairePageElevenFragment_to_questionnairePageTwelveFragment)
                    }
                }
            }
        }
    }

    @Inject
    lateinit var viewModel: QuestionnaireViewModel

    @Inject
    lateinit var postQuestionnaireRepo: PostQuestionnaireRepo

    private var observedOwner: LifecycleOwner? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before setUp and before onCreateView, because both use the lateinit
        // fields, and reading them earlier throws UninitializedPropertyAccessException.
        appComponent().inject(this)
        viewModel.setUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Recomposes PageElevenContent whenever submitState changes, starting from ""
                // until the LiveData emits.
                val state by viewModel.submitState.observeAsState("")
                PageElevenContent(
                    onBack = viewModel.onBack,
                    onQuit = viewModel.onQuit,
                    progress = viewModel.progress,
                    messages = viewModel.messages,
                    selectedList = viewModel.selectedList,
                    onIndexChange = { viewModel.selectIndex(it) },
                    state = state
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Submission state: "wip" while sending, then "ok" or "fail"
        if (observedOwner !== viewLifecycleOwner) viewModel.submitState.observe(viewLifecycleOwner, Observer { state ->
            state?.let {
                // The observer is bound to viewLifecycleOwner, so it stops receiving updates once
                // the fragment's view is destroyed.
                when (it) {
                    "ok" -> {
                        loadingDialog().dismiss()
                        // The dialog is dismissed before leaving the page, so it does not remain
                        // over the completion page.
                        findNavController().navigate(R.id.action_questionnairePageElevenFragment_to_questionnairePageCompleteFragment)
                    }

                    "wip" -> {
                        loadingDialog().show()
                    }

                    // On failure, the dialog is closed, a server error snackbar is shown on the
                    // activity's root view, and then resetSubmitState is called.
                    FAIL_KEY -> {
                        loadingDialog().dismiss()
                        val snackbar = CxLrpSnackbar.make(
                            requireActivity().window.decorView.rootView,
                            localizedString("alert_misc_server_error"), 0
                        )
                        snackbar.setPromptThemBackground(
                            StatusMessageType.ERROR
                        )
                        snackbar.show()
                        viewModel.resetSubmitState()
                    }
                }
            }
        })
        observedOwner = viewLifecycleOwner
        // Called after the observer is registered, once per view, on every resume.
        viewModel.onPageResumed()
    }

    companion object {
        /**
         * Matches the "fail" value handled by the observer in onResume.
         */
        private const val FAIL_KEY = "fail"
    }
}
