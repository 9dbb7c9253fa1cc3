/*
 * The loading-error page of a landing (category): a message and a retry button. Retry marks the
 * retry (LoadingErrorActivity.isRetryLoading, which the landing reads when it loads again) and
 * closes the page, so the landing underneath reloads.
 */
package com.am.amlmobile.compose.loadingError

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.am.amlmobile.api.meta.FeatureToggles

@Composable
fun LoadingErrorScreen(category: String, activity: Activity) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(FeatureToggles.getString("lscommon.loadingError.title"), textAlign = TextAlign.Center)
        Text(
            FeatureToggles.getString("lscommon.loadingError.desc"),
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 8.dp)
        )
        Button(
            onClick = {
                LoadingErrorActivity.isRetryLoading = true
                activity.finish()
            },
            modifier = Modifier.padding(top = 24.dp)
        ) { Text(FeatureToggles.getString("lscommon.loadingError.retry")) }
    }
}
