/*
 * Builds the wellness dashboard that sits on a landing screen: a RelativeLayout that inflates its
 * own binding, pulls its collaborators from the host's component and ties itself to the host
 * activity's lifecycle. The ON_CREATE handler, subscribe, first wires click actions through
 * initView and then subscribes to the view model's streams, so view model emissions drive every
 * visible change. The Aspen status stream is the central switch: it picks which sections show and
 * reports readiness to the surrounding screen through shopLandingStatusSubject. startLanding and
 * refreshDashboard start loading and syncing, and all Rx subscriptions are collected in
 * disposable, which the ON_DESTROY handler acts on.
 */
package com.am.aspen.view

import analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.am.amlmobile.core.AppLogger
import com.am.aspen.AppContainer
import com.am.aspen.constant.Constants.AspenEntryType
import com.am.aspen.constant.Constants.AspenStatusType
import com.am.aspen.constant.Constants.RecommendationGoal
import com.am.aspen.constant.Constants.SproutSyncUseCase
import com.am.aspen.dagger.AspenComponentProvider
import com.am.aspen.databinding.ViewAspenLandingBinding as AspenLandingBinding
import com.am.aspen.extension.AspenExtensions
import com.am.aspen.page.AspenDialogs
import com.am.aspen.util.PreferencesUtils
import com.am.aspen.viewmodel.AspenLandingViewModel
import com.jallenex.lsMobile.lsUicomponent.util.ClickBinder
import com.jallenex.lsMobile.lsUicomponent.view.loadingindicator.LoadingDialog
import com.jallenex.mobile.uicomponent.lrp.statusmessage.CxLrpSnackbar
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import com.google.android.material.snackbar.Snackbar
import events.EventRegistry
import events.EventSender
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import tracking.TrackingEvent
import tracking.TrackingEventFactory

@Suppress("unused", "MemberVisibilityCanBePrivate")
@SuppressLint("CheckResult")
class AspenLandingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), LifecycleObserver {

    /**
     * Read in the init block right after injection, so injection must set it; otherwise the
     * lateinit access throws during construction.
     */
    lateinit var appCompatActivity: AppCompatActivity

    lateinit var disposable: CompositeDisposable

    lateinit var shopLandingStatusSubject: PublishSubject<String>

    /**
     * Created only in initView; the loading subscription in subscribe depends on initView having
     * run first.
     */
    private lateinit var loadingDialog: LoadingDialog

    /**
     * Assigned first in init, before injection, so later steps can rely on the binding existing.
     */
    var binding: AspenLandingBinding

    lateinit var viewModel: AspenLandingViewModel

    init {
        binding = AspenLandingBinding.inflate(LayoutInflater.from(context), this, true)
        // The hosting context must implement AspenComponentProvider; any other context fails this
        // cast and the view cannot be constructed.
        val provider = context as AspenComponentProvider
        provider.getAspenComponent().inject(this)
        appCompatActivity.lifecycle.addObserver(this)
    }

