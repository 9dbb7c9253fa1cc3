/*
 * Holds the bindable state for one stored travel-document detail panel: it copies the common info
 * it is given, derives the title, visibility and masking flags from that info's category and
 * values, and exposes click and text-field listeners for the layout to bind. Selection clicks are
 * forwarded to an external OnTravelDocInfoSelectionListener. Typed text is checked against regex
 * patterns inside the class and then handed to an optional external validation listener, whose
 * answer is kept. Each editable field has an ObservableInt status that text checks and
 * isDetailInfoValid raise, and that resetAllFieldToNormal or a new setStoredTDCommonInfo lowers
 * back to 0. setStoredTDCommonInfo must run before any method that reads storedTDCommonInfo.
 */
package com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.jallenex.mobile.uicomponent.CXSelectionField;
import com.jallenex.mobile.uicomponent.CXTextField;
import com.jallenex.mobile.uicomponent.R;

import androidx.appcompat.content.res.AppCompatResources;

import java.io.Serializable;
import java.util.List;

/**
 * Reads and writes the storedTDCommonInfo field declared in StoredTDBaseViewModel, which
 * setStoredTDCommonInfo replaces with its own copy.
 */
public class StoredTDDetailViewModel extends StoredTDBaseViewModel implements Serializable {
    private static final long serialVersionUID = 8823541794628137090L;
    /**
     * A stored number or date counts as masked when it contains this marker or CIRCLE_MASK
     * anywhere, since the checks use a plain contains.
     */
    public static final String ASTERISK_MASK = "*";
    public static final String CIRCLE_MASK = "\u25CF"; //"●"

    /**
     * Accepts one or two letters, exactly six digits, then one letter or digit in parentheses. For
     * example "AB123456(7)" matches, while "A12345(6)" fails because it has only five digits.
     */
    private static final String HKID_NUM_PATTERN = "^[A-Za-z]{1,2}\\d{6}\\([A-Za-z0-9]\\)$";

    /**
     * Used only to resolve drawables in initDetailTitle and getLocaleTextViewDrawable.
     */
    private final Context mContext;

    /**
     * These public listener fields stay null until initDetailTDSelectionFieldListener fills them
     * during setStoredTDCommonInfo, so a binding that reads them earlier gets null.
     */
    public CXSelectionField.OnSelectionFieldOnClickListener mDOBSelectionListener;
    public CXSelectionField.OnSelectionFieldOnClickListener mGenderSelectionListener;
    public CXSelectionField.OnSelectionFieldOnClickListener mTravelDocCountrySelectionListener;
    public CXSelectionField.OnSelectionFieldOnClickListener mTravelDocExpiryDateSelectionListener;
    public CXSelectionField.OnSelectionFieldOnClickListener mTravelDocNationalitySelectionListener;
    public CXTextField.TextFieldEventListener mTravelDocTextFieldListener;
    public CXSelectionField.OnSelectionFieldOnClickListener mTravelDocTypeSelectionListener;

    public final ObservableField<String> storedDetailTitleHeader = new ObservableField<>();
    public final ObservableField<String> storedDetailTitleContent = new ObservableField<>();
    public final ObservableField<Boolean> isTravelDocTypeVisible = new ObservableField<>();

    /**
     * Gender and DOB start visible, and isDetailInfoValid flags an empty gender or DOB only while
     * the matching flag is TRUE.
     */
    public final ObservableField<Boolean> isGenderVisible = new ObservableField<>(true);
    public final ObservableField<Boolean> isDOBVisible = new ObservableField<>(true);

    public final ObservableField<Boolean> isAllInfoVisible = new ObservableField<>();
    public final ObservableField<Boolean> isReturnPermitVisible = new ObservableField<>(false);
    public final ObservableField<Boolean> isHKidFieldsVisible = new ObservableField<>(false);

    public final ObservableField<Boolean> isReturnPermitReminderVisible = new ObservableField<>(false);

    /**
     * Nationality and issuance country start visible; isDetailInfoValid requires a value for each
     * only while its flag is set.
     */
    public final ObservableField<Boolean> isNationalityVisible = new ObservableField<>(true);
    public final ObservableField<Boolean> isIssuanceCountryVisible = new ObservableField<>(true);

    public final ObservableField<Boolean> isTravelDocLocaleVisible = new ObservableField<>();
    public final ObservableField<Boolean> isTravelDocNumberMasked = new ObservableField<>();
    public final ObservableField<Boolean> isDOBMasked = new ObservableField<>();

