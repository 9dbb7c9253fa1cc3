/*
 * Maps whether challenge data entry is masked to "Y" or "N", returned by getValue as an Object.
 */
package com.brirara.android;

enum ChallengeDataEntryMasking implements CodedValue {

    YES("Y"),
    NO("N");

    private final String value;

    ChallengeDataEntryMasking(String value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
