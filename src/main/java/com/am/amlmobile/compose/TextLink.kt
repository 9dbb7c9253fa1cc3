/*
 * A text link: the label, underlined in the given colour (the theme's link colour by default),
 * running onClick when tapped.
 */
package com.am.amlmobile.compose

import androidx.compose.foundation.clickable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextDecoration

@Composable
fun TextLink(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified
) {
    Text(
        text = label,
        color = if (color == Color.Unspecified) MaterialTheme.colorScheme.primary else color,
        textDecoration = TextDecoration.Underline,
        modifier = modifier.clickable(role = Role.Button, onClick = onClick)
    )
}
