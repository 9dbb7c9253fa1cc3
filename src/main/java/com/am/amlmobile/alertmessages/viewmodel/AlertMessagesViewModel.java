package com.am.amlmobile.alertmessages.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.am.R;
import com.am.amlmobile.alertmessages.model.AlertMessage;
import com.am.amlmobile.preferences.AppPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * The inbox screen's state: its title and the messages it lists. loadMessages shows the list
 * kept from the last fetch at once; the list fragment then fetches the latest list and hands it
 * over with setMessages, which also keeps it for next time.
 */
public class AlertMessagesViewModel extends AndroidViewModel {
    private final MutableLiveData<String> title = new MutableLiveData<>();
    private final MutableLiveData<List<AlertMessage>> messages = new MutableLiveData<>();

    public AlertMessagesViewModel(@NonNull Application application) {
        super(application);
        title.setValue(application.getString(R.string.side_menu_alert_messages));
    }

    public LiveData<String> getTitle() {
        return title;
    }

    public LiveData<List<AlertMessage>> getMessages() {
        return messages;
    }

    public void loadMessages() {
        List<AlertMessage> stored = AppPreferences.getAlertMessageList(getApplication());
        messages.setValue(stored != null ? stored : new ArrayList<AlertMessage>());
    }

    public void setMessages(List<AlertMessage> latest) {
        List<AlertMessage> list = latest != null ? latest : new ArrayList<AlertMessage>();
        AppPreferences.storeAlertMessageList(getApplication(), list);
        messages.setValue(list);
    }
}
