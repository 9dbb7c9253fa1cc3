/*
 * Shows questionnaire page six as a Compose screen: a 0–4 slider with a face image that follows
 * the slider, backed by an injected view model. onCreate injects and initializes the view model,
 * and onCreateView builds a ComposeView. That view seeds its local display value from
 * viewModel.selectedValue, updates it on every drag, and rounds it and sends it to
 * viewModel.updateValue only on release. The face drawable is worked out from the displayed value
 * by faceIconFor. The Next button navigates to page seven, and onResume calls viewModel.refresh
 * each time the fragment returns to the foreground.
 */
package com.am.aspen.questionnaire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import com.am.amlmobile.core.logDebug as logD
import com.am.aspen.R
import localization.LocalizedStrings
import com.am.aspen.page.base.BaseFragment
import com.jallenex.lsMobile.lsUicomponent.view.LsScaffold as AppTheme
import com.jallenex.lsMobile.lsUicomponent.view.TopNavigationBar as NavigationBar
import kotlin.math.roundToInt

class QuestionnairePageSixFragment : BaseFragment() {
    /**
     * Assigned by injector().inject in onCreate, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: QuestionnairePageSixViewModel

    /**
     * Holds no state of its own: every value and callback comes from onCreateView, so
     * recomposition depends only on those arguments. The layout runs top to bottom: navigation
     * bar, progress bar, scrolling text, face row, slider, spacer, Next button.
     */
    @Composable
    private fun PageSixContent(
        onBack: () -> Unit,
        onQuit: () -> Unit,
        progress: Float,
        currentValue: Float,
        onCurrentValueChange: (Float) -> Unit,
        onCurrentValueChangeFinished: () -> Unit = {},
        startLabel: String,
        endLabel: String,
        faceIcon: Int,
        currentValuePadding: Int,
        bottomSpace: Int
    ) {
        AppTheme {
            Column {
                NavigationBar(
                    title = LocalizedStrings.getString("post_register_questionnaire_introduction_navigation_title"),
                    onBack = onBack,
                    rightTitle = LocalizedStrings.getString("post_register_questionnaire_introduction_navigation_item_title"),
                    onRightClick = onQuit
                )
                QuestionnaireProgressBar(progress = progress)
                // weight(1f) makes the text list take whatever height is left, which keeps the
                // face, slider and Next button pinned below it.
                LazyColumn(
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    item {
                        QuestionnaireHeaderImage(resId = R.drawable.ic_happiness)
                    }
                    item {
                        Text(text = LocalizedStrings.getString("post_register_questionnaire_6b02_label"))
                    }
                    item {
                        Text(
                            text = LocalizedStrings.getString("post_register_questionnaire_6b03_label")
                        )
                    }
                }
                Row(
                    modifier = Modifier.fillMaxWidth().padding(currentValuePadding.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(faceIcon), "wellbeing",
                        modifier = Modifier.fillMaxWidth().height(80.dp),
                    )
                }
                // The 0..4 range matches the five cases in faceIconFor, so every rounded slider
                // position has its own face.
                QuestionnaireSlider(
                    currentValue,
                    onCurrentValueChange = onCurrentValueChange,
                    minIcon = startLabel,
                    maxIcon = endLabel,
                    valueRange = 0.0f..4.0f,
                    onRelease = onCurrentValueChangeFinished
                )
                Spacer(Modifier.height(bottomSpace.dp).fillMaxWidth())
                // The click navigates without reading the slider, so the answer reaches the view
                // model only through the release callback.
                QuestionnaireNextButton(
                    text = LocalizedStrings.getString("common_next"),
                    onClick = {
                        logD("checkSelectedIndex ")
                        findNavController().navigate(R.id.action_questionnairePageSixFragment_to_questionnairePageSevenFragment)
                    })
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before initialize, because initialize is called through the lateinit
        // viewModel.
        injector().inject(this)
        viewModel.initialize()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // This nullable selectedValue is separate from viewModel.progress, which feeds the
                // progress bar further down.
                val progress by viewModel.selectedValue.observeAsState()
                val endIconId by viewModel.faceIcon.observeAsState(R.drawable.ic_face_very_unhappy)
                // remember has no key, so this reads progress only on first composition; a later
                // emission of selectedValue does not reset the displayed value.
                var currentValueForDisplay by remember { mutableStateOf(progress ?: 0f) }
                PageSixContent(
                    onBack = viewModel.onBack,
                    onQuit = viewModel.onQuit,
                    progress = viewModel.progress,
                    currentValue = currentValueForDisplay,
                    onCurrentValueChange = { value ->
                        currentValueForDisplay = value
                    },
                    onCurrentValueChangeFinished = {
                        currentValueForDisplay = currentValueForDisplay.roundToInt().toFloat()
                        viewModel.updateValue(currentValueForDisplay)
                    },
                    startLabel = viewModel.startLabel,
                    endLabel = viewModel.endLabel,
                    faceIcon = faceIconFor(currentValueForDisplay),
                    currentValuePadding = viewModel.currentValuePadding,
                    bottomSpace = viewModel.bottomSpace
                )
            }
        }
    }

    fun faceIconFor(value: Float): Int {
        // roundToInt rounds ties upward, so 1.5 shows the unhappy-to-ok boundary as 2. Any result
        // outside 0..4 falls back to the ok face.
        return when (value.roundToInt()) {
            0 -> R.drawable.ic_face_very_unhappy
            1 -> R.drawable.ic_face_unhappy
            2 -> R.drawable.ic_face_ok
            3 -> R.drawable.ic_face_happy
            4 -> R.drawable.ic_face_very_happy
            else -> R.drawable.ic_face_ok
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from page seven, not just the first display.
        viewModel.refresh()
    }

}
