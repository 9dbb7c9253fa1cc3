package com.am.amlmobile.promotion.details.models;

/**
 * What the notes page of a partner or promotion shows: the "how to earn" heading and text, the
 * notes heading, the offer and remarks texts of the member's language, and whether there are
 * important notes and terms to show.
 */
public class PromotionDetailsModel {
    private final String howToEarnLabel;
    private final String howToEarnText;
    private final String noteLabel;
    private final String offerContent;
    private final String remarksContent;
    private final boolean hasNotes;
    private final boolean hasTermsAndConditions;

    public PromotionDetailsModel(String howToEarnLabel, String howToEarnText, String noteLabel, String offerContent,
                                 String remarksContent, boolean hasNotes, boolean hasTermsAndConditions) {
        this.howToEarnLabel = howToEarnLabel;
        this.howToEarnText = howToEarnText;
        this.noteLabel = noteLabel;
        this.offerContent = offerContent;
        this.remarksContent = remarksContent;
        this.hasNotes = hasNotes;
        this.hasTermsAndConditions = hasTermsAndConditions;
    }

    public String getHowToEarnLabel() {
        return howToEarnLabel;
    }

    public String getHowToEarnText() {
        return howToEarnText;
    }

    public String getNoteLabel() {
        return noteLabel;
    }

    public String getOfferContent() {
        return offerContent;
    }

    public String getRemarksContent() {
        return remarksContent;
    }

    public boolean hasNotes() {
        return hasNotes;
    }

    public boolean hasTermsAndConditions() {
        return hasTermsAndConditions;
    }
}
