/*
 * An anonymous MessageCatalog answers the password requirement key with three items and every
 * other key with an empty list. parseRequirements turns those items into rules, and evaluate rates
 * passwords against them.
 */
package com.jallenex.cxmobile.lrp

import com.jallenex.cxmobile.lrp.model.PasswordRequirement
import com.jallenex.cxmobile.lrp.model.PasswordStrength
import com.jallenex.cxmobile.lrp.utils.MessageCatalog
import org.junit.Assert.assertEquals
import org.junit.Test

/** Sign-up's password rules: read from content (a rule that does not compile is left out), then the strength. */
class PasswordRulesTest {

    private val catalog = object : MessageCatalog {
        override fun getItems(key: String) =
            if (key != "newSignUp.password.passwordRequirement") emptyList()
            else listOf(
                MessageCatalog.Item("8 characters or more", "^.{8,}$"),
                MessageCatalog.Item("a number", "\\d"),
                MessageCatalog.Item("broken", "([a-z")
            )
    }

    @Test
    fun contentRulesRateThePassword() {
        val rules = PasswordRequirement.parseRequirements(catalog)
        assertEquals(listOf("8 characters or more", "a number"), rules.map { it.title })
        // abcdefgh meets the length rule but has no digit and rates Weak; the other two meet both
        // rules yet rate Average and Strong, so evaluate weighs more than the count of rules met.
        assertEquals(PasswordStrength.Weak, PasswordStrength.evaluate(rules, "abcdefgh"))
        assertEquals(PasswordStrength.Average, PasswordStrength.evaluate(rules, "Abcdefg1!"))
        assertEquals(PasswordStrength.Strong, PasswordStrength.evaluate(rules, "Abcdefghij12!"))
    }
}
