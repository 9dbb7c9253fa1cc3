/*
 * How a device attribute gets its value: PLATFORM attributes are read from the device by their
 * gathering method when the service starts; SDK attributes are the SDK's own values (app id,
 * version, reference number, time, transaction id), set by the SDK itself.
 */
package com.brirara.android;

enum AttrGatheringMethod {
    PLATFORM,
    SDK
}
