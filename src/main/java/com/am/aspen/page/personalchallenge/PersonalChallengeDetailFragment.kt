/*
 * Shows the detail screen for one personal challenge received through navigation arguments and
 * renders it through data binding and Rx streams from a view model. onCreate injects dependencies.
 * onViewCreated then gets the view model, wires the click handlers and stream subscriptions, and
 * finally passes in the challenge together with either its id or its listing type. Taps on join,
 * cancel and the device list either call the view model or open a bottom sheet. The loading,
 * progress, sync and error streams drive the progress dialog, the progress text, snackbars and
 * message dialogs. The binding exists only between onCreateView and onDestroyView, so every view
 * access goes through the nullable field.
 */
package com.am.aspen.page.personalchallenge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.am.amlmobile.core.AppLogger
import com.am.aspen.R
import com.am.aspen.constant.Constants
import com.am.aspen.databinding.FragmentPersonalChallengeDetailBinding as PersonalChallengeDetailBinding
import com.am.aspen.extension.localize
import localization.LocalizedStrings
import com.am.aspen.page.AspenDialogs
import com.am.aspen.page.AspenMainActivity
import com.am.aspen.page.base.BaseFragment
import com.am.aspen.page.goal.ChallengeListFragment
import com.am.aspen.page.goal.ChallengeSelectionFragment
import com.am.aspen.viewmodel.PersonalChallengeViewModel
import com.jallenex.lsMobile.lsUicomponent.util.ClickBinder
import com.jallenex.lsMobile.lsUicomponent.util.StatusBarUtil
import com.jallenex.lsMobile.lsUicomponent.view.BottomSheetContainerFragment as ChallengeBottomSheetFragment
import com.jallenex.mobile.uicomponent.lrp.statusmessage.CxLrpSnackbar
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import io.reactivex.rxkotlin.addTo

class PersonalChallengeDetailFragment : BaseFragment() {

    private val args: PersonalChallengeArgs by navArgs()
    /**
     * Set in onCreateView and cleared in onDestroyView, so callers reach it with safe calls and do
     * nothing once the view is gone.
     */
    private var binding: PersonalChallengeDetailBinding? = null
    /**
     * Replaces only the top padding and keeps the other three sides; if the view has not been
     * created yet, nothing changes.
     */
    override fun applyTopPadding(topPadding: Int) {
        binding?.flContainer?.let {
            it.setPadding(
                it.paddingLeft,
                topPadding,
                it.paddingRight,
                it.paddingBottom
            )
        }
    }

