/*
 * Turns a list of ValueBundle contacts into ContactActionItem rows plus a title, publishes both
 * through LiveData for a call-to-action list, and reports row taps as one-shot events. setData has
 * to run before taps matter: onCallToActionClick reads the list it stored and posts the tapped
 * row's contact to onClickEventLiveData, wrapped in an Event. The title starts as an empty string
 * until setData replaces it.
 */
package com.am.amlmobile.pillars.offerdetail;

import android.app.Application;
import android.content.res.Resources;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.am.R;
import com.am.amlmobile.AMLApplication;
import com.am.amlmobile.arch.Event;
import com.am.amlmobile.pillars.adapters.CallToActionAdapter;
import com.am.amlmobile.pillars.common.models.ValueBundle;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CallToActionsViewModel extends AndroidViewModel implements CallToActionAdapter.CallToActionListener {
    private final MutableLiveData<ArrayList<ContactActionItem>> callToActionsLiveData = new MutableLiveData();
    private final MutableLiveData<Event<ValueBundle>> onClickEventLiveData = new MutableLiveData();
    private final MutableLiveData<String> titleLiveData = new MutableLiveData();

    public CallToActionsViewModel(Application application) {
        super(application);
        Intrinsics.checkParameterIsNotNull(application, "application");
        this.titleLiveData.setValue("");
    }

    public final MutableLiveData<ArrayList<ContactActionItem>> getCallToActionsLiveData() {
        return this.callToActionsLiveData;
    }

    public final MutableLiveData<Event<ValueBundle>> getOnClickEventLiveData() {
        return this.onClickEventLiveData;
    }

    public final MutableLiveData<String> getTitleLiveData() {
        return this.titleLiveData;
    }

    @Override
    public void onCallToActionClick(int i) {
        // A tap is dropped if setData has not run (the list is null) or the index is at or past
        // the size; with three rows, index 3 posts nothing.
        ArrayList arrayList = (ArrayList) this.callToActionsLiveData.getValue();
        if (arrayList != null && i < arrayList.size()) {
            this.onClickEventLiveData.setValue(new Event(((ContactActionItem) arrayList.get(i)).getContact()));
        }
    }

    /**
     * A fresh list is built on each call and replaces any earlier one rather than adding to it; an
     * empty contacts list publishes an empty list.
     */
    public final void setData(ArrayList<ValueBundle> arrayList, String str) {
        Intrinsics.checkParameterIsNotNull(arrayList, "contacts");
        ArrayList<ContactActionItem> arrayList2 = new ArrayList<>();
        for (ValueBundle valueBundle : arrayList) {
            ContactActionItem contactActionItem = new ContactActionItem();
            Intrinsics.checkExpressionValueIsNotNull(valueBundle, "contact");
            contactActionItem.updateData(valueBundle);
            Application application = getApplication();
            Intrinsics.checkExpressionValueIsNotNull(application, "getApplication<AMLApplication>()");
            Resources resources = ((AMLApplication) application).getResources();
            // 0: website, 1: e-mail, 2: phone call
            int count = valueBundle.getCount();
            // The count picks the label: 0 gives the visit-website string, 1 the send-email string
            // and 2 the call-now string. Any other value leaves actionType at its empty default,
            // so a count of 1 shows the send-email text and a count of 5 shows no label.
            if (count != 0) {
                if (count != 1) {
                    if (count == 2) {
                        contactActionItem.getActionType().set(resources.getString(R.string.call_to_action_call_now));
                    }
                } else {
                    contactActionItem.getActionType().set(resources.getString(R.string.call_to_action_send_email));
                }
            } else {
                contactActionItem.getActionType().set(resources.getString(R.string.call_to_action_visit_website));
            }
            // The row's location text is the contact's primary text.
            contactActionItem.getLocation().set(valueBundle.getPrimaryText());
            arrayList2.add(contactActionItem);
        }
        // Both values use setValue, which MutableLiveData allows only on the main thread, so
        // setData must be called from there.
        this.callToActionsLiveData.setValue(arrayList2);
        this.titleLiveData.setValue(str);
    }
}
