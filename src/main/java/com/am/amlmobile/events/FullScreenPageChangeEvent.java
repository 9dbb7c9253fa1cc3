package com.am.amlmobile.events;

/** The full-screen gallery's page, as the partner gallery rows listen for it. */
public class FullScreenPageChangeEvent {
    public final int position;

    public FullScreenPageChangeEvent(int position) {
        this.position = position;
    }
}
