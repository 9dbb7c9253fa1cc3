package com.am.amlmobile.pillars.common.models;

import com.am.amlmobile.models.Image;
import com.google.gson.annotations.SerializedName;

/**
 * A partner's story (one of its other highlights): an image, a title and a description, shown full
 * page by HighlightViewModel like an extra service.
 */
public class Story {
    @SerializedName("image")
    private Image image;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    public Image getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
