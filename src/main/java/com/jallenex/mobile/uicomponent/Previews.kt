/*
 * The kit's multi-previews: one annotation puts a composable's preview on several screens at once.
 * PreviewAll shows a phone and a tablet, PreviewWideMonitor a wide desktop screen. They only serve
 * the IDE's preview pane.
 */
package com.jallenex.mobile.uicomponent

import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

@Preview(name = "Phone", device = Devices.PHONE)
@Preview(name = "Tablet", device = Devices.TABLET)
annotation class PreviewAll

@Preview(name = "Wide monitor", widthDp = 1920, heightDp = 1080)
annotation class PreviewWideMonitor
