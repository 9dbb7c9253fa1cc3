/*
 * The typefaces of the kit's text inputs: lighter while a field is empty (its hint shows), medium
 * once the member has typed.
 */
package com.jallenex.lsMobile.lsUicomponent.constant

import android.graphics.Typeface

object FontConstants {
    @JvmStatic
    fun emptyFieldFont(): Typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)

    @JvmStatic
    fun filledFieldFont(): Typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
}
