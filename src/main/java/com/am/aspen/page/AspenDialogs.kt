/*
 * The doors into the wellness module. The app's landing screen opens it with openLanding (an eligible
 * member), openWithEntryType (a deep link) or openUnavailable (anyone else); the module's own views
 * open its pages and messages through the same calls. Every page goes through AspenEntryActivity with
 * the extras it reads, so it routes the same way whichever door was used. The first door used makes the
 * module's AppContainer.
 */
package com.am.aspen.page

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.am.aspen.AppContainer
import com.am.aspen.constant.Constants
import com.am.aspen.model.response.PersonalChallenge
import com.am.aspen.model.response.SproutRecommendedChallenge
import com.am.aspen.questionnaire.PostRegisterQuestionnaireActivity
import localization.LocalizedStrings

object AspenDialogs {

    private fun entry(context: Context): Intent {
        AppContainer.init(context)
        return Intent(context, AspenEntryActivity::class.java)
    }

    private fun start(context: Context, intent: Intent) {
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** The wellness landing: with no extra the entry screen asks the server where the member stands. */
    @JvmStatic
    fun openLanding(context: Context) = start(context, entry(context))

    @JvmStatic
    fun openWithEntryType(context: Context, entryType: Constants.AspenEntryType) =
        start(context, entry(context).putExtra(AspenEntryActivity.ASPEN_ENTRY_TYPE, entryType))

    /** For members the programme is not open to: the block alert. */
    @JvmStatic
    fun openUnavailable(context: Context) {
        AppContainer.init(context)
        start(context, Intent(context, AspenBlockAlertActivity::class.java))
    }

    @JvmStatic
    fun openAspenEntry(activity: AppCompatActivity, entryType: Constants.AspenEntryType) = openWithEntryType(activity, entryType)

    @JvmStatic
    fun startWellnessJourney(activity: AppCompatActivity) = openWithEntryType(activity, Constants.AspenEntryType.PRE_REGISTER)

    @JvmStatic
    fun showHealthScoreDetail(activity: AppCompatActivity) {
        AppContainer.init(activity)
        start(activity, Intent(activity, AspenHealthStatusActivity::class.java))
    }

    @JvmStatic
    fun openPostQuestionnaire(activity: AppCompatActivity) {
        // Each opening is a new pass through the pages, which start with nothing chosen: what an earlier pass left
        // (closed, or its Submit failed) is not sent with this one.
        AppContainer.init(activity).getAppComponent().postQuestionnaireRepo().reset()
        start(activity, Intent(activity, PostRegisterQuestionnaireActivity::class.java))
    }

    @JvmStatic
    fun openWaterPage(activity: AppCompatActivity) =
        start(activity, entry(activity).putExtra(AspenEntryActivity.GO_TO_GOAL_PAGE, Constants.RecommendationGoal.WATER.id))

    @JvmStatic
    fun showRecommendedChallenges(activity: AppCompatActivity, goals: ArrayList<SproutRecommendedChallenge>) =
        start(activity, entry(activity).putParcelableArrayListExtra(AspenEntryActivity.GOAL_SELECTION_AVAILABLE_GOAL, goals))

    /** The challenge listing, on the joined tab. */
    @JvmStatic
    fun showPersonalChallenges(activity: AppCompatActivity, challenges: ArrayList<PersonalChallenge>) =
        openListing(activity, Constants.PersonalChallengeListingType.JOINED)

    @JvmStatic
    fun openListing(activity: AppCompatActivity, preselected: Constants.PersonalChallengeListingType) =
        start(activity, entry(activity)
            .putExtra(AspenEntryActivity.PERSONAL_CHALLENGE_LISTING, true)
            .putExtra(AspenEntryActivity.PERSONAL_CHALLENGE_LISTING_PRESELECTED_TYPE, preselected))

    @JvmStatic
    fun openChallenge(activity: AppCompatActivity, challenge: PersonalChallenge, from: Constants.PersonalChallengeListingType) =
        start(activity, entry(activity)
            .putExtra(AspenEntryActivity.PERSONAL_CHALLENGE, challenge)
            .putExtra(AspenEntryActivity.PERSONAL_CHALLENGE_ENTRY_TYPE, from))

    @JvmStatic
    fun showQuestionnaireSubmitted(activity: AppCompatActivity) =
        showMessage(activity, LocalizedStrings.getString("post_register_questionnaire_submitted_message"))

    /** The miles a challenge earned, with the {{value}} of its text filled in. */
    @JvmStatic
    fun showPoints(activity: AppCompatActivity, points: Int) =
        showMessage(activity, LocalizedStrings.getString("personal_challenge_points_earned_message").replace("{{value}}", points.toString()))

    @JvmStatic
    fun showMessage(activity: AppCompatActivity, message: String) {
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(LocalizedStrings.getString("common_ok")) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
