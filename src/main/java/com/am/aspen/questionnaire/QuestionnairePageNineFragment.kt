/*
 * Shows one questionnaire question in Compose and lets the user pick answers before moving on to
 * the next page. After injection in onCreate, the fragment loads the injected view model.
 * onCreateView reads its back and quit actions, progress, answer texts and current selection, and
 * passes them into PageNineContent. Each tap on an answer sends its index back through
 * selectIndex. The Next button is enabled only while some answer is selected, and it navigates to
 * page ten. onResume forwards to the view model's resume.
 */
package com.am.aspen.questionnaire

import android.os.Bundle
import android.view.LayoutInflater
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
import com.am.amlmobile.core.AppLogger
import com.am.aspen.R
import localization.LocalizedStrings
import com.am.aspen.page.base.BaseFragment
import com.jallenex.lsMobile.lsUicomponent.view.LsScaffold as PageScaffold
import com.jallenex.lsMobile.lsUicomponent.view.TopNavigationBar

class QuestionnairePageNineFragment : BaseFragment() {
    /**
     * Filled by injector() in onCreate, so it must not be read before onCreate runs, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: QuestionnaireViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injector().inject(this)
        // Runs after inject because viewModel is lateinit until then.
        viewModel.load()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            // The view model values are read when this content composes and passed in as plain
            // arguments; taps only report an index back.
            PageNineContent(
                onBack = viewModel.backAction(),
                onQuit = viewModel.quitAction(),
                progress = viewModel.progress(),
                messages = viewModel.messages(),
                selectedList = viewModel.selectedList(),
                onIndexChange = { index -> viewModel.selectIndex(index) }
            )
        }
    }

    @Composable
    private fun PageNineContent(
        onBack: () -> Unit,
        onQuit: () -> Unit,
        progress: Float,
        messages: List<String>,
        selectedList: List<String>,
        onIndexChange: (Int) -> Unit
    ) {
        PageScaffold {
            // Content area
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top
            ) {
                // Top Navigation Bar
                TopNavigationBar(
                    title = LocalizedStrings.get("post_register_questionnaire_introduction_navigation_title"),
                    onBack = onBack,
                    rightTitle = LocalizedStrings.get("post_register_questionnaire_introduction_navigation_item_title"),
                    onRightClick = onQuit
                )

                QuestionnaireProgressBar(progress = progress)
                // ScrollView Range

                LazyColumn(
                    modifier = Modifier
                        .weight(1f),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    contentPadding = PaddingValues(horizontal = 16.dp)
                ) {
                    item {
                        // Drawn in the enclosing Column's scope
                        QuestionnaireImage(
                            iconId = R.drawable.ic_five_years
                        )
                    }

                    // With spacedBy(8.dp) also applied around these spacers, the gap from the
                    // image to the first answer is 8 + 2 + 8 + 13 + 8 = 39dp.
                    item {
                        Spacer(modifier = Modifier.height(2.dp))
                    }
                    item {
                        Spacer(modifier = Modifier.height(13.dp))
                    }

                    // Indexes run from 0 to messages.size - 1, so getOrNull always hits here and
                    // the empty-string fallback is not reached.
                    items(count = messages.size) { index ->
                        val message = messages.getOrNull(index) ?: ""

                        // Selection is matched by answer text, not index, so two equal texts show
                        // the same state. For example, messages ["A","B"] with selectedList ["B"]
                        // draws index 1 as selected.
                        if (selectedList.contains(messages.getOrNull(index))) {
                            // Both branches report the same index, so what a tap does to an
                            // already selected answer is decided by selectIndex.
                            SelectedOption(
                                text = message
                            ) { onIndexChange(index) }
                        } else {
                            UnselectedOption(
                                text = message
                            ) {
                                onIndexChange(index)
                            }
                        }
                    }

                    // Together with the 8dp item gap, this leaves 48dp below the last answer.
                    item {
                        Spacer(modifier = Modifier.height(40.dp))
                    }
                }

                // selectedList.isNotEmpty() keeps the button disabled until at least one answer is
                // chosen.
                NextButton(
                    title = LocalizedStrings.get("common_next"),
                    isEnable = selectedList.isNotEmpty()
                ) {
                    AppLogger.log(this@Column, "checkSelectedIndex")
                    findNavController().navigate(R.id.action_questionnairePageNineFragment_to_questionnairePageTenFragment)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Called on every return to the foreground, not only the first time.
        viewModel.resume()
    }
}
