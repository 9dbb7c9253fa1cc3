/*
 * Exposes a screen title as LiveData that starts empty and is filled with the localized "my
 * account" side-menu string once loadMyAccountTitle is called.
 */
package com.am.amlmobile.profile.menu;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.am.R;

public final class MyAccountViewModel extends AndroidViewModel {
  private final MutableLiveData<String> title = new MutableLiveData<>();

  public MyAccountViewModel(Application application) {
    super(application);
    // Starting with an empty string gives observers a non-null value before loadMyAccountTitle
    // runs.
    this.title.setValue("");
  }

  public final MutableLiveData<String> getTitle() {
    return this.title;
  }

  public final void loadMyAccountTitle() {
    // LiveData.setValue must run on the main thread, so this method has to be called from there.
    this.title.setValue(getApplication().getString(R.string.side_menu_my_account));
  }
}
