/*
 * Draws the permissions page from PermissionViewModel. The camera and location states are observed
 * as LiveData. Each row tap asks the view model for the system-settings dialog, and the back
 * button finishes the hosting activity.
 */
package com.am.amlmobile.compose.settingsV2.permission.ui

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.am.R
import com.am.amlmobile.compose.settingsV2.permission.PermissionViewModel

/** The permissions page: camera and location with their state; a tap leads to the system settings. */
@Composable
fun PermissionScreen(activity: Activity, viewModel: PermissionViewModel) {
    // Until the activity calls updateCameraState or updateLocationState, the initial "" shows an
    // empty state text.
    val camera by viewModel.cameraState().observeAsState("")
    val location by viewModel.locationState().observeAsState("")
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        TextButton(onClick = { activity.finish() }) { Text(stringResource(R.string.settings_back)) }
        // Both rows call the same onPermissionClick with no argument, so the resulting dialog does
        // not know which permission was tapped.
        PermissionRow(stringResource(R.string.settings_permission_camera), camera) { viewModel.onPermissionClick() }
        PermissionRow(stringResource(R.string.settings_permission_location), location) { viewModel.onPermissionClick() }
    }
}

@Composable
private fun PermissionRow(title: String, state: String, onClick: () -> Unit) {
    // clickable comes before padding, so the vertical padding is part of the tap area. weight(1f)
    // pushes the state text to the end.
    Row(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp)) {
        Text(title, modifier = Modifier.weight(1f))
        Text(state)
    }
}
