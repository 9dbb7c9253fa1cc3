/*
 * The device data of one transaction as the EMV 3-D Secure device information JSON: the data
 * version, DD with the attributes that have values, DPNA with the reason codes of those that have
 * none, SW with warnings (none), and SCA with the SCA details when there are any. toString is the
 * JSON that TransactionImpl encrypts for the directory server.
 */
package com.brirara.android;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

final class DeviceData {

    private static final String DATA_VERSION = "1.6";

    private final Map<String, Object> deviceData;
    private final Map<String, String> parametersNotAvailable;
    private ScaDeviceInfo scaDeviceInfo;

    private DeviceData(Map<String, Object> deviceData, Map<String, String> parametersNotAvailable) {
        this.deviceData = deviceData;
        this.parametersNotAvailable = parametersNotAvailable;
    }

    void addScaDeviceInfo(ScaDeviceInfo scaDeviceInfo) {
        this.scaDeviceInfo = scaDeviceInfo;
    }

    @Override
    public String toString() {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("DV", DATA_VERSION);
        json.put("DD", deviceData);
        json.put("DPNA", parametersNotAvailable);
        json.put("SW", new ArrayList<String>());
        if (scaDeviceInfo != null) {
            json.put("SCA", scaDeviceInfo);
        }
        return JsonUtils.getGson().toJson(json);
    }

    static final class Builder {

        private final Attributes attributes;

        Builder(Attributes attributes) {
            this.attributes = attributes;
        }

        /** Copies the values as they are now, so later changes to the attributes don't leak in. */
        DeviceData build() {
            Map<String, Object> values = new LinkedHashMap<>();
            Map<String, String> reasons = new LinkedHashMap<>();
            for (Attribute attribute : attributes.getMap().values()) {
                Attribute.Value value = attribute.getValue();
                if (value == null) {
                    continue;
                }
                if (value.hasValue()) {
                    values.put(attribute.getName(), value.getValueOrReason());
                } else {
                    reasons.put(attribute.getName(), String.valueOf(value.getValueOrReason()));
                }
            }
            return new DeviceData(values, reasons);
        }
    }
}
