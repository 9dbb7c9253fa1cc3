/*
 * Declares one suspending invoke call, usable as a function, returning nullable Unit.
 */
package com.norvitix.android.orconnect.usecase.card

/**
 * Use Case that manages cards from NorviTix
 */
interface ManageCardsUseCase {
    suspend operator fun invoke(): Unit?
}
