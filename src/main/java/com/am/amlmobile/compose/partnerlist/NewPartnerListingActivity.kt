/*
 * Shows every partner under an "All Partners" title bar whose back action closes the activity.
 * Partners come from PartnerListRepository as LiveData, observed as Compose state, so the body
 * redraws on each new list.
 */
package com.am.amlmobile.compose.partnerlist

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import com.am.amlmobile.BaseActivity2
import com.jallenex.lsMobile.lsUicomponent.view.compose.TitledScreen

class NewPartnerListingActivity : BaseActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // Until the LiveData holds a value, the state is an empty list, so the body first
            // draws no partners.
            val partners by PartnerListRepository
                .partnersLiveData()
                .observeAsState(emptyList())

            TitledScreen(
                title = "All Partners",
                onBackClick = { finish() },
                content = {
                    PartnerListBody(partners = partners)
                },
                actions = { }
            )
        }
    }
}
