/*
 * The "all partners" entry of the dining settings: a bar at the foot of the page that opens the
 * Dining Instant partner list. show puts it on the given activity (once; it goes away with the
 * activity's view), hide takes it off.
 */
package com.am.amlmobile.compose.partnerlist

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.am.amlmobile.api.meta.FeatureToggles
import com.am.amlmobile.router.AppRouter
import com.am.amlmobile.router.type.LSRouterType
import java.lang.ref.WeakReference

object PartnerList {

    private var shown: WeakReference<ComposeView>? = null

    fun show(activity: Activity, owner: LifecycleOwner) {
        if (shown?.get()?.parent != null) return
        val view = ComposeView(activity).apply {
            setContent {
                Button(
                    onClick = { AppRouter().navigate(LSRouterType.NEW_PARTNER_LISTING, activity) },
                    modifier = Modifier.fillMaxWidth().padding(16.dp)
                ) { Text(FeatureToggles.getString("dining_instant_all_partners_title")) }
            }
        }
        activity.addContentView(
            view,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
        )
        shown = WeakReference(view)
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                if (shown?.get() === view) shown = null
            }
        })
    }

    fun hide() {
        shown?.get()?.let { (it.parent as? ViewGroup)?.removeView(it) }
        shown = null
    }
}
