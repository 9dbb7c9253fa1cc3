/*
 * The navigation actions that leave this page, with the arguments its next destination reads; each
 * names an action of the module's navigation graphs.
 */
package com.am.aspen.page.questionnaire

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.am.aspen.R

object QuestionnaireSuccessDirections {

    @JvmStatic
    fun actionNext(type: Int): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.action_next
        override val arguments: Bundle = Bundle().apply {
            putInt("type", type)
        }
    }
}
