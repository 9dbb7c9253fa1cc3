/*
 * Contract for a suspending booking action that is called like a function.
 */
package com.norvitix.android.orconnect.usecase.booking

interface MyBookingUseCase {
    suspend operator fun invoke()
}