    /**
     * Every status starts at 0, which setStoredTDCommonInfo restores. Validation raises a field to
     * its own error value: 1 for the selection fields and 2 for the text fields. Nationality can
     * also hold 3 or 4, and isDetailInfoValid fails only on each field's specific error value.
     */
    public final ObservableInt travelDocTypeStatus = new ObservableInt(0);
    public final ObservableInt familyNameFieldStatus = new ObservableInt(0);
    public final ObservableInt givenNameFieldStatus = new ObservableInt(0);
    public final ObservableInt genderFieldStatus = new ObservableInt(0);
    public final ObservableInt dobFieldStatus = new ObservableInt(0);
    public final ObservableInt travelDocNumFieldStatus = new ObservableInt(0);
    public final ObservableInt nationalityFieldStatus = new ObservableInt(0);
    public final ObservableInt countryFieldStatus = new ObservableInt(0);
    public final ObservableInt expiryDateFieldStatus = new ObservableInt(0);
    public final ObservableInt HKidGivenNameFieldStatus = new ObservableInt(0);
    public final ObservableInt HKidFamilyNameFieldStatus = new ObservableInt(0);
    public final ObservableInt HKidDocNumFieldStatus = new ObservableInt(0);

    public final ObservableField<Boolean> isHKidDocNumberMasked = new ObservableField<>();

    public ObservableField<Boolean> storedDetailTitleVisible = new ObservableField<>();
    public ObservableField<String> genderFieldTitle = new ObservableField<>();
    public ObservableField<String> genderFieldHint = new ObservableField<>();
    public ObservableField<String> genderFieldErrorMsg = new ObservableField<>();
    public ObservableField<String> labelMale = new ObservableField<>();
    public ObservableField<String> labelFemale = new ObservableField<>();

    public ObservableField<String> travelDocTypeFieldTitle = new ObservableField<>();
    public ObservableField<String> travelDocTypeFieldHint = new ObservableField<>();
    public ObservableField<String> travelDocTypeErrorMsg = new ObservableField<>();

    public ObservableField<String> familyNameFieldTitle = new ObservableField<>();
    public ObservableField<String> familyNameFieldHint = new ObservableField<>();
    public ObservableField<String> familyNameFieldErrorMsg = new ObservableField<>();

    public ObservableField<String> givenNameFieldTitle = new ObservableField<>();
    public ObservableField<String> givenNameFieldHint = new ObservableField<>();
    public ObservableField<String> givenNameFieldErrorMsg = new ObservableField<>();

    public ObservableField<String> dobFieldHint = new ObservableField<>();
    public ObservableField<String> dobErrorMsg = new ObservableField<>();
    public ObservableField<String> dobFieldTitle = new ObservableField<>();

    public ObservableField<String> travelDocNumFieldTitle = new ObservableField<>();
    public ObservableField<String> travelDocNumFieldHint = new ObservableField<>();
    public ObservableField<String> travelDocNumFieldErrorMsg = new ObservableField<>();

    public ObservableField<String> HKidDocNumFieldTitle = new ObservableField<>();
    public ObservableField<String> HKidDocNumFieldHint = new ObservableField<>();
    public ObservableField<String> HKidDocNumFieldErrorMsg = new ObservableField<>();

    public ObservableField<String> HKidFamilyNameFieldTitle = new ObservableField<>();
    public ObservableField<String> HKidFamilyNameFieldHint = new ObservableField<>();
    public ObservableField<String> HKidFamilyNameFieldErrorMsg = new ObservableField<>();

    public ObservableField<String> HKidGivenNameFieldTitle = new ObservableField<>();
    public ObservableField<String> HKidGivenNameFieldHint = new ObservableField<>();
    public ObservableField<String> HKidGivenNameFieldErrorMsg = new ObservableField<>();

    public ObservableField<Boolean> isDifferentNameChecked = new ObservableField<>(false);
    public ObservableField<String> HKidTitle = new ObservableField<>();
    public ObservableField<String> HKidDesc = new ObservableField<>();
    public ObservableField<String> HKidDifferentNameContent = new ObservableField<>();

    public ObservableField<String> returnPermitReminderField = new ObservableField<>();
    public ObservableField<Drawable> returnPermitReminderImage = new ObservableField<>();

    public ObservableField<String> nationalityFieldTitle = new ObservableField<>();
    public ObservableField<String> nationalityFieldHint = new ObservableField<>();
    public ObservableField<String> nationalityErrorMsg = new ObservableField<>();

    public ObservableField<String> countryFieldTitle = new ObservableField<>();
    public ObservableField<String> countryFieldHint = new ObservableField<>();
    public ObservableField<String> countryFieldErrorMsg = new ObservableField<>();

