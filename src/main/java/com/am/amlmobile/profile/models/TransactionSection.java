package com.am.amlmobile.profile.models;

/**
 * One month of the transaction history list, titled by the month as an ISO date (a date in it).
 */
public class TransactionSection {

    private final String sectionTitle;

    public TransactionSection(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }
}
