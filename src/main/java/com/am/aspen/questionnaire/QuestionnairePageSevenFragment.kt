/*
 * Shows the seventh questionnaire page as a Compose screen hosted in a fragment: a top bar, a
 * progress bar, a list of answer options and a Next button. All screen data comes from the
 * injected view model, which is loaded once on creation and refreshed on every resume. Tapping an
 * option sends its index back to the view model. Next stays disabled until at least one option is
 * selected, then navigates to page eight.
 */
package com.am.aspen.questionnaire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import com.am.amlmobile.core.logDebug as logMessage
import com.am.aspen.R
import localization.LocalizedStrings
import com.am.aspen.page.base.BaseFragment
import com.jallenex.lsMobile.lsUicomponent.view.LsScaffold as AspenScaffold
import com.jallenex.lsMobile.lsUicomponent.view.TopNavigationBar as AspenTopAppBar
import javax.inject.Inject

class QuestionnairePageSevenFragment : BaseFragment() {

    /**
     * Assigned by component().inject(this) in onCreate; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: QuestionnairePageSevenViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before loadData, because viewModel is lateinit and unset until
        // this call returns.
        component().inject(this)
        viewModel.loadData()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            PageSevenContent(
                onBack = viewModel.onBackAction(),
                onQuit = viewModel.onQuitAction(),
                progress = viewModel.progress(),
                messages = viewModel.messages(),
                selectedList = viewModel.selectedList(),
                onIndexChange = { viewModel.onIndexSelected(it) }
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from page eight, in addition to the loadData
        // call made once in onCreate.
        viewModel.refresh()
    }

    @Composable
    private fun PageSevenContent(
        onBack: () -> Unit,
        onQuit: () -> Unit,
        progress: Float,
        messages: List<String>,
        selectedList: List<String>,
        onIndexChange: (Int) -> Unit
    ) {
        AspenScaffold {
            Column(
                modifier = Modifier
            ) {
                AspenTopAppBar(
                    title = LocalizedStrings.getString("post_register_questionnaire_introduction_navigation_title"),
                    onBack = onBack,
                    rightTitle = LocalizedStrings.getString("post_register_questionnaire_introduction_navigation_item_title"),
                    onRightClick = onQuit
                )
                PageProgressItem(
                    progress = progress
                )
                LazyColumn(
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    item {
                        QuestionnaireHeaderImage(R.drawable.ic_relax)
                    }

                    item {
                        Spacer(modifier = Modifier.height(8.dp))
                    }

                    // Rows are built by index, so onIndexChange gets the row's position; the
                    // getOrNull fallback gives an empty label if the index is out of range.
                    items(messages.size) { index ->
                        val name = messages.getOrNull(index) ?: ""
                        // Selection is matched by text, not position, so with messages
                        // ["A","B","A"] and selectedList ["A"], rows 0 and 2 both render as
                        // selected.
                        if (selectedList.contains(messages.getOrNull(index))) {
                            QAItemSelected(
                                text = name,
                                onClick = {
                                    onIndexChange.invoke(index)
                                })
                        } else {
                            QAItemUnSelected(
                                text = name,
                                onClick = {
                                    onIndexChange.invoke(index)
                                })
                        }

                    }

                    item {
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                }

                // The enable flag reflects selectedList as passed into this composition, so a new
                // selection only enables Next once the screen is composed again with the updated
                // list.
                PageNextItem(
                    text = LocalizedStrings.getString("common_next"),
                    enable = selectedList.isNotEmpty(),
                    onClick = {
                        // Logged with the column scope as receiver
                        logMessage("checkSelectedIndex")
                        findNavController().navigate(
                            R.id.action_questionnairePageSevenFragment_to_questionnairePageEightFragment,
                        )
                    }
                )
            }
        }
    }

}
