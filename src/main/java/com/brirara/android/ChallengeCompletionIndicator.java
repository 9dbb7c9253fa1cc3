/*
 * Maps the challenge-completion flag to the one-letter codes "Y" and "N" returned by getValue.
 */
package com.brirara.android;

enum ChallengeCompletionIndicator implements CodedValue {

    COMPLETED("Y"),
    NOT_COMPLETED("N");

    private final String value;

    ChallengeCompletionIndicator(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }
}
