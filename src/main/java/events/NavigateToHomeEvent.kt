/*
 * Posted on EventBus to bring the landing shell back to its home tab.
 */
package events

class NavigateToHomeEvent
