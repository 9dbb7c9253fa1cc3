package com.am.amlmobile;

/**
 * Binding variable ids of this module, as the data-binding compiler would write them: _all is 0,
 * the names follow in sorted order, as in DataBinderMapperImpl's id-to-name table (InnerBrLookup).
 */
public class BR {
  public static final int _all = 0;
  public static final int actionListener = 1;
  public static final int countStrList = 2;
  public static final int currency = 3;
  public static final int defCount = 4;
  public static final int description = 5;
  public static final int detailcontentvm = 6;
  public static final int detailtitlevm = 7;
  public static final int detailvm = 8;
  public static final int dialog = 9;
  public static final int fragment = 10;
  public static final int iconResId = 11;
  public static final int index = 12;
  public static final int isShowBack = 13;
  public static final int isShowClose = 14;
  public static final int isShowElevation = 15;
  public static final int isShowLeftTextButton = 16;
  public static final int isShowMore = 17;
  public static final int isShowShare = 18;
  public static final int itemText = 19;
  public static final int leftButtonText = 20;
  public static final int message = 21;
  public static final int miles = 22;
  public static final int onBackClickListener = 23;
  public static final int onCancelClickAction = 24;
  public static final int onCheckAvailableClickListener = 25;
  public static final int onClickListener = 26;
  public static final int onCloseClickListener = 27;
  public static final int onConfirmClickAction = 28;
  public static final int onGuideClickListener = 29;
  public static final int onInfoIconClickListener = 30;
  public static final int onLeftTextButtonClickListener = 31;
  public static final int onMainButtonClickListener = 32;
  public static final int onMoreClickListener = 33;
  public static final int onSelectionFieldClickListener = 34;
  public static final int onShareClickListener = 35;
  public static final int onViewAllClickListener = 36;
  public static final int priceStrList = 37;
  public static final int purchaseCallback = 38;
  public static final int remarkBarCallback = 39;
  public static final int remarkBarModel = 40;
  public static final int remarkPanelEventListener = 41;
  public static final int subtitle = 42;
  public static final int summaryvm = 43;
  public static final int textFieldEventListener = 44;
  public static final int title = 45;
  public static final int viewModel = 46;
  public static final int vm = 47;
}
