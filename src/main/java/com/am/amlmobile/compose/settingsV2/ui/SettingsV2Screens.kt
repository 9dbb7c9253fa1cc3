/*
 * The parts of the settings V2 page: the menu (one row per item; a tap goes to the view model with
 * the page's own route handler) and the account section (sign out and the travel app link for a
 * signed-in member, and the environment picker when the build has one).
 */
package com.am.amlmobile.compose.settingsV2.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import com.am.amlmobile.R
import com.am.amlmobile.api.meta.FeatureToggles
import com.am.amlmobile.compose.settingsV2.SettingsV2ViewModel
import com.jallenex.mobile.appconfig.fragment.EnvironmentPickerFragment

/**
 * Groups the settings V2 composables. It holds no state of its own.
 */
object SettingsV2Screens {

    /**
     * Each tapped item's name goes to onNavigateEventAsFlow first. If that returns true,
     * SettingsV2ViewModel.onItemClick neither routes nor opens the item's url.
     */
    @Composable
    fun SettingsContent(
        viewModel: SettingsV2ViewModel,
        context: Context,
        onNavigateEventAsFlow: (String) -> Boolean
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // items() is read from FeatureToggles on every recomposition. A missing lssettings
            // entry or null children gives an empty menu.
            viewModel.items().forEach { item ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { viewModel.onItemClick(context, item, onNavigateEventAsFlow) }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon is fixed at 24dp with 8dp before the label, so labels line up
                    // whether or not an icon loads.
                    SettingIcon(item.image, Modifier.padding(end = 8.dp).size(24.dp))
                    Text(item.label)
                }
            }
        }
    }

    /**
     * Both buttons and the picker container are always drawn. The labels come from FeatureToggles,
     * and the actions are the caller's callbacks.
     */
    @Composable
    fun AccountSection(
        onSignOutClick: () -> Unit,
        onViewCXTripsClick: () -> Unit,
        environmentPickerView: EnvironmentPickerFragment
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            TextButton(onClick = onViewCXTripsClick) {
                Text(FeatureToggles.getString("lssettings.GetTravelApp.label"))
            }
            TextButton(onClick = onSignOutClick) {
                Text(FeatureToggles.getString("lssettings.SignOut.label"))
            }
            // The factory creates the container once, with id R.id.container, which the fragment
            // transaction targets. update runs after creation and again on recomposition. A
            // context that is not a FragmentActivity leaves the container empty.
            AndroidView(
                modifier = Modifier.fillMaxWidth(),
                factory = { context -> FragmentContainerView(context).apply { id = R.id.container } },
                update = { container ->
                    val activity = container.context as? FragmentActivity ?: return@AndroidView
                    if (!environmentPickerView.isAdded) {
                        // commitNowAllowingStateLoss adds the picker synchronously, so isAdded is
                        // already true on the next update and it is not replaced again. It also
                        // does not throw after the activity has saved its state.
                        activity.supportFragmentManager.beginTransaction()
                            .replace(container.id, environmentPickerView)
                            .commitNowAllowingStateLoss()
                    }
                }
            )
        }
    }
}
