package model

/** One step of the tier progress bar (Gson model): the milestone's label and its status points. */
data class TierProgressItem(
    val label: String = "",
    val points: Int = 0,
)
