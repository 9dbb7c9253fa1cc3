package com.jallenex.mobile.uicomponent.lumiFormField

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.material3.aa
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

/**
 * Holder for the shared composable lambdas of LumiFormField.kt.
 */
internal object ComposableSingletons {

    /**
     * The lambdas are created once and the same instances are reused on every recomposition.
     */
internal object LumiFormFieldKt {
    /**
     * Empty content slot.
     */
    internal val emptySlotLambda: @Composable aa.() -> Unit = {}

    /**
     * Text with the system "OK" string in the Jade content colour.
     */
    internal val standardJadeIconLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(android.R.string.ok),
            color = DesignSystem.colors.contentBrandJadeDefault
        )
    }

    /**
     * Text with the system "Cancel" string in the Jade content colour.
     */
    internal val alternateJadeIconLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(android.R.string.cancel),
            color = DesignSystem.colors.contentBrandJadeDefault
        )
    }
}
}
