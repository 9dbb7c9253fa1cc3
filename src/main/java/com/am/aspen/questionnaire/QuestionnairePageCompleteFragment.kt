/*
 * Shows the screen that appears once the questionnaire is finished. It has a heading, a score
 * icon, a title naming the score type, a score and miles reward card, advice text, recommended
 * goals and a button that closes the host activity. Both view models are injected in onCreate and
 * read only later, when onCreateView's Compose content composes and when onResume runs.
 * QuestionnaireViewModel supplies the type, score, icon, recommendations and resume callback,
 * while AspenLandingViewModel supplies the miles text. CompletePageContent holds no state of its
 * own and draws only what it is passed.
 */
package com.am.aspen.questionnaire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.am.amlmobile.core.AppLogger
import com.am.aspen.R
import localization.LocalizedStrings
import com.am.aspen.page.base.BaseFragment
import com.am.aspen.viewmodel.AspenLandingViewModel
import com.jallenex.lsMobile.lsUicomponent.util.StatusBarUtil
import com.jallenex.lsMobile.lsUicomponent.view.LsScaffold as LsScreen
import goal.RecommendedGoal
import javax.inject.Inject

class QuestionnairePageCompleteFragment : BaseFragment() {

    @Inject
    lateinit var aspenLandingViewModel: AspenLandingViewModel

    @Inject
    lateinit var viewModel: QuestionnaireViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection fills both lateinit fields here, before onCreateView and onResume read them;
        // reading either field earlier would throw UninitializedPropertyAccessException.
        component().inject(this@QuestionnairePageCompleteFragment)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is a ComposeView built in code rather than inflated, so inflater and container
        // go unused.
        return ComposeView(context = requireContext()).apply {
            setContent {
                // Miles and every view-model getter below are called inside the composition, so
                // the screen shows whatever they return when this content composes.
                val miles = aspenLandingViewModel.getMiles()
                AppLogger.debug(this, "${"checkMiles"} $miles")
                // Each filtered id is only written to the debug log and never reaches the UI.
                viewModel.getFilteredIds().forEach {
                    AppLogger.debug(this, "${"checkFilteredId"} $it")
                }
                // Recommendations are passed by name while the later arguments stay positional;
                // the literal true means the recommended-goals section is always shown from this
                // fragment.
                CompletePageContent(
                    viewModel.getWellbeingType(),
                    viewModel.getScore(),
                    LocalizedStrings["post_register_questionnaire_complete_whats_next_fair"],
                    recommendations = viewModel.getRecommendations(),
                    true,
                    viewModel.getIconRes(),
                    miles
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The status bar is recoloured white on every resume rather than once, so the colour comes
        // back after another screen has changed it.
        StatusBarUtil.setStatusBarColor(
            requireActivity(),
            ContextCompat.getColor(requireContext(), R.color.white),
            true
        )
        // Runs after the status bar update on every resume, including the first one after the view
        // is created.
        viewModel.onPageResumed()
    }

    @Composable
    fun CompletePageContent(
        wellbeingType: String,
        score: String,
        advise: String,
        recommendations: List<RecommendedGoal> = ArrayList(0),
        isShowRecommendation: Boolean,
        iconRes: Int,
        miles: String
    ) {
        LsScreen {
            Column {
                // Weight 1f gives the scrolling list all the height left after BottomButton, so
                // the button stays pinned at the bottom while the content above it scrolls.
                LazyColumn(modifier = Modifier.weight(1f)) {
                    // All sections sit in a single item, so the list scrolls them as one block
                    // rather than composing sections lazily.
                    item {
                        Column(
                            modifier = Modifier.background(colorResource(R.color.white))
                        ) {
                            Spacer(modifier = Modifier.height(40.dp))
                            Text(
                                LocalizedStrings["post_register_questionnaire_complete_refresh_title"],
                                Modifier.align(Alignment.CenterHorizontally),
                                colorResource(R.color.colorPrimary),
                                fontSize = 24.sp,
                                fontWeight = FontWeight.Bold,
                            )

                            Spacer(modifier = Modifier.height(32.dp))
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Center
                            ) {
                                // -1 means no icon was provided, so the default face is shown
                                ScoreIcon(if (iconRes != -1) iconRes else R.drawable.ic_face_ok, score)
                            }

                            Spacer(modifier = Modifier.height(24.dp))
                            // The {{scoretype}} placeholder in the localized template is replaced
                            // with the wellbeing type; for example, the template "Your
                            // {{scoretype}} result" with type "Fair" reads "Your Fair result".
                            Text(
                                LocalizedStrings["post_register_questionnaire_complete_title"]
                                    .replace("{{scoretype}}", wellbeingType.toString()),
                                Modifier.align(Alignment.CenterHorizontally),
                                colorResource(R.color.colorPrimary),
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Bold,
                            )
                            ScoreRewardCard(
                                score,
                                miles,
                                LocalizedStrings["post_register_questionnaire_complete_excellent_sub_title"],
                            )

                            // This nested column switches to the background colour, which sets the
                            // advice and goals area apart from the white score area above it.
                            Column(
                                modifier = Modifier.background(colorResource(R.color.colorBackground))
                            ) {
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(48.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.Start
                                ) {
                                    SectionTitle(
                                        LocalizedStrings["post_register_questionnaire_complete_whats_next"],
                                    )
                                }

                                Text(
                                    text = advise + " ",
                                    modifier = Modifier.padding(16.dp),
                                    color = colorResource(R.color.colorOnBackground),
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Normal,
                                )
                                Spacer(Modifier.height(8.dp))
                                // Only this flag gates the goals section, so an empty
                                // recommendations list still shows the section title and the
                                // spacer.
                                if (isShowRecommendation) {
                                    SectionTitle(
                                        LocalizedStrings["post_register_questionnaire_complete_recommended_goals"],
                                    )
                                    Spacer(Modifier.height(12.dp))
                                    RecommendedGoals(recommendations)
                                }
                            }
                        }
                    }
                }
                // The button sits outside the LazyColumn so it never scrolls away; tapping it
                // finishes the whole host activity, and the safe call does nothing if the fragment
                // has no activity.
                BottomButton(
                    LocalizedStrings["common_got_it"],
                    onClick = { activity?.finish() }
                )
            }
        }
    }
}
