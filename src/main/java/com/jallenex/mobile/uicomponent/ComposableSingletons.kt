/*
 * Prebuilt composable lambdas kept as singletons, grouped into nested objects. Each lambda is
 * built by composableLambdaInstance with a fixed integer key and then cast to a plain function
 * type so callers can invoke it directly. Each one tests bits of its changed argument through
 * composer.q. It either emits fixed content, such as a drawable with the label "Clear" or
 * "Search", a 300f box, or the texts "Open bottom sheet" and "Bottom Sheet Content", or it calls
 * composer.G().
 */
package com.jallenex.mobile.uicomponent

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.t3
import androidx.compose.material.lb
import androidx.compose.material.r4
import androidx.compose.material.s1
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal object ComposableSingletons {
    object LocaleSelectKt {

        internal val clearIconComposable = composableLambdaInstance(-553462528, false) { composer: Composer, changed: Int ->
            if (composer.q(changed and 0b1, changed and 0b11 != 0b10)) {
                r4.a(androidx.compose.ui.res.c.a(R.drawable.icon_close_no_bg, composer, 0), "Clear", null, 0L, composer, 48, 12)
            } else {
                composer.G()
            }
        } as (Composer, Int) -> Unit

        internal val searchIconComposable = composableLambdaInstance(-180283689, false) { composer: Composer, changed: Int ->
            if (composer.q(changed and 0b1, changed and 0b11 != 0b10)) {
                r4.a(androidx.compose.ui.res.c.a(R.drawable.icon_link_arrow, composer, 0), "Search", null, 0L, composer, 48, 12)
            } else {
                composer.G()
            }
        } as (Composer, Int) -> Unit
    }
    object PressableBoxKt {
        /**
         * With mask 0b10001, changed=16 makes the test false, while changed=17 gives 17, which is
         * not 16, so the box is emitted.
         */
        internal val pressableBoxComposable = composableLambdaInstance(663147334, false) { _: BoxScope, composer: Composer, changed: Int ->
            if (composer.q(changed and 0b1, changed and 0b10001 != 0b10000)) {
                val modifier = t3.n(Modifier, 300f)
                BoxKt.a(androidx.compose.foundation.p.c(Color.g(), modifier), composer, 0b110)
            } else {
                composer.G()
            }
        } as (BoxScope, Composer, Int) -> Unit
    }
    object CXBottomSheetLayoutKt {
        internal val openBottomSheetComposable = composableLambdaInstance(2009873889, false) { _: RowScope, composer: Composer, changed: Int ->
            if (composer.q(changed and 0b1, changed and 0b10001 != 0b10000)) {
                lb.b(
                    "Open bottom sheet", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070
                )
            } else {
                composer.G()
            }
        } as (RowScope, Composer, Int) -> Unit

        internal val bottomSheetLayoutContentComposable = composableLambdaInstance(219704817, false) { prop: CXBottomSheetLayoutContentProp, composer: Composer, changed: Int ->
            var dirty = changed
            // When bits 0b110 are clear, dirty gains 4 or 2 depending on composer.N(prop). For
            // example, changed=0 becomes dirty=2 or 4.
            if (changed and 0b110 == 0) {
                dirty = dirty or (if (composer.N(prop)) 4 else 2)
            }
            // Both dirty=2 and dirty=4 AND with 0b10011 to something other than 0b10010 (18), so
            // the test is true unless bit 16 is set.
            if (composer.q(dirty and 0b1, dirty and 0b10011 != 0b10010)) {
                s1.a(
                    prop.showBottomSheet, null, false, null, null, null, null, null,
                    openBottomSheetComposable, composer, 805306368, 510
                )
            } else {
                composer.G()
            }
        } as (CXBottomSheetLayoutContentProp, Composer, Int) -> Unit

        internal val bottomSheetContentComposable = composableLambdaInstance(-1430303970, false) { _: ColumnScope, _: CXBottomSheetContentProp, composer: Composer, changed: Int ->
            if (composer.q(changed and 0b1, changed and 0b10000001 != 0b10000000)) {
                lb.b(
                    "Bottom Sheet Content", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070
                )
            } else {
                composer.G()
            }
        } as (ColumnScope, CXBottomSheetContentProp, Composer, Int) -> Unit
    }
}
