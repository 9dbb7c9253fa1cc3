/*
 * A value handed once through LiveData (a click, a page to open): the first observer that asks
 * with getContentIfNotHandled gets it, later ones get null; peekContent reads it regardless.
 */
package com.am.amlmobile.arch

open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }

    fun peekContent(): T = content
}
