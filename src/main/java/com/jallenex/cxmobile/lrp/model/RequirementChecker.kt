package com.jallenex.cxmobile.lrp.model

/** Checks a password against each rule: passed when the rule's pattern is found in it. */
object RequirementChecker {
    fun check(requirements: List<PasswordRequirement>, password: String): List<PasswordRequirement.Check> =
        requirements.map { if (it.regex.containsMatchIn(password)) PasswordRequirement.Check.Passed else PasswordRequirement.Check.Failed }
}
