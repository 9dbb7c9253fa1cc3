package com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel;

import androidx.databinding.BindingAdapter;
import androidx.databinding.BindingMethod;
import androidx.databinding.BindingMethods;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.InverseBindingMethod;
import androidx.databinding.InverseBindingMethods;

import com.jallenex.mobile.uicomponent.CXTextField;
import com.jallenex.mobile.uicomponent.interfaces.TextFieldValueChangedListener;

/**
 * Maps app:textFieldInputText to the field's own setter and getter, so data binding can resolve
 * the attribute in both directions on CXTextField.
 */
@BindingMethods({
        @BindingMethod(type = CXTextField.class,
                attribute = "app:textFieldInputText",
                method = "setTextFieldInputText")
})
@InverseBindingMethods({
        @InverseBindingMethod(type = CXTextField.class,
                attribute = "app:textFieldInputText",
                method = "getTextFieldInputText")
})
public class StoredTDBindingAdapter {

    // Two-way binding calls this whenever textFieldInputTextAttrChanged fires, and pushes the
    // returned text into the bound ViewModel field.
    @InverseBindingAdapter(attribute = "app:textFieldInputText", event = "textFieldInputTextAttrChanged")
    public static String getTextFieldInputText(CXTextField textField) {
        return textField.getTextFieldInputText();
    }

    /*
    In Data Binding, BindingAdapters are used to set a property
    or call a method when a property is assigned or a ViewModel's data
    is changed or an event occurs.
    These are analogous to a ValueChangeListener, but we need to listen
     to changes that happen in the UI onto the ViewModel.
     */
    @BindingAdapter("app:textFieldInputText")
    public static void setTextFieldInputText(CXTextField textField, String newValue) {
        // Skipping an equal value keeps text that came from the field from being written back to
        // it. A null newValue never matches, so it is always written.
        if (!textField.getTextFieldInputText().equals(newValue)) {
            textField.setTextFieldInputText(newValue);
        }
    }

    @BindingAdapter("textFieldInputTextAttrChanged")
    public static void setValueChangedListener(CXTextField textField, final InverseBindingListener inverseBindingListener) {
        // A null listener installs nothing and leaves any earlier listener on the field in place.
        if (inverseBindingListener != null) {
            textField.setTextFieldValueChangedListenerListener(
                    new TextFieldValueChangedListener() {
                        @Override
                        public void onValueChanged() {
                            // This only signals a change. Binding then reads the value through
                            // getTextFieldInputText, so s is not used.
                            inverseBindingListener.onChange();
                        }
                    });
        }
    }

}
