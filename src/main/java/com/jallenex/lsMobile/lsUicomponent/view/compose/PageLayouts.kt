/*
 * Page layouts of the lifestyle kit. PageLayout is the settings page: a close button and title on
 * the page's background colour, the page content, then the member's account section. It tells
 * onSheetVisibilityChange that the page is showing once it is composed, so a caller can open a
 * sheet over it.
 */
package com.jallenex.lsMobile.lsUicomponent.view.compose

import androidx.annotation.ColorRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

object PageLayouts {
    @Composable
    fun PageLayout(
        onCloseClick: () -> Unit,
        onSheetVisibilityChange: (Boolean) -> Unit,
        title: String,
        @ColorRes backgroundColor: Int,
        content: @Composable () -> Unit,
        loginContent: @Composable () -> Unit,
    ) {
        LaunchedEffect(Unit) { onSheetVisibilityChange(true) }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(backgroundColor))
                .verticalScroll(rememberScrollState())
        ) {
            LsBar(title = title, onBackClick = onCloseClick)
            content()
            loginContent()
        }
    }
}
