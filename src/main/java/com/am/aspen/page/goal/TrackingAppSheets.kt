/*
 * The sheets that a goal or challenge page shows about tracking apps. ChallengeListFragment lists the
 * member's apps for the goal, and its confirm button syncs them (onConfirm). ChallengeSelectionFragment
 * lists the apps that can track it; tapping one opens the app's sign-in page so the member connects it,
 * and the sheet closes (onDone).
 */
package com.am.aspen.page.goal

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.am.aspen.databinding.FragmentBodyGoalSupportedDeviceDetailBinding
import com.am.aspen.databinding.ItemBodyGoalSupportDeviceBinding
import com.am.aspen.model.response.PersonalChallenge
import com.am.aspen.model.response.RecommendedTrackingApp
import com.bumptech.glide.Glide
import com.jallenex.lsMobile.lsUicomponent.util.ClickBinder
import localization.LocalizedStrings

/**
 * TrackingAppAdapter lists RecommendedTrackingApp rows and is shared by the two sheets below,
 * which inflate the same layout. ChallengeListFragment passes only the connected apps with no
 * click handler, and its confirm button calls onConfirm. ChallengeSelectionFragment passes every
 * app and hides its confirm button. Tapping an app there opens its loginUrl, if any, and then
 * calls onDone. All data comes in through constructor parameters.
 */
private class TrackingAppAdapter(
    private val apps: List<RecommendedTrackingApp>,
    private val onClick: ((RecommendedTrackingApp) -> Unit)?
) : RecyclerView.Adapter<TrackingAppAdapter.Holder>() {

    class Holder(val binding: ItemBodyGoalSupportDeviceBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemBodyGoalSupportDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = apps.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val app = apps[position]
        // ifEmpty only catches an empty string. For example, displayName "" with name "Fit" shows
        // "Fit", but a displayName of spaces is shown as is.
        holder.binding.tvName.text = app.displayName.ifEmpty { app.name }
        // logoUrl is preferred, and iconUrl is used only when logoUrl is null.
        Glide.with(holder.binding.ivIcon).load(app.logoUrl ?: app.iconUrl).into(holder.binding.ivIcon)
        // With a null onClick no handler is bound, so the rows of the connected-apps list do
        // nothing when tapped.
        onClick?.let { click -> ClickBinder.bind(holder.binding.root) { click(app) } }
    }
}

/**
 * Lists only the member's connected apps. The confirm button is the single action and calls
 * onConfirm.
 */
class ChallengeListFragment(
    private val apps: List<RecommendedTrackingApp>,
    private val onConfirm: () -> Unit
) : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentBodyGoalSupportedDeviceDetailBinding.inflate(inflater, container, false)
        binding.tvTitle.text = LocalizedStrings.getString("goal_tracking_apps_connected_title")
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The == true comparison drops apps whose connected flag is false and also those where it
        // is null.
        binding.recyclerView.adapter = TrackingAppAdapter(apps.filter { it.connected == true }, null)
        binding.btnConfirm.text = LocalizedStrings.getString("goal_tracking_apps_sync")
        ClickBinder.bind(binding.btnConfirm) { onConfirm() }
        return binding.root
    }
}

/**
 * The title is the challenge's name, or a localized default when the challenge or its name is
 * null.
 */
class ChallengeSelectionFragment(
    private val challengeId: Int?,
    private val challenge: PersonalChallenge?,
    private val apps: List<RecommendedTrackingApp>,
    private val onDone: () -> Unit
) : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentBodyGoalSupportedDeviceDetailBinding.inflate(inflater, container, false)
        binding.tvTitle.text = challenge?.challengeName ?: LocalizedStrings.getString("goal_tracking_apps_select_title")
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = TrackingAppAdapter(apps) { app ->
            app.loginUrl?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
            onDone()
        }
        // Here the only action is tapping an app, so the shared layout's confirm button is hidden.
        binding.btnConfirm.visibility = View.GONE
        return binding.root
    }
}