    public ObservableField<String> expiryDateFieldTitle = new ObservableField<>();
    public ObservableField<String> expiryDateFieldHint = new ObservableField<>();
    public ObservableField<String> expiryDateFieldErrorMsg = new ObservableField<>();

    /**
     * Both name patterns allow 0 to 30 letters or spaces, so an empty name matches here. Emptiness
     * is caught separately in isDetailInfoValid.
     */
    private String familyNamePattern = "^[A-Z a-z]{0,30}$";
    private String givenNamePattern = "^[A-Z a-z]{0,30}$";

    /**
     * By default this uses the same letters-and-spaces rule as the name patterns until
     * setTravelDocNumberPattern replaces it.
     */
    private String travelDocNumberPattern = "^[A-Z a-z]{0,30}$";

    /**
     * Starts as HKID_NUM_PATTERN and is used for the cxHKidNum field only; setHKidNumberPattern
     * overrides it.
     */
    private String hKidDocNumberPattern = HKID_NUM_PATTERN;

    // validation check result of the external listener
    private boolean mExtValidationResult = true;

    /**
     * Text and check state for the store option; onStoreTravelDocChanged mirrors the toggle into
     * isStoreChecked.
     */
    public ObservableField<String> storeTdTitle = new ObservableField<>();
    public ObservableField<String> storeTdContent = new ObservableField<>();
    public ObservableField<Boolean> isStoreChecked = new ObservableField<>(false);
    public ObservableField<Boolean> isStoreVisible = new ObservableField<>(false);

    public ObservableField<String> profileDetailHeader = new ObservableField<>();
    public ObservableField<Drawable> profileDetailImage = new ObservableField<>();
    public ObservableField<String> profileDetailTitle = new ObservableField<>();
    public ObservableField<String> profileDetailFooter = new ObservableField<>();
    public ObservableField<String> profileDocumentsTitle = new ObservableField<>();
    public ObservableField<String> profileDocumentNew = new ObservableField<>();
    public ObservableField<String> selectDocFromProfile = new ObservableField<>();

    /**
     * Only stored and returned by its setter and getter; nothing in this class reads the list
     * itself.
     */
    private List<Object> mTravelDocSupportTypes;
    private OnTravelDocInfoSelectionListener mTravelDocSelectionListener;
    private OnTravelDocFocusListener mTravelDocFocusListener;
    private OnTravelDocValidationCheckListener mTravelDocValidationCheckListener;

    private OnDetailCollapseListener mCollapseListener;
    private OnNewListener mNewListener;
    private OnDocumentsListener mDocumentsListener;

    /**
     * mIsHKidDisplay is only exposed through isHKidDisplay. mHKidMandatory decides whether empty
     * HKid fields fail isDetailInfoValid.
     */
    private boolean mIsHKidDisplay;
    private boolean mHKidMandatory;

    public StoredTDDetailViewModel(Context context) {
        super();
        this.mContext = context;
    }

    /**
     * Runs the initialisers in a fixed order: title, visibility, listeners and masking are all
     * derived from the new copy before every status is reset to 0. Calling it again re-derives
     * everything, clears all error statuses, and creates fresh listener objects that bindings must
     * re-read.
     */
    @Override
    public void setStoredTDCommonInfo(StoredTDCommonInfo storedTDCommonInfo) {
        // Work on a copy of the given info
        this.storedTDCommonInfo = new StoredTDCommonInfo(storedTDCommonInfo);

        initDetailTitle();
        initDetailTDTypeItemVisible();
        initDetailTDLocaleVisible();
        initDetailTDTextFieldListener();
        initDetailTDSelectionFieldListener();
        initDetailTDNumberMasked();
        initHKIDNumberMasked();
        initDOBFieldMasked();

        // init all editable field status to normal
        initDetailTDFieldStatus();

        //init show more to true
        initDetailAllInfoVisible();
    }

    private void initDetailAllInfoVisible() {
        isAllInfoVisible.set(true);
    }

    /**
     * Sets every status to 0 whatever it holds, including a nationality value of 3.
     * resetAllFieldToNormal, by contrast, clears only error values.
     */
    private void initDetailTDFieldStatus() {
        travelDocTypeStatus.set(0);
        familyNameFieldStatus.set(0);
        givenNameFieldStatus.set(0);
        genderFieldStatus.set(0);
        dobFieldStatus.set(0);
        travelDocNumFieldStatus.set(0);
        HKidDocNumFieldStatus.set(0);
        HKidFamilyNameFieldStatus.set(0);
        HKidGivenNameFieldStatus.set(0);
        nationalityFieldStatus.set(0);
        countryFieldStatus.set(0);
        expiryDateFieldStatus.set(0);
    }

