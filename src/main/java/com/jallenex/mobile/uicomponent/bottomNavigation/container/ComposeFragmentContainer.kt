/*
 * Hosts a Fragment inside Compose by creating a FragmentContainerView through AndroidView and
 * adding the fragment to it in a fragment transaction. The fragment manager comes from the
 * enclosing fragment when there is one, otherwise from the FragmentActivity context. A fragment
 * that implements ComposeFragmentContainerInterface is handed the scrolling dispatcher and
 * navigation listeners before it is added.
 */
package com.jallenex.mobile.uicomponent.bottomNavigation.container

import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import androidx.fragment.app.findFragment

import com.jallenex.mobile.uicomponent.bottomNavigation.listeners.ComposeFragmentContainerInterface
import com.jallenex.mobile.uicomponent.bottomNavigation.listeners.ContentPageListeners

@Composable
fun ComposeFragmentContainer(
    modifier: Modifier = Modifier,
    fragment: Fragment,
    listeners: ContentPageListeners? = null,
) {
    val localView = LocalView.current
    // findFragment throws IllegalStateException when the view is not inside a fragment. That case
    // yields null, so the activity's manager is used instead. The lookup reruns only when
    // LocalView changes.
    val parentFragment = remember(localView) {
        try {
            localView.findFragment<Fragment>()
        } catch (exception: IllegalStateException) {
            null
        }
    }

    // The id is generated once and kept through rememberSaveable, so later factory runs look up
    // the same id in the fragment manager instead of a new one.
    val containerId = rememberSaveable { mutableIntStateOf(View.generateViewId()) }
    val scrollingDispatcherImpl = listeners?.scrollingDispatcherImpl
    val navigationListeners = listeners?.navigationListeners

    // The connection object is empty, so this node consumes no scroll itself. It only attaches the
    // dispatcher, if present, to the nested scroll chain.
    AndroidView(
        modifier = modifier
            .fillMaxSize()
            .nestedScroll(
            connection = object : NestedScrollConnection {},
            dispatcher = scrollingDispatcherImpl?.dispatcher,
        ),
        factory = { context ->
            (fragment as? ComposeFragmentContainerInterface)?.let {
                // Redirects the dispatcher's scrollToTop to the fragment, so whoever holds the
                // dispatcher can scroll the hosted page.
                scrollingDispatcherImpl?.let { impl ->
                    impl.scrollToTop = {
                        it.scrollToTop()
                    }
                }
                it.scrollListener = scrollingDispatcherImpl
                it.navigationListeners = navigationListeners
            }
            val fragmentManager = parentFragment?.childFragmentManager
            val activity = context as? FragmentActivity
            val finalFragmentManager = fragmentManager ?: activity?.supportFragmentManager
            // Reuse the view of an already attached fragment, detached from its previous parent
            finalFragmentManager?.findFragmentById(containerId.intValue)?.view?.let {
                (it.parent as? ViewGroup)?.removeView(it)
                return@AndroidView it
            }
            FragmentContainerView(context).also { frameLayout ->
                frameLayout.id = containerId.intValue
                // When there is neither a parent fragment nor a FragmentActivity, no manager
                // exists, and the container is returned empty without the fragment.
                finalFragmentManager?.commit {
                    add(frameLayout.id, fragment)
                }
            }
        },
        update = {},
    )
}
