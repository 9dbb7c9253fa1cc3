/*
 * Groups a title with a list of SettingListItem entries behind read-only properties.
 */
package com.am.amlmobile.router.model

import com.am.amlmobile.api.meta.model.response.SettingListItem

data class SettingsV2Bean(
    val title: String,
    val settingsV2Items: List<SettingListItem>
)
