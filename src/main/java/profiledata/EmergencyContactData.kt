package profiledata

/** The emergency contact as the profile flow keeps it (full name, country code, mobile number). */
typealias EmergencyContactData = com.jallenex.cxmobile.lrp_profile_aos.model.EmergencyContact
