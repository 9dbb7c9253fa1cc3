package com.jallenex.centricloginauth.journey.constants

/**
 * Defines what action user want to take on the DOB input page
 */
enum class DobChoiceType(
    val backendValue: String
) {
    /**
     * Verify dob
     */
    VerifyDOB("Verify DOB"),

    /**
     * Go back to the previous page
     */
    Back("Back")
}
