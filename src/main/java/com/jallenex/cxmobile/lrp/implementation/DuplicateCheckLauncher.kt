/*
 * Implements () -> Unit, so a duplicate check on fixed input can be passed around and invoked
 * later. Each invoke builds a request, takes the context from ctaButton and starts collecting the
 * flow.
 */
package com.jallenex.cxmobile.lrp.implementation

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.jallenex.cxmobile.lrp.utils.extension.onApiError
import request.DuplicateCheckRequest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class DuplicateCheckLauncher(
    private val inputText: String,
    private val impl: EmailAddressUIBehaviourImpl,
    private val ctaButton: View
) : () -> Unit {
    override fun invoke() {
        val request = DuplicateCheckRequest(inputText = inputText)
        val context = ctaButton.context
        // Collection runs in the host's lifecycleScope and is cancelled when that lifecycle is
        // destroyed; each invoke launches a separate collection.
        impl.duplicateCheck(context, request)
            .onEach { result -> impl.handleDuplicateCheckResult(result) }
            .onApiError { error -> impl.handleDuplicateCheckError(error) }
            .launchIn(impl.host.getLifecycleOwner().lifecycleScope)
    }
}
