/*
 * Adobe Target, through the SDK's stand-in, which reaches no Target server: the signed-in member's id is
 * synced hashed (SHA-256) for the profile parameters, and each mbox asked for gets its content (here its default).
 */
package com.am.amlmobile.adobe

import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.VisitorID
import com.am.amlmobile.HostedApp
import com.am.amlmobile.TestApp
import com.am.amlmobile.TestApp.app
import com.am.amlmobile.util.TextUtils2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class AdobeTargetTest {

    @Test
    fun targetContentForTheMember() {
        TestApp.serve()
        TestApp.signIn()
        val target = AdobeTargetManager(app)
        target.syncVisitorIdentifiers()
        var ids: List<VisitorID> = emptyList()
        Identity.getIdentifiers { ids = it }
        assertEquals(TextUtils2.getSHA256Digest("1234567890"), ids.single { it.idType == "userid" }.id)
        var greeting: String? = null
        target.retrieveLocationContent(listOf(target.targetRequestCreator(AdobeTargetManager.mobileMeGreeting,
            { greeting = it }, """{"message":"Welcome back"}""")))
        assertEquals("""{"message":"Welcome back"}""", greeting)
    }
}
