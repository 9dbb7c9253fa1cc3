/*
 * The lifestyle kit's page frames: a top bar with the page title and a back (or close) button
 * above the page's content. TopBar can show an icon at the bar's right end; LsPageScaffold adds a
 * footer and a close button at the bottom; TitledScreen takes actions for the bar's right end.
 */
package com.jallenex.lsMobile.lsUicomponent.view.compose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The bar itself: back button, centred title, and whatever goes at the right end. */
@Composable
internal fun LsBar(
    title: String,
    onBackClick: () -> Unit,
    actions: @Composable RowScope.() -> Unit = {},
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
    ) {
        IconButton(onClick = onBackClick, modifier = Modifier.align(Alignment.CenterStart)) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
        }
        Text(
            text = title,
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            maxLines = 1,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 56.dp)
                .semantics { heading() }
        )
        Row(modifier = Modifier.align(Alignment.CenterEnd), verticalAlignment = Alignment.CenterVertically, content = actions)
    }
}

@Composable
fun LsTopBar(
    title: String,
    onBackBtnClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        LsBar(title = title, onBackClick = onBackBtnClick)
        content()
    }
}

@Composable
fun TopBar(
    title: String,
    onBackClick: () -> Unit,
    @DrawableRes rightIcon: Int? = null,
    onRightIconClick: () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        LsBar(title = title, onBackClick = onBackClick, actions = {
            if (rightIcon != null && rightIcon != 0) {
                IconButton(onClick = onRightIconClick) {
                    Icon(painterResource(rightIcon), contentDescription = null, modifier = Modifier.size(24.dp))
                }
            }
        })
        content()
    }
}

@Composable
fun TitledScreen(
    title: String,
    onBackClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
    actions: @Composable RowScope.() -> Unit = {},
) {
    Column(modifier = Modifier.fillMaxSize()) {
        LsBar(title = title, onBackClick = onBackClick, actions = actions)
        content()
    }
}

/**
 * A page with a scrolling body (content), a footer under it and, when ctaLabelRes is given, a
 * close button at the bottom that does what the back button does.
 */
@Composable
fun LsPageScaffold(
    title: String,
    onBackClick: () -> Unit,
    @StringRes ctaLabelRes: Int? = null,
    content: @Composable ColumnScope.() -> Unit,
    footer: @Composable ColumnScope.() -> Unit = {},
) {
    Column(modifier = Modifier.fillMaxSize()) {
        LsBar(title = title, onBackClick = onBackClick)
        Column(modifier = Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState()), content = content)
        footer()
        if (ctaLabelRes != null) {
            Button(
                onClick = onBackClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                Text(stringResource(ctaLabelRes))
            }
        }
    }
}
