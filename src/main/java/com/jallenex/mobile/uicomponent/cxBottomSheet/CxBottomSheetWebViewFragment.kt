/*
 * Shows a web page in a bottom sheet. The URL given to newInstance is stored in the fragment
 * arguments, read back in onCreate, and loaded once the binding exists in onCreateView. The
 * WebView clients and load status come from a view model that is shared with the parent fragment
 * when one exists.
 */
package com.jallenex.mobile.uicomponent.cxBottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.databinding.FragmentCxBottomSheetWebViewBinding

class CxBottomSheetWebViewFragment : Fragment() {
    private var url: String? = null
    private lateinit var mBinding: FragmentCxBottomSheetWebViewBinding
    private lateinit var mViewModel: CxBottomSheetViewModel

    companion object {

        @JvmStatic
        fun newInstance(url: String) = CxBottomSheetWebViewFragment().apply {
            arguments = Bundle().apply {
                putString("url", url)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            url = it.getString("url")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Share the view model with the parent fragment when there is one
        mViewModel = (parentFragment ?: this).viewModels<CxBottomSheetViewModel>().value
        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_cx_bottom_sheet_web_view, container, false
        )
        // The view lifecycle stops binding updates after the view is destroyed, even if the
        // fragment lives on.
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.viewModel = mViewModel
        mBinding.tvRefresh.setOnClickListener {
            mBinding.wv.reload()
            // Reload does not set this status by itself, so it is reset to loading here.
            mViewModel.webStatus.value = CxBottomSheetViewModel.STATUS_LOADING
        }
        mBinding.wv.webViewClient = mViewModel.webViewClient
        mBinding.wv.webChromeClient = mViewModel.webChromeClient
        // A null URL leaves the WebView blank.
        url?.let { mBinding.wv.loadUrl(it) }
        return mBinding.root
    }
}
