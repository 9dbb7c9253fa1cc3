/*
 * The navigation actions that leave this page, with the arguments its next destination reads; each
 * names an action of the module's navigation graphs.
 */
package com.am.aspen.questionnaire

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.am.aspen.R

object QuestionnaireDirections {

    @JvmStatic
    fun nextPage(): NavDirections = ActionOnlyNavDirections(R.id.action_next_page)

    @JvmStatic
    fun actionToNextPage(): NavDirections = ActionOnlyNavDirections(R.id.action_next_page)
}
