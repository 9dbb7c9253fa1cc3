/*
 * What the water goal page asks of its view model in a word: whether the member can play the mini goal
 * game shown on it, and keeping water as the member's goal after the reminder was set.
 */
package com.am.aspen.extension

import com.am.aspen.viewmodel.WaterGoalViewModel

fun WaterGoalViewModel.isEligible(): Boolean = showMiniGoalBanner.value == true

fun WaterGoalViewModel.persistGoal() {
    registerWaterGoal().subscribe({}, { it.printStackTrace() })
}
