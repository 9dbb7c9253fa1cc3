package com.am.amlmobile.pillars.others.model;

import com.google.gson.annotations.SerializedName;

/**
 * The air-travel regulations page of a language: its HTML content, and the notes (title and HTML)
 * shown under it.
 */
public class PillarContent {
    @SerializedName("airRegulationContent")
    private String airRegulationContent;

    @SerializedName("notesTitle")
    private String notesTitle;

    @SerializedName("notesContent")
    private String notesContent;

    public String getAirRegulationContent() {
        return airRegulationContent;
    }

    public String getNotesTitle() {
        return notesTitle;
    }

    public String getNotesContent() {
        return notesContent;
    }
}
