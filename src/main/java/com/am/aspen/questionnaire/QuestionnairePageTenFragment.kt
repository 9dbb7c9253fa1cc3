/*
 * Shows one questionnaire page where the user rates the importance of insurance on a 0–100 slider,
 * with a bold text label for the current level and a button that navigates to the next page. The
 * fragment gets its view model by injection, then builds its screen as a ComposeView. While the
 * slider is dragged, the raw position lives in a remembered local state and the label follows it
 * live. When the drag ends, the value is snapped to the nearest multiple of 25 and passed to the
 * view model. The back action, quit action, progress and end labels are read from the view model
 * on each composition.
 */
package com.am.aspen.questionnaire

import android.annotation.SuppressLint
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
import com.am.amlmobile.core.AppLogger
import com.am.aspen.R
import com.am.aspen.extension.localize
import localization.LocalizedStrings
import com.am.aspen.page.base.BaseFragment
import com.jallenex.lsMobile.lsUicomponent.view.TopNavigationBar as LsNavBar
import com.jallenex.lsMobile.lsUicomponent.view.LsScaffold

class QuestionnairePageTenFragment : BaseFragment() {
    /**
     * Assigned by component().inject(this) in onCreate; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: QuestionnairePageTenViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the next line, because onFragmentCreated is called on the lateinit
        // viewModel that this injection fills.
        component().inject(this)
        viewModel.onFragmentCreated()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is built in code instead of inflated from XML, and it recomposes whenever the
        // state read inside setContent changes.
        return ComposeView(requireContext()).apply {
            setContent {
                renderAlcoholContent()
            }
        }
    }

    @SuppressLint("ComposableNaming")
    @Composable
    private fun renderAlcoholContent() {
        viewModel.startLabelLiveData().observeAsState(viewModel.startLabel())
        val currentLd = viewModel.currentValueLiveData().observeAsState()

        // remember keeps the LiveData value from the first composition only, or 0f if none has
        // arrived yet. Later emissions do not move the slider.
        val current = remember { mutableStateOf(currentLd.value ?: 0f) }

        val navigationBackAction = viewModel.backAction()
        val navigationQuitAction = viewModel.quitAction()

        val progress = viewModel.progress()
        val currentValue = current.value
        val currentValueStartLabel = viewModel.startLabel()
        val currentValueEndLabel = viewModel.endLabel()
        // Uses the raw, unsnapped position so the label changes as soon as a threshold is crossed,
        // for example 40 shows the "important" text before the drag ends.
        val currentValueOnSeekbarLabel = getImportanceLabel(current.value)
        // Remembered so that recomposition keeps the same lambda instance. It stores the raw drag
        // position, and snapping happens only when the drag finishes.
        val currentValueChangeAction: (Float) -> Unit = remember { { current.value = it } }
        // Runs on release. A release at 40 stores 50, logs it, and sends 50 to the view model, so
        // the view model never receives values that fall between steps.
        val currentValueChangeFinishedAction: () -> Unit = {
            current.value = snapToStep(current.value)
            AppLogger.log(this@QuestionnairePageTenFragment, "checkRoundedValue " + current.value)
            viewModel.onValueSelected(current.value)
        }

        renderContent(
            onBack = navigationBackAction,
            onQuit = navigationQuitAction,
            progress = progress,
            currentValue = currentValue,
            onCurrentValueChange = currentValueChangeAction,
            onCurrentValueChangeFinished = currentValueChangeFinishedAction,
            startLabel = currentValueStartLabel,
            endLabel = currentValueEndLabel,
            levelLabel = currentValueOnSeekbarLabel
        )
    }

    /**
     * Holds no state of its own and draws only what it is given, so every value change goes back
     * through the callbacks to renderAlcoholContent.
     */
    @Composable
    private fun renderContent(
        onBack: () -> Unit,
        onQuit: () -> Unit,
        progress: Float,
        currentValue: Float,
        onCurrentValueChange: (newValue: Float) -> Unit,
        onCurrentValueChangeFinished: () -> Unit = {},
        startLabel: String,
        endLabel: String,
        levelLabel: String,
    ) {
        LsScaffold {
            Column {
                LsNavBar(
                    title = LocalizedStrings.localize("post_register_questionnaire_introduction_navigation_title"),
                    onBack = onBack,
                    rightTitle = LocalizedStrings.localize("post_register_questionnaire_introduction_navigation_item_title"),
                    onRightClick = onQuit
                )
                TravelDocItem.progressBar(progress)
                // weight(1f) gives the list all leftover height, which keeps the label, slider and
                // button together at the bottom of the Column.
                LazyColumn(
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    item {
                        TravelDocItem.icon(this@Column, R.drawable.ic_insurance)
                    }
                    item { }
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(32.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = levelLabel,
                        color = colorResource(id = R.color.colorPrimary),
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                TravelDocItem.slider(
                    sliderPosition = currentValue,
                    valueChange = onCurrentValueChange,
                    leftLabel = startLabel,
                    rightLabel = endLabel,
                    onValueChangeFinished = onCurrentValueChangeFinished
                )
                Spacer(modifier = Modifier.height(48.dp).fillMaxWidth())

                // Navigation does not wait for a selection, so the user can move on without ever
                // touching the slider.
                TravelDocItem.button(LocalizedStrings.localize("common_next")) {
                    AppLogger.log(this@Column, "checkSelectedIndex ")
                    // The action id has to exist for the current destination in the navigation
                    // graph, or the Navigation component throws at runtime.
                    findNavController().navigate(R.id.action_questionnairePageTenFragment_to_questionnairePageElevenFragment)
                }

            }
        }
    }

    /**
     * The thresholds are the midpoints between the steps 0, 25, 50, 75 and 100, which are the same
     * cut points snapToStep uses. A raw value and its snapped value therefore show the same label.
     * Values below 0 fall in the first bucket and values above 100 fall in the last one.
     */
    fun getImportanceLabel(value: Float): String {
        return when {
            value < 12.5f -> LocalizedStrings.localize("post_register_questionnaire_insurance_not_important")
            value < 37.5f -> LocalizedStrings.localize("post_register_questionnaire_insurance_slightly_important")
            value < 62.5f -> LocalizedStrings.localize("post_register_questionnaire_insurance_important")
            value < 87.5f -> LocalizedStrings.localize("post_register_questionnaire_insurance_fairly_important")
            else -> LocalizedStrings.localize("post_register_questionnaire_insurance_very_important")
        }
    }

    /**
     * Rounds to the nearest multiple of 25, and a value exactly halfway between two steps goes up:
     * 37.5 becomes 50, while 37.4 becomes 25.
     */
    fun snapToStep(value: Float): Float {
        return when {
            value < 12.5f -> 0f
            value < 37.5f -> 25f
            value < 62.5f -> 50f
            value < 87.5f -> 75f
            else -> 100f
        }
    }

    override fun onResume() {
        super.onResume()
        // Called after super.onResume every time the screen comes back to the foreground,
        // including on return from the next page.
        viewModel.onFragmentResumed()
    }
}
