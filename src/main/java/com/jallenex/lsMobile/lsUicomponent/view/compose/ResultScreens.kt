/*
 * The lifestyle kit's result pages. ExpireScreen tells the member that a campaign has ended: a
 * button back to the landing page and, when buttonEnabled, a second one that leaves the journey.
 * SuccessPageContent confirms a finished journey: heading, texts, a primary button, an optional
 * secondary one, and a banner when showBanner.
 */
package com.jallenex.lsMobile.lsUicomponent.view.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The column puts the campaign heading and description at the top. The weighted Spacer then takes
 * whatever height the other children leave, so the optional message and the buttons sit at the
 * bottom of the screen. Arrangement.spacedBy still adds its 16.dp gaps on both sides of the
 * Spacer.
 */
@Composable
fun ExpireScreen(
    campaignTitle: String,
    description: String,
    primaryButtonText: String,
    secondaryButtonText: String,
    message: String,
    onClickContinueToLanding: () -> Unit,
    onClickAbandonJourney: () -> Unit,
    buttonEnabled: Boolean,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(campaignTitle, style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
        Text(description, style = MaterialTheme.typography.bodyLarge)
        Spacer(modifier = Modifier.weight(1f))
        // An empty message composes no Text at all, so no extra 16.dp gap appears above the
        // landing button.
        if (message.isNotEmpty()) {
            Text(message, style = MaterialTheme.typography.bodySmall)
        }
        Button(onClick = onClickContinueToLanding, modifier = Modifier.fillMaxWidth()) {
            Text(primaryButtonText)
        }
        // With buttonEnabled false only the landing button remains. The abandon button and its
        // "abandonJourney" test tag exist only while the flag is true, so a UI test can check the
        // flag by looking for that tag.
        if (buttonEnabled) {
            TextButton(
                onClick = onClickAbandonJourney,
                enabled = buttonEnabled,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("abandonJourney")
            ) {
                Text(secondaryButtonText)
            }
        }
    }
}

@Composable
fun SuccessPageContent(
    heading: String,
    subheading: String,
    primaryLabel: String,
    description: String,
    footerLabel: String,
    primaryAction: () -> Unit,
    secondaryAction: () -> Unit,
    secondaryLabel: String?,
    showBanner: Boolean,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The banner is an empty 120.dp Surface in the primaryContainer colour. It is the first
        // child, so it sits above the heading. With showBanner false the heading moves to the top.
        if (showBanner) {
            Surface(
                color = MaterialTheme.colorScheme.primaryContainer,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(120.dp)
                    .testTag("successBanner")
            ) {}
        }
        Text(heading, style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
        Text(subheading, style = MaterialTheme.typography.titleMedium)
        Text(description, style = MaterialTheme.typography.bodyLarge)
        // This Spacer pushes the buttons and the footer line to the bottom, as in ExpireScreen.
        Spacer(modifier = Modifier.weight(1f))
        Button(onClick = primaryAction, modifier = Modifier.fillMaxWidth()) {
            Text(primaryLabel)
        }
        // A null or empty secondaryLabel hides the outlined button, so secondaryAction cannot be
        // triggered. The isNullOrEmpty contract lets the compiler treat secondaryLabel as a
        // non-null String inside the block.
        if (!secondaryLabel.isNullOrEmpty()) {
            OutlinedButton(onClick = secondaryAction, modifier = Modifier.fillMaxWidth()) {
                Text(secondaryLabel)
            }
        }
        // The footer line is the last child and is composed only when footerLabel is non-empty.
        if (footerLabel.isNotEmpty()) {
            Text(footerLabel, style = MaterialTheme.typography.bodySmall)
        }
    }
}
