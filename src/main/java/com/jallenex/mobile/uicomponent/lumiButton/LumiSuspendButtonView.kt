/*
 * Groups optional default settings for a button whose click handler suspends, wrapping each
 * setting in Specifiable so that any of them can be left Unspecified.
 */
package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.ui.Modifier
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.utility.Specifiable
import com.jallenex.mobile.uicomponent.utility.Unspecified

object LumiSuspendButtonView {

    data class Defaults(
        val modifier: Specifiable<Modifier> = Unspecified,
        val theme: Specifiable<LumiButtonView.Theme> = Unspecified,
        val size: Specifiable<LumiButtonView.Size> = Unspecified,
        val leadingIcon: Specifiable<Graphic> = Unspecified,
        val accessibilityIdPrefix: Specifiable<String> = Unspecified,
        val onClick: Specifiable<suspend () -> Unit> = Unspecified,
    ) {
        companion object {
            /**
             * Passes Unspecified positionally for all six fields, so this value equals Defaults()
             * under data-class equality.
             */
            val unspecified: Defaults = Defaults(
                Unspecified,
                Unspecified,
                Unspecified,
                Unspecified,
                Unspecified,
                Unspecified,
            )
        }
    }
}
