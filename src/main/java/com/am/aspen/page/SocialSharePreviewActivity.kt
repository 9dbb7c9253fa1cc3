/*
 * Hosts the share-preview fragment inside a single-container layout and passes it the launching
 * intent's extras as its arguments. When the permission request with code 8888 returns with its
 * first result granted, the activity finds the last visible fragment and notifies it, but only if
 * it is the preview fragment.
 */
package com.am.aspen.page

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.am.aspen.R
import com.am.aspen.fragment.SocialSharePreviewFragment
import com.am.aspen.extension.notifyPermissionGranted
import com.am.aspen.page.base.BaseActivity

class SocialSharePreviewActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_aspen_entry)
        if (savedInstanceState == null) {
            val fragment: Fragment = SocialSharePreviewFragment().also { it.arguments = intent.extras }
            supportFragmentManager.beginTransaction().add(R.id.flActivityContent, fragment).commit()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked, and an empty results array is skipped.
        if (requestCode == 8888 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Forward the granted permission to the topmost visible preview fragment
            val currentFragment = supportFragmentManager.fragments.findLast {
                it.isVisible
            }
            if (currentFragment is SocialSharePreviewFragment) currentFragment.notifyPermissionGranted()
        }
    }
}