    /**
     * A null DOB leaves isDOBMasked untouched, so before any DOB has been seen it keeps its
     * initial null.
     */
    private void initDOBFieldMasked() {
        String dobInfo = storedTDCommonInfo.storedTDDOB.get();
        if (dobInfo != null) {
            isDOBMasked.set(dobInfo.contains(ASTERISK_MASK) || dobInfo.contains(CIRCLE_MASK));
        }
    }

    /**
     * The locale is shown for every category except 7 and 5; for example, category 4 gives true. A
     * null category leaves the flag as it was.
     */
    private void initDetailTDLocaleVisible() {
        Integer tdType = storedTDCommonInfo.storedTDCategory.get();
        if (tdType != null) {
            isTravelDocLocaleVisible.set(tdType != 7 && tdType != 5);
        }
    }

    /**
     * Marks the number as masked when the stored value contains either mask marker; a null number
     * leaves the flag unchanged.
     */
    private void initDetailTDNumberMasked() {
        String travelDocNumber = storedTDCommonInfo.storedTDNumber.get();
        if (travelDocNumber != null) {
            isTravelDocNumberMasked.set(travelDocNumber.contains(ASTERISK_MASK) || travelDocNumber.contains(CIRCLE_MASK));
        }
    }

    /**
     * Does the same masking check as initDetailTDNumberMasked, but on the HKid number, and writes
     * the result to its own flag.
     */
    private void initHKIDNumberMasked() {
        String travelDocNumber = storedTDCommonInfo.storedHKidTDNumber.get();
        if (travelDocNumber != null) {
            isHKidDocNumberMasked.set(travelDocNumber.contains(ASTERISK_MASK) || travelDocNumber.contains(CIRCLE_MASK));
        }
    }

    /**
     * Each lambda only delegates to a click method. onDOBClick and onGenderClick are private, so
     * these listeners are the only way to reach them.
     */
    private void initDetailTDSelectionFieldListener() {
        mTravelDocTypeSelectionListener = (v) -> onTravelDocTypeClick(v);
        mTravelDocNationalitySelectionListener = (v) -> onTravelDocNationalityClick(v);
        mTravelDocCountrySelectionListener = (v) -> onTravelDocCountryClick(v);
        mTravelDocExpiryDateSelectionListener = (v) -> onExpiryDateClick(v);
        mDOBSelectionListener = (v) -> onDOBClick(v);
        mGenderSelectionListener = (v) -> onGenderClick(v);
    }

    /**
     * Uses one shared inner-class instance for all text fields; it tells fields apart by view id
     * in validationCheck.
     */
    private void initDetailTDTextFieldListener() {
        mTravelDocTextFieldListener = new DetailTDTextFieldListener();
    }

    /**
     * Hides the document-type item only for category 4; any other non-null category shows it.
     */
    private void initDetailTDTypeItemVisible() {
        Integer tdType = storedTDCommonInfo.storedTDCategory.get();
        if (tdType != null) {
            isTravelDocTypeVisible.set(tdType != 4);
        }
    }

    /**
     * Builds the header, content and profile strings from the category. A null category returns
     * before anything is set, and categories other than 4, 7 and 5 leave the title fields as they
     * were.
     */
    private void initDetailTitle() {
        Integer tdType = storedTDCommonInfo.storedTDCategory.get();
        if (tdType == null) {
            return;
        }
        switch (tdType) {
            case 4:
                String familyName = storedTDCommonInfo.storedTDFamilyName.get();
                String givenName = storedTDCommonInfo.storedTDGivenName.get();
                // Family name first, separated by one space; for example, family "X" and given "Y"
                // give the content "X Y".
                String name = familyName + " " + givenName;

                // The header joins type and nationality with " | ", and the profile title adds the
                // number and nationality code in the same format.
                String headerContent = storedTDCommonInfo.storedTDType.get() + " | " + storedTDCommonInfo.storedTDNationality.get();
                String firstNameInitials =  storedTDCommonInfo.storedTDType.get() + " | " + storedTDCommonInfo.storedTDNumber.get() + " | " + storedTDCommonInfo.storedTDNationalityCode.get();
                // Picks the passport icon only when isPassportType is exactly TRUE; null or FALSE
                // both give the other-documents icon.
                profileDetailImage.set(Boolean.TRUE.equals(storedTDCommonInfo.isPassportType.get())? ContextCompat.getDrawable(mContext, R.drawable.icon_profile_travel_docs_passport):ContextCompat.getDrawable(mContext, R.drawable.icon_profile_travel_docs_others));
                storedDetailTitleHeader.set(headerContent);
                storedDetailTitleContent.set(name);
                profileDetailTitle.set(firstNameInitials);
                break;
            case 7:
                // Categories 7 and 5 blank the header and show a preset title text taken from the
                // common info.
                storedDetailTitleHeader.set("");
                storedDetailTitleContent.set(storedTDCommonInfo.storedTDUseNewTitleText.get());
                break;
            case 5:
                storedDetailTitleHeader.set("");
                storedDetailTitleContent.set(storedTDCommonInfo.storedTDInBookingTitleText.get());
                break;

            default:
                break;
        }
    }

