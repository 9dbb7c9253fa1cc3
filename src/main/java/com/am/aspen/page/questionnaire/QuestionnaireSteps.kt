/*
 * The pages of the health questionnaire, one question a page, in the order QuestionnaireFragment adds
 * them: gender and date of birth, exercise (one choice), mood (several choices), smoking (one choice),
 * height (a number), drinks a week (a number) and sleep (one choice, the last page). Each page shows
 * its question as the wellness service words it (by slug) and keeps the member's answer in its own
 * small model, which QuestionnaireFragment hands to the questionnaire's view model.
 */
package com.am.aspen.page.questionnaire

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.am.aspen.constant.Constants.QuestionnaireSmokingOption
import com.am.aspen.databinding.FragmentQuestionnaireDobBinding
import com.am.aspen.databinding.FragmentQuestionnaireExerciseBinding
import com.am.aspen.databinding.FragmentQuestionnaireHeightBinding
import com.am.aspen.databinding.FragmentQuestionnaireSleepBinding
import com.am.aspen.databinding.FragmentQuestionnaireSmokingBinding
import com.am.aspen.databinding.FragmentQuestionnaireSmokingFollowUpBinding
import com.am.aspen.databinding.FragmentQuestionnaireWellbeingIntroBinding
import com.am.aspen.model.response.SproutQuestionResponse
import com.am.aspen.page.base.BaseFragment
import com.am.aspen.viewmodel.QuestionnaireViewModel
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject

/** One chosen answer: the question and the ids of the options chosen. */
data class QuestionPayload(val questionId: String, val optionIds: List<Int>)

/** The first page's answer: the gender option and the date of birth (yyyy-MM-dd). */
data class GenderAnswer(val genderOptionId: Int?, val dateOfBirth: String?)

abstract class QuestionnaireBaseFragment : BaseFragment() {

    protected val questionnaire: QuestionnaireViewModel
        get() = ViewModelProvider(requireActivity())[QuestionnaireViewModel::class.java]

    override fun usesTopPadding(): Boolean = false

    /** Whether the page has the answer that it needs; a page that needs none always has. */
    protected open fun hasAnswer(): Boolean = true

    private val answered = BehaviorSubject.create<Boolean>()

    /** The options of a page whose answer Previous takes away in its model alone; they are unchecked when it is shown again. */
    protected var options: RadioGroup? = null

    /** Tells Next, through the page's answered state, that the answer changed. */
    protected fun answerChanged() = answered.onNext(hasAnswer())

    /**
     * The page shown is the resumed one: Next follows its answered state from now until another page
     * is shown. It is told again here, as Previous may have taken the answer away meanwhile. The
     * progress bar fills its segments up to this page.
     */
    override fun onResume() {
        super.onResume()
        if (!hasAnswer()) options?.clearCheck()
        answerChanged()
        val parent = FragmentManager.findFragment<QuestionnaireFragment>(requireView().parent as View)
        parent.nextButtonDisposable.clear()
        answered.subscribe { parent.binding?.btnNext?.isEnabled = it }.addTo(parent.nextButtonDisposable)
        parent.binding?.let { it.progressBar.setProgress(it.viewPager.currentItem + 1) }
    }

    /** Calls show with the question of the slug once the questionnaire has loaded it. */
    protected fun onQuestion(slug: String, show: (SproutQuestionResponse) -> Unit) {
        questionnaire.questions().subscribe({ questions -> questions[slug]?.let(show) }, { it.printStackTrace() })
            .addTo(disposables())
    }

    protected fun fillOptions(group: RadioGroup, question: SproutQuestionResponse, onChecked: (Int) -> Unit) {
        group.removeAllViews()
        question.options.orEmpty().sortedBy { it.order ?: 0 }.forEach { option ->
            group.addView(RadioButton(group.context).apply {
                id = option.id ?: View.generateViewId()
                text = option.text
            })
        }
        // Unchecking (clearCheck) reports the option unchecked too, so only a checked option is an answer.
        group.setOnCheckedChangeListener { _, checkedId -> if (group.findViewById<RadioButton>(checkedId)?.isChecked == true) onChecked(checkedId) }
    }

    protected fun onText(field: EditText, onChanged: (String) -> Unit) {
        field.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = onChanged(s?.toString().orEmpty().trim())
        })
    }
}

/** Other names the wellness screen checks the questionnaire's pages by. */
typealias QuestionnaireHealthFragment = QuestionnaireBaseFragment
typealias QuestionnaireLifestyleFragment = QuestionnaireBaseFragment
typealias QuestionnaireGoalFragment = QuestionnaireBaseFragment
typealias QuestionnaireSectionFragment = QuestionnaireBaseFragment

/** The device connection page that the wellness screen closes on back. */
typealias DeviceConnectFragment = com.am.aspen.page.deviceconnect.DeviceConnectSelectionFragment

class QuestionnaireStartFragment : QuestionnaireBaseFragment() {

    class PageModel {
        var gender = GenderAnswer(null, null)
    }

    val viewModel = PageModel()

    override fun hasAnswer() = viewModel.gender.genderOptionId != null && viewModel.gender.dateOfBirth != null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentQuestionnaireDobBinding.inflate(inflater, container, false)
        onQuestion(QuestionnaireViewModel.SLUG_GENDER) { question ->
            binding.tvTitle.text = question.text
            fillOptions(binding.rgGender, question) { viewModel.gender = viewModel.gender.copy(genderOptionId = it); answerChanged() }
        }
        onText(binding.etDob) { viewModel.gender = viewModel.gender.copy(dateOfBirth = it.ifEmpty { null }); answerChanged() }
        return binding.root
    }
}

