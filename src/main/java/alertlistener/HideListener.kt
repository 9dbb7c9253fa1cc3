/*
 * The listener type that AlertUtils' alerts take for their hide button. Callers only pass it
 * along (AlertUtils' alerts close themselves on hide), so it declares no members.
 */
package alertlistener

interface HideListener