    /**
     * Maps the category to a background resource: 7 and 6 give the disabled background, 4 the
     * profile background and 5 the booking background, and any other value keeps the disabled
     * default. Only a null category changes the id to -1, for which no drawable is returned.
     */
    public Drawable getLocaleTextViewDrawable() {
        int background = R.drawable.sp_round_corner_locale_disable_bg;
        Integer tdType = storedTDCommonInfo.storedTDCategory.get();

        if (tdType != null) {
            switch (tdType) {
                case 7:
                case 6:
                    background = R.drawable.sp_round_corner_locale_disable_bg;
                    break;
                case 4:
                    background = R.drawable.sp_round_corner_locale_profile_bg;
                    break;
                case 5:
                    background = R.drawable.sp_round_corner_locale_booking_bg;
                    break;
                default:
                    break;
            }
        } else {
            background = -1;
        }

        return background == -1 ? null : AppCompatResources.getDrawable(mContext, background);
    }

    public List<Object> getTravelDocSupportTypes() {
        return mTravelDocSupportTypes;
    }

    /**
     * Works in two passes. First it marks every empty required field with its error status. Then
     * it checks the statuses in a fixed order and returns false at the first error. Because
     * marking finishes first, all empty fields show their errors at once. A status left at an
     * error value by an earlier pattern mismatch also fails, even when the field is not empty.
     */
    public boolean isDetailInfoValid() {
        //Stored TD category.
        Integer tdCategory = storedTDCommonInfo.storedTDCategory.get();

        if (tdCategory != null) {
            switch (tdCategory) {
                // The document type is required only for categories 5 and 7.
                case 5:
                case 7:
                    if (TextUtils.isEmpty(storedTDCommonInfo.storedTDType.get())) {
                        travelDocTypeStatus.set(1);
                    }
                    break;
                default:
                    break;
            }
        }

        // Names and the document number use status 2, the same value validationCheck sets on a
        // pattern mismatch, so an empty field and an invalid field look alike.
        if (TextUtils.isEmpty(storedTDCommonInfo.storedTDFamilyName.get())) {
            familyNameFieldStatus.set(2);
        }

        if (TextUtils.isEmpty(storedTDCommonInfo.storedTDGivenName.get())) {
            givenNameFieldStatus.set(2);
        }

        if (TextUtils.isEmpty(storedTDCommonInfo.storedTDGender.get())) {
            if (Boolean.TRUE.equals(isGenderVisible.get())) {
                genderFieldStatus.set(1);
            }
        }

        if (TextUtils.isEmpty(storedTDCommonInfo.storedTDDOB.get())) {
            if (Boolean.TRUE.equals(isDOBVisible.get())) {
                dobFieldStatus.set(1);
            }
        }

        //travel document number must not be empty
        if (TextUtils.isEmpty(storedTDCommonInfo.storedTDNumber.get())) {
            travelDocNumFieldStatus.set(2);
        }

        // The HKid number is required only when the HKid fields are visible and mHKidMandatory is
        // set. The two HKid names also need the different-name box to be checked.
        if (TextUtils.isEmpty(storedTDCommonInfo.storedHKidTDNumber.get()) && isHKidFieldsVisible.get() && mHKidMandatory) {
            HKidDocNumFieldStatus.set(2);
        }

        if (TextUtils.isEmpty(storedTDCommonInfo.storedHKidTDFamilyName.get()) && isHKidFieldsVisible.get()
                && isDifferentNameChecked.get() && mHKidMandatory) {
            HKidFamilyNameFieldStatus.set(2);
        }

        if (TextUtils.isEmpty(storedTDCommonInfo.storedHKidTDGivenName.get()) && isHKidFieldsVisible.get()
                && isDifferentNameChecked.get() && mHKidMandatory) {
            HKidGivenNameFieldStatus.set(2);
        }

        // Keeps the 3/4 pair apart from the plain error. For example, an empty nationality with
        // status 3 becomes 4, while the same case with status 0 becomes 1. Both 1 and 4 make the
        // method return false.
        if (isNationalityVisible.get() != null && isNationalityVisible.get()) {
            if (TextUtils.isEmpty(storedTDCommonInfo.storedTDNationality.get())) {
                if (nationalityFieldStatus.get() == 3 || nationalityFieldStatus.get() == 4) {
                    nationalityFieldStatus.set(4);
                } else {
                    nationalityFieldStatus.set(1);
                }
            }
        }

        if (isIssuanceCountryVisible.get()) {
            if (TextUtils.isEmpty(storedTDCommonInfo.storedTDCountryOfIssuance.get())) {
                countryFieldStatus.set(1);
            }
        }

        // The expiry date is required in every category and regardless of any visibility flag.
        if (TextUtils.isEmpty(storedTDCommonInfo.storedTDExpiryDate.get())) {
            expiryDateFieldStatus.set(1);
        }

        // Each check below tests only the error value that field uses, so statuses such as 3 pass
        // through.
        if (travelDocTypeStatus.get() == 1) {
            return false;
        }

        if (familyNameFieldStatus.get() == 2) {
            return false;
        }

        if (givenNameFieldStatus.get() == 2) {
            return false;
        }

        if (genderFieldStatus.get() == 1) {
            return false;
        }

        if (dobFieldStatus.get() == 1) {
            return false;
        }

        if (travelDocNumFieldStatus.get() == 2) {
            return false;
        }

        if (nationalityFieldStatus.get() == 1 || nationalityFieldStatus.get() == 4) {
            return false;
        }

        if (countryFieldStatus.get() == 1) {
            return false;
        }

        if (expiryDateFieldStatus.get() == 1) {
            return false;
        }

        if (HKidDocNumFieldStatus.get() == 2) {
            return false;
        }

        if (HKidFamilyNameFieldStatus.get() == 2) {
            return false;
        }

        if (HKidGivenNameFieldStatus.get() == 2) {
            return false;
        }

        // Falls back to the latest result from the external validation listener. It stays true if
        // no listener is set or no text has changed.
        return mExtValidationResult;
    }

