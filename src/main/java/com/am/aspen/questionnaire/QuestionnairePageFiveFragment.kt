/*
 * Shows the fifth questionnaire screen as Compose UI inside a fragment: a top bar, a progress bar,
 * a scrolling list of options and a Next button. The injected view model supplies the back and
 * quit callbacks, the progress, the option texts and the selected texts, and it receives the index
 * of each tapped option. The view model must be injected before use, is loaded in onCreate and is
 * refreshed on every resume. Next is enabled only while at least one option is selected, and it
 * goes to page six.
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import com.am.amlmobile.core.AppLogger
import com.am.aspen.R as AppResources
import localization.LocalizedStrings
import com.am.aspen.page.base.BaseFragment
import com.jallenex.lsMobile.lsUicomponent.view.LsScaffold as ScreenContainer
import com.jallenex.lsMobile.lsUicomponent.view.TopNavigationBar
import javax.inject.Inject

class QuestionnairePageFiveFragment : BaseFragment() {

    /**
     * Set by appComponent().inject in onCreate. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: QuestionnairePageFiveViewModel

    @Composable
    private fun PageFiveContent(
        onBack: () -> Unit,
        onQuit: () -> Unit,
        progress: Float,
        messages: List<String>,
        selectedList: List<String>,
        onIndexChange: (Int) -> Unit
    ) = ScreenContainer {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TopNavigationBar(
                    title = LocalizedStrings.get("post_register_questionnaire_introduction_navigation_title"),
                    onBack = onBack,
                    rightTitle = LocalizedStrings.get("post_register_questionnaire_introduction_navigation_item_title"),
                    onRightClick = onQuit
                )
                ProgressBar(progress = progress)
                LazyColumn(
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    item {
                        // The list is laid out as the check icon, the header, one row per option
                        // and then the footer, all scrolling together above the fixed button.
                        CheckIcon(id = AppResources.drawable.ic_check)
                    }

                    item {
                        headerContent()
                    }

                    items(messages.size) { idx ->
                        val selected = selectedList.contains(messages.getOrNull(idx))
                        val content = messages.getOrNull(idx) ?: ""
                        // Keyed on the callback and the index, so the same click lambda survives
                        // recomposition until either one changes.
                        val onSelect = remember(onIndexChange, idx) {{
                            onIndexChange(idx)
                        }}
                        if (selected)
                            SelectedItem(content = content, onSelect)
                        else
                            UnselectedItem(content = content, onSelect)
                    }

                    item {
                        footerContent()
                    }
                }

                // With an empty selectedList the button is disabled, so page six is reachable only
                // after a selection.
                BottomButton(
                    text = LocalizedStrings.get("common_next"),
                    enabled = selectedList.isNotEmpty()
                ) {
                    // this@Column passes the ColumnScope receiver as the logging source.
                    AppLogger.log(this@Column, "checkSelectedIndex")
                    findNavController().navigate(AppResources.id.action_questionnairePageFiveFragment_to_questionnairePageSixFragment)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before load(), which touches the lateinit view model.
        appComponent().inject(this)
        viewModel.load()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The view model values are read each time this content composes. onBack() and
                // onQuit() are called here and must return the callbacks themselves.
                PageFiveContent(
                    onBack = viewModel.onBack(),
                    onQuit = viewModel.onQuit(),
                    progress = viewModel.progress(),
                    messages = viewModel.messages(),
                    selectedList = viewModel.selectedList(),
                    onIndexChange = { idx ->
                        viewModel.selectIndex(idx)
                    }
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from page six by back navigation, so the screen
        // shows the view model's latest state.
        viewModel.refresh()
    }
}
