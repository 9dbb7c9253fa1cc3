/*
 * The full-page promotion: its image over the page, a close button (the page reports RESULT_OK and
 * closes, as its back does), a panel with the promotion's title and message, the code to copy
 * (copied to the clipboard on a tap), the link it leads to, and the promotion's details below.
 */
package com.am.amlmobile.promotionPage

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.am.amlmobile.util.IntentUtils

/**
 * Every text and link comes in as a parameter and nothing is remembered but the scroll position.
 * The activity is needed for the clipboard, for opening the link, and for setting the result and
 * finishing.
 */
@Composable
fun PromotionPageScreen(
    activity: Activity,
    bookingReference: String?,
    copyCode: String?,
    detailsTitle: String?,
    detailsMessage: String?,
    panelTitle: String?,
    panelMessage: String?,
    promotion: String?,
    fullImage: String,
    thumbImage: String
) {
    // The close button is a sibling of the scrolling column inside this Box, so it stays pinned at
    // the top-right while the content scrolls under it.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            // An empty fullImage leaves out the image, so the panel starts at the top. thumbImage
            // serves only as the image's content description.
            if (fullImage.isNotEmpty()) {
                AsyncImage(
                    model = fullImage,
                    contentDescription = thumbImage,
                    contentScale = ContentScale.FillWidth,
                    modifier = Modifier.fillMaxWidth()
                )
            }
            Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                // Null panel texts are simply left out, with no empty space kept for them.
                panelTitle?.let { Text(it) }
                panelMessage?.let { Text(it, modifier = Modifier.padding(top = 4.dp)) }
                // A null or empty code shows no button. On a tap, the code is both the clip's
                // label and its text.
                copyCode?.takeIf { it.isNotEmpty() }?.let { code ->
                    TextButton(onClick = {
                        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.setPrimaryClip(ClipData.newPlainText(code, code))
                    }) { Text(code) }
                }
                // A null or empty link shows no button. Otherwise the button is labelled with
                // panelMessage when it is set, and with the raw link when it is not, so a set
                // panelMessage appears twice: as text above and as this label.
                bookingReference?.takeIf { it.isNotEmpty() }?.let { link ->
                    TextButton(onClick = { IntentUtils.openUrl(activity, link) }) { Text(panelMessage ?: link) }
                }
                // Under the details title, detailsMessage is shown, or the promotion text when
                // detailsMessage is null.
                detailsTitle?.let { Text(it, modifier = Modifier.padding(top = 16.dp)) }
                (detailsMessage ?: promotion)?.let { Text(it, modifier = Modifier.padding(top = 8.dp)) }
            }
        }
        // Declared after the column, so it is drawn on top of it.
        IconButton(
            onClick = {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            },
            modifier = Modifier.align(Alignment.TopEnd)
        ) { Icon(Icons.Filled.Close, contentDescription = "Close") }
    }
}