    /**
     * Unchecking clears both HKid names, so hidden stale values are not kept. Their statuses are
     * not reset here.
     */
    public void onCheckChanged(CompoundButton compound, boolean isCheck) {
        isDifferentNameChecked.set(isCheck);

        if (!isCheck) {
            storedTDCommonInfo.storedHKidTDFamilyName.set("");
            storedTDCommonInfo.storedHKidTDGivenName.set("");
        }
    }

    public boolean isHKidDisplay() {
        return mIsHKidDisplay;
    }

    public boolean isHKidMandatory() {
        return mHKidMandatory;
    }

    /**
     * Like the other click handlers below, this forwards the view model itself to its listener and
     * does nothing while that listener is null.
     */
    public void onDocumentsClick(View view) {
        if (mDocumentsListener != null) {
            mDocumentsListener.onDocumentsSelect(this, view);
        }
    }

    public void onExpiryDateClick(View view) {
        if (mTravelDocSelectionListener != null) {
            mTravelDocSelectionListener.onTravelDocExpiryDateSelect(this);
        }
    }

    public void onNewClick(View view) {
        if (mNewListener != null) {
            mNewListener.onNew(this);
        }
    }

    public void onShowLessClick(View view) {
        if (mCollapseListener != null) {
            mCollapseListener.onDetailCollapse(this);
        }
    }

    /**
     * Mirrors the toggle into isStoreChecked.
     */
    public void onStoreTravelDocChanged(CompoundButton compound, boolean isCheck) {
        isStoreChecked.set(isCheck);
    }

    public void onTravelDocCountryClick(View view) {
        if (mTravelDocSelectionListener != null) {
            mTravelDocSelectionListener.onTravelDocCountrySelect(this);
        }
    }

    public void onTravelDocNationalityClick(View view) {
        if (mTravelDocSelectionListener != null) {
            mTravelDocSelectionListener.onTravelDocNationalitySelect(this);
        }
    }

    public void onTravelDocTypeClick(View view) {
        if (mTravelDocSelectionListener != null) {
            mTravelDocSelectionListener.onTravelDocTypeSelect(this);
        }
    }

    private void onDOBClick(View view) {
        if (mTravelDocSelectionListener != null) {
            mTravelDocSelectionListener.onDOBSelect(this);
        }
    }

    /**
     * Acts only while the return-permit section is visible. The reminder shows while the
     * travel-document number field has focus and hides again when it loses focus.
     */
    private void onFocusCheck(CXTextField textField, boolean isFocus) {
        if (!Boolean.TRUE.equals(isReturnPermitVisible.get())) {
            return;
        }

        int textFiledId = textField.getId();
        if (R.id.cxtifTravelDocNum == textFiledId) {
            isReturnPermitReminderVisible.set(isFocus);
        }
    }

