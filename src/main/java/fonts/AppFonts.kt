/*
 * The typefaces that views use when their layout names none: the regular face for body text and pickers
 * and the medium face for highlighted words.
 */
package fonts

import android.graphics.Typeface

object AppFonts {

    @JvmStatic
    fun defaultTypeface(): Typeface = Typeface.create("sans-serif", Typeface.NORMAL)

    @JvmStatic
    fun defaultHighlightFont(): Typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
}
