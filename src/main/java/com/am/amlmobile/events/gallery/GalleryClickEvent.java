package com.am.amlmobile.events.gallery;

import com.am.amlmobile.models.Image;

import java.util.List;

/** A partner gallery image was tapped: open the full-screen gallery of these images there. */
public class GalleryClickEvent {
    public final int position;
    public final List<Image> images;

    public GalleryClickEvent(int position, List<Image> images) {
        this.position = position;
        this.images = images;
    }
}
