/*
 * The status points page: the member's status points balance, how many more keep the tier next
 * year and how many reach the next tier, from the account detail (the cached one while it is
 * fresh, else fetched with the session's token). While it loads the page says so; when it cannot
 * be had (no session, or the server refuses) the page says so and offers to try again.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity.statusPoints

import accountdetail.LrpMemberAccountDetail
import accountdetail.LrpMemberAccountDetailDataModel
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.mobile.core.helper.dataHelper.APIServiceFailedModel
import com.jallenex.mobile.core.utils.AppSettingUtils
import helper.LoadingHelper

/**
 * The page's three states: Display carries the points record that all the figures are read from,
 * while Loading and Error carry nothing.
 */
private sealed class StatusPointsState {
    object Loading : StatusPointsState()
    class Display(val points: LrpMemberAccountDetail.ClubPoints) : StatusPointsState()
    object Error : StatusPointsState()
}

@Composable
fun StatusPointsHistoryPage() {
    val context = LocalContext.current
    // attempt is bumped by each tap on retry. The LaunchedEffect below is keyed on it, so a new
    // value cancels the running effect and starts the load again.
    var attempt by remember { mutableIntStateOf(0) }
    var state by remember { mutableStateOf<StatusPointsState>(StatusPointsState.Loading) }
    // Runs once when the page first composes and again on each new attempt. It resets to Loading
    // first, so a retry shows the loading text instead of the old error while the answer is
    // awaited.
    LaunchedEffect(attempt) {
        state = StatusPointsState.Loading
        // The callback writes the remembered state, so whenever the provider answers, the page
        // recomposes with the new state.
        loadClubPoints(context) { state = it }
    }
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(text = stringResource(R.string.p4_status_points_title), style = MaterialTheme.typography.headlineSmall)
        when (val shown = state) {
            StatusPointsState.Loading -> Text(text = stringResource(R.string.p4_status_points_loading))
            StatusPointsState.Error -> {
                Text(text = stringResource(R.string.p4_status_points_failed))
                // Bumping attempt re-keys the effect above; this is the page's only way to load
                // again.
                TextButton(onClick = { attempt++ }) { Text(text = stringResource(R.string.p4_status_points_retry)) }
            }
            is StatusPointsState.Display -> {
                // A missing balance is treated as 0 in every figure below.
                val balance = shown.points.mpoClubPtsBalance ?: 0
                Text(text = stringResource(R.string.p4_status_points_balance, balance), style = MaterialTheme.typography.titleMedium)
                val renewal = shown.points.mpoClubPtsRenewal ?: 0
                // For example, a balance of 600 against a renewal of 800 shows the renew text with
                // 200. A balance of 900 shows the renewed text. A missing renewal counts as 0, so
                // the renewed text shows.
                Text(
                    text = if (balance >= renewal) stringResource(R.string.p4_status_points_renewed)
                    else stringResource(R.string.p4_status_points_renew, renewal - balance)
                )
                // Shown only when a next-tier figure exists and is above the balance. A next tier
                // of 1200 with a balance of 900 shows 300; a null figure, or one at or below the
                // balance, leaves the line out.
                shown.points.mpoClubPtsNextTier?.takeIf { it > balance }?.let {
                    Text(text = stringResource(R.string.p4_status_points_next_tier, it - balance))
                }
            }
        }
    }
}

/**
 * The cached account detail comes first: if it holds points, they are shown at once and no request
 * is made. Otherwise a non-empty access token is needed before the account detail is fetched.
 */
private fun loadClubPoints(context: Context, show: (StatusPointsState) -> Unit) {
    // let is inline, so the return below leaves loadClubPoints itself, not just the lambda.
    LrpMemberAccountDetailProvider.getCachedAccountDetail(context)?.profile?.customerRecord?.account?.mpoClubPts?.let {
        show(StatusPointsState.Display(it))
        return
    }
    val accessToken = SessionHandler.getAccessToken()?.value
    // With a null or empty token, no request is sent and the page goes straight to Error.
    if (accessToken.isNullOrEmpty()) {
        show(StatusPointsState.Error)
        return
    }
    val request = LrpMemberAccountDetailDataModel(CLIENT_NAME, "", LoadingHelper.getMemberId(context))
    LrpMemberAccountDetailProvider(context).fetchData(
        request,
        accessToken,
        object : LrpMemberAccountDetailProvider.AccountDetailCallback {
            override fun onStart() {}

            // A successful answer that lacks the points record is shown as Error, the same as a
            // failure.
            override fun onSuccess(lrpMemberAccountDetailRespondDataModel: LrpMemberAccountDetail?) {
                val points = lrpMemberAccountDetailRespondDataModel?.profile?.customerRecord?.account?.mpoClubPts
                show(if (points != null) StatusPointsState.Display(points) else StatusPointsState.Error)
            }

            override fun onFailure(serviceFailedModel: APIServiceFailedModel) {
                show(StatusPointsState.Error)
            }
        },
        AppSettingUtils.getLocale(context)
    )
}

/**
 * The client name sent as the first field of every account detail request.
 */
private const val CLIENT_NAME = "CXMobile"
