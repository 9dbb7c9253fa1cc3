/*
 * Pairs a display title with a regex, and builds the list of these from the message catalog items
 * under newSignUp.password.passwordRequirement. PasswordStrength.evaluate passes this list on to
 * RequirementChecker, and the Check enum holds the per-requirement results.
 */
package com.jallenex.cxmobile.lrp.model

import com.jallenex.cxmobile.lrp.common.ActivityViewModelSuccess
import com.jallenex.cxmobile.lrp.common.InvalidIntentState
import com.jallenex.cxmobile.lrp.utils.MessageCatalog
import com.jallenex.cxmobile.lrp.utils.extension.RegexFactory

data class PasswordRequirement(val title: String, val regex: Regex) {

    enum class Check {
        Passed,
        Failed
    }

    companion object {
        /**
         * Keeps catalog order. Only an ActivityViewModelSuccess result yields an entry, and any
         * other result type is dropped as well, so an empty catalog gives an empty list.
         */
        fun parseRequirements(acmc: MessageCatalog): List<PasswordRequirement> {
            val selectors = acmc.getItems("newSignUp.password.passwordRequirement")
            return selectors.mapNotNull { selector ->
                // Entries whose pattern does not compile are skipped
                when (val intent = RegexFactory.parse(selector.pattern)) {
                    is InvalidIntentState -> null
                    is ActivityViewModelSuccess -> {
                        PasswordRequirement(selector.title, intent.value)
                    }
                    else -> null
                }
            }
        }
    }
}
