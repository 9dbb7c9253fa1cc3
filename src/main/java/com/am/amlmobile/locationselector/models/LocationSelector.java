package com.am.amlmobile.locationselector.models;

/**
 * The city selector as the app stores it: the same document as {@link LocationSelectorRegionList}
 * (top regions and all regions), kept under the name that the preferences use.
 */
public class LocationSelector extends LocationSelectorRegionList {
}
