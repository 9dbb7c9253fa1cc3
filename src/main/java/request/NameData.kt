package request

/**
 * A name of the member's profile as the profile server takes it: its kind (nameType, "FG" for a
 * name in another language), the title, the family and given names, and the name's language.
 */
data class NameData(
    val nameType: String,
    val title: String,
    val familyName: String,
    val givenName: String,
    val languageCode: String
)
