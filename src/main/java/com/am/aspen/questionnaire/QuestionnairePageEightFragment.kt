/*
 * Shows questionnaire page eight as a Compose screen inside a fragment: a header, a progress bar,
 * a tappable list of message options and a next button. onCreate injects the view model and calls
 * load before any view exists. onCreateView then builds the screen from the view model's back and
 * quit handlers, progress, messages and selected list. Taps report the option index back to the
 * view model, and onResume calls refresh each time the page comes back to the front.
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
import com.am.amlmobile.core.AppLogger
import com.am.aspen.R
import com.am.aspen.extension.localizedString
import com.am.aspen.page.base.BaseFragment
import com.jallenex.lsMobile.lsUicomponent.view.TopNavigationBar as NavigationBar
import com.jallenex.lsMobile.lsUicomponent.view.LsScaffold as QuestionnaireScaffold
import javax.inject.Inject

class QuestionnairePageEightFragment : BaseFragment() {


    /**
     * Set only by the injection in onCreate, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: QuestionnairePageEightViewModel

    @Composable
    private fun PageEightContent(
        onBack: () -> Unit,
        onQuit: () -> Unit,
        progress: Float,
        messages: List<String>,
        selectedList: List<String>,
        onIndexChange: (Int) -> Unit,
    ) {
        QuestionnaireScaffold {
            Column(
                Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                NavigationBar(
                    title = localizedString("post_register_questionnaire_introduction_navigation_title"),
                    onBack = onBack,
                    onRightClick = onQuit,
                    rightTitle = localizedString("post_register_questionnaire_introduction_navigation_item_title")
                )
                TravelDocItem.progressBar(progress)
                LazyColumn(
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // header
                    item {
                        TravelDocItem.icon(
                            this@Column,
                            R.drawable.ic_lifestage
                        )
                    }
                    item {
                        QuestionnaireSingletons.headerItem()
                    }
                    item {
                        QuestionnaireSingletons.separatorItem()
                    }
                    items(
                        count = messages.size
                    ) { index ->
                        val isSelected = selectedList.contains(messages.getOrNull(index))
                        // Inside the item count getOrNull always finds a value, so the
                        // empty-string fallback is never used for a valid index.
                        val message =
                            messages.getOrNull(index) ?: ""
                        // Both variants pass the same index to onIndexChange, so the view model
                        // alone decides whether a tap selects or deselects.
                        if (isSelected) {
                            TravelDocItem.selectedOption(message) {
                                onIndexChange(index)
                            }
                        } else {
                            TravelDocItem.option(message) {
                                onIndexChange(index)
                            }
                        }
                    }

                    // footer
                    item {
                        QuestionnaireSingletons.footerItem()
                    }
                }
                // The button stays disabled until selectedList holds at least one entry; tapping
                // it logs and moves straight to page nine.
                TravelDocItem.nextButton(
                    label = localizedString("common_next"),
                    enabled = selectedList.isNotEmpty()
                ) {
                    AppLogger.log(this, "checkSelectedIndex ")
                    findNavController().navigate(R.id.action_questionnairePageEightFragment_to_questionnairePageNineFragment)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before viewModel.load(), because load touches the lateinit field that this
        // injection sets.
        component().inject(this)
        viewModel.load()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // onBack() and onQuit() are called here, and their results become the handlers; the
            // trailing lambda is the onIndexChange callback.
            PageEightContent(
                viewModel.onBack(),
                viewModel.onQuit(),
                viewModel.progress(),
                viewModel.messages(),
                viewModel.selectedList(),
            ) {
                viewModel.onIndexChanged(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from page nine, so the view model gets its
        // refresh after load on first entry.
        viewModel.refresh()
    }
}
