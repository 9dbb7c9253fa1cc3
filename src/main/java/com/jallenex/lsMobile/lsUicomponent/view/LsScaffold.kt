/*
 * The lifestyle kit's page frame for Compose screens: the kit's Material theme and a full-screen surface
 * in the background colour, holding the page's content. The wellness pages name it in several ways
 * (ScreenContainer, PageScaffold, LsPage, LsScreen, AspenScaffold, QuestionnaireScaffold, and the
 * themes LsTheme, AppTheme, LsUserJourney2Theme); each is this frame. PageContainer.Content is the same.
 */
package com.jallenex.lsMobile.lsUicomponent.view

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun LsScaffold(content: @Composable () -> Unit) {
    MaterialTheme {
        Surface(modifier = Modifier.fillMaxSize(), color = Color.White) {
            content()
        }
    }
}

object PageContainer {
    @Composable
    fun Content(content: @Composable () -> Unit) = LsScaffold(content)
}
