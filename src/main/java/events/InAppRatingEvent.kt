/*
 * Posted on EventBus when a flow has finished in a way that may ask the member to rate the app;
 * the landing shell asks its view model whether to show the rating prompt.
 */
package events

class InAppRatingEvent(private val trigger: Boolean) {
    fun trigger(): Boolean = trigger
}
