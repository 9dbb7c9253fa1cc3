package com.jallenex.mobile.uicomponent;

import java.util.Map;

/**
 * A UI kit component that reports to the analytics tags: it is given the values to send with its
 * page view (for example the page name) before it is shown.
 */
public interface UIComponentInterface {
    void setTrackData(Map<String, String> trackDataMap);
}
