/*
 * Opens the "My Order" list screen once an access token is known, obtaining the token from the
 * data model or from AuthRepository. Without a token it simply returns, and the screen is not
 * shown.
 */
package com.norvitix.android.orconnect.usecase.profile

import android.app.Activity
import android.content.Intent

import com.norvitix.android.orconnect.repository.AuthRepository
import com.norvitix.android.orconnect.special_list.SpecialListActivity
import com.norvitix.android.orconnect.usecase.model.MyOrderListingUseCaseDataModel
import com.norvitix.android.orconnect.usecase.user.BindUserUseCase
import com.norvitix.sdk.android.R
import com.sotwtm.util.Log

class MyOrderListingUseCase(
    private val activity: Activity,
    private val dataModel: MyOrderListingUseCaseDataModel,
    private val authRepository: AuthRepository,
    private val bindUserUseCase: BindUserUseCase
) {
    suspend operator fun invoke() {
        val accessToken: String? =
            dataModel.oauthModel?.access_token ?: authRepository.fetchAccessToken(
                activity,
                dataModel,
                bindUserUseCase
            )?.access_token

        // An empty token string counts as missing, just like null.
        if (accessToken.isNullOrEmpty()) {
            Log.d("Wait for auth token")
            return
        }

        Log.d("show my order listing")

        val intent = Intent(
            activity,
            SpecialListActivity::class.java
        )
        // The "enterPage" extra tells SpecialListActivity which list to open.
        intent.putExtra(
            "enterPage",
            "MyOrderList"
        )
        // The result is delivered to the activity's onActivityResult under the caller-supplied
        // requestCode.
        activity.startActivityForResult(
            intent,
            dataModel.requestCode
        )
        // The slide animations must be applied right after starting the activity so that they
        // affect this transition.
        activity.overridePendingTransition(
            R.anim.slide_in_from_right,
            R.anim.slide_out_to_left
        )
    }
}
