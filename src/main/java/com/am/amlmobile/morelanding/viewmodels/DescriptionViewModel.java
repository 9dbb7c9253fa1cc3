/*
 * Holds one observable description string for data binding, set to an empty string at construction
 * so it starts non-null.
 */
package com.am.amlmobile.morelanding.viewmodels;

import androidx.databinding.ObservableField;

public final class DescriptionViewModel {
  private final ObservableField<String> description = new ObservableField<>();

  public DescriptionViewModel() {
    description.set("");
  }

  public final ObservableField<String> getDescription() {
    return description;
  }
}
