/*
 * A daily goal that the questionnaire's result recommends: the goal (RecommendationGoal id), its name
 * and why it is recommended, and its icon.
 */
package goal

data class RecommendedGoal(
    val goalId: Int,
    val name: String,
    val description: String,
    val iconRes: Int
)
