package com.am.amlmobile.compose.settingsV2.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import coil.compose.AsyncImage

/** A settings row's icon, loaded from its address, tinted when a colour filter is given. */
@Composable
fun SettingIcon(url: String?, modifier: Modifier = Modifier, colorFilter: ColorFilter? = null) {
    AsyncImage(model = url, contentDescription = null, modifier = modifier, colorFilter = colorFilter)
}
