package com.am.amlmobile.events;

import com.am.amlmobile.models.Region;

/** Posted when the member's region changes; screens reload their content for its market. */
public class RegionChangedEvent {
    public final Region region;

    public RegionChangedEvent(Region region) {
        this.region = region;
    }
}
