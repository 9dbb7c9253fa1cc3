/*
 * The Compose pieces of the post-register questionnaire's pages: the progress bar, the page picture,
 * the options (shown selected or not), the next and submit buttons, the sliders, and each page's own
 * texts. The pages name the same piece in several ways (a progress bar is QuestionnaireProgressBar,
 * ProgressBar, ProgressIndicator, PageProgressItem, LsProgressBar or TravelDocItem.progressBar); every
 * such name here draws through the one private implementation of its piece.
 */
package com.am.aspen.questionnaire

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import goal.RecommendedGoal
import localization.LocalizedStrings

/**
 * The one tint of the questionnaire pieces: ProgressLine's bar, and a selected OptionRow's border
 * and mark. Changing it changes all three together.
 */
private val Accent = Color(0xFF2FA5A5)

// ---- the one implementation of each piece ----

@Composable
private fun ProgressLine(progress: Float) {
    // The bar is drawn clamped to 0..1. A view model's progress of page / PAGES, e.g. 12 / 12 =
    // 1.0, fills it. A value above 1 stays full and a negative one stays empty.
    LinearProgressIndicator(progress = { progress.coerceIn(0f, 1f) }, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), color = Accent)
}

@Composable
private fun Picture(resId: Int, size: Int = 96) {
    // No content description, so accessibility services treat the picture as decorative. The size
    // is a square in dp: 96 by default, 48 for CheckIcon and 40 for a goal's icon.
    Image(painter = painterResource(resId), contentDescription = null, modifier = Modifier.size(size.dp))
}

@Composable
private fun OptionRow(text: String, selected: Boolean, onClick: () -> Unit) {
    // The whole surface takes the tap, so a touch anywhere on the row calls onClick. Selected rows
    // get a 2 dp accent border, others a 1 dp light gray one.
    Surface(
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(if (selected) 2.dp else 1.dp, if (selected) Accent else Color.LightGray),
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)
    ) {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // The text takes all the width the mark leaves, so the mark always sits at the row's
            // right end.
            Text(text, modifier = Modifier.weight(1f), fontWeight = if (selected) FontWeight.Medium else FontWeight.Normal)
            // The mark in the accent colour appears only on a selected row; an unselected row has
            // just its text.
            if (selected) Text("\u2713", color = Accent)
        }
    }
}

@Composable
private fun ActionButton(text: String, enabled: Boolean, onClick: () -> Unit) {
    // When enabled is false the button is drawn disabled and ignores taps. A page can keep Next
    // off until its selectedList is not empty.
    Button(onClick = onClick, enabled = enabled, modifier = Modifier.fillMaxWidth().padding(16.dp)) { Text(text) }
}

@Composable
private fun TextBlock(key: String, size: Int = 15, weight: FontWeight = FontWeight.Normal) {
    // The key is looked up in LocalizedStrings at each composition, and size is in sp. The page
    // texts below pass 20 bold for titles, the default 15 for subtitles and 13 for footers.
    Text(LocalizedStrings.getString(key), fontSize = size.sp, fontWeight = weight, modifier = Modifier.padding(vertical = 4.dp))
}

/**
 * The slider is controlled by its caller. The thumb only moves if onValueChange feeds the new
 * value back into value, e.g. through a view model's setCurrentValue and its LiveData. onFinished
 * may be null.
 */
@Composable
private fun ValueSlider(value: Float, onValueChange: (Float) -> Unit, start: String, end: String,
                        range: ClosedFloatingPointRange<Float>, onFinished: (() -> Unit)?) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        // The full name is needed because this package declares its own Slider. A bare call would
        // resolve to that one, not to material3's.
        androidx.compose.material3.Slider(value = value, onValueChange = onValueChange, valueRange = range, onValueChangeFinished = onFinished)
        // SpaceBetween puts start at the left edge and end at the right, under the two ends of the
        // track.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(start)
            Text(end)
        }
    }
}

// ---- progress ----

@Composable
fun QuestionnaireProgressBar(progress: Float) = ProgressLine(progress)

/**
 * Every progress name draws the same bar and expects the same 0..1 fraction.
 */
@Composable
fun ProgressBar(progress: Float) = ProgressLine(progress)

@Composable
fun ProgressIndicator(progress: Float) = ProgressLine(progress)

@Composable
fun PageProgressItem(progress: Float) = ProgressLine(progress)

@Composable
fun LsProgressBar(progress: Float) = ProgressLine(progress)

// ---- pictures ----

@Composable
fun QuestionnaireHeaderImage(resId: Int) = Picture(resId)

@Composable
fun IllustrationIcon(resId: Int) = Picture(resId)

/**
 * drawable wins when given; otherwise it takes iconId, so callers may name either one.
 */
@Composable
fun QuestionnaireImage(iconId: Int = 0, drawable: Int = iconId) = Picture(drawable)

@Composable
fun TopIcon(resId: Int) = Picture(resId)

@Composable
fun LsIcon(resId: Int) = Picture(resId)

/**
 * The ColumnScope receiver only lets the call be written inside a Column. The scope is unused and
 * the picture is the same as LsIcon's.
 */
