/*
 * The one-time code read from a verification SMS (SmsBroadcastReceiver), published on FlowBus for
 * the screen that waits for it.
 */
package events

data class SmsCodeEvent(val code: String)
