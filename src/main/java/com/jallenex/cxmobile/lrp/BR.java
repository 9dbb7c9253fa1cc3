/*
 * Holds one int id for each binding variable in the module's layouts, numbered densely from 1 in
 * alphabetical order of name. Binding code passes these ids, not the names, when it sets a
 * variable.
 */
package com.jallenex.cxmobile.lrp;

/**
 * Ids of the binding variables of this module's layouts, as DataBinderMapperImpl names them in
 * convertBrIdToString (0 is "_all", every variable).
 */
public class BR {
  public static final int _all = 0;
  /**
   * Because the ids follow name order, adding a variable renumbers every later one, and the
   * mapper's id-to-name table has to change with it.
   */
  public static final int actionListener = 1;
  public static final int countStrList = 2;
  public static final int currency = 3;
  public static final int defCount = 4;
  public static final int description = 5;
  public static final int detailcontentvm = 6;
  public static final int detailtitlevm = 7;
  public static final int detailvm = 8;
  public static final int dialog = 9;
  public static final int index = 10;
  public static final int onInfoIconClickListener = 11;
  public static final int onSelectionFieldClickListener = 12;
  public static final int priceStrList = 13;
  public static final int purchaseCallback = 14;
  public static final int remarkBarCallback = 15;
  public static final int remarkPanelEventListener = 16;
  public static final int summaryvm = 17;
  public static final int textFieldEventListener = 18;
  public static final int viewModel = 19;
}
