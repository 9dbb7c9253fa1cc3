/*
 * An empty final class with only a public no-argument constructor and no state.
 */
package com.am.amlmobile.pillars.air.viewmodel;

public final class AirPillarPlaceholder {
    public AirPillarPlaceholder() {
    }
}
