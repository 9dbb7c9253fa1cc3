/*
 * Plain holder for one fare row: its fare class text and its points.
 */
package com.am.amlmobile.tools.airlineearncalculator.viewmodel;

public class FareClassItemViewModel {
    public String fareClass = "";
    public int points = 0;
}
