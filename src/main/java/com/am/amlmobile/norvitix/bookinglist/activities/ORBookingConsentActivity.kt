/*
 * Shows ORBookingConsentFragment in this activity's layout and passes it three intent extras: an
 * action type, a POI id and a bound flag. The values are set on the fragment before it is
 * committed into flContentBookTable.
 */
package com.am.amlmobile.norvitix.bookinglist.activities

import android.os.Bundle
import com.am.amlmobile.BaseActivity2
import com.am.amlmobile.R
import com.am.amlmobile.norvitix.NorviTixManager
import com.am.amlmobile.norvitix.bookinglist.fragments.ORBookingConsentFragment

class ORBookingConsentActivity : BaseActivity2() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_or_booking_consent)
        val documentFragment = ORBookingConsentFragment()
        // as? gives null when the extra is missing or is not an ORConsentActionType.
        documentFragment.actionType = intent.getSerializableExtra(ActionTypeKey) as? NorviTixManager.ORConsentActionType
        documentFragment.bookTablePoiId = intent.getStringExtra(BookTablePoiIDKey)
        // Defaults to false when the caller omits the extra.
        documentFragment.isBound = intent.getBooleanExtra(IsBoundKey, false)
        supportFragmentManager.beginTransaction()
            .replace(R.id.flContentBookTable, documentFragment)
            .commit()
    }

    companion object {
        /**
         * Callers must use these keys when building the launching intent.
         */
        const val ActionTypeKey = "ActionTypeKey"
        const val BookTablePoiIDKey = "BookTablePoiIDKey"
        const val IsBoundKey = "IsBoundKey"
    }
}
