/*
 * The landing's home tab: the home's quick links (a content segment) over the member's own landing
 * page.
 */
package com.am.amlmobile.compose.landingNavigation.fragment

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.am.amlmobile.api.meta.model.response.Carousel
import com.am.amlmobile.compose.homePage.QuickLinkViewModel
import com.am.amlmobile.compose.landingNavigation.LandingItemData
import com.am.amlmobile.compose.landingNavigation.LandingNavigationActivity
import com.am.amlmobile.compose.landingNavigation.viewModel.LandingNavigationViewModel
import com.am.amlmobile.melanding.fragments.MeLandingFragment
import com.am.amlmobile.mlc2.LoginManager
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiQuickLinks.LumiQuickLinks
import common.ActivityProvider

class HomeFragment : LandingTabFragment() {
    override fun createPage(): Fragment = MeLandingFragment()

    /** The quick links, loaded by their view model for the tab shell; the section hides when the segment has none. */
    override fun createHeader(): View {
        val shell = requireActivity()
        val links = ViewModelProvider(this, viewModelFactory {
            initializer {
                QuickLinkViewModel(object : ActivityProvider { override fun getActivity() = this@HomeFragment.activity }, QUICK_LINKS,
                    (shell as? LandingNavigationActivity)?.norviTixViewModel, LoginManager(shell.applicationContext),
                    ViewModelProvider(shell)[LandingNavigationViewModel::class.java])
            }
        })[QuickLinkViewModel::class.java]
        return ComposeView(shell).apply { setContent { DesignSystem.Provider { QuickLinks(links) } } }
    }

    companion object {
        /** The home's quick-link section: its content segment, on the home tab. */
        val QUICK_LINKS = LandingItemData("home", "home", LandingItemData.Content("quicklinks",
            Carousel("quicklinks-home", null, "quicklink", "", null, null, "quicklinks")))
    }
}

/**
 * The links as tiles (an icon named by a drawable id, drawn whatever the drawable's kind, or by its address); a tap
 * runs the link's action.
 */
@Composable
private fun QuickLinks(links: QuickLinkViewModel) {
    val items by links.quickLinkList.observeAsState(emptyList())
    val context = LocalContext.current
    if (!links.isVisible.value) return
    LumiQuickLinks(params = items.map { item ->
        val icon = item.iconName.toIntOrNull()?.let { AppCompatResources.getDrawable(context, it) }
        LumiQuickLinks.Params(icon = icon?.let { Graphic(BitmapPainter(it.toBitmap().asImageBitmap()), item.title) }
            ?: Graphic(item.iconName, item.title), title = item.title)
    }, onParamClicked = { items[it].action() })
}
