/*
 * A size given as a number of dp. The lazy-loading skeleton names its "match the parent" (-1) and
 * "wrap the content" (-2) sizes this way, the values Android's layout params use, and tells them
 * apart from real sizes by those values.
 */
package dimension

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object Dimensions {
    fun of(value: Int): Dp = value.dp
}
