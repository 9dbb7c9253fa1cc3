package localization

/**
 * The translation under a key and sub-keys joined by dots: getString("general.frmProfile.memberTier",
 * "GO") reads "general.frmProfile.memberTier.GO". A missing translation reads as "".
 */
fun getString(key: String, vararg subKeys: String): String =
    LocalizedStrings.getString((listOf(key) + subKeys).joinToString("."))
