/*
 * Shows the third questionnaire page, where the user picks a number of hours (0 to 8) on a slider
 * and moves on with a Next button. The fragment gets its view model by injection, starts it in
 * onCreate and resumes it in onResume, then renders Compose content. SitContent keeps the slider's
 * live value in local state and saves it to the view model only when a drag ends. SittingContent
 * only draws what it is given and passes user actions back through lambdas.
 */
package com.am.aspen.questionnaire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.fragment.findNavController
import com.am.amlmobile.core.logDebug
import com.am.aspen.R
import com.am.aspen.extension.localizedString
import com.am.aspen.page.base.BaseFragment
import com.jallenex.lsMobile.lsUicomponent.view.LsScaffold as ScreenContainer
import com.jallenex.lsMobile.lsUicomponent.view.TopNavigationBar
import javax.inject.Inject
import kotlin.math.roundToInt

class QuestionnairePageThreeFragment : BaseFragment() {

    @Inject
    lateinit var viewModel: QuestionnairePageThreeViewModel

    /**
     * Injection has to run before viewModel.start(), because the lateinit field is unset until
     * then and reading it would throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent().inject(this)
        viewModel.start()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // The Compose tree is hosted in a plain ComposeView, so the fragment needs no layout
            // XML.
            setContent {SitContent() }
        }
    }

    override fun onResume() {
        super.onResume()
        // Called on every return to this page, for example when coming back from the next page,
        // not only on first creation.
        viewModel.resume()
    }

    @Composable
    private fun SitContent() {
        // Watches the view model's LiveData as Compose state, so it holds null until a value has
        // been emitted.
        val currentValueState = viewModel.currentValueLiveData.observeAsState()
        // The remembered state is seeded once, from whatever the LiveData holds at first
        // composition, or 0 when it is empty. After that, dragging the slider drives the number on
        // screen.
        val currentValue = remember { mutableStateOf(currentValueState.value ?: 0f) }
        // While dragging, the raw float is shown rounded, so 2.4 displays as "2" and 2.5 as "3".
        // When the drag ends, the value snaps to that whole number (3.6 becomes 4.0) and only then
        // goes to setCurrentValue.
        SittingContent(
            onBack = viewModel.onBack,
            onQuit = viewModel.onQuit,
            progress = viewModel.progress,
            currentValue = currentValue.value,
            onCurrentValueChange = { currentValue.value = it},
            onCurrentValueChangeFinished = {
                // Snap the slider to whole hours before saving
                currentValue.value = currentValue.value.roundToInt().toFloat()
                viewModel.setCurrentValue(currentValue.value)
            },
            currentValueForDisplay = "${currentValue.value.roundToInt()}",
            currentValuePadding = viewModel.currentValuePadding,
            bottomSpace = viewModel.bottomSpace
        )
    }

    /**
     * Holds no state of its own. Every value comes in as a parameter and every change goes out
     * through the callbacks.
     */
    @Composable
    private fun SittingContent(
        onBack: () -> Unit,
        onQuit: () -> Unit,
        progress: Float,
        currentValue: Float,
        onCurrentValueChange: (Float) -> Unit,
        onCurrentValueChangeFinished: () -> Unit = {},
        currentValueForDisplay : String = "",
        currentValuePadding: Int,
        bottomSpace: Int

    ) {
        ScreenContainer {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                TopNavigationBar(
                    title = localizedString("post_register_questionnaire_introduction_navigation_title"),
                    onBack = onBack,
                    rightTitle = localizedString("post_register_questionnaire_introduction_navigation_item_title"),
                    onRightClick = onQuit)
                QuestionnaireProgressBar(progress)
                // weight(1f) makes the list take the leftover height, which keeps the value row,
                // slider, spacer and button pinned below it.
                LazyColumn(
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Called with the enclosing Column as receiver, because inside a lazy item the
                    // nearest receiver is the item scope.
                    item { this@Column.QuestionnaireImage(drawable = R.drawable.ic_sit) }
                    item(content = QuestionnaireSitItems.title)
                    item(content = QuestionnaireSitItems.description)
                }
                // currentValuePadding is applied in dp on all four sides of the row.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(currentValuePadding.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = currentValueForDisplay,
                        color = colorResource(id = R.color.colorPrimary),
                        fontWeight = FontWeight.Bold,
                        fontSize = 40.sp,
                    )
                    Text(
                        text = localizedString("post_register_questionnaire_sit_hours"),
                        modifier = Modifier.padding(6.dp)
                    )
                }
                // The range 0f..8f matches the "0" and "8" end labels, so the slider's ends line
                // up with the text.
                QuestionnaireSlider(
                    currentValue = currentValue,
                    onCurrentValueChange = onCurrentValueChange,
                    leadingText = "0",
                    tailingText = "8",
                    valueRange = (0f..8f),
                    onValueChangeFinished = onCurrentValueChangeFinished,
                )
                // Its height comes from the view model's bottomSpace, in dp.
                Spacer(
                    modifier = Modifier
                        .height(bottomSpace.dp)
                        .fillMaxWidth()
                )
                // Only navigates. The hours value has already been saved through setCurrentValue
                // when the last drag finished.
                QuestionnaireButton(title = localizedString("common_next"),
                    onClick = {
                        logDebug("checkSelectedIndex ")

                        findNavController().navigate(QuestionnairePageThreeFragmentDirections.actionToNextPage())

                    }
                )
            }
        }
    }

}
