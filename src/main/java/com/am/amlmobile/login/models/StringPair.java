package com.am.amlmobile.login.models;

/**
 * A pair of Strings
 *
 */
public class StringPair {

    /**
     * Fixed at construction with no setters; null is accepted for either value and returned
     * unchanged.
     */
    private String first;
    private String second;

    /**
     * Instantiates a new String pair.
     *
     * @param first  the first
     * @param second the second
     */
    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Gets the second.
     *
     * @return the second
     */
    public String getSecond() {
        return second;
    }

    /**
     * Gets the first.
     *
     * @return the first
     */
    public String getFirst() {
        return first;
    }
}
