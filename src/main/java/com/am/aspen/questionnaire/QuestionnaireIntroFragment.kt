/*
 * Shows the questionnaire intro screen. It displays the miles value taken from the injected
 * landing view model and lets the user quit by finishing the host activity. On each resume it
 * wires the add button to navigate to page one and records an analytics event. The binding exists
 * only between onCreateView and onDestroyView.
 */
package com.am.aspen.questionnaire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.am.aspen.R as AppResources
import com.am.aspen.databinding.FragmentQuestionnaireLandingBinding as QuestionnaireIntroFragmentBinding
import com.am.aspen.extension.AnalyticsExtensions
import com.am.aspen.page.base.BaseFragment
import com.am.aspen.viewmodel.AspenLandingViewModel
import com.am.amlmobile.core.AppLogger
import com.jallenex.lsMobile.lsUicomponent.util.ClickBinder
import javax.inject.Inject

class QuestionnaireIntroFragment : BaseFragment() {

    private var binding: QuestionnaireIntroFragmentBinding? = null
    @Inject
    lateinit var aspenLandingViewModel: AspenLandingViewModel

    private fun navigateToPageOne(fragment: QuestionnaireIntroFragment, view: View) {
        fragment.findNavController().navigate(AppResources.id.action_questionnaireIntroFragment_to_questionnairePageOneFragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen here, before onCreateView reads aspenLandingViewModel, or the
        // lateinit access would throw.
        getComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = QuestionnaireIntroFragmentBinding.inflate(LayoutInflater.from(requireContext()))
        AppLogger.log(this, "checkMiles ${aspenLandingViewModel.getMiles()}")
        binding?.tvScore?.setAmIconText(aspenLandingViewModel.getMiles())
        binding?.tvQuit?.let { tvQuit ->
            ClickBinder.bind(tvQuit) {
                activity?.finish()
            }
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding keeps destroyed views from being held, and later safe calls then do
        // nothing.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        binding?.btnAdd?.setOnClickListener {
            navigateToPageOne(this, it)
        }
        // This runs on every resume, so coming back to this screen logs the event again.
        AnalyticsExtensions.trackEvent("AM/APP/WELLNESS/QUESTIONNAIRE/GUIDE", "WELLNESS")
    }
}
