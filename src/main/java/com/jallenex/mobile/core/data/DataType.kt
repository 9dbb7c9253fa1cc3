/*
 * Names the data kinds DataManager loads; each name prefixes its JSON file name.
 */
package com.jallenex.mobile.core.data

enum class DataType {
    TRANSLATION,
    AIRLINE,
    AIRPORT,
    ODPAIR,
    OFFICE,
    TRAVEL_RESTRICTION,
    TRAVEL_BUBBLE,
    COUNTRY_CODE,
    META_AEM_DATA,
}
