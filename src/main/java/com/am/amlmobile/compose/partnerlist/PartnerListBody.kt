/*
 * The list of Dining Instant partners: each row shows the partner's logo and name; a tap opens the
 * partner's page.
 */
package com.am.amlmobile.compose.partnerlist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.am.amlmobile.api.meta.model.response.DiningServicePartners
import com.am.amlmobile.util.IntentUtils

/**
 * Draws rows in the list's order. An empty list leaves an empty, full-size column.
 */
@Composable
fun PartnerListBody(partners: List<DiningServicePartners>) {
    // The context is read here, in composition, because the click lambdas below are not composable
    // and cannot read LocalContext themselves.
    val context = LocalContext.current
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // No key is given, so Compose tracks rows by position.
        items(partners) { partner ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = !partner.actionUrl.isNullOrEmpty()) { IntentUtils.openUrl(context, partner.actionUrl) }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A partner without logoImage passes a null model. The 48dp size still holds, so
                // names stay aligned. The title also serves as the image's accessibility text.
                AsyncImage(
                    model = partner.logoImage?.url,
                    contentDescription = partner.title,
                    modifier = Modifier.size(48.dp)
                )
                // A null title shows blank text, but the row still takes taps when the partner has
                // an actionUrl.
                Text(partner.title.orEmpty(), modifier = Modifier.padding(start = 12.dp))
            }
        }
    }
}
