/*
 * The action an AmIconTextView's links take until its host sets urlClickAction: the lifestyle kit
 * opens no page by itself, so a tap does nothing until a screen hands in its own action.
 */
package com.jallenex.lsMobile.lsUicomponent.view

import reactive.RxConsumer

object UrlClickActions {

    fun defaultUrlClickAction(): RxConsumer<String>? = null
}
