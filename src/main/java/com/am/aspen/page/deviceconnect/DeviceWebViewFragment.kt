/*
 * Shows a web page, passed in through navigation arguments, inside a WebView with back, close and
 * optional share buttons. onCreateView inflates and stores the binding, and onViewCreated then
 * passes it to initView. initView wires the buttons, installs the history client, enables
 * JavaScript and loads the URL. onDestroyView clears the binding, so the history client and
 * padding callback reach views only through the nullable field and do nothing once the view is
 * gone.
 */
package com.am.aspen.page.deviceconnect

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.am.amlmobile.core.AppLogger
import com.am.aspen.databinding.FragmentDeviceWebviewBinding
import com.am.aspen.page.base.BaseFragment
import com.jallenex.lsMobile.lsUicomponent.util.bind

class DeviceWebViewFragment : BaseFragment() {

    /**
     * Supplies url, the page to load, and shareVisible, which sets the share button's visibility.
     */
    private val args: DeviceWebViewArgs by navArgs()
    private var binding: FragmentDeviceWebviewBinding? = null

    @SuppressLint("SetJavaScriptEnabled")
    private fun initView(binding: FragmentDeviceWebviewBinding) {
        binding.btnWebviewBack.let {
            it.bind {
                // Errors from going back are logged and swallowed, so a tap never crashes the
                // fragment.
                runCatching {
                    binding.wvContent.goBack()
                }.onFailure { error ->
                    AppLogger.logError(this, "DeviceWebViewFragment#initView,btnWebviewBack error!!${error.message}")
                    error.printStackTrace()
                }
            }
        }
        binding.btnWebviewClose.let {
            it.bind {
                runCatching {
                    // Close defers to the activity's back handling; with no attached activity the
                    // call is skipped.
                    activity?.onBackPressed()
                }.onFailure { error ->
                    AppLogger.logError(this, "DeviceWebViewFragment#initView,btnWebviewClose error!!${error.message}")
                    error.printStackTrace()
                }
            }
        }

        binding.btnWebviewShare.isVisible = args.shareVisible
        binding.wvContent.webViewClient = HistoryWebViewClient()
        binding.wvContent.settings.javaScriptEnabled = true
        // Sends the platform's default HTTP agent string instead of the WebView's own user agent.
        binding.wvContent.settings.userAgentString = System.getProperty("http.agent")
        loadPage(args.url, binding)
    }

    // URLs without an http(s) scheme are loaded over https
    private fun loadPage(url: String, binding: FragmentDeviceWebviewBinding) {
        if(url.startsWith("http://") || url.startsWith("https://"))
            binding.wvContent.loadUrl(url)
        else
            binding.wvContent.loadUrl("https://$url")
    }


    inner class HistoryWebViewClient : WebViewClient() {
        /**
         * Runs after every navigation, reloads included, so the back button is visible and
         * clickable only while the WebView has history.
         */
        override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
            super.doUpdateVisitedHistory(view, url, isReload)
            binding?.let {
                if (it.wvContent.canGoBack()) {
                    it.btnWebviewBack.isGone = false
                    it.btnWebviewBack.isClickable = true
                } else {
                    it.btnWebviewBack.isGone = true
                    it.btnWebviewBack.isClickable = false
                }
            }
        }
    }

    override fun applyTopPadding(topPadding: Int) {
        binding?.rlContainer?.let {
            val padding = topPadding
            // Only the top padding changes; the other sides keep their current values.
            it.setPadding(it.paddingLeft, padding, it.paddingRight, it.paddingBottom)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentDeviceWebviewBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            initView(it)
        }
    }
}