@Composable
fun ColumnScope.LsIcon(resId: Int) = Picture(resId)

@Composable
fun ColumnScope.QuestionnaireImage(iconId: Int = 0, drawable: Int = iconId) = Picture(drawable)

@Composable
fun CheckIcon(id: Int) = Picture(id, 48)

/**
 * The score is drawn as text, so a getScore of "-" for a missing assessment shows as is.
 */
@Composable
fun ScoreIcon(resId: Int, score: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Picture(resId)
        Text(score, fontSize = 32.sp, fontWeight = FontWeight.Bold)
    }
}

// ---- options ----

@Composable
fun SelectedOption(text: String, onClick: () -> Unit) = OptionRow(text, true, onClick)

/**
 * Each Selected and Unselected pair differs only in the flag passed to OptionRow. A page chooses
 * between them by whether the option's text is in selectedList.
 */
@Composable
fun UnselectedOption(text: String, onClick: () -> Unit) = OptionRow(text, false, onClick)

@Composable
fun SelectedOptionItem(description: String, onClick: () -> Unit) = OptionRow(description, true, onClick)

@Composable
fun UnselectedOptionItem(description: String, onClick: () -> Unit) = OptionRow(description, false, onClick)

@Composable
fun SelectedItem(content: String, onSelect: () -> Unit) = OptionRow(content, true, onSelect)

@Composable
fun UnselectedItem(content: String, onSelect: () -> Unit) = OptionRow(content, false, onSelect)

@Composable
fun SelectedRow(text: String, onClicked: () -> Unit) = OptionRow(text, true, onClicked)

@Composable
fun NormalRow(text: String, onClicked: () -> Unit) = OptionRow(text, false, onClicked)

@Composable
fun QAItemSelected(text: String, onClick: () -> Unit) = OptionRow(text, true, onClick)

@Composable
fun QAItemUnSelected(text: String, onClick: () -> Unit) = OptionRow(text, false, onClick)

// ---- buttons ----

/** Called as NextButton(text, enabled) { }, NextButton(title = , isEnable = ) { } or NextButton(text = , onClick = ). */
@Composable
fun NextButton(text: String = "", enabled: Boolean = true, title: String? = null, isEnable: Boolean? = null, onClick: () -> Unit) =
    ActionButton(title ?: text, isEnable ?: enabled, onClick)

/**
 * title, when given, replaces text. Unlike NextButton, enabled has only one name here.
 */
@Composable
fun QuestionnaireButton(text: String = "", isEnabled: Boolean = true, title: String? = null, onClick: () -> Unit) =
    ActionButton(title ?: text, isEnabled, onClick)

@Composable
fun BottomButton(text: String, enabled: Boolean = true, onClick: () -> Unit) = ActionButton(text, enabled, onClick)

@Composable
fun QuestionnaireNextButton(text: String, enabled: Boolean = true, onClick: () -> Unit) = ActionButton(text, enabled, onClick)

@Composable
fun PageNextItem(text: String, enable: Boolean = true, onClick: () -> Unit) = ActionButton(text, enable, onClick)

@Composable
fun LsButton(text: String, enabled: Boolean = true, onClick: () -> Unit) = ActionButton(text, enabled, onClick)

// ---- sliders ----

@Composable
fun QuestionnaireSlider(
    currentValue: Float,
    onCurrentValueChange: (Float) -> Unit,
    minIcon: String = "",
    maxIcon: String = "",
    leadingText: String = minIcon,
    tailingText: String = maxIcon,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    onRelease: (() -> Unit)? = null,
    onValueChangeFinished: (() -> Unit)? = onRelease
) = ValueSlider(currentValue, onCurrentValueChange, leadingText, tailingText, valueRange, onValueChangeFinished)

/**
 * amountRange has no default here. QuestionnaireSlider instead defaults to 0..1, which a slider
 * view model with a max such as 50 must override.
 */
@Composable
fun Slider(
    currentValue: Float,
    onCurrentValueChange: (Float) -> Unit,
    startLabel: String,
    endLabel: String,
    amountRange: ClosedFloatingPointRange<Float>,
    onCurrentValueChangeFinished: (() -> Unit)? = null
) = ValueSlider(currentValue, onCurrentValueChange, startLabel, endLabel, amountRange, onCurrentValueChangeFinished)

// ---- texts of the pages ----

@Composable
fun Spacer24x() = Spacer(Modifier.height(24.dp))

/**
 * Unlike the TextBlock pieces, this one is given its text directly, not a key.
 */
@Composable
fun SectionTitle(text: String) = Text(text, fontSize = 18.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(vertical = 8.dp))

/**
 * Each page text reads one fixed key, looked up anew at each composition.
 */
@Composable
fun QuestionnaireTitle() = TextBlock("post_register_questionnaire_page_one_title", 20, FontWeight.Bold)

@Composable
fun QuestionnaireSubtitle() = TextBlock("post_register_questionnaire_page_one_subtitle")

@Composable
fun QuestionnaireFooter() = TextBlock("post_register_questionnaire_page_one_footer", 13)

