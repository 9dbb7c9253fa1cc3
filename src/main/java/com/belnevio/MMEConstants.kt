package com.belnevio

/** Constants the SDK's callers pass in. */
object MMEConstants {

    /** Disclosures the user has given (true) or refused (false) for data collection. */
    enum class DISCLOSURES {
        LOCATION,
        TELEPHONY,
        INSTALLED_APPS,
        ADVERTISING_ID
    }

    /** The kind of event a log or a local risk score is for. */
    enum class MLEventType {
        LOGIN,
        REGISTRATION,
        TRANSACTION,
        ACCOUNT_CHANGE
    }
}
