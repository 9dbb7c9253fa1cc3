package com.am.amlmobile.events.gallery;

import java.util.List;

/** An inline gallery image was tapped: open the full-screen gallery at that image. */
public class GalleryEvent {
    public final int position;
    public final List<String> imageUrlList;

    public GalleryEvent(int position, List<String> imageUrlList) {
        this.position = position;
        this.imageUrlList = imageUrlList;
    }
}
