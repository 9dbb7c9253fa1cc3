/*
 * The benefits page's content, inside the screen's overlay layout: a header with the page title
 * and a back button, then the member's co-brand cards by state (skeleton while loading, the error
 * with a retry, the empty state, or the cards), with the screen's providers in place for them.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jallenex.cxmobile.lrp.common.appProviders.AppProviders
import com.jallenex.cxmobile.lrp.common.appProviders.ProvideAppProviders
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.composable.ContentByState
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.MyBenefitsViewModel

@Composable
fun LumiOverlayContent(
    appProviders: AppProviders,
    activity: ComponentActivity,
    viewModel: MyBenefitsViewModel
) {
    ProvideAppProviders(appProviders) {
        val state by viewModel.cardListState.collectAsState()
        Column(modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                TextButton(onClick = { activity.onBackPressedDispatcher.onBackPressed() }) {
                    Text(text = stringResource(R.string.p4_benefits_back))
                }
                Text(text = stringResource(R.string.p4_benefits_title), style = MaterialTheme.typography.titleLarge)
            }
            ContentByState(state, onRetry = viewModel::onRetry, onEmptyClick = null)
        }
    }
}