class ChoiceQuestionFragment : QuestionnaireBaseFragment() {

    class PageModel {
        var questionPayload: QuestionPayload? = null
        val checkedState = MutableLiveData(false)

        fun resetAnswer(clear: Boolean) {
            if (clear) questionPayload = null
            checkedState.value = questionPayload != null
        }
    }

    val viewModel = PageModel()

    override fun hasAnswer() = viewModel.questionPayload != null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentQuestionnaireExerciseBinding.inflate(inflater, container, false)
        options = binding.rgOptions
        onQuestion(QuestionnaireViewModel.SLUG_EXERCISE) { question ->
            binding.tvTitle.text = question.text
            fillOptions(binding.rgOptions, question) { optionId ->
                viewModel.questionPayload = QuestionPayload(question.id.orEmpty(), listOf(optionId))
                viewModel.checkedState.value = true
                answerChanged()
            }
        }
        return binding.root
    }
}

class MultiChoiceQuestionFragment : QuestionnaireBaseFragment() {

    class PageModel {
        val chosen = LinkedHashSet<Int>()
        var questionId: String = ""
        val checkedState = MutableLiveData(false)

        val questionPayloads: List<QuestionPayload>
            get() = if (chosen.isEmpty()) emptyList() else listOf(QuestionPayload(questionId, chosen.toList()))
    }

    val viewModel = PageModel()

    override fun hasAnswer() = viewModel.chosen.isNotEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentQuestionnaireWellbeingIntroBinding.inflate(inflater, container, false)
        onQuestion(QuestionnaireViewModel.SLUG_MOOD) { question ->
            binding.tvTitle.text = question.text
            viewModel.questionId = question.id.orEmpty()
            binding.llOptions.removeAllViews()
            question.options.orEmpty().sortedBy { it.order ?: 0 }.forEach { option ->
                binding.llOptions.addView(CheckBox(binding.llOptions.context).apply {
                    text = option.text
                    setOnCheckedChangeListener { _, checked ->
                        val id = option.id ?: return@setOnCheckedChangeListener
                        if (checked) viewModel.chosen.add(id) else viewModel.chosen.remove(id)
                        viewModel.checkedState.value = viewModel.chosen.isNotEmpty()
                        answerChanged()
                    }
                })
            }
        }
        return binding.root
    }
}

/** The smoking page: never, quit or smoking; the next page (height) is skipped for non-smokers, so height is not required. */
class QuestionnaireStepFragment : QuestionnaireBaseFragment() {

    class PageModel {
        var selectedChoice: QuestionnaireSmokingOption = QuestionnaireSmokingOption.CHOICE_UNSELECTED

        fun clearChoice() {
            selectedChoice = QuestionnaireSmokingOption.CHOICE_UNSELECTED
        }
    }

    val viewModel = PageModel()

    override fun hasAnswer() = viewModel.selectedChoice != QuestionnaireSmokingOption.CHOICE_UNSELECTED

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentQuestionnaireSmokingBinding.inflate(inflater, container, false)
        options = binding.rgOptions
        onQuestion(QuestionnaireViewModel.SLUG_SMOKING) { question ->
            binding.tvTitle.text = question.text
            fillOptions(binding.rgOptions, question) { optionId ->
                viewModel.selectedChoice = QuestionnaireSmokingOption.entries.firstOrNull { it.id == optionId }
                    ?: QuestionnaireSmokingOption.CHOICE_UNSELECTED
                answerChanged()
            }
        }
        return binding.root
    }
}

/** A page whose answer is a number typed in. */
abstract class TypedAnswerFragment(private val slug: String) : QuestionnaireBaseFragment() {

    class PageModel {
        var answer: String? = null
    }

    val viewModel = PageModel()
    private var field: EditText? = null

    protected fun bind(title: android.widget.TextView, input: EditText) {
        field = input
        onQuestion(slug) { question -> title.text = question.text }
        onText(input) { viewModel.answer = it.ifEmpty { null }; answerChanged() }
    }

    fun resetAnswer() {
        viewModel.answer = null
        field?.setText("")
    }
}

class NumberQuestionFragment : TypedAnswerFragment(QuestionnaireViewModel.SLUG_HEIGHT) {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentQuestionnaireHeightBinding.inflate(inflater, container, false)
        bind(binding.tvTitle, binding.etValue)
        return binding.root
    }
}

class AlcoholQuestionFragment : TypedAnswerFragment(QuestionnaireViewModel.SLUG_ALCOHOL) {
    /** The drinks count only for members who smoke or quit (see QuestionnaireViewModel), so only they need an answer. */
    override fun hasAnswer() = questionnaire.questionnaireState.value?.hasSmoked != true || viewModel.answer != null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentQuestionnaireSmokingFollowUpBinding.inflate(inflater, container, false)
        bind(binding.tvTitle, binding.etValue)
        return binding.root
    }
}

/** The last page, sleep: its answer is the chosen option's id. */
class ProgressQuestionFragment : QuestionnaireBaseFragment() {

    class PageModel {
        var answer: String? = null
    }

    val viewModel = PageModel()
    private var group: RadioGroup? = null

    override fun hasAnswer() = viewModel.answer != null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentQuestionnaireSleepBinding.inflate(inflater, container, false)
        group = binding.rgOptions
        onQuestion(QuestionnaireViewModel.SLUG_SLEEP) { question ->
            binding.tvTitle.text = question.text
            fillOptions(binding.rgOptions, question) { viewModel.answer = it.toString(); answerChanged() }
        }
        return binding.root
    }

    fun resetAnswer() {
        viewModel.answer = null
        group?.clearCheck()
    }
}
