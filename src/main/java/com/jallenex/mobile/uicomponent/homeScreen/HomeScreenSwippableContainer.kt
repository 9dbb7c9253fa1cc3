/*
 * Shows a horizontal strip of home-screen children chosen by a status value: the public entry
 * forwards to StatusControl, which shows the loading or error slot or, once completed, a LazyRow
 * whose single item composes every child through ChildItem.
 */
package com.jallenex.mobile.uicomponent.homeScreen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun HomeScreenSwippableContainer(
    modifier: Modifier,
    contents: List<HomeScreenContainerChildItem>,
    errorView: @Composable () -> Unit,
    loadingView: @Composable () -> Unit,
    subItemClick: (Int) -> Unit,
    homeScreenContainerStatus: HomeScreenContainerStatus
) {
    StatusControl(
        modifier = modifier,
        contents = contents,
        errorView = errorView,
        loadingView = loadingView,
        subItemClick = subItemClick,
        status = homeScreenContainerStatus
    )
}

@Composable
private fun StatusControl(
    modifier: Modifier,
    contents: List<HomeScreenContainerChildItem>,
    errorView: @Composable () -> Unit,
    loadingView: @Composable () -> Unit,
    subItemClick: (Int) -> Unit,
    status: HomeScreenContainerStatus
) {
    Column(
        modifier = modifier
    ) {
        // Any status other than these three leaves the Column empty.
        when(status) {
            HomeScreenContainerStatus.LOADING -> loadingView()
            HomeScreenContainerStatus.ERROR -> errorView()
            HomeScreenContainerStatus.COMPLETED -> LazyRow(
                modifier = Modifier
            ) {
                // All children sit in one lazy item, so they are composed together rather than one
                // at a time as they scroll.
                item {
                    ChildItem(contents)
                }
            }
            else -> {}
        }
    }
}

@Composable
private fun ChildItem(contents: List<HomeScreenContainerChildItem>) {
    contents.forEach {
        // The elvis binds before the chain, so a child's own modifier is used as is, and its
        // padding, height and width apply only when it has none.
        val modifier = it.modifier ?: Modifier
            .padding(start = it.leftPadding, end = it.rightPadding)
            .height(it.childHeight)
            .width(it.childWidth)
        Row(
            modifier = modifier
        ) {
            // Each child's content is wrapped in its own Row.
            it.content()
        }
    }
}
