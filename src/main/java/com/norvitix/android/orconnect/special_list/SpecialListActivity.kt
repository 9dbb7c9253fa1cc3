/*
 * Shows either the my-order list or the general special list in one container, choosing the
 * fragment from the enterPage extra or, after recreation, from saved state. The toolbar's
 * navigation button and the back key share the same handler.
 */
package com.norvitix.android.orconnect.special_list

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.norvitix.android.orconnect.common.ORConnectSuperActivity
import com.norvitix.sdk.android.R
import com.sotwtm.util.Log

class SpecialListActivity : ORConnectSuperActivity() {
    companion object {
        const val EXTRA_ENTER_PAGE = "enterPage"
        const val PAGE_MY_ORDER_LIST = "MyOrderList"
    }

    override fun onBackPressed() {
        // Any exception during back handling is logged and swallowed, so the press then has no
        // effect.
        try {
            if (supportFragmentManager.getBackStackEntryCount() == 0) {
                super.onBackPressed()
            } else {
                supportFragmentManager.popBackStack()
            }
        } catch (error: Exception) {
            Log.e("Error on back pressed", error)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, R.color.NorviTix_Theme_Color_Light)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        setContentView(R.layout.norvitix_activity_common)

        val toolbar = findViewById<Toolbar>(R.id.toolbar_layout)
        setSupportActionBar(toolbar)
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.common_back)
        }
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener {
                onBackPressed()
            }
        }
        // The empty title keeps the activity label off the action bar.
        title = ""

        if (supportFragmentManager.findFragmentById(R.id.container) == null) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, (intent.getStringExtra(EXTRA_ENTER_PAGE) ?: savedInstanceState?.getString(EXTRA_ENTER_PAGE)).let {
                when(it) {
                    PAGE_MY_ORDER_LIST -> MyOrderListFragment.createInstance()
                    else -> SpecialListFragment.createInstance()
                }
            }.apply {
                // The fragment receives every intent extra as its arguments, enterPage included.
                arguments = intent.extras
            })
            .commit()
        }

        // RESULT_OK is set on every creation, whatever happens afterwards.
        setResult(Activity.RESULT_OK)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        intent.getStringExtra(EXTRA_ENTER_PAGE)?.also {
            outState.putString(EXTRA_ENTER_PAGE, it)
        }
    }
}
