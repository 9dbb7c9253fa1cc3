/*
 * Hosts GrabAndFlyFragment in the shared base layout and passes the launching intent's extras on
 * as the fragment's arguments. startActivity puts the given bundle into the intent that starts
 * this screen.
 */
package com.am.amlmobile.travellanding.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.am.amlmobile.BaseActivity
import com.am.amlmobile.travellanding.fragments.GrabAndFlyFragment

/** Shows one grab-and-fly offer (GrabAndFlyFragment) with the extras it was started with. */
class GrabAndFlyActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.am.R.layout.activity_base)
        // On re-creation the fragment manager restores the fragment along with its arguments, so
        // adding only on first creation avoids stacking a second copy.
        if (savedInstanceState == null) {
            val fragment = GrabAndFlyFragment()
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction().add(com.am.R.id.fl_activity_content, fragment).commit()
        }
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, bundle: Bundle) {
            context.startActivity(Intent(context, GrabAndFlyActivity::class.java).putExtras(bundle))
        }
    }
}
