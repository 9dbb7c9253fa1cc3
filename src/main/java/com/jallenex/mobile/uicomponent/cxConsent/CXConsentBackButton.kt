/*
 * Draws the header's leading icon, inset 24 dp from the left, and calls onBackPressed when it is
 * tapped. The view model's isHeaderCloseIcon picks both the drawable and its size. It is called
 * three times per composition, so the icon and its dimensions agree only if it returns the same
 * answer each time.
 */
package com.jallenex.mobile.uicomponent.cxConsent

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.R

@Composable
fun CXConsentBackButton(
    model: CXConsentViewModel,
    onBackPressed: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Spacer(modifier = Modifier.width(24.dp))
        // The close icon is 16 by 16 dp and the back icon is 24 by 24 dp. Both share the
        // back-button content description.
        Icon(
            painter = painterResource(
                id = if (model.isHeaderCloseIcon) {
                    R.drawable.ic_close
                } else {
                    R.drawable.ic_back
                }
            ),
            contentDescription = stringResource(
                id = R.string.content_back_button
            ),
            modifier = Modifier.width(
                if (model.isHeaderCloseIcon) {
                    16.dp
                } else {
                    24.dp
                }
            ).height(
                if (model.isHeaderCloseIcon) {
                    16.dp
                } else {
                    24.dp
                }
            ).clickable(
                onClick = onBackPressed,
                indication = null,
                interactionSource = remember { MutableInteractionSource() }
            )
        )
    }
}