    private void onGenderClick(View view) {
        if (mTravelDocSelectionListener != null) {
            mTravelDocSelectionListener.onGenderSelect(this);
        }
    }

    /**
     * Clears only the error value each field uses in isDetailInfoValid. Any other value survives,
     * for example a nationality status of 3.
     */
    public void resetAllFieldToNormal() {
        if (travelDocTypeStatus.get() == 1) {
            travelDocTypeStatus.set(0);
        }

        if (familyNameFieldStatus.get() == 2) {
            familyNameFieldStatus.set(0);
        }

        if (givenNameFieldStatus.get() == 2) {
            givenNameFieldStatus.set(0);
        }

        if (genderFieldStatus.get() == 1) {
            genderFieldStatus.set(0);
        }

        if (dobFieldStatus.get() == 1) {
            dobFieldStatus.set(0);
        }

        if (travelDocNumFieldStatus.get() == 2) {
            travelDocNumFieldStatus.set(0);
        }

        if (HKidDocNumFieldStatus.get() == 2) {
            HKidDocNumFieldStatus.set(0);
        }

        if (HKidFamilyNameFieldStatus.get() == 2) {
            HKidFamilyNameFieldStatus.set(0);
        }

        if (HKidGivenNameFieldStatus.get() == 2) {
            HKidGivenNameFieldStatus.set(0);
        }

        if (nationalityFieldStatus.get() == 1 || nationalityFieldStatus.get() == 4) {
            nationalityFieldStatus.set(0);
        }

        if (countryFieldStatus.get() == 1) {
            countryFieldStatus.set(0);
        }

        if (expiryDateFieldStatus.get() == 1) {
            expiryDateFieldStatus.set(0);
        }
    }

    /**
     * The pattern setters take effect at the next validationCheck; statuses already set are not
     * recomputed. The name patterns are also used for the HKid name fields.
     */
    public void setFamilyNamePattern(String mFamilyNamePattern) {
        this.familyNamePattern = mFamilyNamePattern;
    }

    public void setGivenNamePattern(String mGivenNamePattern) {
        this.givenNamePattern = mGivenNamePattern;
    }

    public void setHKidDisplay(boolean hKidDisplay) {
        this.mIsHKidDisplay = hKidDisplay;
    }

    /**
     * Read by isDetailInfoValid each time it runs, so changing it alters the next validation.
     */
    public void setHKidMandatory(boolean hKidMandatory) {
        this.mHKidMandatory = hKidMandatory;
    }

    public void setHKidNumberPattern(String mHKidNumberPattern) {
        this.hKidDocNumberPattern = mHKidNumberPattern;
    }

    public void setOnDetailCollapseListener(OnDetailCollapseListener collapseListener) {
        this.mCollapseListener = collapseListener;
    }

    public void setOnDocumentsListener(OnDocumentsListener documentsListener) {
        this.mDocumentsListener = documentsListener;
    }

    public void setOnNewListener(OnNewListener newListener) {
        this.mNewListener = newListener;
    }

    public void setTravelDocFocusListener(OnTravelDocFocusListener focusListener) {
        this.mTravelDocFocusListener = focusListener;
    }

    public void setTravelDocNumberPattern(String mTravelDocNumberPattern) {
        this.travelDocNumberPattern = mTravelDocNumberPattern;
    }

    /**
     * This one listener receives all six selection clicks; while it is null, those clicks are
     * ignored.
     */
    public void setTravelDocSelectionListener(OnTravelDocInfoSelectionListener selectionListener) {
        this.mTravelDocSelectionListener = selectionListener;
    }

    public void setTravelDocSupportTypes(List<Object> travelDocSupportTypes) {
        this.mTravelDocSupportTypes = travelDocSupportTypes;
    }

    public void setTravelDocValidationCheckListener(OnTravelDocValidationCheckListener validationCheckListener) {
        this.mTravelDocValidationCheckListener = validationCheckListener;
    }

    /**
     * Callbacks the host implements. Each receives this view model so it can read or update the
     * fields.
     */
    public interface OnDetailCollapseListener {
        void onDetailCollapse(StoredTDDetailViewModel viewModel);
    }

    public interface OnDocumentsListener {
        void onDocumentsSelect(StoredTDDetailViewModel viewModel, View view);
    }

    public interface OnNewListener {
        void onNew(StoredTDDetailViewModel viewModel);
    }

    public interface OnTravelDocFocusListener {
        void onTravelDocFocusChange(CXTextField txtField, boolean isFocus);
    }

    public interface OnTravelDocInfoSelectionListener {
        void onDOBSelect(StoredTDDetailViewModel viewModel);

