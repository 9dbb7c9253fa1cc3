/*
 * Names the seven navigation tabs, each with a fixed string tag that getValue returns.
 */
package com.am.amlmobile.theme;

public enum NavTab {
    ME("TAG_ME"),
    TRAVEL("TAG_TRAVEL"),
    DINE("TAG_DINE"),
    SHOP("TAG_SHOP"),
    MORE("TAG_MORE"),
    OFFERS("TAG_OFFERS"),
    REWARDS("TAG_REWARDS");
    
    private final String value;
    
    NavTab(String value) {
        this.value = value;
    }
    
    public final String getValue() {
        return value;
    }
}
