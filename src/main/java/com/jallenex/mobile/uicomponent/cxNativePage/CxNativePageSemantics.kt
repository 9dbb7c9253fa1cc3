/*
 * Its invoke operator lets an instance be called like a semantics block, writing the same measurer
 * into every receiver it is applied to.
 */
package com.jallenex.mobile.uicomponent.cxNativePage

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**将 measurer 作为设计信息提供给语义树 */
internal class CxNativePageSemantics(private val measurer: Measurer) {
    operator fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
