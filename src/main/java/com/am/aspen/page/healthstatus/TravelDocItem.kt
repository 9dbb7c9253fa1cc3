/*
 * Where the health status page goes from its miles list: the miles crediting history.
 */
package com.am.aspen.page.healthstatus

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.am.aspen.R

object TravelDocItem {
    fun action(): NavDirections = ActionOnlyNavDirections(R.id.action_to_crediting_history)
}
