/*
 * Shows the first questionnaire page as a Compose screen inside a fragment, taking its progress,
 * options and current selections from the injected QuestionnaireViewModel. onCreate injects
 * dependencies and starts the view model before onCreateView reads from it. Tapping an option
 * passes its index to viewModel.selectIndex, and Next navigates onward once anything is selected.
 * In onResume the root view takes focus so that a key listener can send the back key to
 * viewModel.onQuit.
 */
package com.am.aspen.questionnaire

import android.os.Bundle
import android.view.KeyEvent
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
import com.am.aspen.R
import com.am.aspen.extension.localize
import localization.LocalizedStrings
import com.am.aspen.page.base.BaseFragment
import com.am.aspen.repo.PostQuestionnaireRepo
import com.am.amlmobile.core.AppLogger
import com.jallenex.lsMobile.lsUicomponent.view.LsScaffold as QuestionnaireScaffold
import com.jallenex.lsMobile.lsUicomponent.view.TopNavigationBar
import javax.inject.Inject

class QuestionnairePageOneFragment : BaseFragment() {
    @Inject
    lateinit var viewModel: QuestionnaireViewModel

    /**
     * Holds no state of its own: every value and callback comes from the parameters.
     */
    @Composable
    private fun PageOneContent(
        onQuit: () -> Unit,
        progress: Float,
        messages: List<String>,
        selectedList: List<String>,
        onIndexChange: (Int) -> Unit
    ) {
        QuestionnaireScaffold {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                TopNavigationBar(
                    LocalizedStrings.localize("post_register_questionnaire_introduction_navigation_title"),
                    null,
                    LocalizedStrings.localize("post_register_questionnaire_introduction_navigation_item_title"),
                    onQuit
                )
                ProgressIndicator(progress)

                // weight(1f) gives the list the space left between the top bar and the Next
                // button, so the button stays at the bottom while the list scrolls.
                LazyColumn(
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    item {

                        IllustrationIcon(R.drawable.ic_wellbeing)
                    }
                    item { QuestionnaireTitle() }
                    item { QuestionnaireSubtitle() }
                    // An option is drawn as selected when its text is in selectedList, so the
                    // match is by text, not by index. getOrElse keeps an out-of-range index from
                    // throwing.
                    items(
                        count = messages.size,
                        itemContent = {
                            val optionText = messages.getOrElse(it) { "" }
                            if (selectedList.contains(messages.getOrElse(it) { null })) {
                                SelectedOption(
                                    optionText
                                ) { onIndexChange(it) }
                            } else {
                                UnselectedOption(optionText
                                ) { onIndexChange(it) }
                            }
                        }
                    )
                    item { QuestionnaireFooter() }
                }
                // Enabled only while at least one option is selected. A click logs and then moves
                // to the next page through the fragment's nav controller.
                NextButton(
                    LocalizedStrings.localize("common_next"),
                    selectedList.isNotEmpty()
                ) {
                    AppLogger.log(this, "checkSelectedIndex")
                    findNavController().navigate(QuestionnaireDirections.nextPage())
                }
            }
        }
    }


    /**
     * Acts only on the key-down of the back key and returns true, so the default back handling
     * does not run. The key-up and all other keys return false and go on to the system.
     */
    private fun onBackKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        return if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            // Handle back press
            viewModel.onQuit()
            true // Consume the event
        } else {
            false // Let the system handle the event
        }
    }

    @Inject
    lateinit var repo: PostQuestionnaireRepo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before viewModel.start(), because reading a lateinit field before injection
        // throws.
        injector().inject(this)
        viewModel.start()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {


        // The UI is built in code with a ComposeView instead of an inflated layout.
        return ComposeView(requireContext()).also {

            it.setContent {
                PageOneContent(
                    viewModel.onQuit,
                    viewModel.progress(),
                    viewModel.messages(),
                    viewModel.selectedList(),
                ) { viewModel.selectIndex(it) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val view = this.view
        // The key listener gets events only while the view has focus. This is redone on every
        // resume so that back presses keep reaching onBackKey after the page returns.
        view?.isFocusableInTouchMode = true
        view?.requestFocus()

        view?.setOnKeyListener { v, keyCode, event ->
            onBackKey(v, keyCode, event)
        }
        viewModel.resume()
    }


}
