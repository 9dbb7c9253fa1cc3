/*
 * Acts as a routing screen: it reads the launch extras, forwards to the matching AspenMainActivity
 * start method and closes itself. When no extra matches, it asks AspenActivityViewModel to
 * retrieve status and waits. The view model's streams drive the rest: loading state toggles the
 * dialog, and the main-page, goal-page, consent and finish events each start the next screen or
 * simply finish. Subscriptions are made in onCreate before routing, and the handlers read
 * entryType and goal as set from the intent.
 */
package com.am.aspen.page

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.am.aspen.R
import com.am.aspen.constant.Constants
import com.am.aspen.databinding.ActivityAspenEntryBinding
import com.am.aspen.extension.availableGoalsFrom
import com.am.aspen.extension.challengeFrom
import com.am.aspen.extension.entryTypeFrom
import com.am.aspen.extension.goalFrom
import com.am.aspen.extension.personalChallengeEntryTypeFrom
import com.am.aspen.extension.personalChallengeListingFrom
import com.am.aspen.extension.preselectedPageFrom
import com.am.aspen.model.response.PersonalChallenge
import com.am.aspen.model.response.SproutRecommendedChallenge
import com.am.aspen.page.base.BaseActivity
import com.am.aspen.viewmodel.AspenActivityViewModel
import com.am.amlmobile.core.EventLogger
import com.jallenex.lsMobile.lsUicomponent.view.loadingindicator.LoadingDialog
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class AspenEntryActivity : BaseActivity() {

    companion object {
        const val GOAL_SELECTION_AVAILABLE_GOAL = "GOAL_SELECTION_AVAILABLE_GOAL"
        const val GO_TO_GOAL_PAGE = "GO_TO_GOAL_PAGE"
        const val ASPEN_ENTRY_TYPE = "ASPEN_ENTRY_TYPE"
        const val PERSONAL_CHALLENGE = "PERSONAL_CHALLENGE"
        const val PERSONAL_CHALLENGE_ENTRY_TYPE = "PERSONAL_CHALLENGE_ENTRY_TYPE"
        const val PERSONAL_CHALLENGE_LISTING = "PERSONAL_CHALLENGE_LISTING"
        const val PERSONAL_CHALLENGE_LISTING_PRESELECTED_TYPE = "PERSONAL_CHALLENGE_LISTING_PRESELECTED_TYPE"
        const val IS_FROM_ONBOARDING = "IS_FROM_ONBOARDING"
    }

    /**
     * These are defaults only; onCreate overwrites each field from the intent, and the chain of
     * branches there reads them in a fixed priority.
     */
    private var availableGoalList: ArrayList<SproutRecommendedChallenge>? = null
    private var challenge: PersonalChallenge? = null
    private var personalChallengeEntryType: Constants.PersonalChallengeListingType? = Constants.PersonalChallengeListingType.DASHBOARD
    private var personalChallengeListing = false
    private var personalChallengeListingPreselectedPage = Constants.PersonalChallengeListingType.JOINED



    /**
     * Used as the context for setContentView and every AspenMainActivity start call; it is
     * assigned only by the inject call in onCreate.
     */
    @Inject
    lateinit var activity: AppCompatActivity
    lateinit var binding: ActivityAspenEntryBinding

    @Inject
    lateinit var activityViewModel: AspenActivityViewModel

    @Inject
    lateinit var loadingDialog: LoadingDialog

    @Inject
    lateinit var logger: EventLogger

    /**
     * Readable from outside but set only from the intent in onCreate; the main-page and consent
     * handlers pass on whatever value it holds when their event arrives.
     */
    var entryType: Constants.AspenEntryType = Constants.AspenEntryType.PRE_REGISTER
        private set

    var goal: Int? = null
        private set

    /**
     * Each subscription goes into disposables(); an error is only printed, so a failing stream
     * ends quietly without closing the screen.
     */
    private fun observeEvents() {
        activityViewModel.loadingState()
                .subscribe({ isLoading ->
                    if (isLoading) loadingDialog.show() else loadingDialog.dismiss()
                }, {
                    it.printStackTrace()
                })
                .addTo(disposables())

        activityViewModel.mainPageEvent()
                .subscribe({ showDialog ->
                    logger.log("show_aspen_main_page")
                    // The event's Boolean chooses the policies dialog, while the migration dialog
                    // is always requested here, unlike on the consent path below.
                    AspenMainActivity.startWithConsent(activity, hasConsent = true, hasHealthScore = showDialog, entryType = entryType)
                    finish()
                }, {
                    it.printStackTrace()
                })
                .addTo(disposables())

        activityViewModel.goalPageEvent()
                .subscribe({
                    logger.log("show_aspen_goal_page")
                    // When this follows the retrieveStatus call in onCreate, goal is null, since a
                    // non-null goal would have routed directly instead.
                    AspenMainActivity.startWithGoal(activity, goal)
                    finish()
                }, {
                    it.printStackTrace()
                }).addTo(disposables())

        activityViewModel.consentEvent()
                .subscribe({
                    logger.log("show_get_member_consent")
                    AspenMainActivity.startWithConsent(activity, hasConsent = false, hasHealthScore = false, entryType = entryType)
                    finish()
                }, {
                    it.printStackTrace()
                })
                .addTo(disposables())

        activityViewModel.finishEvent()
                .subscribe({
                    logger.log("finish_aspen_page")
                    finish()
                }, {
                    it.printStackTrace()
                }).addTo(disposables())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first because the lateinit fields, including activity, are read from
        // here on and would throw if still unset.
        activityComponent().inject(this)

        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(activity, R.layout.activity_aspen_entry)
        // Subscribing before any routing means the handlers exist by the time retrieveStatus can
        // emit.
        observeEvents()

        intent.availableGoalsFrom()?.let { availableGoalList = it }
        challenge = intent.challengeFrom()
        goal = intent.goalFrom()
        entryType = intent.entryTypeFrom()
        personalChallengeEntryType = intent.personalChallengeEntryTypeFrom()
        personalChallengeListing = intent.personalChallengeListingFrom()
        personalChallengeListingPreselectedPage = intent.preselectedPageFrom()

        // Route to the target page based on the intent extras
        if (entryType == Constants.AspenEntryType.GOOGLE_FIT_DISCONNECTION) {
            // The Google Fit disconnection type wins over all other extras; for example, an intent
            // that also carries a goal still goes to startWithConsent with only entryType set.
            logger.log("open_google_fit_disconnection_page")
            AspenMainActivity.startWithConsent(activity, entryType = entryType)
            finish()
        } else {

            if (availableGoalList != null) {
                logger.log("open_goal_selection")
                AspenMainActivity.startWithAvailableGoals(activity, availableGoalList!!)
                finish()

            } else if (challenge != null && personalChallengeEntryType != null) {

                if (challenge != null && personalChallengeEntryType != null) {
                    logger.log("open_personal_challenge_detail")
                    AspenMainActivity.startWithPersonalChallenge(activity, challenge!!, personalChallengeEntryType!!)
                    finish()
                }

            } else if (personalChallengeListing) {
                logger.log("open_personal_challenge_listing")
                AspenMainActivity.startPersonalChallengeListing(activity, personalChallengeListingPreselectedPage)
                finish()

            } else if (goal != null) {
                logger.log("open_daily_goal")
                AspenMainActivity.startWithGoal(activity, goal)
                finish()

            } else {
                logger.log("retrieve_status")
                // No extra matched, so the activity stays open until a main-page, goal-page,
                // consent or finish event finishes it.
                activityViewModel.retrieveStatus()
            }
        }
    }
}
