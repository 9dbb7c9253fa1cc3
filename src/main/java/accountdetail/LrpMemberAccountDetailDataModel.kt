package accountdetail

/** The account detail request body: the calling client, its version and the member number. */
data class LrpMemberAccountDetailDataModel(
    var clientName: String? = null,
    var appVersion: String? = null,
    var memberNumber: String? = null,
)
