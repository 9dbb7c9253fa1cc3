/*
 * Holds one observable content string for data binding, which starts as an empty string rather
 * than null.
 */
package com.am.amlmobile.morelanding.viewmodels;

import androidx.databinding.ObservableField;

public final class ContentViewModel {
  private final ObservableField<String> content = new ObservableField<>();

  public ContentViewModel() {
    content.set("");
  }

  public final ObservableField<String> getContent() {
    return content;
  }
}
