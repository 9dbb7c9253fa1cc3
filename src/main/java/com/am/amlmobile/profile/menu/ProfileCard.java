/*
 * Immutable holder for the four display values of one profile card: title, description, image and
 * button label, fixed at construction and read through getters.
 */
package com.am.amlmobile.profile.menu;

import android.graphics.drawable.Drawable;

public final class ProfileCard {
  private final String buttonTitle;

  private final String description;

  private final Drawable image;

  private final String title;

  /**
   * Arguments come in the order title, description, image, buttonTitle, which differs from the
   * field declaration order, so match them by name when adding fields.
   */
  public ProfileCard(String title, String description, Drawable image, String buttonTitle) {
    this.title = title;
    this.description = description;
    this.image = image;
    this.buttonTitle = buttonTitle;
  }

  public final String getButtonTitle() {
    return this.buttonTitle;
  }

  public final String getDescription() {
    return this.description;
  }

  public final Drawable getImage() {
    return this.image;
  }

  public final String getTitle() {
    return this.title;
  }
}
