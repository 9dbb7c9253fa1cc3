/*
 * The navigation actions that leave this page, with the arguments its next destination reads; each
 * names an action of the module's navigation graphs.
 */
package com.am.aspen.page.questionnaire

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.am.aspen.R

object QuestionnaireFragmentDirections {

    @JvmStatic
    fun actionQuestionnaireFragmentToResultFragment(response: com.am.aspen.model.response.HealthResultAssessmentResponse, navigationFlag: Int): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.action_questionnaireFragment_to_resultFragment
        override val arguments: Bundle = Bundle().apply {
            putParcelable("response", response)
            putInt("navigationFlag", navigationFlag)
        }
    }
}
