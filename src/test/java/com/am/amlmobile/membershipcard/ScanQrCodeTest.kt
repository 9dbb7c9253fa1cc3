/*
 * Scan a QR code, the scan page as its route starts it: the camera's decoded text goes to the scanner's
 * result handler. Plain text is refused and scanning goes on; a link is opened, with the category, and the scanner
 * closes.
 */
package com.am.amlmobile.membershipcard

import android.content.Intent
import com.am.amlmobile.HostedApp
import com.am.amlmobile.TestApp
import com.am.amlmobile.TestApp.app
import com.am.amlmobile.membershipcard.activities.ScanQRCodeActivity
import com.am.amlmobile.membershipcard.fragments.QRCodeScanFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class ScanQrCodeTest {

    @Test
    fun scanQrCode() {
        TestApp.serve()
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        val scan = Robolectric.buildActivity(ScanQRCodeActivity::class.java, Intent(app, ScanQRCodeActivity::class.java)
            .putExtra(ScanQRCodeActivity.Category, "DINING")).setup().get()
        val scanner = scan.supportFragmentManager.fragments.filterIsInstance<QRCodeScanFragment>().single()
        scanner.handleResult(Result("table 12", null, null, BarcodeFormat.QR_CODE))
        assertFalse(scan.isFinishing)
        assertNull(TestApp.next())
        scanner.handleResult(Result("amlmobile://profile", null, null, BarcodeFormat.QR_CODE))
        val opened = TestApp.next()!!
        assertEquals("amlmobile://profile", opened.dataString)
        assertEquals("DINING", opened.getStringExtra("Category"))
        assertTrue(scan.isFinishing)
    }
}
