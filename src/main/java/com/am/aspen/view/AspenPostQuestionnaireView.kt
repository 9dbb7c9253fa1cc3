/*
 * Layout that shows an earned-miles count, which setMilesCount writes into an icon-text field.
 */
package com.am.aspen.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.am.aspen.databinding.ViewAspenQuestionnaireBinding as AspenPostQuestionnaireViewBinding

class AspenPostQuestionnaireView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = AspenPostQuestionnaireViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setMilesCount(id: String) {
        // The count is appended after the literal "{{amicon}}" token, so "500" becomes
        // "{{amicon}}500".
        binding.earnMilesCount.setAmIconText("{{amicon}}$id")
    }
}
