/*
 * Shows the introduction before the questionnaire. The description states how many questions the
 * stored step-1 question set has. The next button reads the stored member consent and goes to the
 * summary when it is consented, or to the questionnaire otherwise, and both paths forward the
 * sourceId navigation argument. Each resume reports the screen to analytics, and the supplied top
 * padding goes on the container.
 */
package com.am.aspen.page.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.am.amlmobile.core.AppLogger
import com.am.aspen.databinding.FragmentAspenOnboardingIntroBinding as FragmentOnboardingIntroBinding
import com.am.aspen.extension.AnalyticsExtensions
import localization.LocalizedStrings
import com.am.aspen.page.base.BaseFragment
import com.am.aspen.util.PreferencesUtils
import com.jallenex.lsMobile.lsUicomponent.util.ClickBinder

class AspenOnboardingIntroFragment : BaseFragment() {

    // data binding
    private var binding: FragmentOnboardingIntroBinding? = null

    // navigation
    private val args: AspenOnboardingIntroFragmentArgs by navArgs()

    /**
     * Side effects
     */
    private fun initView() {
        binding?.run {
            // The back handler is handed to the layout as a variable instead of being set on a
            // view here.
            onBackClick = View.OnClickListener {
                requireActivity().onBackPressed()
            }
            btnNext.let {
                ClickBinder.bind(it) {
                    runCatching {
                        // Without a context the click does nothing. A missing consent record
                        // counts as not consented and leads to the questionnaire.
                        context?.let { context ->
                            if (PreferencesUtils.getAspenMemberConsent(context, gson)
                                    ?.isConsented() == true
                            ) {
                                navigateToSummary()
                            } else {
                                navigateToQuestionnaire()
                            }
                        }
                    }.onFailure {
                        AppLogger.logError(this@AspenOnboardingIntroFragment,
                            "AspenOnboardingIntroFragment#initView error!!" + it.message)

                        it.printStackTrace()
                    }.getOrNull()
                }
            }
        }

        // For example, if the step-1 set has questionCount 8, "{{value}}" becomes "8". If the
        // stored list, its items or a step-1 entry is missing, the text shows 0.
        context?.let { context ->
            val questionSetList = PreferencesUtils.getAspenMilesAmount(context, gson)
            val personalInfoQuestionSet = questionSetList?.content?.items?.find {
                it.step == 1
            }
            val numberOfQuestions = personalInfoQuestionSet?.questionCount ?: 0
            binding?.tvDesc?.text = LocalizedStrings.getString("questionnaire_landing_desc")
                .replace("{{value}}", "$numberOfQuestions")
        }
    }

    private fun navigateToQuestionnaire() {
        // The same sourceId this screen received is passed on, so the next screen keeps the entry
        // point.
        val direction = QuestionnaireNavDirections.actionQuestionnaire(args.sourceId)
        findNavController().navigate(direction)
    }

    private fun navigateToSummary() {
        val direction = QuestionnaireNavDirections.actionSummary(args.sourceId)
        findNavController().navigate(direction)
    }

    private fun setupListeners() {
    }

    /**
     * Overrides
     */
    override fun applyTopPadding(topPadding: Int) {
        // Only the top padding is replaced. The left, right and bottom padding keep their current
        // values.
        binding?.rlContainer?.run {
            setPadding(paddingLeft, topPadding, paddingRight, paddingBottom)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOnboardingIntroBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // This is sent on every resume, so returning from a later screen counts as another view.
        AnalyticsExtensions.trackScreen("AM/APP/WELLNESS/ONBOARDING/QUESTIONNAIRE_QUESTION/INTRODUCTION",
            "WELLNESS")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        setupListeners()
    }

}
