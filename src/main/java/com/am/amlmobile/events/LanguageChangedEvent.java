package com.am.amlmobile.events;

/** Posted (sticky) when the member changes the app language; carries the new language code. */
public class LanguageChangedEvent {
    public final String languageCode;

    public LanguageChangedEvent(String languageCode) {
        this.languageCode = languageCode;
    }
}
