/*
 * Maps each lifestyle category to its code string, where multi-word names use a space rather than
 * an underscore.
 */
package com.jallenex.cxmobile.lrp_profile_aos.enums

enum class MailingLifestyleCategory(val code: String) {
    OCCUPATION("OCCUPATION"),
    INDUSTRY_TYPE("INDUSTRY TYPE"),
    SENIORITY("SENIORITY"),
    COMPANY_OWNERSHIP("COMPANY OWNERSHIP"),
    COMPANY_SIZE("COMPANY SIZE"),
    COMPANY_STATUS("COMPANY STATUS"),
}
