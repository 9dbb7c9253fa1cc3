/*
 * Holds one editable travel document record. Display labels sit beside raw codes, and the expiry
 * is held both as text and as an optional date.
 */
package com.jallenex.cxmobile.lrp_profile_aos.model

import java.time.LocalDate

data class TravelDoc (
    var isRemoved: Boolean = false,
    @JvmField var type: String = "P",
    @JvmField var displayType: String = "Passport",
    var isDefault: Boolean = false,
    @JvmField var travelDocNumber: String = "",
    @JvmField var permitNumber: String = "",
    @JvmField var issuingSequenceNumber: String = "",
    @JvmField var familyName: String = "",
    @JvmField var givenNames: String? = null,
    @JvmField var nationality: String = "",
    @JvmField var displayNationality: String = "",
    @JvmField var regionOfIssuance: String = "",
    @JvmField var displayRegionOfIssuance: String = "",
    @JvmField var expiryDateString: String = "",
    @JvmField var expiryDate: LocalDate? = null,
    var travelDocAction: TravelDocAction = TravelDocAction.Edit,
    var travelDocumentId: String = "",
) {
    /** The key the server knows the document by: its id as loaded, else type_nationality_number. */
    fun buildKey(): String = travelDocumentId.ifEmpty { "${type}_${nationality}_$travelDocNumber" }
}
