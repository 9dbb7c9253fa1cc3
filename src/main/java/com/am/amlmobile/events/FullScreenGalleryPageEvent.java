package com.am.amlmobile.events;

/** Posted by the full-screen gallery when its page changes, so the inline gallery follows. */
public class FullScreenGalleryPageEvent {
    public final int position;

    public FullScreenGalleryPageEvent(int position) {
        this.position = position;
    }
}
