/*
 * Saves an account detail through LrpMemberAccountDetailProvider with language "en", then reads
 * the login contacts back through LrpFlags and masks them with ContactMasker. Of the two e-mail
 * records, only the second has loginEmailIndicator, so getEmail must return it rather than the
 * preferred one. The single mobile is a login mobile with verifiedIndicator false, and
 * isVerificationRequired is expected true. The stored number is expected to split into country
 * code 852 and the remaining eight digits. The phone mask keeps the last four digits.
 */
package com.jallenex.cxmobile.lrp

import accountdetail.LrpMemberAccountDetail
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.cxmobile.lrp.utils.ContactMasker
import com.jallenex.cxmobile.lrp.utils.LrpFlags
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The contact a step-up sends its OTP to: the cached login mobile and e-mail, shown masked. */
@RunWith(RobolectricTestRunner::class)
class StepUpContactTest {

    @Test
    fun loginContactsOfTheCachedAccountAreReadAndMasked() {
        val detail = LrpMemberAccountDetail(profile = LrpMemberAccountDetail.Profile(
            customerEmailAddressInfo = LrpMemberAccountDetail.CustomerEmailAddressInfo(listOf(
                LrpMemberAccountDetail.EmailRecord(emailAddress = "old@mail.example", preferredEmailIndicator = true),
                LrpMemberAccountDetail.EmailRecord(emailAddress = "mei.chan@example.com", loginEmailIndicator = true))),
            customerMobilePhoneInfo = LrpMemberAccountDetail.CustomerMobilePhoneInfo(listOf(
                LrpMemberAccountDetail.MobileRecord(mobileType = "M", mobilePhoneNumber = "852--91234567", verifiedIndicator = false, loginMobileIndicator = true)))))
        LrpMemberAccountDetailProvider(RuntimeEnvironment.getApplication()).saveData(detail, "en")

        assertEquals("852", LrpFlags.getCountryCode())
        assertEquals("91234567", LrpFlags.getPhoneNumber())
        assertEquals("mei.chan@example.com", LrpFlags.getEmail())
        assertTrue(LrpFlags.isVerificationRequired())
        // formatPhoneNumber's output, not the raw digits, is what maskPhoneNumber receives.
        val phone = ContactMasker.formatPhoneNumber(LrpFlags.getCountryCode(), LrpFlags.getPhoneNumber())
        assertEquals("+852 ****4567", ContactMasker.maskPhoneNumber(phone))
        assertEquals("m*******@example.com", ContactMasker.maskEmail(LrpFlags.getEmail()))
    }
}
