/*
 * The content of MilestoneDetailsActivity: the member's status points and each club milestone of
 * the account (from the cached account detail), in order of points, marked reached or with the
 * points still to go. Without a cached account there is nothing to list, and the page says so.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.cxmobile.lrp_profile_aos.R

object MilestoneDetailsContent {
    fun content(): @Composable () -> Unit = { MilestoneDetails() }
}

@Composable
private fun MilestoneDetails() {
    val context = LocalContext.current
    val account = remember {
        LrpMemberAccountDetailProvider.getCachedAccountDetail(context)?.profile?.customerRecord?.account
    }
    val balance = account?.mpoClubPts?.mpoClubPtsBalance ?: 0
    val milestones = account?.clubPointsMap.orEmpty().sortedBy { it.point ?: 0 }
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(text = stringResource(R.string.p4_milestones_balance, balance), style = MaterialTheme.typography.headlineSmall)
        if (milestones.isEmpty()) {
            Text(text = stringResource(R.string.p4_milestones_none))
        }
        milestones.forEach { milestone ->
            val point = milestone.point ?: 0
            Text(text = stringResource(R.string.p4_milestone_title, point, milestone.message.orEmpty()), style = MaterialTheme.typography.titleMedium)
            Text(
                text = if (point <= balance) stringResource(R.string.p4_milestone_reached)
                else stringResource(R.string.p4_milestone_to_go, point - balance)
            )
        }
    }
}
