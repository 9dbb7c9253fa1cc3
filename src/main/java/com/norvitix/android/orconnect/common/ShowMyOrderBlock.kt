/*
 * Shows the user's order list. It logs the call and runs MyOrderListingUseCase with the activity,
 * the request model, ORConnectImpl's auth repository and a BindUserUseCase on the same model; a
 * new use case is made on each call, and errors reach the caller.
 */
package com.norvitix.android.orconnect.common

import android.app.Activity
import com.norvitix.android.orconnect.usecase.model.MyOrderListingUseCaseDataModel
import com.norvitix.android.orconnect.usecase.profile.MyOrderListingUseCase
import com.norvitix.android.orconnect.usecase.user.BindUserUseCase
import com.sotwtm.util.Log

internal class ShowMyOrderBlock(
    private val activity: Activity,
    private val useCaseDataModel: MyOrderListingUseCaseDataModel,
    private val orConnectImpl: ORConnectImpl
) {
    suspend operator fun invoke() {
        Log.d("showMyOrder.invoke")
        val myOrderListingUseCase = MyOrderListingUseCase(
            activity,
            useCaseDataModel,
            orConnectImpl.authRepository,
            BindUserUseCase(
                useCaseDataModel,
                activity,
                orConnectImpl.authRepository
            )
        )
        myOrderListingUseCase.invoke()

    }
}
