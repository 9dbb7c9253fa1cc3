/*
 * Exposes back and forward button visibility as LiveData for a web view screen, and logs close,
 * back and forward clicks before passing them to a listener. showBack combines shouldShowBack with
 * canBack, and hasForwardButton decides whether canBack counts.
 */
package com.norvitix.android.orconnect.webview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.norvitix.android.orconnect.utils.databinding.combineWith
import com.sotwtm.util.Log

class WebViewViewModel(
    _webViewEventListener: WebViewEventListener,
    private val hasForwardButton: Boolean
) : ViewModel() {
    /**
     * Nullable so onCleared can drop it, after which the click methods only log.
     */
    private var webViewEventListener: WebViewEventListener? = _webViewEventListener

    val canBack = MutableLiveData<Boolean>()
    val canForward = MutableLiveData<Boolean>()
    val shouldShowBack = MutableLiveData<Boolean>()
    /**
     * With no forward button, shouldShow and canBack must both be true (true with a null canBack
     * gives false); with one, shouldShow alone decides.
     */
    val showBack = shouldShowBack.combineWith(canBack) { shouldShow, canBack ->
        shouldShow == true && (!hasForwardButton && canBack == true || hasForwardButton)
    }
    val shouldShowForward = MutableLiveData<Boolean>()
    /**
     * Only mirrors shouldShowForward; canForward plays no part.
     */
    val showForward = shouldShowForward.map { it }

    init {
        shouldShowBack.setValue(true)
        shouldShowForward.setValue(true)
    }

    override fun onCleared() {
        super.onCleared()

        webViewEventListener = null
    }

    fun onClose() {
        Log.d("onClose")
        webViewEventListener?.onClose()
    }

    fun onBack() {
        Log.d("onBack")
        webViewEventListener?.onBack()
    }

    fun onForward() {
        Log.d("onForward")
        webViewEventListener?.onForward()
    }

    interface WebViewEventListener {
        fun onClose()
        fun onBack()
        fun onForward()
    }
}
