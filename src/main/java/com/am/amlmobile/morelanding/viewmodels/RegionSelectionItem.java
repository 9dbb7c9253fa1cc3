/*
 * Holds the observable language icon, region title and selected-state icon for one row of a region
 * list, plus the AMLLocale that the row stands for. Both icons start as null and the title as
 * empty. The locale starts as a new default AMLLocale and, unlike the observable fields, is
 * replaced through setLocale, which notifies no observers.
 */
package com.am.amlmobile.morelanding.viewmodels;

import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableField;

import com.am.amlmobile.morelanding.models.AMLLocale;

public final class RegionSelectionItem {
  private final ObservableField<Drawable> languageIcon = new ObservableField<>();
  private final ObservableField<String> regionTitle = new ObservableField<>();
  private final ObservableField<Drawable> selectedIcon = new ObservableField<>();
  private AMLLocale locale = new AMLLocale();

  public RegionSelectionItem() {
    languageIcon.set(null);
    regionTitle.set("");
    selectedIcon.set(null);
  }

  public final ObservableField<Drawable> getLanguageIcon() {
    return languageIcon;
  }

  public final AMLLocale getLocale() {
    return locale;
  }

  public final ObservableField<String> getRegionTitle() {
    return regionTitle;
  }

  public final ObservableField<Drawable> getSelectedIcon() {
    return selectedIcon;
  }

  public final void setLocale(AMLLocale locale) {
    this.locale = locale;
  }
}
