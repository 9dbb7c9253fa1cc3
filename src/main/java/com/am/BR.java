/*
 * Plain int constants that the generated bindings and app code use to name binding variables in
 * setVariable and notifyPropertyChanged. Ids 1 to 55 each appear once, sorted here by name rather
 * than by number. A value changed here must still match AppDataBinderMapper's table and the
 * bindings' literal ids. Because static final ints are inlined at compile time, callers must be
 * rebuilt to see a change.
 */
package com.am;

/**
 * Binding variable ids of the app's data bindings (com.am.amlmobile.databinding), as the
 * data-binding compiler would write them. The values are those of AppDataBinderMapper's id-to-name
 * table (BrIdKeys), which the bindings' literal ids in setVariable and notifyPropertyChanged use.
 */
public class BR {
  /**
   * Id 0 in notifyPropertyChanged means every property of the observable changed.
   */
  public static final int _all = 0;
  /**
   * Each constant's name must equal its binding variable name exactly, odd spellings included,
   * because the mapper's table turns ids back into these names.
   */
  public static final int FAFClickListener = 50;
  public static final int activityViewModel = 35;
  public static final int airlineEarnCalculatorClickListener = 3;
  public static final int educationBannerImageUrl = 11;
  public static final int fragment = 52;
  public static final int getCXAppClickListener = 55;
  public static final int headerEmailListener = 32;
  public static final int headerMilesListener = 36;
  public static final int headerSearchListener = 10;
  public static final int iconSrc = 4;
  public static final int imageUrl = 42;
  public static final int isDarkTheme = 41;
  public static final int isShowBack = 24;
  public static final int isShowClose = 38;
  public static final int isShowShare = 33;
  public static final int isShowUnderline = 9;
  public static final int listener = 7;
  public static final int milesAmount = 25;
  public static final int model = 15;
  public static final int name = 27;
  public static final int onBackClickListener = 44;
  public static final int onBarcodeClickListener = 5;
  public static final int onBottomButtonClickListener = 23;
  public static final int onBranchClickListener = 16;
  public static final int onCheckedChangeListener = 39;
  public static final int onClickCalculatorListener = 47;
  public static final int onClickListener = 20;
  public static final int onClickeEarnTab = 31;
  public static final int onClickeRedeemTab = 30;
  public static final int onCloseClickListener = 21;
  public static final int onDescriptionClickListener = 48;
  public static final int onDineFileterClieckListener = 54;
  public static final int onEmailClickListener = 17;
  public static final int onFareClassDescriptionClickListener = 6;
  public static final int onItemClickListener = 40;
  public static final int onMainButtonClickListener = 34;
  public static final int onMilesClickListener = 51;
  public static final int onOutsideButtonClickListener = 46;
  public static final int onQRCodeClickListener = 1;
  public static final int onReloadClickListener = 19;
  public static final int onSaveClickListener = 49;
  public static final int onSearchClickListener = 18;
  public static final int onShareClickListener = 22;
  public static final int onShowMembershipClickListener = 43;
  /**
   * The alphabetical order by name is only for reading; every lookup goes by number.
   */
  public static final int onShowReumeComponentFromClaimMissingMiles = 2;
  public static final int onTextButtonClickListener = 13;
  public static final int partnerListClickListener = 53;
  public static final int regionClickListener = 45;
  public static final int searchClickListener = 14;
  public static final int searchDestinationClickListener = 12;
  public static final int settingsClickListener = 29;
  public static final int subtitle = 26;
  public static final int title = 37;
  public static final int unreadCount = 8;
  /**
   * viewModel (28) and activityViewModel (35) are separate variables with separate ids.
   */
  public static final int viewModel = 28;
}
