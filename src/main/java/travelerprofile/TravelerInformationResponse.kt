/*
 * Gson reads the traveller information answer into these nested classes. Every field is nullable
 * with a null default, so a part the answer leaves out stays null instead of failing the parse.
 */
package travelerprofile

/**
 * The member's traveller information (Gson model): the stored travel documents (expiry dates as
 * ddMMyyyy), the secure-flight numbers and the emergency contact.
 */
data class TravelerInformationResponse(
    var customerTravelerInformation: CustomerTravelerInformation? = null,
) {
    data class CustomerTravelerInformation(
        var customerTravelDocument: List<TravelDocument>? = null,
        var redressNumber: String? = null,
        var knownTravelerNumber: String? = null,
        var emergencyContact: EmergencyContact? = null,
    )

    /**
     * preferredTravelDocumentIndicator is kept as the answer's text rather than turned into a
     * Boolean.
     */
    data class TravelDocument(
        var travelDocumentType: String? = null,
        var preferredTravelDocumentIndicator: String? = null,
        var travelDocumentNo: String? = null,
        var familyName: String? = null,
        var givenName: String? = null,
        var nationality: String? = null,
        var countryOfIssue: String? = null,
        var expiryDate: String? = null,
    )

    /**
     * phoneNumber splits into countryCode and number, and either may be null on its own.
     */
    data class EmergencyContact(
        var name: String? = null,
        var phoneNumber: PhoneNumber? = null,
    )

    data class PhoneNumber(
        var countryCode: String? = null,
        var number: String? = null,
    )
}