@Composable
fun PointAway2Text() = TextBlock("post_register_questionnaire_page_four_title", 20, FontWeight.Bold)

@Composable
fun GlassesCheckBoxText() = TextBlock("post_register_questionnaire_page_four_footer", 13)

@Composable
fun headerContent() = TextBlock("post_register_questionnaire_page_five_title", 20, FontWeight.Bold)

@Composable
fun footerContent() = TextBlock("post_register_questionnaire_page_five_footer", 13)

@Composable
fun AlcoholQuestionTitle() = TextBlock("post_register_questionnaire_page_two_title", 20, FontWeight.Bold)

@Composable
fun AlcoholQuestionDescription() = TextBlock("post_register_questionnaire_page_two_subtitle")

@Composable
fun QuestionnairePageElevenTitle() = TextBlock("post_register_questionnaire_page_eleven_title", 20, FontWeight.Bold)

@Composable
fun QuestionnairePageElevenSubtitle() = TextBlock("post_register_questionnaire_page_eleven_subtitle")

@Composable
fun QuestionnairePageElevenFooter() = TextBlock("post_register_questionnaire_page_eleven_footer", 13)

/**
 * Page eight's pieces grouped under one object, called as QuestionnaireSingletons.headerItem() and
 * so on.
 */
object QuestionnaireSingletons {
    @Composable
    fun headerItem() = TextBlock("post_register_questionnaire_page_eight_title", 20, FontWeight.Bold)

    @Composable
    fun separatorItem() = Spacer(Modifier.height(12.dp))

    @Composable
    fun footerItem() = TextBlock("post_register_questionnaire_page_eight_footer", 13)
}

/**
 * Page three's texts are held as lambdas with a LazyItemScope receiver. That lets them be passed
 * straight in as the content of a lazy list's items.
 */
object QuestionnaireSitItems {
    val title: @Composable LazyItemScope.() -> Unit = { TextBlock("post_register_questionnaire_page_three_title", 20, FontWeight.Bold) }
    val description: @Composable LazyItemScope.() -> Unit = { TextBlock("post_register_questionnaire_page_three_subtitle") }
}

/** The pieces the later pages reach through one name. */
object TravelDocItem {
    @Composable
    fun progressBar(progress: Float) = ProgressLine(progress)

    /**
     * The scope parameter only matches how callers pass it; it is not used.
     */
    @Composable
    fun icon(scope: ColumnScope, resId: Int) = Picture(resId)

    @Composable
    fun selectedOption(text: String, onClick: () -> Unit) = OptionRow(text, true, onClick)

    @Composable
    fun option(text: String, onClick: () -> Unit) = OptionRow(text, false, onClick)

    @Composable
    fun selectedItem(text: String, onClick: () -> Unit) = OptionRow(text, true, onClick)

    @Composable
    fun unselectedItem(text: String, onClick: () -> Unit) = OptionRow(text, false, onClick)

    @Composable
    fun nextButton(label: String, enabled: Boolean, onClick: () -> Unit) = ActionButton(label, enabled, onClick)

    @Composable
    fun button(text: String, onClick: () -> Unit) = ActionButton(text, true, onClick)

    @Composable
    fun submitButton(text: String, enabled: Boolean, onClick: () -> Unit) = ActionButton(text, enabled, onClick)

    /**
     * The range is fixed at 0..100, the same as the max of page ten's slider view model.
     */
    @Composable
    fun slider(sliderPosition: Float, valueChange: (Float) -> Unit, leftLabel: String, rightLabel: String, onValueChangeFinished: (() -> Unit)? = null) =
        ValueSlider(sliderPosition, valueChange, leftLabel, rightLabel, 0f..100f, onValueChangeFinished)
}

// ---- the result page ----

@Composable
fun ScoreRewardCard(score: String, miles: String, subtitle: String) {
    // The card shows the subtitle, then the score line in bold, then the miles line.
    Surface(shape = RoundedCornerShape(12.dp), border = BorderStroke(1.dp, Color.LightGray), modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(subtitle)
            // The score goes into the localized template by replacing its {{value}} placeholder. A
            // template without it is shown unchanged; the miles line below works the same way.
            Text(LocalizedStrings.getString("post_register_questionnaire_complete_score").replace("{{value}}", score), fontWeight = FontWeight.Bold)
            Text(LocalizedStrings.getString("post_register_questionnaire_complete_miles").replace("{{value}}", miles))
        }
    }
}

@Composable
fun RecommendedGoals(recommendations: List<RecommendedGoal>) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // One row per goal, in list order; an empty list draws an empty column. getRecommendations
        // gives water first, then sleep for a score under 55.
        recommendations.forEach { goal ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The goal's icon at 40 dp, beside its name and its description in smaller text.
                Picture(goal.iconRes, 40)
                Column(modifier = Modifier.padding(start = 12.dp)) {
                    Text(goal.name, fontWeight = FontWeight.Medium)
                    Text(goal.description, fontSize = 13.sp)
                }
            }
        }
    }
}
