/*
 * The arguments of a wellness navigation destination, as the screen that opens it passes them and the
 * destination reads them back (navArgs): id, type.
 */
package com.am.aspen.page.questionnaire

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs

data class QuestionnaireSuccessArgs(
    val id: String? = null,
    val type: Int = 0
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("id", id)
        putInt("type", type)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuestionnaireSuccessArgs = QuestionnaireSuccessArgs(
            id = bundle.getString("id"),
            type = bundle.getInt("type", 0)
        )
    }
}
