/*
 * Shows the installed app's version name after a localized label at the foot of the settings about
 * page.
 */
package com.am.amlmobile.compose.settingsV2.about

import android.app.Activity
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.am.R

/** The foot of the about page: the app's version. */
@Composable
fun AboutFooter(activity: Activity) {
    // versionName may be null. The empty fallback then shows only the label and a trailing space.
    val version = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName ?: ""
    Text(text = stringResource(R.string.more_app_version_title) + " " + version, modifier = Modifier.padding(16.dp))
}
