/*
 * Names every collected datum together with its value type and registers each one in a shared
 * list. Each property is built by datum, which appends the new identifier to all while the object
 * initializes, so all holds the outer properties in declaration order. The nested LogIDs object
 * initializes on its own, only when it is first touched, so its identifier joins the list after
 * the outer ones and only from then on.
 */
package com.belnevio.sse.datacollection.providers

import kotlin.reflect.typeOf
import kotlinx.serialization.json.JsonArray

/** Every datum the SDK collects, by name and value type. */
object DataIdentifiers {
    /** All identifiers, in declaration order; snapshots are built over them. */
    internal val all = mutableListOf<DataIdentifier<*>>()

    /**
     * typeOf keeps nullability, so String? and String give different types. Appending inside the
     * factory means that declaring a property is enough to register it, and declaring the same
     * name twice adds two entries.
     */
    internal inline fun <reified T> datum(name: String): DataIdentifier<T> =
        DataIdentifier<T>(name, typeOf<T>()).also { all += it }

    /**
     * The name string is the key under which the datum is written in a snapshot's JSON object.
     */
    val TELEPHONY_MOBILE_COUNTRY_CODE = datum<String?>("mcc")
    val TELEPHONY_ISO_COUNTRY_CODE = datum<String?>("iso_country_code")
    val TELEPHONY_MOBILE_NETWORK_CODE = datum<String?>("mnc")
    val TELEPHONY_PHONE_TYPE = datum<Int?>("phone_type")
    val TELEPHONY_SIM_STATE = datum<Int?>("sim_state")
    val TELEPHONY_NETWORK_NAME = datum<String?>("network_name")
    val TELEPHONY_CELL_TOWER_ID = datum<Int?>("cell_tower_id")
    val TELEPHONY_LOCAL_AREA_CODE = datum<Int?>("local_area_code")
    val TELEPHONY_CELL_TOWER_LATITUDE = datum<Int?>("cell_tower_latitude")
    val TELEPHONY_CELL_TOWER_LONGITUDE = datum<Int?>("cell_tower_longitude")
    val TELEPHONY_SUBSCRIBER_ID = datum<String?>("subscriber_id")
    val TELEPHONY_NETWORK_TYPE = datum<Int?>("network_type")
    val TELEPHONY_GROUP_IDENTIFIER_LEVEL1 = datum<String?>("group_identifier_level1")
    val TELEPHONY_MMS_USER_AGENT_PROFILE = datum<String?>("mms_ua_profile")
    val TELEPHONY_MMS_USER_AGENT = datum<String?>("mms_user_agent")
    val TELEPHONY_NETWORK_COUNTRY_ISO = datum<String?>("network_country_iso")
    val TELEPHONY_PHONE_COUNT = datum<Int?>("phone_count")
    val TELEPHONY_HAS_ICC_CARD = datum<Boolean?>("has_icc_card")
    val TELEPHONY_HEARING_AID_COMPATIBLE = datum<Boolean?>("hearing_aid_compatible")
    val TELEPHONY_IS_NETWORK_ROAMING = datum<Boolean?>("is_network_roaming")
    val TELEPHONY_IS_SMS_CAPABLE = datum<Boolean?>("is_sms_capable")
    val TELEPHONY_IS_TTY_MODE_SUPPORTED = datum<Boolean?>("is_tty_mode_supported")
    val TELEPHONY_IS_VOICE_CAPABLE = datum<Boolean?>("is_voice_capable")
    val TELEPHONY_IS_WORLD_PHONE = datum<Boolean?>("is_world_phone")

    /** Log ids: a whole log as one datum. */
    object LogIDs {
        val TELEPHONY_INFO_LOGS = datum<JsonArray>("telephony_info_logs")
    }
}
