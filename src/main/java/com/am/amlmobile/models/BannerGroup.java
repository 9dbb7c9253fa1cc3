/*
 * Gson model for a banner group: a code, a name and three ImageLink objects for the desktop,
 * tablet and thumbnail images. The getters return the parsed values unchanged, or null when the
 * JSON lacked the key; code has no getter here.
 */
package com.am.amlmobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BannerGroup {

    @Expose
    @SerializedName("code")
    protected String code;

    @Expose
    @SerializedName("name")
    protected String name;

    @Expose
    @SerializedName("desktop_banner")
    private ImageLink desktopBanner;

    @Expose
    @SerializedName("tablet_banner")
    private ImageLink tabletBanner;

    @Expose
    @SerializedName("thumbnail_image")
    private ImageLink thumbnailImage;

    public ImageLink getDesktopBanner() {
        return desktopBanner;
    }

    public String getName() {
        return name;
    }

    public ImageLink getTabletBanner() {
        return tabletBanner;
    }

    public ImageLink getThumbnailImage() {
        return thumbnailImage;
    }
}
