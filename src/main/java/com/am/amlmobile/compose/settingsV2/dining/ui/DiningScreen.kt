/*
 * The dining settings list: one row per setting item (icon and label); a tap goes to the NorviTix
 * view model, which decides what the row opens. The binding consent is checked once when the list
 * is first shown, so the partner list's visibility is known. It is drawn inside the page's column
 * (scope); the rows' actions run on the hosting activity.
 */
package com.am.amlmobile.compose.settingsV2.dining.ui

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.am.amlmobile.api.meta.model.response.SettingListItem
import com.am.amlmobile.compose.settingsV2.dining.NorviTixViewModel
import com.am.amlmobile.compose.settingsV2.ui.SettingIcon

@Composable
fun DiningScreen(items: List<SettingListItem>?, viewModel: NorviTixViewModel, scope: ColumnScope) {
    val activity = LocalContext.current as Activity
    LaunchedEffect(viewModel) { viewModel.checkConsent() }
    Column(modifier = Modifier.fillMaxWidth()) {
        items.orEmpty().forEach { item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { viewModel.onItemClick(activity, item) }
                    .padding(vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                SettingIcon(item.image, Modifier.padding(end = 8.dp).size(24.dp))
                Text(item.label)
            }
        }
    }
}
