/*
 * Shows a BlockAlertFragment inside the shared activity_aspen_entry layout, placed in
 * flActivityContent.
 */
package com.am.aspen.page

import android.os.Bundle
import com.am.aspen.R
import com.am.aspen.page.base.BaseActivity
import com.am.aspen.page.blockalert.BlockAlertFragment

class AspenBlockAlertActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_aspen_entry)

        val fragment = BlockAlertFragment()
        // The fragment receives the launch intent's extras unchanged as its arguments, or null
        // when the intent has none.
        fragment.arguments = intent.extras

        supportFragmentManager
                .beginTransaction()
                .add(R.id.flActivityContent, fragment)
                .commit()
    }
}
