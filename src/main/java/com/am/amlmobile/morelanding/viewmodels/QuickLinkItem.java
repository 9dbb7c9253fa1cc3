/*
 * Observable image URL, name and link for one quick link, all starting as empty strings. Callers
 * fill them through the returned fields, because there are no setters and the fields themselves
 * are final.
 */
package com.am.amlmobile.morelanding.viewmodels;

import androidx.databinding.ObservableField;

public final class QuickLinkItem {
  private final ObservableField<String> imageUrl = new ObservableField<>();

  private final ObservableField<String> name = new ObservableField<>();
  private final ObservableField<String> link = new ObservableField<>();

  public QuickLinkItem() {
    imageUrl.set("");

    name.set("");
    link.set("");
  }

  public final ObservableField<String> getImageUrl() {
    return imageUrl;
  }

  public final ObservableField<String> getLink() {
    return link;
  }

  public final ObservableField<String> getName() {
    return name;
  }
}
