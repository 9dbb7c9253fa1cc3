/*
 * Success screen shown after a questionnaire. It passes the questionnaire id from the navigation
 * arguments to its view model, shows or hides a loading dialog from the view model's loading
 * stream, and shows its error messages as a snackbar. The Next button navigates on, passing the
 * type argument forward. Subscriptions are added to the base class's compositeDisposable, and the
 * binding exists only between onCreateView and onDestroyView.
 */
package com.am.aspen.page.questionnaire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.am.amlmobile.core.AppLogger
import com.am.aspen.databinding.FragmentQuestionnaireSuccessBinding
import com.am.aspen.page.base.BaseFragment
import com.am.aspen.viewmodel.QuestionnaireSuccessViewModel
import com.jallenex.lsMobile.lsUicomponent.util.ClickBinder
import com.jallenex.mobile.uicomponent.lrp.statusmessage.CxLrpSnackbar
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import io.reactivex.rxkotlin.addTo

class QuestionnaireSuccessFragment : BaseFragment() {

    private var binding: FragmentQuestionnaireSuccessBinding? = null
    private val args: QuestionnaireSuccessArgs by navArgs()
    private lateinit var viewModel: QuestionnaireSuccessViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentQuestionnaireSuccessBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(QuestionnaireSuccessViewModel::class.java)
        binding?.run {
            // Inside run, the plain name is the binding's viewModel variable, so the fragment's
            // field has to be named with the qualified this.
            this.viewModel = this@QuestionnaireSuccessFragment.viewModel
            lifecycleOwner = this@QuestionnaireSuccessFragment.viewLifecycleOwner
            setupNextButton(this)
            // Subscriptions are made before the id is set below, so the screen is already
            // listening when the view model gets the id.
            observeViewModel()
        }
        viewModel.setQuestionnaireId(args.id)
    }

    override fun onResume() {
        super.onResume()
        // The view model is told about every resume, not just the first one.
        viewModel.onScreenResumed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Only the top padding of the root container changes; the other sides stay as they are.
     */
    override fun onTopPaddingChanged(topPadding: Int) {
        binding?.rlContainer?.run {
            setPadding(
                paddingLeft,
                topPadding,
                paddingRight,
                paddingBottom
            )
        }
    }

    private fun setupNextButton(binding: com.am.aspen.databinding.FragmentQuestionnaireSuccessBinding) {
        ClickBinder.bind(binding.btnNext) {
            // navigate throws when the action is not valid from the current destination. Any such
            // throwable is logged and printed here instead of crashing the app.
            try {
                findNavController().navigate(QuestionnaireSuccessDirections.actionNext(args.type))
            } catch (e: Throwable) {
                AppLogger.logError(
                    this@QuestionnaireSuccessFragment,
                    "QuestionnaireSuccessFragment#initView error!!" + e.message
                )
                e.printStackTrace()
            }
        }
    }

    private fun observeViewModel() {
        // True shows the shared loading dialog and false dismisses it. A stream error is only
        // printed.
        viewModel.loadingState().subscribe({ isLoading ->
            if (isLoading) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }, { it.printStackTrace() }).addTo(compositeDisposable)
        viewModel.errorMessage().subscribe({ message ->
            activity?.let {
                val snackbar = CxLrpSnackbar.make(it.window.decorView.rootView, message, 0)
                snackbar.setPromptThemBackground(StatusMessageType.ERROR)
                snackbar.show()
            }
        }, { it.printStackTrace() }).addTo(compositeDisposable)
    }
}
