/*
 * Shows a message in a rounded card with a border, led by a small info icon, plus a design-time
 * preview at a fixed width. The caller's modifier goes only to the outer card. Sizing and outer
 * spacing are therefore up to the caller, while inner padding and icon spacing stay fixed.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.R

@Composable
fun NotificationCard(
    message: String,
    modifier: Modifier = Modifier,
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        backgroundColor = colorResource(id = R.color.neutral_200),
        border = BorderStroke(1.dp, colorResource(id = R.color.neutral_300))
    ) {
        // Padding sits on the row rather than the card, so the caller's modifier cannot change it.
        // spacedBy adds 8dp only between the icon and the text, not at the row's edges.
        Row(
            Modifier
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The icon is decorative; a null content description leaves the message as the only
            // thing read out.
            Image(
                painter = painterResource(id = R.drawable.icon_info),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
            Body3(message)
        }
    }
}

@Preview(widthDp = 327)
@Composable
private fun Preview() {
    Box(
        modifier = Modifier.padding(24.dp),
        contentAlignment = Alignment.TopStart
    ) {
        NotificationCard(message = EXAMPLE)
    }
}

private const val EXAMPLE = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Mauris felis justo, auctor non ornare eget, sodales nec dui. Etiam id accumsan nisl. Praesent id lacus lacus. Sed ut lacus in."
