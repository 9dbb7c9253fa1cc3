/*
 * Posted on the EventBus when the content a loading-error page stands for has loaded; the page
 * closes on it. category names the landing that loaded (null: any).
 */
package com.am.amlmobile.compose.loadingError

data class LoadingEvent(val category: String? = null)