    /**
     * Binds every click action on the child views; subscribe calls it once before any stream is
     * observed.
     */
    fun initView() {
        loadingDialog = LoadingDialog(context)
        // Each goal tile passes its own fixed id to GoalNavigator.openGoalDetail, so an id change
        // here changes which goal detail opens.
        binding.dailyGoal.setYogaOnClickAction {
            GoalNavigator.openGoalDetail(this, 3)
        }
        binding.dailyGoal.setVeggieOnClickAction {
            GoalNavigator.openGoalDetail(this, 5)
        }
        binding.dailyGoal.setWaterOnClickAction {
            GoalNavigator.openGoalDetail(this, 4)
        }
        binding.dailyGoal.setStepOnClickAction {
            GoalNavigator.openGoalDetail(this, 1)
        }

        binding.dailyGoal.setSleepOnClickAction {
            GoalNavigator.openGoalDetail(this, 6)
        }
        binding.dailyGoal.setActiveOnClickAction {
            GoalNavigator.openGoalDetail(this, 2)
        }
        binding.dailyGoal.setStretchOnClickAction {
            GoalNavigator.openGoalDetail(this, 7)
        }

        binding.dailyGoal.setRunOnClickAction {
            GoalNavigator.openGoalDetail(this, 8)
        }
        binding.dailyGoal.setCycleOnClickAction {
            GoalNavigator.openGoalDetail(this, 9)
        }
        binding.dailyGoal.setStairClimbOnClickAction {
            GoalNavigator.openGoalDetail(this, 10)
        }
        // Share logs the analytics event after starting the share, so the event is still sent if
        // sharing finishes without opening anything.
        binding.dailyGoal.setShareOnClickAction {
            AspenExtensions.shareDashboard(appCompatActivity)
            AnalyticsTracker.getInstance()
                .trackEvent("check_did_click_share_dashboard")
        }
        binding.vHealthScore.setStatusOnClickAction {
            AppLogger.log(this, "checkClickHealthScore")
            AspenDialogs.openAspenEntry(appCompatActivity, AspenEntryType.DEVICE_STATUS)
        }
        binding.vHealthScore.setHealthScoreOnClickAction {
            AspenDialogs.showHealthScoreDetail(appCompatActivity)
        }
        binding.aspenEntryView.setStartButtonOnClickAction {
            AppLogger.log(this, "checkClickStartWellnessJourney")
            AspenDialogs.startWellnessJourney(appCompatActivity)
        }
        // Errors thrown while opening the post-questionnaire are logged and printed, not rethrown,
        // so a failed click does not crash the screen.
        ClickBinder.bind(binding.postQuestionnaire) {
            try {
                AppLogger.log(this, "checkClickPostQuestionnaire")
                AspenDialogs.openPostQuestionnaire(appCompatActivity)
            } catch (e: Throwable) {
                AppLogger.log(this, "AspenLandingView#initView#postQuestionnaire error!!!${e.message}")
                e.printStackTrace()
            }

        }
        binding.goalCampaignView.setBannerOnClickAction {
            // Wellness banners carry a goal path or "change-goal" after the last ':'
            if (it.startsWith("wellness")) {
                // The text after the last ':' is used; for "wellness:change-goal" goalUrlPath is
                // "change-goal", and a string with no ':' is used whole.
                val goalUrlPath = it.split(":").lastOrNull() ?: ""

                var isGoal = false
                // A path known to RecommendationGoal opens that goal's detail by its id and sets
                // isGoal, which suppresses the change-goal check below.
                val goal: RecommendationGoal? = RecommendationGoal.fromName(goalUrlPath)
                goal?.let {
                    GoalNavigator.openGoalDetail(this, goal.id)
                    isGoal = true
                }


                // Only an unmatched path that is exactly "change-goal" starts a goal change; other
                // unmatched paths do nothing.
                if (!isGoal && goalUrlPath == "change-goal") {
                    viewModel.changeGoal()
                }
            } else {
                // Banners not starting with "wellness" go to the app-wide URL handler.
                AppContainer.getInstance().getUrlHandler().accept(it)
            }
        }

    }

    /**
     * forceRefresh is nullable and compared with true, so null behaves like false. The callback
     * runs only in the forced branches and the post-registration sync branch.
     */
    fun refreshDashboard(forceRefresh: Boolean? = false, callback: (() -> Unit)? = null) {
        if (forceRefresh == true) {
            // Forced case: an unregistered user who should not see Aspen gets the callback at
            // once, and HIDE_ASPEN is then pushed into the status stream, which hides the
            // container through subscribe's status handler.
            if (!viewModel.isRegistered() && viewModel.shouldHideAspen()) {
                callback?.invoke()
                viewModel.getAspenStatus().onNext(AspenStatusType.HIDE_ASPEN)
                return
            }
            // Otherwise the callback is handed to sync, so it runs when sync invokes it rather
            // than on return.
            viewModel.sync(SproutSyncUseCase.SYNC_AND_LOAD_DASHBOARD) {
                callback?.invoke()
            }
        } else when (viewModel.getAspenStatus().value) {
            AspenStatusType.SHOW_ASPEN_WITH_POST_REG_REFRESH,
            AspenStatusType.SHOW_ASPEN_WITH_POST_REG -> viewModel.sync(SproutSyncUseCase.SYNC_AND_LOAD_DASHBOARD) {
                callback?.invoke()
            }
            AspenStatusType.HIDE_ASPEN -> viewModel.loadAspenStatus()
            else -> Unit
        }
    }

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onStopListen() {
        // Runs on the ON_DESTROY event as the counterpart of subscribe, which adds each Rx
        // subscription to disposable.
        AppLogger.log(this, "checkViewOnLifeCycleEventDESTORY")
        disposable.clear()
    }

    fun reloadViewModel(){
        viewModel.reload()
    }

