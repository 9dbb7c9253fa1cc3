/*
 * Hosts a QRCodeScanFragment inside containerScanQR. The launching intent's Category extra goes to
 * the fragment through setCategory, and all intent extras become its arguments.
 */
package com.am.amlmobile.membershipcard.activities

import android.os.Bundle
import com.am.amlmobile.BaseActivity2
import com.am.amlmobile.R
import com.am.amlmobile.databinding.ScanQRCodeBinding
import com.am.amlmobile.membershipcard.fragments.QRCodeScanFragment

class ScanQRCodeActivity : BaseActivity2() {

    companion object{
        const val Category = "Category"
    }

    lateinit var binding: ScanQRCodeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.scan_q_r_code)

        val qrCodeScanFragment = QRCodeScanFragment()

        // getStringExtra yields null when no Category extra was supplied, and that null is passed
        // on as is.
        qrCodeScanFragment.setCategory(intent.getStringExtra(Category))

        qrCodeScanFragment.arguments = intent.extras
        supportFragmentManager.beginTransaction().replace(R.id.containerScanQR, qrCodeScanFragment)
                .setPrimaryNavigationFragment(qrCodeScanFragment).commit()

        // A second transaction attaches the same fragment, and commitAllowingStateLoss lets it
        // commit even after state has been saved.
        supportFragmentManager.beginTransaction().apply {
            this.attach(qrCodeScanFragment)
            this.commitAllowingStateLoss()
        }
    }


}
