/*
 * The arguments of a wellness navigation destination, as the screen that opens it passes them and the
 * destination reads them back (navArgs): navigationFlag.
 */
package com.am.aspen.page.questionnaire

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs

data class QuestionnaireFragmentArgs(
    val navigationFlag: Int = 0
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putInt("navigationFlag", navigationFlag)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuestionnaireFragmentArgs = QuestionnaireFragmentArgs(
            navigationFlag = bundle.getInt("navigationFlag", 0)
        )
    }
}
