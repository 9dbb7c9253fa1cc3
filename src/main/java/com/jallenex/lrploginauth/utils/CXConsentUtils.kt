/*
 * Decodes a JWT payload and classifies the consent it describes. decodeJwtPayload yields the
 * payload JSON, and getConsentType parses it via parseConsentData and maps it to a
 * ShowConsentType. Failures fall back to an empty string, a default ConsentData or NONE instead of
 * throwing.
 */
package com.jallenex.lrploginauth.utils

import android.annotation.SuppressLint
import com.google.gson.Gson
import java.nio.charset.Charset
import java.util.Base64
import consentmodel.ConsentData

object CXConsentUtils {

    fun parseConsentData(decodedJWTString: String): ConsentData {

        return try {
            Gson().fromJson(decodedJWTString, ConsentData::class.java)
        } catch (e: Exception) {
            ConsentData()
        }
    }

    @SuppressLint("KotlinListGet")
    fun decodeJwtPayload(jwt: String): String {

        // For "h.p.s", parts[1] is "p", decoded as URL-safe Base64 into UTF-8 text. A token
        // without a dot makes parts[1] throw, and the empty catch returns "".
        val parts = jwt.split(".")
        var decodedString = ""

        try {
            decodedString = String(Base64.getUrlDecoder().decode(parts[1].toByteArray(Charset.forName("UTF-8"))), Charset.forName("UTF-8"))
        } catch (e: Exception) {}

        return decodedString
    }

    fun getConsentType(decodedJWTString: String): ShowConsentType {
        return try {

            val consentData = parseConsentData(decodedJWTString)

            // Only an explicit true flag together with country "CN" gives a CN type. A null flag
            // or any other country gives NONE.
            if (consentData.needSpecialConsent == true && consentData.consentCountryCode == "CN") {

                // minorIndicator is nullable, so a null value yields CN_UNKNOWN.
                when (consentData.minorIndicator) {
                    true -> ShowConsentType.CN_MINOR
                    false -> ShowConsentType.CN_ADULT
                    else -> ShowConsentType.CN_UNKNOWN
                }
            } else {

                ShowConsentType.NONE
            }
        } catch (e: Exception) {

            ShowConsentType.NONE
        }
    }

    enum class ShowConsentType {
        CN_MINOR,
        CN_ADULT,
        CN_UNKNOWN,
        NONE
    }

}
