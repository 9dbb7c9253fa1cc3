/*
 * Contract for a suspending action that shows a payment's details.
 */
package com.norvitix.android.orconnect.usecase.payment

interface ShowPaymentDetailUseCase {
    suspend operator fun invoke()
}
