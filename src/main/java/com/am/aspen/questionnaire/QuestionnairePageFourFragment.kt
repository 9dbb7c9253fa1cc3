/*
 * Shows the fourth questionnaire page as a Compose screen inside a fragment, with a header, a
 * progress bar, a list of tappable message rows and a next button. The injected
 * QuestionnaireViewModel supplies every value and callback the screen uses. The fragment only
 * forwards row taps to it as indexes. Once at least one message is selected, the button moves on
 * to page five.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import com.am.amlmobile.core.logDebug as log
import com.am.aspen.R
import com.am.aspen.extension.localized
import com.am.aspen.page.base.BaseFragment
import com.jallenex.lsMobile.lsUicomponent.view.TopNavigationBar as LsHeader
import com.jallenex.lsMobile.lsUicomponent.view.LsScaffold as LsPage
import javax.inject.Inject

class QuestionnairePageFourFragment : BaseFragment() {
    @Inject
    lateinit var viewModel: QuestionnaireViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before initialize, because reading the lateinit viewModel earlier
        // would throw UninitializedPropertyAccessException.
        component.inject(this)
        viewModel.initialize()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view model's callbacks and current values are read when the content is composed and
        // passed down as plain arguments. A row tap goes back out only as an index through
        // selectIndex.
        return ComposeView(requireContext()).apply {
            setContent {
                renderPageFourContent(
                    viewModel.onBack,
                    viewModel.onQuit,
                    viewModel.progress,
                    viewModel.messages,
                    viewModel.selectedList,
                    onIndexChange = {
                        viewModel.selectIndex(it)
                    },
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from page five, not only on the first display.
        viewModel.onResumed()
    }

    @Composable
    private fun renderPageFourContent(
        onBack: () -> Unit,
        onQuit: () -> Unit,
        progress: Float,
        messages: List<String>,
        selectedList: List<String>,
        onIndexChange: (Int) -> Unit,
    ) {
        LsPage {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                LsHeader(
                    title = localized("post_register_questionnaire_introduction_navigation_title"),
                    onBack = onBack,
                    rightTitle = localized("post_register_questionnaire_introduction_navigation_item_title"),
                    onRightClick = onQuit,
                )
                LsProgressBar(
                    progress = progress,
                )
                // Weight 1f gives the list whatever height the header, progress bar and button
                // leave over, so the button stays below the list and the list scrolls.
                LazyColumn(
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    item {
                        this@Column.LsIcon(R.drawable.ic_enjoy)
                    }
                    item {
                        GlassesCheckBoxText()
                    }
                    item {
                        PointAway2Text()
                        Spacer24x()
                    }
                    // One row per message, keyed only by position.
                    items(messages.size) { index ->
                        val text = messages.getOrNull(index) ?: ""
                        // A row counts as selected when its text, not its index, is in
                        // selectedList. With messages ["A","B"] and selectedList ["B"], only row 1
                        // is drawn as a SelectedRow. Two rows with the same text always share one
                        // state.
                        if (selectedList.contains(messages.getOrNull(index))) {
                            // Both row kinds report the same index, so whether a tap selects or
                            // clears the row is decided by selectIndex.
                            SelectedRow(text, onClicked = {
                                onIndexChange(index)
                            })
                        } else {
                            NormalRow(text, onClicked = {
                                onIndexChange(index)
                            })
                        }
                    }
                    item {
                        Spacer24x()
                    }
                }
                // The button stays disabled while selectedList is empty. Nothing else here checks
                // the selection before navigating.
                LsButton(
                    text = localized("common_next"),
                    enabled = selectedList.isNotEmpty(),
                    onClick = {
                        this@Column.log("checkSelectedIndex")
                        findNavController().navigate(R.id.action_questionnairePageFourFragment_to_questionnairePageFiveFragment)
                    },
                )
            }
        }
    }

}
