package com.am.amlmobile.events;

/** Posted when a travel product page is shown, so the contact header follows that page. */
public class ContactHeaderEvent {
    public final int position;

    public ContactHeaderEvent(int position) {
        this.position = position;
    }
}