    /**
     * Assigned in onViewCreated; onResume reads it, which works because the fragment lifecycle
     * runs onViewCreated before onResume.
     */
    lateinit var viewModel: PersonalChallengeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before any view is built, so injected members are ready by onViewCreated.
        appComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = PersonalChallengeDetailBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding a destroyed view hierarchy while it
        // stays on the back stack.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the status bar colour is restored when the user returns from
        // another screen.
        StatusBarUtil.setStatusBarColor(
            requireActivity(),
            ContextCompat.getColor(requireContext(), R.color.colorOnPrimary),
            true
        )
        viewModel.onResumeTracking()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the same instance is returned for as long as the fragment's
        // view model store lives.
        viewModel = ViewModelProvider(this).get(PersonalChallengeViewModel::class.java)
        binding?.apply {
            this.viewModel = this@PersonalChallengeDetailFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            bindClickListeners(this)
            bindDeviceListClick(this)
            // Subscriptions are made before the challenge is set below, so anything the view model
            // emits in response already has a listener.
            observeViewModel(this)
        }
        // If no challenge was passed, nothing is set. In selection mode the id is converted with
        // toInt; otherwise an unknown listing type name maps to null and the listing type is left
        // unset.
        args.challenge?.let { challenge ->
            viewModel.setChallenge(challenge)
            if (args.isSelection) {
                challenge.challengeId?.let { viewModel.setChallengeId(it.toInt()) }
            }
            else {
                Constants.PersonalChallengeListingType.fromId(args.listingType)
                    ?.let { viewModel.setListingType(it) }
            }
        }
    }

    private fun bindClickListeners(binding: PersonalChallengeDetailBinding) {
        binding.backClickListener = View.OnClickListener { _ ->
            activity?.let { activity ->
                if (activity is AspenMainActivity) {
                    // Passes the refresh flag to the host before going back, so the previous
                    // screen can decide whether to reload.
                    activity.personalChallengeListingNeedRefresh =
                        viewModel.needsListingRefresh
                }
                activity.onBackPressed()
            }
        }
        binding.cancelClickListener = View.OnClickListener {
            viewModel.onCancel()
        }
        // Takes the id from the navigation args rather than from the view model's current
        // challenge; a null id makes the tap do nothing.
        ClickBinder.bind(binding.btnJoin) {
            args.challenge?.challengeId?.let { viewModel.joinChallenge(it.toInt()) }
        }
    }

    private fun bindDeviceListClick(binding: PersonalChallengeDetailBinding) {
        ClickBinder.bind(binding.tvDeviceList) {
            // Any exception thrown while building or showing a sheet is logged and swallowed, so
            // this tap cannot crash the screen.
            runCatching {
                // A joined challenge gets the list sheet. Otherwise the selection sheet opens, but
                // only when there are recommended apps.
                if (viewModel.isChallengeJoined) {
                    showChallengeSheet()
                } else {
                    viewModel.currentChallenge?.let { challenge ->
                        if (challenge.recommendedTrackingApps.isNotEmpty()) {
                            (ChallengeBottomSheetFragment()).apply {
                                setFragment(
                                    ChallengeSelectionFragment(
                                        null,
                                        challenge,
                                        challenge.recommendedTrackingApps
                                    ) {
                                        // The callback closes the bottom sheet that hosts the
                                        // selection fragment.
                                        dismiss()
                                    }
                                )
                                show(this@PersonalChallengeDetailFragment.parentFragmentManager, "")
                            }
                        }
                    }
                }
            }.onFailure {
                AppLogger.error(this, "PersonalChallengeDetailFragment#initBottomSheetBtn error!!${it.message}")
                it.printStackTrace()
            }
        }
    }

    private fun showChallengeSheet() {
        viewModel.currentChallenge?.let { challenge ->
            val sheet = ChallengeBottomSheetFragment()
            // With no recommended apps, no sheet is shown and onSheetShown is not called.
            if (challenge.recommendedTrackingApps.isNotEmpty()) {
                sheet.setFragment(
                    ChallengeListFragment(
                        challenge.recommendedTrackingApps
                    ) {
                        // On confirm, the view model is told first, then the sheet closes, then
                        // the dismissal is tracked.
                        viewModel.onSheetConfirmed()
                        sheet.dismiss()
                        viewModel.onSheetDismissedTracking()
                    }
                )
                sheet.show(parentFragmentManager, "")
                viewModel.onSheetShown()
            }
        }
    }

    private fun observeViewModel(binding: PersonalChallengeDetailBinding) {
        // Every subscription is added to the shared disposables, so they all end together when
        // that container is cleared.
        viewModel.loadingState().subscribe(
            { show ->
                if (show) {
                    progressDialog().show()
                } else {
                    progressDialog().dismiss()
                }
            },
            Throwable::printStackTrace
        ).addTo(disposables)

        // Failure and success each show a snackbar on the activity's root view, with localized
        // text; they differ only in the string key and the message type.
        viewModel.syncFailure().subscribe {
            CxLrpSnackbar.make(
                requireActivity().window.decorView.rootView,
                LocalizedStrings.localize("personal_challenge_sync_failed_top_sheet_desc"),
                0,
            ).apply {
                setPromptThemBackground(StatusMessageType.ERROR)
                show()
            }
        }.addTo(disposables)

        viewModel.progressText().subscribe { content ->
            args.challenge?.activityCategory.let {
                // Challenges without a category are treated as "Body"
                val activityCategory = it ?: "Body"
                // For example, a null category becomes "Body". Any name fromName cannot resolve
                // gets plain icon text, and every recognised category gets link text in the
                // wellnessBody colour.
                when (Constants.ActivityCategory.fromName(activityCategory)) {
                    null -> {
                        binding.tvProgress.setAmIconText(content)
                    }
                    else -> {
                        binding.tvProgress.applyLinkText(
                            content, iconDrawable = null,
                            linkColor = ContextCompat.getColor(requireContext(), R.color.wellnessBody), highlightFont = null, highlightColor = null,
                        )
                    }
                }
            }
        }.addTo(disposables)

        viewModel.errorMessage().subscribe {
            // Casts the host activity, so the host must be an AppCompatActivity or this throws.
            AspenDialogs.showMessage(requireActivity() as AppCompatActivity, it)
        }.addTo(disposables)

        viewModel.syncSuccess().subscribe {
            CxLrpSnackbar.make(
                requireActivity().window.decorView.rootView,
                LocalizedStrings.localize("personal_challenge_sync_success_top_sheet_desc"),
                0,
            ).apply {
                setPromptThemBackground(StatusMessageType.SUCCESS)
                show()
            }
        }.addTo(disposables)
    }
}
