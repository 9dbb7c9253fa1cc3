/*
 * Hosts a given Fragment inside Compose by creating a FragmentContainerView through AndroidView
 * and committing the fragment into it. The commit uses the enclosing fragment's child manager when
 * there is one, and otherwise the activity's manager. The container id is kept in saved state, so
 * a fragment that the manager already holds under that id has its view reused rather than being
 * committed again. When the composable leaves composition, a DisposableEffect removes the fragment
 * unless the manager's state is already saved.
 */
package com.jallenex.mobile.uicomponent.bottomNavigation.container

import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import androidx.fragment.app.findFragment
import com.jallenex.mobile.uicomponent.bottomNavigation.listeners.ComposeFragmentContainerInterface
import com.jallenex.mobile.uicomponent.bottomNavigation.listeners.ScrollingDispatcherImpl

@Composable
fun DisposableComposeFragmentContainer(
    modifier: Modifier = Modifier,
    fragment: Fragment,
    dispatcherImpl: ScrollingDispatcherImpl? = null
) {

    val view = LocalView.current
    // Keyed on the view, so the lookup only reruns when the hosting view changes; findFragment
    // throws IllegalStateException when no fragment owns the view.
    val parentFragment = remember(key1 = view) {
        try {
            view.findFragment<Fragment>()
        } catch (e: IllegalStateException) {
            // `parentFragment` can be null if a Composition is not
            // attached to a Fragment
            null
        }
    }

    val container = remember { mutableStateOf<FragmentContainerView?>(null) }
    // rememberSaveable keeps the same generated id across recreation, so the findFragmentById
    // lookups below can find a fragment that the manager restored under it.
    val containerId by rememberSaveable {
        mutableIntStateOf(View.generateViewId())
    }

    AndroidView(
        factory = factory@{ ctx ->

            (fragment as? ComposeFragmentContainerInterface)?.let {
                // This wiring runs only for fragments that implement
                // ComposeFragmentContainerInterface, and it makes the dispatcher's scrollToTop
                // call the fragment's own scrollToTop.
                dispatcherImpl?.apply {
                    scrollToTop = { it.scrollToTop() }
                }
                it.scrollListener = dispatcherImpl
            }

            val fragmentManager =
                parentFragment?.childFragmentManager ?: (ctx as? FragmentActivity)?.supportFragmentManager

            // Reuse the view of a fragment that is already attached to this container id
            fragmentManager?.findFragmentById(containerId)?.view?.let {
                (it.parent as? ViewGroup)?.removeView(it)
                // The view is first detached from its old parent, because a view cannot be added
                // to a second parent.
                return@factory it
            }

            val fragmentContainer = FragmentContainerView(ctx).apply {
                id = containerId
            }

            fragmentManager?.run {
                commit {
                    replace(fragmentContainer.id, fragment)
                }
            }

            container.value = fragmentContainer
            fragmentContainer
        },
        modifier = modifier.fillMaxSize().nestedScroll(object : NestedScrollConnection {}, dispatcherImpl?.dispatcher),
        update = {}
    )

    val localContext = LocalContext.current
    DisposableEffect(view, localContext, container) {
        onDispose {
            val fragmentManager =
                parentFragment?.childFragmentManager ?: (localContext as? FragmentActivity)?.supportFragmentManager

            // The saved container id is looked up, so a reused fragment is found as well.
            val fragmentToRemove = fragmentManager?.findFragmentById(containerId)

            // The isStateSaved check matters because a commit after the state has been saved
            // throws IllegalStateException, so in that case the fragment is left attached.
            if (fragmentManager != null &&
                fragmentToRemove != null && !fragmentManager.isStateSaved
            ) {
                fragmentManager.commit { remove(fragmentToRemove) }
            }
        }
    }
}
