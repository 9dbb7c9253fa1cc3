/*
 * The year-end review page that YearEndActivity shows: the background image, the two titles with
 * their subtitles and the call to action, which opens the review's link the way its destination
 * type says (an outside browser, the in-app browser, or an app page). Back is held by the host, so
 * the close button is the way out.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.state.PersonalizedDestinationType
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import model.YearEndState

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun YearEndScreen(state: YearEndState) {
    val context = LocalContext.current
    Box(modifier = Modifier.fillMaxSize()) {
        if (state.backgroundImageUrl.isNotEmpty()) {
            GlideImage(
                model = state.backgroundImageUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            IconButton(onClick = { (context as? Activity)?.finish() }, modifier = Modifier.align(Alignment.End)) {
                Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.p4_year_end_close))
            }
            Text(text = state.title, style = MaterialTheme.typography.headlineMedium)
            Text(text = state.subtitle, style = MaterialTheme.typography.bodyLarge)
            Text(text = state.title2, style = MaterialTheme.typography.titleLarge)
            Text(text = state.subtitle2, style = MaterialTheme.typography.bodyLarge)
            Spacer(modifier = Modifier.weight(1f))
            if (state.cta.isNotEmpty() && state.url.isNotEmpty()) {
                Button(
                    // A link that nothing on the device answers is ignored.
                    onClick = { runCatching { context.startActivity(yearEndDestinationIntent(context, state)) } },
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(text = state.cta)
                }
            }
        }
    }
}

/**
 * Outside-browser types open the link with ACTION_VIEW, an app page is a deep link that this app
 * answers, and the in-app browser (also the default) is CxWebViewActivity, with sign-on for the
 * SSO type.
 */
internal fun yearEndDestinationIntent(context: Context, state: YearEndState): Intent =
    when (val type = PersonalizedDestinationType.fromType(state.destinationType)) {
        PersonalizedDestinationType.ExternalBrowser, PersonalizedDestinationType.ExternalBrowserSso ->
            Intent(Intent.ACTION_VIEW, Uri.parse(state.url))
        PersonalizedDestinationType.AppPage ->
            Intent(Intent.ACTION_VIEW, Uri.parse(state.url)).setPackage(context.packageName)
        else -> CxWebViewActivity.newIntent(
            context,
            url = state.url,
            needSSO = type == PersonalizedDestinationType.InappBrowserSso
        )
    }
