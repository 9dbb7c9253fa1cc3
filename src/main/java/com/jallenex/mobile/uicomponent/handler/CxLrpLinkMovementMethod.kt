/*
 * Moves through and taps the links of a TextView: LinkMovementMethod, shared by every link text of
 * the kit.
 */
package com.jallenex.mobile.uicomponent.handler

import android.text.method.LinkMovementMethod

class CxLrpLinkMovementMethod private constructor() : LinkMovementMethod() {
    companion object {
        private val shared by lazy { CxLrpLinkMovementMethod() }

        @JvmStatic
        fun getInstance(): CxLrpLinkMovementMethod = shared
    }
}
