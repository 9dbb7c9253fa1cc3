/*
 * Renders a page the member can only leave through onBack, since the system back key and the
 * single button both call that same callback, so the caller decides what leaving does. Links
 * inside the HTML description do not open anything themselves; each clicked address is passed to
 * onLinkClick. The caller supplies every string and the image resource.
 */
package com.jallenex.cxmobile.lrp.common.fullBlockPage

import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * The full block page: an illustration, the header, the description and one button. The description
 * is HTML; its links (the FAQ) report their address to onLinkClick. The button and the system back
 * key both run onBack.
 */
@Composable
fun FullBlockPageScreen(
    imageRes: Int,
    header: String,
    description: String,
    ctaTitle: String,
    activity: ComponentActivity,
    onBack: () -> Unit,
    onLinkClick: (String) -> Unit
) {
    // BackHandler is enabled while this composable is in the composition, so a system back press
    // runs onBack in place of the activity's default back behaviour.
    BackHandler { onBack() }
    // fromHtml turns the HTML into an AnnotatedString with link annotations, and the listener
    // receives each clicked link. Only Url annotations are forwarded, so any other kind of link
    // annotation does nothing when clicked.
    val text = AnnotatedString.fromHtml(description) { link ->
        if (link is LinkAnnotation.Url) onLinkClick(link.url)
    }
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Image(painter = painterResource(imageRes), contentDescription = null, modifier = Modifier.size(160.dp))
        Spacer(Modifier.height(24.dp))
        // The test tags let UI tests find the header, the description and the button.
        Text(text = header, textAlign = TextAlign.Center, modifier = Modifier.testTag("fullBlockPageHeader"))
        Spacer(Modifier.height(12.dp))
        Text(text = text, textAlign = TextAlign.Center, modifier = Modifier.testTag("fullBlockPageDescription"))
        Spacer(Modifier.height(32.dp))
        // The button calls onBack directly, so a tap does exactly what a back press does.
        Button(onClick = onBack, modifier = Modifier.fillMaxWidth().testTag("fullBlockPageButton")) {
            Text(ctaTitle)
        }
    }
}
