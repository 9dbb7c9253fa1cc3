/*
 * Holds composable lambdas as singleton values, each built once when its object is first used and
 * then shared by every caller. Two objects carry the same pair of lambdas, a tinted tick icon and
 * a Boolean-taking preview icon, while the third builds sample rows inside a LumiListViewScope.
 */
package com.jallenex.mobile.uicomponent.lumiList

import androidx.compose.material.Icon
import androidx.compose.material.icons.filled.d
import androidx.compose.material.r4
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.jallenex.mobile.uicomponent.R

/**
 * A null contentDescription marks the tick as decorative, so accessibility services skip it.
 */
object `ComposableSingletons$ItemKt` {
    // Tinted tick icon.
    internal val expandIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_3_0_list_item_tick),
            contentDescription = null,
            tint = Color(0xFF367878)
        )
    }

    internal val previewLeadingIcon: @Composable (Boolean) -> Unit = {
        r4.b(d.a(), 0L, currentComposer, 12)
    }
}

/**
 * Same lambdas as the object above, held as separate instances.
 */
object `ComposableSingletons$LumiListItemViewKt` {
    // Tinted tick icon.
    internal val expandIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_3_0_list_item_tick),
            contentDescription = null,
            tint = Color(0xFF367878)
        )
    }

    internal val previewLeadingIcon: @Composable (Boolean) -> Unit = {
        r4.b(d.a(), 0L, currentComposer, 12)
    }
}

object `ComposableSingletons$LumiListViewKt` {
    // Sample content: five items, the first one selected.
    internal val previewItems: @Composable LumiListViewScope.() -> Unit = {
        for (index in 1 until 6) {
            // The range 1 until 6 stops before 6, so the titles run from My Title 1 to My Title 5
            // and the supporting texts follow the same numbers.
            Item(
                title = "My Title $index",
                supportingText = "My Supporting Text $index",
                isSelected = index == 1
            )
        }
    }
}
