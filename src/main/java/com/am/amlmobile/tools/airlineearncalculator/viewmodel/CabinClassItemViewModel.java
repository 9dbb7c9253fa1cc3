/*
 * Mutable holder for one cabin row: its icon resource, name, fare class rows and selection flag.
 */
package com.am.amlmobile.tools.airlineearncalculator.viewmodel;

import java.util.ArrayList;

public class CabinClassItemViewModel {

    public int iconResId = 0;
    public String cabinName = "";
    public ArrayList<FareClassItemViewModel> fareClassList;
    public boolean selected = false;

}
