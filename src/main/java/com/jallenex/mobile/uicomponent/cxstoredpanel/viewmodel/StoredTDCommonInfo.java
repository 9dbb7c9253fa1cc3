package com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel;

import androidx.databinding.ObservableField;

import java.io.Serializable;

/**
 * The data of one stored travel document that the summary row and the detail form share: its
 * category (4 a profile document, 5 one in a booking, 6 one assigned to a companion, 7 a new
 * one), type, names, numbers, dates and countries. The detail form edits a copy, so a form left
 * unsaved does not change the summary row it was opened from.
 */
public class StoredTDCommonInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public final ObservableField<Integer> storedTDCategory = new ObservableField<>();
    public final ObservableField<Boolean> isPassportType = new ObservableField<>();
    public final ObservableField<String> storedTDType = new ObservableField<>();
    public final ObservableField<String> storedTDFamilyName = new ObservableField<>();
    public final ObservableField<String> storedTDGivenName = new ObservableField<>();
    public final ObservableField<String> storedTDGender = new ObservableField<>();
    public final ObservableField<String> storedTDDOB = new ObservableField<>();
    public final ObservableField<String> storedTDNumber = new ObservableField<>();
    public final ObservableField<String> storedTDNationality = new ObservableField<>();
    public final ObservableField<String> storedTDNationalityCode = new ObservableField<>();
    public final ObservableField<String> storedTDCountryOfIssuance = new ObservableField<>();
    public final ObservableField<String> storedTDExpiryDate = new ObservableField<>();
    public final ObservableField<String> storedHKidTDNumber = new ObservableField<>();
    public final ObservableField<String> storedHKidTDFamilyName = new ObservableField<>();
    public final ObservableField<String> storedHKidTDGivenName = new ObservableField<>();
    public final ObservableField<String> storedTDInBookingTitleText = new ObservableField<>();
    public final ObservableField<String> storedTDUseNewTitleText = new ObservableField<>();

    public StoredTDCommonInfo() {
    }

    /**
     * Copies every value of the given info into fresh fields; a null info gives an empty copy.
     */
    public StoredTDCommonInfo(StoredTDCommonInfo other) {
        if (other == null) {
            return;
        }
        storedTDCategory.set(other.storedTDCategory.get());
        isPassportType.set(other.isPassportType.get());
        storedTDType.set(other.storedTDType.get());
        storedTDFamilyName.set(other.storedTDFamilyName.get());
        storedTDGivenName.set(other.storedTDGivenName.get());
        storedTDGender.set(other.storedTDGender.get());
        storedTDDOB.set(other.storedTDDOB.get());
        storedTDNumber.set(other.storedTDNumber.get());
        storedTDNationality.set(other.storedTDNationality.get());
        storedTDNationalityCode.set(other.storedTDNationalityCode.get());
        storedTDCountryOfIssuance.set(other.storedTDCountryOfIssuance.get());
        storedTDExpiryDate.set(other.storedTDExpiryDate.get());
        storedHKidTDNumber.set(other.storedHKidTDNumber.get());
        storedHKidTDFamilyName.set(other.storedHKidTDFamilyName.get());
        storedHKidTDGivenName.set(other.storedHKidTDGivenName.get());
        storedTDInBookingTitleText.set(other.storedTDInBookingTitleText.get());
        storedTDUseNewTitleText.set(other.storedTDUseNewTitleText.get());
    }
}
