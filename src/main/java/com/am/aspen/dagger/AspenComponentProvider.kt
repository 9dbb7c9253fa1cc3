/*
 * A host screen that shows the wellness views (the app's landing screen) hands them their injector
 * through this; component() and getAspenComponent() are the same.
 */
package com.am.aspen.dagger

interface AspenComponentProvider {
    fun getAspenComponent(): AspenComponent

    fun component(): AspenComponent = getAspenComponent()
}
