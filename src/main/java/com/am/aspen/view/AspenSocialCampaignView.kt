/*
 * A banner laid out as a LinearLayout that inflates its own layout into itself and shows a
 * localized description with a caller-supplied URL filled in.
 */
package com.am.aspen.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.am.aspen.databinding.ViewAspenSocialCampaignBinding as AspenSocialCampaignBinding
import localization.LocalizedStrings

class AspenSocialCampaignView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: AspenSocialCampaignBinding = AspenSocialCampaignBinding.inflate(LayoutInflater.from(context), this, true)


    /**
     * Every "{{value}}" in the localized template is replaced by url; if the template has no
     * placeholder, the text is shown unchanged.
     */
    fun setOnClickUrl(url: String) {
        this.binding.desc.setAmIconText(LocalizedStrings.get("social_campaign_banner_content").replace("{{value}}",url))
    }

}
