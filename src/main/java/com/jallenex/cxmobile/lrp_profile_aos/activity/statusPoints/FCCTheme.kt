/*
 * The theme the status points page is drawn in: the kit's design tokens over Material 3.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity.statusPoints

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

@Composable
fun FCCTheme(content: @Composable () -> Unit) {
    DesignSystem.Provider {
        MaterialTheme(content = content)
    }
}
