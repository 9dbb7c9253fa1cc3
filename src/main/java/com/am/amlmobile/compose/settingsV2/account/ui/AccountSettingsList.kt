package com.am.amlmobile.compose.settingsV2.account.ui

import android.app.Activity
import androidx.compose.runtime.Composable
import com.am.amlmobile.api.meta.model.response.SettingListItem
import com.am.amlmobile.compose.settingsV2.ui.SettingItemRows

/** The account menu of settings V2: its items as rows (see SettingItemRows). */
@Composable
fun AccountSettingsList(items: List<SettingListItem>?, activity: Activity) {
    SettingItemRows(items, activity)
}
