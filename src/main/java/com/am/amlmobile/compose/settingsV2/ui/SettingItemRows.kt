package com.am.amlmobile.compose.settingsV2.ui

import android.app.Activity
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.am.amlmobile.api.meta.model.response.SettingListItem
import com.am.amlmobile.router.AppRouter
import com.am.amlmobile.router.type.LSDeepLinkType
import com.am.amlmobile.util.IntentUtils

/**
 * The rows of a settings V2 menu: each item's icon and label; a tap opens the item's address
 * (a page of the app or a web page, as the address says). An address of the app's own
 * (amlmobile://settings_v2/support/technical) names its page as a deep link to the tab shell does
 * (LSDeepLinkType), and the router opens it; any other opens in the web view.
 */
@Composable
fun SettingItemRows(items: List<SettingListItem>?, activity: Activity) {
    Column(modifier = Modifier.fillMaxWidth()) {
        items.orEmpty().forEach { item ->
            Row(
                    modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                LSDeepLinkType.matchType(Uri.parse(item.url))?.let { AppRouter().navigate(it, activity) }
                                        ?: IntentUtils.openUrl(activity, item.url)
                            }
                            .padding(vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
            ) {
                SettingIcon(item.image, Modifier.padding(end = 8.dp).size(24.dp))
                Text(item.label)
            }
        }
    }
}
