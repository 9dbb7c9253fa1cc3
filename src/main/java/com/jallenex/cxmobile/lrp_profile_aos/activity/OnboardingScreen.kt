/*
 * The tracker onboarding: one page per tracker (the year-to-date tracker, the Diamond tracker),
 * swiped through, each with its title and description, and a dot for each page. A page counts as
 * viewed once it is shown, which onPageViewed reports (the first page as the screen opens).
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard.TrackerTier
import localization.LocalizedStrings

/**
 * Pages are indexed by position in pages, and the pager's currentPage drives everything that
 * changes: it picks which tier is reported as viewed and which dot is black. Each page's texts
 * come from a string key chosen by its tier.
 */
@Composable
fun OnboardingScreen(pages: List<TrackerTier>, onPageViewed: (TrackerTier) -> Unit) {
    // pageCount is a lambda, so the pager reads pages.size again on recomposition rather than
    // fixing it at first composition.
    val pagerState = rememberPagerState(pageCount = { pages.size })
    // The effect restarts each time currentPage changes, so page 0 is reported on first
    // composition and a page swiped back to is reported again.
    LaunchedEffect(pagerState.currentPage) {
        // getOrNull keeps an empty list from failing, since currentPage is 0 even when there are
        // no pages.
        pages.getOrNull(pagerState.currentPage)?.let(onPageViewed)
    }
    Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
        // weight(1f) gives the pager all the height the dot row leaves.
        HorizontalPager(state = pagerState, modifier = Modifier.weight(1f)) { index ->
            val key = when (pages[index]) {
                // The when has no else, so a new TrackerTier constant must get a key here before
                // this compiles.
                TrackerTier.YTD -> "ytdTracker"
                TrackerTier.DIAMOND -> "diamondTracker"
            }
            Column(
                modifier = Modifier.fillMaxSize().padding(24.dp),
                verticalArrangement = Arrangement.Center
            ) {
                // For YTD the title key is "profile.trackerOnboarding.ytdTracker.title".
                Text(LocalizedStrings.getString("profile.trackerOnboarding.$key.title"), fontSize = 22.sp)
                Text(
                    LocalizedStrings.getString("profile.trackerOnboarding.$key.description"),
                    modifier = Modifier.padding(top = 12.dp)
                )
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With two pages and page 1 shown, the dots are light gray then black.
            pages.indices.forEach { index ->
                Box(
                    modifier = Modifier
                        .padding(4.dp)
                        .size(8.dp)
                        .background(if (index == pagerState.currentPage) Color.Black else Color.LightGray, CircleShape)
                )
            }
        }
    }
}
