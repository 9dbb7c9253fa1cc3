/*
 * Exposes a screen title as LiveData. It starts as an empty string, and loadTitle replaces it with
 * the nearby title text from the app's string resources.
 */
package com.am.amlmobile.nearme.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.am.R;

public final class NearbyTitleViewModel extends AndroidViewModel {


    private final MutableLiveData<String> title = new MutableLiveData<>();

    public final MutableLiveData<String> getTitle() {
        return title;
    }

    public final void loadTitle() {
        MutableLiveData<String> titleData = this.title;
        String titleText = getApplication().getString(R.string.nearby_text_title);
        // setValue must run on the main thread, so call loadTitle from there.
        titleData.setValue(titleText);
    }

    public NearbyTitleViewModel(Application application) {
        super(application);
        this.title.setValue("");
    }
}
