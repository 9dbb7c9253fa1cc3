/*
 * Grades a password in three steps. The catalog requirements come first, then a fixed strong rule
 * set, then a fixed average rule set.
 */
package com.jallenex.cxmobile.lrp.model

import kotlin.text.Regex

enum class PasswordStrength {
    Weak, Average, Strong;

    companion object {
        /**
         * Strong needs at least 13 characters, a digit and a letter in either order, one of !#$^*,
         * an uppercase letter, and two digits, two uppercase letters or two of those symbols. For
         * example, "Abcdefgh1234!" has 13 characters and is Strong.
         */
        private val pwdStrongRegs = listOf(
            Regex("^.{13,}$"),
            Regex("([\\d].*[a-zA-Z])|([a-zA-Z].*[\\d])"),
            Regex("[!#$^*]+"),
            Regex("[A-Z]+"),
            Regex("((.*?[\\d]){2,})|((.*?[A-Z]){2,})|((.*?[!#$^*]){2,})")
        )
        /**
         * Average uses the same rules without the doubling and with an 8-character minimum, so
         * "Abcdefg1!" (9 characters) is Average.
         */
        private val pwdAverageRegs = listOf(
            Regex("^.{8,}$"),
            Regex("([\\d].*[a-zA-Z])|([a-zA-Z].*[\\d])"),
            Regex("[!#$^*]+"),
            Regex("[A-Z]+")
        )

        fun evaluate(requirements: List<PasswordRequirement>, password: String): PasswordStrength {
            val checkResults = RequirementChecker.check(requirements, password)
            if (checkResults.any { it == PasswordRequirement.Check.Failed }) {
                return Weak
            }

            // Writing !any { !match } means every regex must match.
            if (!pwdStrongRegs.any { !it.containsMatchIn(password) }) {
                return Strong
            }

            if (!pwdAverageRegs.any { !it.containsMatchIn(password) }) {
                return Average
            }

            return Weak
        }
    }
}