    fun startLanding() {
        AppLogger.log(this,"checkAspenLandingViewStart")
        // The container stays hidden until the status stream's handler decides which sections to
        // show.
        binding.llContainer.visibility = View.GONE
        // Category, action and params each come from a separate TrackingEventFactory.create call;
        // params are sent only when non-null.
        EventRegistry.getInstance().setCategory(TrackingEventFactory.create(TrackingEvent::class.java).getCategory())
        EventRegistry.getInstance().setAction(TrackingEventFactory.create(TrackingEvent::class.java).getAction())
        val params = TrackingEventFactory.create(TrackingEvent::class.java).getParams()
        if (params != null) {
            EventSender().send(params)
        }
        // Loading the status ends up in the getAspenStatus subscription in subscribe, which shows
        // or hides the dashboard.
        viewModel.loadAspenStatus()
    }

    @Suppress("DEPRECATION", "UNUSED")
    @SuppressLint("FragmentLiveDataObserve")
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun subscribe() {
        // Runs on the ON_CREATE event; all streams are subscribed here once, so emissions made
        // before this point are handled only if the stream replays them.
        AppLogger.log(this,"checkAspenLandingViewOnCreate")
        // Must come before the loading subscription, because that handler uses loadingDialog,
        // which initView creates.
        initView()

        viewModel.getLoading().subscribe({
            if (it) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }, {
            it.printStackTrace()
        }).addTo(disposable)

        // After new goal data is shown, a signal is pushed to the app-wide goal-status relay so
        // other listeners can refresh.
        viewModel.getGoalStatus().subscribe({
            AppLogger.log(this,"checkUpdateGoalStatusData")
            binding.dailyGoal.setData(it)
            AppContainer.getInstance().getGoalStatusUpdated().accept("")
        }, {
            it.printStackTrace()
        }).addTo(disposable)

        // The three Triple components are passed in order as the three arguments of animateScores.
        viewModel.getHealthScores().subscribe({
            binding.vHealthScore.animateScores(it.first,
                it.second,
                it.third)
        }, {
               it.printStackTrace()
        }).addTo(disposable)

        viewModel.getHealthScore().subscribe({
            binding.vHealthScore.setHealthScore(it)
        }, {
            it.printStackTrace()
        }).addTo(disposable)

        // These two LiveData observers are tied to the activity's lifecycle and are not added to
        // disposable.
        viewModel.getHealthStatusHelper().getSyncStatus().observe(appCompatActivity, {
            binding.vHealthScore.lastSyncDate = viewModel.getHealthStatusHelper().getLastSyncDate()
            binding.vHealthScore.setStatusImageSrc(it.first)
            binding.vHealthScore.setStatusTitle(it.second)
        })
        viewModel.getHealthStatusHelper().getQuestionnaireStatus().observe(appCompatActivity, {
            // Both flags true shows the tip banner, and a click reports it to the view model and
            // shows the submitted dialog. first true with second false hides the banner and shows
            // the dialog at once. Any other combination only hides it.
            if (it.first && it.second) {
                binding.tipBanner.visibility = View.VISIBLE

                binding.tipBanner.setOnClickListener {
                    viewModel.onTipBannerClicked()
                    AspenDialogs.showQuestionnaireSubmitted(appCompatActivity)
                }
            } else if (!it.second && it.first) {
                binding.tipBanner.visibility = View.GONE
                AspenDialogs.showQuestionnaireSubmitted(appCompatActivity)
            } else {
                binding.tipBanner.visibility = View.GONE
            }
        })
        // HIDE_ASPEN hides the whole container. The three show states make it visible and choose
        // between the entry view and the charts plus personal challenge views. All three show
        // states send the same readiness string to shopLandingStatusSubject and record the
        // pre-registration flag in the view model.
        viewModel.getAspenStatus().subscribe({
            when (it) {
                AspenStatusType.HIDE_ASPEN -> {
                    AppLogger.log(this,"hideAspenLandingView")
                    binding.llContainer.visibility = View.GONE
                    shopLandingStatusSubject.onNext("aspenIsHide")
                }
                AspenStatusType.SHOW_ASPEN_WITH_PRE_REG -> {
                    binding.llContainer.visibility = View.VISIBLE
                    // The entry view is reset before being shown, so it starts from its initial
                    // state each time this status arrives.
                    binding.aspenEntryView.updateStatus()
                    binding.aspenEntryView.visibility = View.VISIBLE
                    binding.chartsView.visibility = View.GONE
                    binding.vPersonalChallenge.visibility = View.GONE
                    shopLandingStatusSubject.onNext("aspenPostRegIsReady")
                    viewModel.setPreRegistered(true)
                }
                AspenStatusType.SHOW_ASPEN_WITH_POST_REG -> {
                    binding.llContainer.visibility = View.VISIBLE
                    binding.aspenEntryView.visibility = View.GONE
                    binding.chartsView.visibility = View.VISIBLE
                    binding.vPersonalChallenge.visibility = View.VISIBLE
                    shopLandingStatusSubject.onNext("aspenPostRegIsReady")
                    viewModel.setPreRegistered(false)
                    // The water page flag is stored per member id and removed right after the page
                    // opens, so it opens once per stored flag.
                    if (PreferencesUtils.isGoToWaterPage(AppContainer.getInstance().getUserSession().getMemberId())) {
                        AspenDialogs.openWaterPage(appCompatActivity)
                        PreferencesUtils.removeGoToWaterPage(AppContainer.getInstance().getUserSession().getMemberId())
                    }
                }
                AspenStatusType.SHOW_ASPEN_WITH_POST_REG_REFRESH -> {
                    binding.llContainer.visibility = View.VISIBLE
                    binding.aspenEntryView.visibility = View.GONE
                    binding.chartsView.visibility = View.VISIBLE
                    binding.vPersonalChallenge.visibility = View.VISIBLE
                    shopLandingStatusSubject.onNext("aspenPostRegIsReady")
                    viewModel.setPreRegistered(false)
                    // Calls refreshDashboard without force, so the non-forced branch chooses the
                    // action from the status stream and no callback is passed.
                    refreshDashboard()
                }
            }
        }, {
            it.printStackTrace()
        }).addTo(disposable)

        viewModel.getScoreDifference().subscribe({
            binding.vHealthScore.setDifferenceComparedToLastWeek(it)
        }, {
            it.printStackTrace()
        }).addTo(disposable)

        viewModel.getMilesCount().subscribe({
            binding.postQuestionnaire.setMilesCount(it)
        }, {
            it.printStackTrace()
        }).addTo(disposable)

        viewModel.getHealthStatus().subscribe({
            AspenDialogs.showHealthScoreDetail(appCompatActivity)
        }, {
                it.printStackTrace()
        }).addTo(disposable)

        // The snackbar is attached to the activity window's root view with long duration and
        // reminder styling.
        viewModel.getSnackbarMessage().subscribe({
            CxLrpSnackbar.make(appCompatActivity.window.decorView.rootView,
                it,
                Snackbar.LENGTH_LONG).apply {
                setPromptThemBackground(StatusMessageType.REMINDER)
                show()
            }
        }, {
            it.printStackTrace()
        }).addTo(disposable)

        viewModel.getPremiumState().subscribe({
            binding.vHealthScore.setPremiumState(it)
        }, {
            it.printStackTrace()
        }).addTo(disposable)

        viewModel.getPostQuestionnaireVisible().subscribe({
            if (it) {
                binding.postQuestionnaire.visibility = View.VISIBLE
            } else {
                binding.postQuestionnaire.visibility = View.GONE
            }
        }, {
            it.printStackTrace()
        }).addTo(disposable)

        viewModel.getSocialCampaignVisible().subscribe({
            if (it) {
                binding.socialCampaign.visibility = View.VISIBLE
                AppLogger.log(this,"MiniGoalGame url:${viewModel.getCampaignState().getMiniGoalGame().getValue()?.getUrl()}")
                // A missing mini-goal game or URL is passed as an empty string.
                binding.socialCampaign.setOnClickUrl(viewModel.getCampaignState().getMiniGoalGame().getValue()?.getUrl()
                    ?: "")
            } else {
                binding.socialCampaign.visibility = View.GONE
            }
        }, {
            it.printStackTrace()
        }).addTo(disposable)

        // Each goal achievement emitted by the view model is handed to GoalNavigator with this
        // view.
        viewModel.getGoalAchievement().subscribe({
            GoalNavigator.showGoalAchievement(this, it)
        }, {
            it.printStackTrace()
        }).addTo(disposable)

        // This and the next three subscriptions pass only a success handler.
        viewModel.getRecommendedChallenges().subscribe({
            AspenDialogs.showRecommendedChallenges(appCompatActivity, ArrayList(it))
        }).addTo(disposable)

        viewModel.getGoalCampaign().subscribe({
            binding.goalCampaignView.setupCampaign(it)
        }).addTo(disposable)

        viewModel.getPersonalChallengeDashboard().subscribe({
            binding.vPersonalChallenge.setup(it)
        }).addTo(disposable)

        viewModel.getPersonalChallengeUnavailable().subscribe({
            binding.vPersonalChallenge.showUnavailable()
        }).addTo(disposable)

        // Each emitted list opens the personal challenges dialog on the activity.
        viewModel.getPersonalChallenges()
            .subscribe({
                AspenDialogs.showPersonalChallenges(appCompatActivity, ArrayList(it))
            }, {
                it.printStackTrace()
            }).addTo(disposable)
    }
}
