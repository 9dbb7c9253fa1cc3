package com.am.aspen.page.questionnaire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2

import com.am.amlmobile.core.AppLogger as AmLogger
import com.am.aspen.AppCore
import com.am.aspen.constant.Constants.QuestionnaireSmokingOption as SmokingChoice
import com.am.aspen.databinding.FragmentQuestionnaireBinding as QuestionnaireFragmentBinding
import com.am.aspen.model.response.HealthResultAssessmentResponse
import com.am.aspen.page.base.BaseFragment
import com.am.aspen.page.questionnaire.adapter.QuestionnaireViewPagerAdapter
import com.am.aspen.viewmodel.QuestionnaireViewModel
import com.jallenex.lsMobile.lsUicomponent.util.hideLoading
import com.jallenex.lsMobile.lsUicomponent.util.onClick

class QuestionnaireFragment : BaseFragment() {
    /**
     * The order pages are added in below fixes each page's index, and the skip-by-two moves in
     * both directions depend on that order.
     */
    private val fragmentList = arrayListOf<Fragment>()
    private lateinit var adapter: QuestionnaireViewPagerAdapter
    /**
     * Set from the stored questionnaire state and overwritten whenever Next is pressed on the
     * smoking page. It decides whether the page after that one is shown.
     */
    private var isSmoker = false
    val nextButtonDisposable by lazy { io.reactivex.disposables.CompositeDisposable() }

    /**
     * Only the top padding takes the inset. The other three sides keep their current values.
     */
    override fun applyTopInset(inset: Int) {
        binding?.llContainer?.let {
            it.setPadding(
                it.paddingLeft,
                inset,
                it.paddingRight,
                it.paddingBottom
            )
        }
    }

//region "Property"
    class QuestionnaireFragmentOnPageChangeCallback(private val fragment: QuestionnaireFragment) :
        ViewPager2.OnPageChangeCallback() {

        private var btnNext: AppCompatButton? = null

        override fun onPageSelected(position: Int) {
            fragment.binding?.let {
                // The button is looked up once from the current binding and then reused on later
                // page changes.
                if (btnNext == null)
                    btnNext = it.btnNext

                // Landing on the first page always disables Next, even when the user comes back to
                // it with Previous.
                when (position) {
                    0 -> {
                        btnNext?.isEnabled = false
                    }
                }
            }
        }
    }

    private val args: QuestionnaireFragmentArgs by navArgs()
    lateinit var viewModel: QuestionnaireViewModel
    var binding: QuestionnaireFragmentBinding? = null
//endregion

//region "Public"
    fun syncFragmentsToViewModel() {
        // Reads the answers held by every page's view model, not just the current page's. It
        // relies on all pages having been created (see offscreenPageLimit).
        fragmentList.forEach {
            when (it) {
                is ChoiceQuestionFragment -> {
                    viewModel.storeChoiceQuestionPayload(
                        it.viewModel.questionPayload,
                        it.viewModel.checkedState.value == false
                    )
                }
                is MultiChoiceQuestionFragment -> {
                    viewModel.storeMultiChoiceQuestionPayloads(
                        it.viewModel.questionPayloads,
                        it.viewModel.checkedState.value == false
                    )
                }
                is QuestionnaireStepFragment -> {
                    viewModel.setConsumeData(
                        it.viewModel
                            .selectedChoice
                    )
                }
                is NumberQuestionFragment -> {
                    viewModel.setNumberData(
                        it.viewModel
                            .answer
                    )
                }
                is AlcoholQuestionFragment -> {
                    viewModel.setAlcoholData(
                        it.viewModel
                            .answer
                    )
                }
                is ProgressQuestionFragment -> {
                    viewModel.setStepData(
                        it.viewModel.answer
                    )
                }
                is QuestionnaireStartFragment -> {
                    viewModel.setGenderData(
                        it.viewModel.gender
                    )
                }
            }
        }
    }

