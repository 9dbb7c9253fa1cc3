package requests

/**
 * Adds, edits or removes one travel document: the calling channel, device and app version, the
 * document's key (type_nationality_number), its fields (expiry date as ddMMyyyy), "Y" when it is
 * the preferred passport, and the locale the answer's texts come in.
 */
data class EditTravelDocumentRequest(
    var channel: String? = null,
    var deviceModel: String? = null,
    var appVersion: String? = null,
    var travelDocumentKey: String? = null,
    var travelDocumentType: String? = null,
    var familyName: String? = null,
    var givenName: String? = null,
    var nationality: String? = null,
    var countryOfIssue: String? = null,
    var travelDocumentNo: String? = null,
    var expiryDate: String? = null,
    var preferredTravelDocumentIndicator: String? = null,
    var locale: String? = null,
)
