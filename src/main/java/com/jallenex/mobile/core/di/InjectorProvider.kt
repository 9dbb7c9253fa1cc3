/*
 * Where the kit's core finds the app's injector: the app sets component at start, and
 * MarketingCloudManager.instance hands itself to it once made. While no component is set, the
 * manager is used as made.
 */
package com.jallenex.mobile.core.di

import com.jallenex.mobile.core.helper.MarketingCloudManager

object InjectorProvider {

    interface Component {
        fun inject(manager: MarketingCloudManager)
    }

    var component: Component? = null
}