        void onGenderSelect(StoredTDDetailViewModel viewModel);

        void onTravelDocCountrySelect(StoredTDDetailViewModel viewModel);

        void onTravelDocExpiryDateSelect(StoredTDDetailViewModel viewModel);

        void onTravelDocNationalitySelect(StoredTDDetailViewModel viewModel);

        void onTravelDocTypeSelect(StoredTDDetailViewModel viewModel);
    }

    /**
     * The boolean returned here becomes mExtValidationResult, which isDetailInfoValid returns when
     * every internal check passes.
     */
    public interface OnTravelDocValidationCheckListener {
        boolean onTravelDocValidationCheck(CXTextField textField);
    }

    /**
     * A non-static inner class, so it reads and writes the outer view model's statuses and
     * listeners directly.
     */
    class DetailTDTextFieldListener implements CXTextField.TextFieldEventListener {

        /**
         * Runs the internal pattern check before asking the external listener. The external answer
         * overwrites mExtValidationResult on every change, so the most recently edited field
         * decides it, whichever field that was.
         */
        @Override
        public void afterTextChanged(CXTextField textField, Editable s) {
            if (textField != null) {
                validationCheck(textField);
            }

            if (mTravelDocValidationCheckListener != null) {
                mExtValidationResult = mTravelDocValidationCheckListener.onTravelDocValidationCheck(textField);
            }
        }

        /**
         * Updates the return-permit reminder before notifying the external focus listener. Both
         * are skipped when textField is null.
         */
        @Override
        public void onFocusChange(CXTextField textField, boolean focus) {
            if (textField != null) {
                onFocusCheck(textField, focus);

                if (mTravelDocFocusListener != null) {
                    mTravelDocFocusListener.onTravelDocFocusChange(textField, focus);
                }
            }
        }

        @Override
        public void onInfoIconClick(CXTextField txtField, View v) {
            //do nothing
        }
    }

    /**
     * Dispatches on the view id. Each branch sets 2 on a pattern mismatch and 0 on a match, so
     * correcting a field clears its error, and unknown ids change nothing.
     */
    private void validationCheck(CXTextField textField) {
        int id = textField.getId();

        if (id == R.id.cxtifFamilyName) {
            if (!textField.isInputMatchPattern(familyNamePattern)) {
                familyNameFieldStatus.set(2);
            } else {
                familyNameFieldStatus.set(0);
            }
        } else if (id == R.id.cxtifGivenName) {
            if (!textField.isInputMatchPattern(givenNamePattern)) {
                givenNameFieldStatus.set(2);
            } else {
                givenNameFieldStatus.set(0);
            }
        } else if (id == R.id.cxtifTravelDocNum) {
            // Recomputes the masked flag from the current text, so typing over a masked number
            // turns the flag off once no marker is left.
            String travelDocNum = textField.getTextFieldInputText();
            boolean isMasked = !TextUtils.isEmpty(travelDocNum) && travelDocNum.contains(ASTERISK_MASK);
            isMasked = isMasked || travelDocNum.contains(CIRCLE_MASK);
            isTravelDocNumberMasked.set(isMasked);

            if (!textField.isInputMatchPattern(travelDocNumberPattern)) {
                travelDocNumFieldStatus.set(2);
            } else {
                travelDocNumFieldStatus.set(0);
            }

        } else if (id == R.id.cxHKidNum) {
            // Uses the same masking and pattern logic as the travel-document number, but for the
            // HKid number, its own pattern and its own status.
            String HKidDocNum = textField.getTextFieldInputText();
            boolean isMasked = !TextUtils.isEmpty(HKidDocNum) && HKidDocNum.contains(ASTERISK_MASK);
            isMasked = isMasked || HKidDocNum.contains(CIRCLE_MASK);
            isHKidDocNumberMasked.set(isMasked);

            if (!textField.isInputMatchPattern(hKidDocNumberPattern)) {
                HKidDocNumFieldStatus.set(2);
            } else {
                HKidDocNumFieldStatus.set(0);
            }
        } else if (id == R.id.cxHKidFamilyName) {
            // The HKid name fields reuse the main family and given name patterns but write to
            // their own statuses.
            if (!textField.isInputMatchPattern(familyNamePattern)) {
                HKidFamilyNameFieldStatus.set(2);
            } else {
                HKidFamilyNameFieldStatus.set(0);
            }

        } else if (id == R.id.cxHKidGivenName) {
            if (!textField.isInputMatchPattern(givenNamePattern)) {
                HKidGivenNameFieldStatus.set(2);
            } else {
                HKidGivenNameFieldStatus.set(0);
            }

        }
    }
}
