/*
 * Press state of applyBouncyAnimation: Pressed while a finger is down, which scales the element
 * down, and Released otherwise. The tree lacked this type: it is written from its callers.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose

enum class BounceState {
    Pressed,
    Released,
}
