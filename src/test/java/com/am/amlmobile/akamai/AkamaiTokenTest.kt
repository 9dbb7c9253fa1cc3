/*
 * The Akamai token on member API calls: the splash fetches the key from the content server, keeps it encrypted and
 * loads it; each member API path is then signed with it (exp, acl and an HMAC-SHA256 the edge checks). Before the
 * key is loaded, a member call can't be built.
 */
package com.am.amlmobile.akamai

import com.am.amlmobile.HostedApp
import com.am.amlmobile.Launcher
import com.am.amlmobile.TestApp
import com.am.amlmobile.UrlBuilder
import com.am.amlmobile.exceptions.DataPowerException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.URLDecoder
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class AkamaiTokenTest {

    @Test
    fun memberCallsSignedWithTheKey() {
        TestApp.serve()
        AkamaiToken.token = "" // a new process holds no key
        val missing = runCatching { UrlBuilder.getAccountBalanceOverview("1234567890") }.exceptionOrNull() as DataPowerException
        assertEquals(DataPowerException.DataPowerErrorCode.AKAMAI_TOKEN_MISSING, missing.errorCode)
        Launcher.launch()
        TestApp.until { AkamaiToken.hasToken() }
        val url = UrlBuilder.getAccountBalanceOverview("1234567890")
        assertTrue(url, url.startsWith("/amskong/api/v2/1234567890/account-balance-overview?__token__="))
        val (exp, acl, hmac) = URLDecoder.decode(url.substringAfter("__token__="), "UTF-8").split("~")
        assertTrue(exp.removePrefix("exp=").toLong() > System.currentTimeMillis() / 1000)
        assertEquals("acl=/amskong/api/v2/1234567890/account-balance-overview?*", acl)
        val mac = Mac.getInstance("HmacSHA256").apply {
            init(SecretKeySpec(AkamaiToken.token.chunked(2).map { it.toInt(16).toByte() }.toByteArray(), "HmacSHA256"))
        }
        assertEquals("hmac=" + mac.doFinal("$exp~$acl".toByteArray()).joinToString("") { "%02x".format(it) }, hmac)
    }
}
