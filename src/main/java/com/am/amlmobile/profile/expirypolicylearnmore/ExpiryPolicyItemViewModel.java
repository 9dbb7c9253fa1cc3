/*
 * Holds one FAQ entry's question, answer and expanded flag as observables for data binding; bind
 * copies a FaqItem and always starts the entry collapsed.
 */
package com.am.amlmobile.profile.expirypolicylearnmore;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.am.amlmobile.profile.expirypolicy.model.FaqItem;

public class ExpiryPolicyItemViewModel {

    public final ObservableField<String> question = new ObservableField<>();
    public final ObservableField<String> answer = new ObservableField<>();
    public final ObservableBoolean isExpanded = new ObservableBoolean();

    public ExpiryPolicyItemViewModel(FaqItem item) {
        bind(item);
    }

    public void bind(FaqItem item) {
        question.set(item.getQuestion());
        answer.set(item.getAnswer());
        // Rebinding collapses the entry, so a reused model does not keep an earlier expansion.
        isExpanded.set(false);
    }
}
