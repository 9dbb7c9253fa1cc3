package model

/**
 * What the year-end review page shows: its background image, the two titles and subtitles (the
 * first greets the member by given name), the call to action and where it leads.
 */
data class YearEndState(
    val backgroundImageUrl: String,
    val title: String,
    val subtitle: String,
    val title2: String,
    val subtitle2: String,
    val cta: String,
    val url: String,
    val destinationType: String,
)
