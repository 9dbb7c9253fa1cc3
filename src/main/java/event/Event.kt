package event

/**
 * A value handed once through LiveData (a status message, a page to open): the first observer
 * that asks with getContentIfNotHandled gets it, later ones get null; content and peekContent read
 * it regardless.
 */
open class Event<out T>(val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }

    fun peekContent(): T = content
}
