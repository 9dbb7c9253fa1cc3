/*
 * Shows an empty-result screen whose title, message, icon and button come from one NoResultType
 * entry. newInstance stores the type's name in the fragment arguments and keeps the click listener
 * in a plain field. onCreateView reads the type back from the arguments, inflates the layout, and
 * fills or hides each view, where a resource id of 0 hides the matching text view.
 */
package com.norvitix.android.orconnect.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.norvitix.sdk.android.R

class NoResultFragment : Fragment() {
    // Kept in the arguments, so a fragment that the system recreates still knows its type.
    private val noResultType: NoResultType get() = NoResultType.valueOf(requireArguments().getString("noResultType")!!)
    /**
     * Held only in memory, not in the arguments, so after the system recreates the fragment it is
     * null and the button gets no listener.
     */
    private var onClickListener: View.OnClickListener? = null
    private var overrideSubTitle: String? = null

    private fun init(noResultType: NoResultType, onClickListener: View.OnClickListener) {
        // Replaces any existing arguments; newInstance calls it on a fresh fragment before it is
        // added anywhere.
        arguments = Bundle().apply { putString("noResultType", noResultType.name) }
        this.onClickListener = onClickListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.norvitix_sr1_no_result, container, false)
        val content = view.findViewById<TextView>(R.id.content)
        val title = view.findViewById<TextView>(R.id.no_result_title)
        val icon = view.findViewById<ImageView>(R.id.layout_error_icon)
        val btn = view.findViewById<TextView>(R.id.btn)
        btn?.setOnClickListener(onClickListener)
        icon?.setImageResource(noResultType.iconId)
        // A non-empty override text wins over the type's content string; only when it is null or
        // empty does contentTxtId decide, with 0 hiding the view.
        if (overrideSubTitle.isNullOrEmpty()){
            if (noResultType.contentTxtId != 0){
                content?.setText(noResultType.contentTxtId)
                content?.visibility = View.VISIBLE
            }else{
                content?.visibility = View.GONE
            }
        }else{
            content?.text = overrideSubTitle
            content?.visibility = View.VISIBLE
        }
        if(noResultType.btnTxtId != 0){
            btn?.setText(noResultType.btnTxtId)
            btn?.visibility = View.VISIBLE
        }else{
            btn?.visibility = View.GONE
        }
        if(noResultType.titleTxtId != 0){
            title?.setText(noResultType.titleTxtId)
            title?.visibility = View.VISIBLE
        }else{
            title?.visibility = View.GONE
        }
        return view
    }

    companion object {
        fun newInstance(noResultType: NoResultType, onClickListener: View.OnClickListener): NoResultFragment {
            return NoResultFragment().apply {
                init(noResultType, onClickListener)
            }
        }
    }

    enum class NoResultType(val titleTxtId: Int,
                            val contentTxtId: Int,
                            val iconId: Int,
                            val btnTxtId: Int) {
        /**
         * Timeout sets all four ids to real resources, so the title, the message, the icon and the
         * button are all shown.
         */
        Timeout(R.string.alert_request_timeout, R.string.alert_please_try_again_later, R.drawable.common_emptypage_error, R.string.alert_retry),
    }
}
