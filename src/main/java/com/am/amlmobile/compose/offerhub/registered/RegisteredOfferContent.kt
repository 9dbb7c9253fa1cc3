/*
 * The registered-offers page: the active offers, then the expired ones, each a card with its image,
 * title and description; tapping an active offer opens its link. Section titles are the page's
 * texts; with no offers at all the page says so.
 */
package com.am.amlmobile.compose.offerhub.registered

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.am.amlmobile.api.meta.FeatureToggles
import com.am.amlmobile.api.promotion.model.response.OfferItem
import com.am.amlmobile.util.IntentUtils

/**
 * Lays out two lists the caller has already split and ordered as one scrolling column. Each
 * non-empty list adds a title row and one card per offer. Only active cards get a tap handler, and
 * only offers with a link open anything.
 */
@Composable
fun RegisteredOfferContent(
    activeOffers: List<OfferItem>,
    expiredOffers: List<OfferItem>,
    activity: Activity
) {
    // With both lists empty, only the label is shown and no LazyColumn is built.
    if (activeOffers.isEmpty() && expiredOffers.isEmpty()) {
        Text(
            FeatureToggles.getLabel("lscommon.offerHub.registered.empty.label"),
            modifier = Modifier.padding(16.dp)
        )
        return
    }
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // A list with no offers adds neither its title nor any cards; with only expired offers,
        // the column starts at the expired title.
        if (activeOffers.isNotEmpty()) {
            item { SectionTitle(FeatureToggles.getLabel("lscommon.offerHub.registered.active.label")) }
            // A tap on an active offer whose ctaUrl is null does nothing.
            items(activeOffers) { offer ->
                OfferCard(offer) { offer.ctaUrl?.let { IntentUtils.openUrl(activity, it) } }
            }
        }
        if (expiredOffers.isNotEmpty()) {
            item { SectionTitle(FeatureToggles.getLabel("lscommon.offerHub.registered.expired.label")) }
            // Passing null leaves the card without a clickable modifier, so expired cards ignore
            // taps.
            items(expiredOffers) { offer -> OfferCard(offer, null) }
        }
    }
}

@Composable
private fun SectionTitle(text: String) {
    Text(text, modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp))
}

@Composable
private fun OfferCard(offer: OfferItem, onClick: (() -> Unit)?) {
    val modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
    // The clickable is added after the padding, so only the area inside the 16dp/8dp padding
    // responds to taps.
    Column(modifier = if (onClick != null) modifier.clickable(onClick = onClick) else modifier) {
        // With no image the picture row is left out, and the card starts at its title.
        offer.image?.let {
            AsyncImage(
                model = it,
                contentDescription = offer.imageAltText,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxWidth().height(160.dp)
            )
        }
        // A null title is shown as empty text, so the 8dp gap above the description stays.
        Text(offer.cardTitle.orEmpty(), modifier = Modifier.padding(top = 8.dp))
        offer.description?.let { Text(it) }
    }
}
