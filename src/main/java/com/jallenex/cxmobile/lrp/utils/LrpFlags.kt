package com.jallenex.cxmobile.lrp.utils

import accountdetail.LrpMemberAccountDetail
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.mobile.core.CoreServiceLocator

/**
 * The signed-in member's contact facts that a step-up journey starts from, read from the cached
 * account detail: the login mobile (stored as "<country code>--<number>") and e-mail, and whether
 * the mobile still needs an OTP verification. With nothing cached each value is empty.
 */
object LrpFlags {
    private const val SEPARATOR = "--"

    private fun accountDetail(): LrpMemberAccountDetail? =
        LrpMemberAccountDetailProvider.getCachedAccountDetail(CoreServiceLocator.appContext())

    /** The login mobile record, else the first mobile record. */
    private fun mobileRecord(): LrpMemberAccountDetail.MobileRecord? {
        val records = accountDetail()?.profile?.customerMobilePhoneInfo?.customerMobilePhoneRecord.orEmpty()
        return records.firstOrNull { it.loginMobileIndicator == true } ?: records.firstOrNull()
    }

    @JvmStatic
    fun isVerificationRequired(): Boolean {
        val record = mobileRecord() ?: return false
        return record.verifiedIndicator != true
    }

    @JvmStatic
    fun getCountryCode(): String {
        val number = mobileRecord()?.mobilePhoneNumber.orEmpty()
        return if (number.contains(SEPARATOR)) number.substringBefore(SEPARATOR) else ""
    }

    @JvmStatic
    fun getPhoneNumber(): String = mobileRecord()?.mobilePhoneNumber.orEmpty().substringAfter(SEPARATOR)

    /** The login e-mail, else the preferred one, else the first. */
    @JvmStatic
    fun getEmail(): String {
        val records = accountDetail()?.profile?.customerEmailAddressInfo?.customerEmailAddressRecord.orEmpty()
        val record = records.firstOrNull { it.loginEmailIndicator == true }
            ?: records.firstOrNull { it.preferredEmailIndicator == true }
            ?: records.firstOrNull()
        return record?.emailAddress.orEmpty()
    }
}
