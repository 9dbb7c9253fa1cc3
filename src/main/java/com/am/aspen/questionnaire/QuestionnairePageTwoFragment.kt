/*
 * Shows one questionnaire page that asks how many glasses of alcohol the user drinks, drawn in
 * Compose inside a ComposeView. onCreate injects the view model and initializes it. onCreateView
 * then hosts AlcoholContent, which reads view-model state and passes it to the stateless Content.
 * Dragging the slider changes only local state, and the value is written to the view model when
 * the drag ends. The Next button navigates to the next questionnaire page.
 */
package com.am.aspen.questionnaire

import android.os.Bundle
import android.view.LayoutInflater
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import com.jallenex.lsMobile.lsUicomponent.view.TopNavigationBar as LsNavigationBar
import com.jallenex.lsMobile.lsUicomponent.view.LsScaffold as LsUserJourney2Theme

@Suppress("TooManyFunctions")
class QuestionnairePageTwoFragment : BaseFragment() {
    /**
     * Set by component().inject(this) in onCreate, so any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: QuestionnairePageTwoViewModel

    @Composable
    private fun AlcoholContent() {
        val currentValue by viewModel.alcoholAmount.observeAsState()
        // Slider value kept locally; it is only handed to the view model when dragging ends.
        var currentValueForDisplay by remember { mutableStateOf(currentValue ?: 0f) }
        // The label drops the fraction by truncating, so a slider value of 12.7f shows as "12".
        // The exact float is still what reaches updateAlcoholAmount.
        Content(
            onBack = viewModel.onBack,
            onQuit = viewModel.onQuit,
            progress = viewModel.progress,
            currentValue = currentValueForDisplay,
            currentValueForDisplay = currentValueForDisplay.toInt().toString(),
            onCurrentValueChange = { currentValueForDisplay = it },
            onCurrentValueChangeFinished = { viewModel.updateAlcoholAmount(currentValueForDisplay) },
            startLabel = viewModel.startLabel,
            endLabel = viewModel.endLabel,
            currentValuePadding = viewModel.currentValuePadding,
            bottomSpace = viewModel.bottomSpace,
        )
    }

    /**
     * Stateless layout: every value and callback comes from the caller, so the slider shows
     * exactly the currentValue it is given.
     */
    @Composable
    private fun Content(
        onBack: () -> Unit,
        onQuit: () -> Unit,
        progress: Float,
        currentValue: Float,
        currentValueForDisplay: String = "",
        onCurrentValueChange: (Float) -> Unit = {},
        onCurrentValueChangeFinished: () -> Unit = {},
        startLabel: String,
        endLabel: String,
        currentValuePadding: Int,
        bottomSpace: Int,
    ) {
        LsUserJourney2Theme {
            Column {
                LsNavigationBar(
                    localizedString("post_register_questionnaire_introduction_navigation_title"),
                    onBack,
                    localizedString("post_register_questionnaire_introduction_navigation_item_title"),
                    onQuit,
                )
                ProgressBar(progress)
                // weight(1f) gives the list whatever height is left, which keeps the value row,
                // slider, spacer and button pinned below it.
                LazyColumn(
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    item {
                        TopIcon(R.drawable.ic_wine)
                    }
                    item { AlcoholQuestionTitle() }
                    item { AlcoholQuestionDescription() }
                }
                // currentValuePadding is an Int from the view model, converted to dp and applied
                // on all four sides of the row.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(currentValuePadding.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = currentValueForDisplay,
                        color = colorResource(R.color.colorPrimary),
                        fontSize = 40.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    Text(
                        text = localizedString("post_register_questionnaire_alcohol_glasses"),
                        modifier = Modifier.padding(6.dp),
                    )
                }
                // The slider covers 0 to 50. It reports every drag step through
                // onCurrentValueChange and reports the end of a drag through
                // onCurrentValueChangeFinished.
                Slider(
                    currentValue = currentValue,
                    onCurrentValueChange = onCurrentValueChange,
                    startLabel = startLabel,
                    endLabel = endLabel,
                    amountRange = 0f..50f,
                    onCurrentValueChangeFinished = onCurrentValueChangeFinished,
                )

                // bottomSpace is an Int from the view model, converted to dp, that separates the
                // slider from the Next button.
                Spacer(Modifier.height(bottomSpace.dp).fillMaxWidth())

                // Navigation does not check the slider value; whatever was last committed on drag
                // end is what the view model holds.
                NextButton(
                    text = localizedString("common_next"),
                    onClick = {
                        this@Column.logDebug("checkSelectedIndex ")
                        findNavController().navigate(QuestionnaireDirections.actionToNextPage())
                    },
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before initialize, because viewModel is lateinit and is only assigned
        // here.
        component().inject(this)
        viewModel.initialize()
    }

    /**
     * Each call builds a fresh ComposeView from the fragment's context, and its content is the
     * alcohol page.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ComposeView(requireContext()).apply { setContent { AlcoholContent() } }

    override fun onResume() {
        super.onResume()
        // Forwarded every time the fragment resumes, including on return from the next page, not
        // just the first time it is shown.
        viewModel.onResume()
    }
}
