/*
 * Shows a horizontal strip of personal challenge cards from a dashboard response, with fallback
 * panels when no challenges exist or the data is missing. The view is injected from its context's
 * component at construction and registers with the activity's lifecycle. On ON_CREATE it builds
 * the adapter and layout manager, wires the view-all and start buttons, and subscribes to the view
 * model's streams, which open dialogs and forward points and flags to the landing view model.
 * setup() can be called repeatedly to pick one of three visibility states. It must not reach a
 * non-empty list before ON_CREATE, because the adapter is only assigned there.
 */
package com.am.aspen.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import com.am.amlmobile.core.AppLogger
import com.am.aspen.constant.Constants.AspenPersonalChallengeStatus
import com.am.aspen.constant.Constants.PersonalChallengeListingType
import com.am.aspen.dagger.AspenComponentProvider
import com.am.aspen.databinding.ViewAspenPersonalChallengeBinding as AspenPersonalChallengeViewBinding
import com.am.aspen.page.AspenDialogs
import com.am.aspen.page.personalchallenge.adapter.PersonalChallengeAdapter
import com.am.aspen.page.personalchallenge.adapter.PersonalChallengeItem
import com.am.aspen.viewmodel.AspenLandingViewModel
import com.am.aspen.viewmodel.AspenPersonalChallengeViewModel
import com.jallenex.lsMobile.lsUicomponent.util.ClickBinder
import model.PersonalChallengeDashboard
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import kotlin.math.floor

class AspenPersonalChallengeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), LifecycleObserver {

    /**
     * Inflated with attachToRoot true, so the layout's children become children of this
     * LinearLayout.
     */
    private val binding = AspenPersonalChallengeViewBinding.inflate(LayoutInflater.from(context), this, true)
    @Inject
    lateinit var appCompatActivity: AppCompatActivity

    @Inject
    lateinit var viewModel: AspenPersonalChallengeViewModel

    @Inject
    lateinit var landingViewModel: AspenLandingViewModel

    /**
     * The same container is handed to the adapter and receives every subscription made in
     * observeViewModel, so they share one lifetime.
     */
    @Inject
    lateinit var disposable: CompositeDisposable

    /**
     * Assigned only in initView; using it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: PersonalChallengeAdapter

    init {
        (context as AspenComponentProvider).component().inject(this)
        appCompatActivity.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun initView() {
        adapter = PersonalChallengeAdapter(context, disposable)
        adapter.bindViewModel(viewModel)
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.setLayoutManager(
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        )
        // The listing type is chosen when the click happens, from whatever challenges the view
        // model holds at that moment.
        binding.setOnViewAllClickListener { navigateToListing(it) }

        ClickBinder.bindClick(binding.btnStart) {
            // Wrapped so that a failure while opening the history listing is logged and printed
            // instead of propagating out of the click handler.
            runCatching {
                AspenDialogs.openListing(appCompatActivity, PersonalChallengeListingType.HISTORY)
            }.onFailure { error ->
                AppLogger.log(this, "AspenPersonalChallengeView#initView#btnStart error!!!" + error.message)
                error.printStackTrace()
            }
        }
        observeViewModel()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onStopListen() {
        AppLogger.log(this, "checkViewOnLifeCycleEventDESTORY")
        disposable.clear()
    }

    fun observeViewModel() {
        // Emitted items are asserted non-null before being opened as a dashboard-sourced
        // challenge.
        viewModel.challengeClicks.subscribe { item ->
            AspenDialogs.openChallenge(appCompatActivity, item!!, PersonalChallengeListingType.DASHBOARD)
        }.addTo(disposable)

        viewModel.pointsUpdates.subscribe { point ->
            AspenDialogs.showPoints(appCompatActivity, point!!)
            // The landing data is refreshed after the points dialog is shown, so that other
            // sections reflect the new points.
            landingViewModel.refresh()
        }.addTo(disposable)

        // Relays each visibility flag unchanged to the landing view model's subject.
        viewModel.landingFlags.subscribe { isVisible ->
            landingViewModel.landingFlagSubject.onNext(isVisible)
        }.addTo(disposable)
    }

    private fun navigateToListing(aView: View) {
        // Branch order matters. An empty list gives HISTORY, a list with any joined challenge
        // gives JOINED, and anything else, including a null list, gives AVAILABLE. For example,
        // [joined=false, joined=true] gives JOINED.
        val listingType = when {
            viewModel.challenges?.isEmpty() == true -> {
                PersonalChallengeListingType.HISTORY
            }
            viewModel.challenges?.any { challenge -> challenge.isJoined == true } == true -> {
                PersonalChallengeListingType.JOINED
            }
            else -> {
                PersonalChallengeListingType.AVAILABLE
            }
        }

        AspenDialogs.openListing(appCompatActivity, listingType)
    }

    fun setup(dataModel: PersonalChallengeDashboard) {
        val personalChallengeList = mutableListOf<PersonalChallengeItem>()
        // The view model receives the raw list, which may be null, before the UI is built, so
        // navigateToListing works from the same data.
        viewModel.updateChallenges(dataModel.response?.challenges)

        // There are three outcomes: a null list shows the unavailable panel, an empty list shows
        // coming soon with view-all kept visible, and a non-empty list shows the cards.
        dataModel.response?.challenges?.let { challenges ->
            if (challenges.isNotEmpty()) {
                challenges.forEach { challenge ->
                    val status = when{
                        // Completed takes precedence, so a challenge that is both completed and
                        // joined is shown as COMPLETED.
                        challenge.isCompleted == true -> AspenPersonalChallengeStatus.COMPLETED
                        challenge.isJoined == true -> AspenPersonalChallengeStatus.JOINED
                        else -> AspenPersonalChallengeStatus.AVAILABLE
                    }

                    // Challenges with a null id are skipped, so the card list can be shorter than
                    // the response. If every id is null, the list stays visible but empty.
                    challenge.challengeId?.toInt()?.let { id ->
                        val item = PersonalChallengeItem(
                            id = id,
                            activityTitle = challenge.activityName.orEmpty(),
                            challengeTitle = challenge.challengeName.orEmpty(),
                            daysLeft = challenge.challengeDaysLeft ?: 0,
                            rate = challenge.earnRate.orEmpty(),
                            description = challenge.challengeInstruction.orEmpty(),
                            image = challenge.challengeImageURL.orEmpty(),
                            status = status,
                            currentValue = floor(challenge.currentValue ?: 0.0).toInt(),
                            targetValue = challenge.maxValue ?: 0,
                            valuePlurals = challenge.unit.orEmpty(),
                            valueSingular = challenge.unitSingular.orEmpty(),
                            expiredDate = challenge.endDate.orEmpty()
                        )
                        personalChallengeList.add(item)
                    }
                }

                binding.btnViewAll.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.VISIBLE
                binding.aspenPersonalChallengeComingSoon.visibility = View.GONE
                binding.aspenPersonalChallengeUnavailable.visibility = View.GONE

                adapter.submitItems(personalChallengeList)
            } else {
                binding.btnViewAll.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
                binding.aspenPersonalChallengeComingSoon.visibility = View.VISIBLE
                binding.aspenPersonalChallengeUnavailable.visibility = View.GONE
            }
        } ?: showUnavailable()
    }

    fun showUnavailable() {
        // View-all is hidden here as well, unlike the coming-soon state.
        binding.btnViewAll.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
        binding.aspenPersonalChallengeComingSoon.visibility = View.GONE
        binding.aspenPersonalChallengeUnavailable.visibility = View.VISIBLE
    }
}
