/*
 * Shows the rating prompt as a Material alert dialog that can send the member to the app's store
 * listing. The composable saves the prompt time when it first appears, and openStorePage tries the
 * store app's market link before falling back to the web listing.
 */
package com.am.amlmobile.compose.dialog.inAppRating

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import com.am.R
import com.am.amlmobile.ratingFlow.InAppRatingHelper

/**
 * The in-app rating prompt. Showing it records the time for the member, so the prompt keeps its
 * interval (InAppRatingHelper); "rate" opens the app's store page. Either answer closes it, which
 * is reported as onResult(false).
 */
@Composable
fun InAppRatingDialog(
        activity: Activity,
        memberId: String,
        fromWhere: InAppRatingHelper.FromWhere,
        onResult: (Boolean) -> Unit
) {
    // Keyed on memberId and fromWhere, so the time is saved once when the dialog enters
    // composition and again only if a key changes, not on every recomposition.
    LaunchedEffect(memberId, fromWhere) {
        InAppRatingHelper.saveLastPromptTime(memberId)
    }
    AlertDialog(
            onDismissRequest = { onResult(false) },
            title = { Text(stringResource(R.string.in_app_rating_title)) },
            text = { Text(stringResource(R.string.in_app_rating_message)) },
            confirmButton = {
                TextButton(onClick = {
                    openStorePage(activity)
                    onResult(false)
                }) { Text(stringResource(R.string.in_app_rating_rate)) }
            },
            dismissButton = {
                TextButton(onClick = { onResult(false) }) { Text(stringResource(R.string.in_app_rating_later)) }
            }
    )
}

private fun openStorePage(activity: Activity) {
    val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
    // When no app handles the market scheme, ActivityNotFoundException is caught and the web
    // listing is opened with the same package name instead.
    try {
        activity.startActivity(market)
    } catch (e: ActivityNotFoundException) {
        activity.startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)))
    }
}