    /**
     * Most pages clear their own answer before moving back, so a stale answer is not stored again
     * later. The multi-choice page instead reverses the questionnaire status.
     */
    fun onPreviousClicked() {
        binding?.let {
            when (val fragment = adapter.fragments.getOrNull(it.viewPager.currentItem)) {
                is ChoiceQuestionFragment -> {
                    fragment.viewModel
                        .resetAnswer(true)
                    it.viewPager.setCurrentItem(
                        it.viewPager.currentItem - 1,
                        true
                    )
                }
                is MultiChoiceQuestionFragment -> {
                    viewModel.reverseQuestionnaireStatus()
                    it.viewPager.setCurrentItem(
                        it.viewPager.currentItem - 1,
                        true
                    )
                }
                is QuestionnaireStepFragment -> {
                    fragment.viewModel
                        .clearChoice()
                    it.viewPager.setCurrentItem(
                        it.viewPager.currentItem - 1,
                        true
                    )
                }
                is NumberQuestionFragment -> {
                    fragment.resetAnswer()
                    it.viewPager.setCurrentItem(
                        it.viewPager.currentItem - 1,
                        true
                    )
                }
                is AlcoholQuestionFragment -> {
                    fragment.resetAnswer()
                    // Non-smokers skipped the previous page on the way forward
                    if (!isSmoker) {
                        // With the page order built in onViewCreated, this goes from index 5
                        // straight to index 3. The jump is not animated, so the skipped page is
                        // never shown.
                        it.viewPager.setCurrentItem(
                            it.viewPager.currentItem - 2,
                            false
                        )
                    } else {
                        it.viewPager.setCurrentItem(
                            it.viewPager.currentItem - 1,
                            true
                        )
                    }
                }
                is ProgressQuestionFragment -> {
                    fragment.resetAnswer()
                    it.viewPager.setCurrentItem(
                        it.viewPager.currentItem - 1,
                        true
                    )
                }
                else -> {
                    it.viewPager.setCurrentItem(
                        it.viewPager.currentItem - 1,
                        true
                    )
                }
            }
        }
    }

//endregion

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = QuestionnaireFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        nextButtonDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        hideLoading(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so the collected answers outlive this fragment's view.
        viewModel = ViewModelProvider(requireActivity())[QuestionnaireViewModel::class]

        binding?.let {
            it.viewModel = viewModel
            it.lifecycleOwner = viewLifecycleOwner

            // Previous is wired through data binding, while Next is wired directly below.
            it.listener = View.OnClickListener { onPreviousClicked() }
            // Eight is more than the seven pages, so every page stays created and its view model
            // remains readable while the user moves between pages.
            it.viewPager.offscreenPageLimit = 8
            it.viewPager.registerOnPageChangeCallback(QuestionnaireFragmentOnPageChangeCallback(this))

            // Each page type stores its answer before the pager advances. The final page does not
            // advance here; it starts submission instead.
            it.btnNext.onClick { _ ->
                try {
                    val currentFragment =
                        adapter.fragments.getOrNull(it.viewPager.currentItem)

                    // On the last page, every page is synced first, and then validation is queued
                    // on the shared task relay. The result comes back through
                    // submitCriteriaResult.
                    if (currentFragment is ProgressQuestionFragment) {
                        syncFragmentsToViewModel()
                        AppCore.instance.taskRelay.accept(viewModel::validateQuestionnaireSubmitCriteria)
                    } else if (currentFragment is QuestionnaireStepFragment) {
                        // Both the smoke and quit choices count as smoker. Any other choice,
                        // including none, counts as non-smoker.
                        isSmoker = currentFragment.viewModel.selectedChoice == SmokingChoice.CHOICE_SMOKE
                                || currentFragment.viewModel.selectedChoice == SmokingChoice.CHOICE_QUIT
                        viewModel.setConsumeData(currentFragment.viewModel.selectedChoice)
                        // Non-smokers skip the next page
                        if (isSmoker) {
                            it.viewPager.setCurrentItem(
                                it.viewPager.currentItem + 1,
                                true
                            )
                        } else {
                            // From index 3, this lands on index 5 and skips index 4 without
                            // animating through it.
                            it.viewPager.setCurrentItem(
                                it.viewPager.currentItem + 2,
                                false
                            )
                        }
                    } else if (currentFragment is ChoiceQuestionFragment) {
                        viewModel.storeChoiceQuestionPayload(
                            currentFragment.viewModel.questionPayload,
                            currentFragment.viewModel.checkedState.value == false
                        )

                        it.viewPager.setCurrentItem(
                            it.viewPager.currentItem + 1,
                            true
                        )
                    } else if (currentFragment is MultiChoiceQuestionFragment) {
                        viewModel.storeMultiChoiceQuestionPayloads(
                            currentFragment.viewModel.questionPayloads,
                            currentFragment.viewModel.checkedState.value == false
                        )
                        it.viewPager.setCurrentItem(
                            it.viewPager.currentItem + 1,
                            true
                        )
                    } else {
                        it.viewPager.setCurrentItem(
                            it.viewPager.currentItem + 1,
                            true
                        )
                    }
                } catch (e: Throwable) {
                    // Any failure while handling Next is logged and swallowed, so the click does
                    // not crash the screen.
                    AmLogger.logError("QuestionnaireFragment#initView#btnNext error!!${e.message}", this, this)
                    e.printStackTrace()
                }
            }

            activity?.let { fragmentActivity ->
                adapter = QuestionnaireViewPagerAdapter(fragmentActivity)
                // Indices 0–6: start, choice, multi-choice, smoking step, number, alcohol,
                // progress. The skip logic assumes the smoking step comes directly before the page
                // it skips.
                fragmentList.clear()
                fragmentList.add(QuestionnaireStartFragment())
                fragmentList.add(ChoiceQuestionFragment())
                fragmentList.add(MultiChoiceQuestionFragment())
                fragmentList.add(QuestionnaireStepFragment())
                fragmentList.add(NumberQuestionFragment())
                fragmentList.add(AlcoholQuestionFragment())
                fragmentList.add(ProgressQuestionFragment())
                it.progressBar.setupUI(viewModel.progressSteps)
                adapter.fragments = fragmentList
                it.viewPager.adapter = adapter
            }
            // Swiping is disabled so that pages change only through Next and Previous, which keeps
            // the answer storing and smoker skipping consistent.
            it.viewPager.setUserInputEnabled(false)

            // Restores the smoker flag from saved state, so Previous on the alcohol page still
            // skips correctly.
            compositeDisposable.add(
                viewModel.questionnaireState.subscribe({ data ->
                    isSmoker = data.hasSmoked
                }, { error ->
                    error.printStackTrace()
                }, io.reactivex.internal.functions.Functions.EMPTY_ACTION)
            )

            // Submission chain: after the criteria result arrives, the assessment is fetched.
            compositeDisposable.add(
                viewModel.submitCriteriaResult.subscribe({ _ ->
                    viewModel.getAssessmentInfo()
                }, { error ->
                    error.printStackTrace()
                }, io.reactivex.internal.functions.Functions.EMPTY_ACTION)
            )

            // The assessment response is passed to the result screen together with the navigation
            // flag this screen received.
            compositeDisposable.add(
                viewModel.assessmentResult.subscribe({ response: HealthResultAssessmentResponse ->
                    findNavController().navigate(
                        QuestionnaireFragmentDirections.actionQuestionnaireFragmentToResultFragment(
                            response,
                            args.navigationFlag
                        )
                    )
                }, { error ->
                    error.printStackTrace()
                }, io.reactivex.internal.functions.Functions.EMPTY_ACTION)
            )

            compositeDisposable.add(
                viewModel.nextPageEvent.subscribe({ _ ->
                    it.viewPager.setCurrentItem((it.viewPager.currentItem + 1), true)
                }, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING,
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION)
            )
        }
    }
}
