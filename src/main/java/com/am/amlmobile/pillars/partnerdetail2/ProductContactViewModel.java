/*
 * Backs a screen that pages through one partner's products and offers contact and call-to-action
 * buttons for the product in view. setData stores the partner and the starting page from the
 * arguments. reload publishes the product list and selects that page. selectPosition rebuilds the
 * website, email and phone lists and the button flags for the chosen product. The emit methods
 * then wrap the current lists or action in Event objects for the view. setData must run before
 * reload, because reload throws without a partner and its products.
 */
package com.am.amlmobile.pillars.partnerdetail2;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.am.R;
import com.am.amlmobile.AMLApplication;
import com.am.amlmobile.arch.Event;
import com.am.amlmobile.pillars.common.models.CommonPartner;
import com.am.amlmobile.pillars.common.models.CommonProduct;
import com.am.amlmobile.pillars.common.models.ContactInfo;
import com.am.amlmobile.pillars.common.models.ValueBundle;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ProductContactViewModel extends AndroidViewModel {

    /**
     * These three describe the current page and are replaced together on each selectPosition call.
     */
    private int selectedIndex;
    private CommonProduct selectedProduct;
    private ValueBundle selectedAction;
    private final MutableLiveData<ArrayList<Object>> data = new MutableLiveData<>();
    private final MutableLiveData<String> bottomButtonTitle = new MutableLiveData<>();
    private final MutableLiveData<Boolean> hasPhoneButton = new MutableLiveData<>();
    private final MutableLiveData<Boolean> hasEmailButton = new MutableLiveData<>();
    private final MutableLiveData<Boolean> hasWebsiteButton = new MutableLiveData<>();
    private final MutableLiveData<Boolean> hasBottomButton = new MutableLiveData<>();
    /**
     * Stays 0 until setData reads INITIAL_POSITION; reload selects this page.
     */
    private final MutableLiveData<Integer> initialPosition = new MutableLiveData<>();
    private final MutableLiveData<Event<ArrayList<ValueBundle>>> phoneEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<ArrayList<ValueBundle>>> emailEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<ArrayList<ValueBundle>>> websiteEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<ValueBundle>> callToActionEvent = new MutableLiveData<>();

    /**
     * These lists are cleared and refilled in place by selectPosition rather than replaced, and
     * the emit methods hand out these same list objects.
     */
    private final ArrayList<ValueBundle> phoneNumbers = new ArrayList<>();
    private final ArrayList<ValueBundle> emails = new ArrayList<>();
    private final ArrayList<ValueBundle> websites = new ArrayList<>();

    private CommonPartner partner;

    public ProductContactViewModel(Application application) {
        super(application);

        // Every event stream starts null, so observers get no action until an emit method runs.
        data.setValue(null);
        bottomButtonTitle.setValue("");
        hasPhoneButton.setValue(false);
        hasEmailButton.setValue(false);
        hasWebsiteButton.setValue(false);
        hasBottomButton.setValue(false);
        initialPosition.setValue(0);
        phoneEvent.setValue(null);
        emailEvent.setValue(null);
        websiteEvent.setValue(null);
        callToActionEvent.setValue(null);
    }

    public final MutableLiveData<String> getBottomButtonTitle() {
        return this.bottomButtonTitle;
    }

    public final MutableLiveData<Event<ValueBundle>> getCallToActionEvent() {
        return this.callToActionEvent;
    }

    public final MutableLiveData<ArrayList<Object>> getData() {
        return this.data;
    }

    public final MutableLiveData<Event<ArrayList<ValueBundle>>> getEmailEvent() {
        return this.emailEvent;
    }

    public final MutableLiveData<Boolean> getHasBottomButton() {
        return this.hasBottomButton;
    }

    public final MutableLiveData<Boolean> getHasEmailButton() {
        return this.hasEmailButton;
    }

    public final MutableLiveData<Boolean> getHasPhoneButton() {
        return this.hasPhoneButton;
    }

    public final MutableLiveData<Boolean> getHasWebsiteButton() {
        return this.hasWebsiteButton;
    }

    public final MutableLiveData<Integer> getInitialPosition() {
        return this.initialPosition;
    }

    public final MutableLiveData<Event<ArrayList<ValueBundle>>> getPhoneEvent() {
        return this.phoneEvent;
    }

    public final MutableLiveData<Event<ArrayList<ValueBundle>>> getWebsiteEvent() {
        return this.websiteEvent;
    }

    /**
     * Sends whatever selectPosition last chose, which is null when the product's call-to-action
     * type is missing or unrecognised.
     */
    public final void emitCallToAction() {
        this.callToActionEvent.setValue(new Event<>(this.selectedAction));
    }

    public final void emitEmail() {
        this.emailEvent.setValue(new Event<>(this.emails));
    }

    public final void emitPhone() {
        this.phoneEvent.setValue(new Event<>(this.phoneNumbers));
    }

    public final void emitWebsite() {
        this.websiteEvent.setValue(new Event<>(this.websites));
    }

    /**
     * Needs setData to have run first, since it rebuilds the list from the stored partner.
     */
    public final void reload() {
        populateProducts();
    }

    /**
     * The partner comes from COMMON_PARTNER, and a missing INITIAL_POSITION defaults to 0. A null
     * args sets partner to null and then throws a null-pointer exception.
     */
    public final void setData(Bundle args) {
        this.partner = args != null ? (CommonPartner) args.getParcelable("COMMON_PARTNER") : null;
        MutableLiveData<Integer> mutableLiveData = this.initialPosition;
        Integer valueOf = args != null ? Integer.valueOf(args.getInt("INITIAL_POSITION", 0)) : null;
        if (valueOf != null) {
            mutableLiveData.setValue(valueOf);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    /**
     * Copies the products into a fresh Object list, so data receives a new list on each reload. A
     * null partner, product list or initial position throws instead of publishing. Otherwise the
     * saved initial position is selected.
     */
    private void populateProducts() {
        ArrayList<Object> data = new ArrayList<>();
        CommonPartner commonPartner = this.partner;
        ArrayList<CommonProduct> products = commonPartner != null ? commonPartner.getProducts() : null;
        if (products != null) {
            data.addAll(products);
            this.data.setValue(data);
            Integer value = this.initialPosition.getValue();
            if (value != null) {
                selectPosition(value);
                return;
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    /**
     * position must be a valid index into the partner's products, because products.get throws
     * otherwise. The flags and lists are derived from the chosen product in a fixed order: title,
     * contact lists, button flags, then the call-to-action.
     */
    public final void selectPosition(int position) {
        ValueBundle vo;
        this.selectedIndex = position;
        CommonPartner commonPartner = this.partner;
        ArrayList<CommonProduct> products;
        this.selectedProduct = commonPartner != null && (products = commonPartner.getProducts()) != null
                ? products.get(this.selectedIndex) : null;
        MutableLiveData<String> mutableLiveData = this.bottomButtonTitle;
        CommonProduct commonProduct = this.selectedProduct;
        String title = commonProduct != null ? commonProduct.getCallToActionTitle() : null;
        mutableLiveData.setValue(title);
        // This value is provisional; the end of the method sets the flag again from
        // selectedAction.
        this.hasBottomButton.setValue(title != null);
        // Cleared first so that a previous product's contacts never carry over to this one.
        this.websites.clear();
        this.emails.clear();
        this.phoneNumbers.clear();
        CommonProduct product = this.selectedProduct;
        // A null selected product reaches the throw below, so nothing past this point runs without
        // a product.
        Boolean hasContactInfo = product != null ? product.hasContactInfo() : null;
        if (hasContactInfo != null) {
            if (hasContactInfo) {
                ArrayList<ContactInfo> websiteInfos = new ArrayList<>();
                ArrayList<ContactInfo> emailInfos = new ArrayList<>();
                ArrayList<ContactInfo> phoneInfos = new ArrayList<>();
                product = this.selectedProduct;
                if (product != null) {
                    Iterable<ContactInfo> contactInfos = product.getContactInfoList();
                    if (contactInfos != null) {
                        // One ContactInfo can land in several lists when it has more than one
                        // non-empty field. getWebsite, getEmail and getPhone must not return null.
                        for (ContactInfo info : contactInfos) {
                            if (info.getWebsite().length() > 0) {
                                websiteInfos.add(info);
                            }
                            if (info.getEmail().length() > 0) {
                                emailInfos.add(info);
                            }
                            if (info.getPhone().length() > 0) {
                                phoneInfos.add(info);
                            }
                        }
                    }
                }
                // The type codes 0, 1 and 2 match buildContactItem's website, email and phone
                // cases.
                for (ContactInfo websiteInfo : websiteInfos) {
                    this.websites.add(buildContactItem(websiteInfo, 0));
                }
                for (ContactInfo emailInfo : emailInfos) {
                    this.emails.add(buildContactItem(emailInfo, 1));
                }
                for (ContactInfo phoneInfo : phoneInfos) {
                    this.phoneNumbers.add(buildContactItem(phoneInfo, 2));
                }
            } else {
                // Without contact info, the product's own website, email and phone are used
                // instead. Each non-empty one becomes a bare entry with only the tertiary text
                // set.
                product = this.selectedProduct;
                CharSequence cs = product != null ? product.getWebsite() : null;
                if (!(cs == null || cs.length() == 0)) {
                    ValueBundle entry = new ValueBundle();
                    product = this.selectedProduct;
                    entry.setTertiaryText(product != null ? product.getWebsite() : null);
                    this.websites.add(entry);
                }
                product = this.selectedProduct;
                cs = product != null ? product.getEmail() : null;
                if (!(cs == null || cs.length() == 0)) {
                    ValueBundle entry = new ValueBundle();
                    product = this.selectedProduct;
                    entry.setTertiaryText(product != null ? product.getEmail() : null);
                    this.emails.add(entry);
                }
                product = this.selectedProduct;
                cs = product != null ? product.getPhone() : null;
                if (!(cs == null || cs.length() == 0)) {
                    ValueBundle entry = new ValueBundle();
                    product = this.selectedProduct;
                    entry.setTertiaryText(product != null ? product.getPhone() : null);
                    this.phoneNumbers.add(entry);
                }
            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
        // Each button shows only when its list holds at least one entry.
        this.hasWebsiteButton.setValue(this.websites.size() > 0);
        this.hasEmailButton.setValue(this.emails.size() > 0);
        this.hasPhoneButton.setValue(this.phoneNumbers.size() > 0);
        commonProduct = this.selectedProduct;
        String type = commonProduct != null ? commonProduct.getCallToActionType() : null;
        if (type != null) {
            // equals confirms each match, and any other type leaves no action. The action's count
            // uses the same codes as the contact lists: website 0, email 1, phone 2.
            int hashCode = type.hashCode();
            if (hashCode == 96619420) {
                if (type.equals("email")) {
                    ValueBundle action = new ValueBundle();
                    action.setCount(1);
                    commonProduct = this.selectedProduct;
                    action.setTertiaryText(commonProduct != null ? commonProduct.getCallToActionEmail() : null);
                    vo = action;
                } else {
                    vo = null;
                }
            } else if (hashCode != 106642798) {
                if (hashCode == 1224335515 && type.equals("website")) {
                    ValueBundle action = new ValueBundle();
                    action.setCount(0);
                    commonProduct = this.selectedProduct;
                    action.setTertiaryText(commonProduct != null ? commonProduct.getCallToActionWebsite() : null);
                    vo = action;
                } else {
                    vo = null;
                }
            } else {
                if (type.equals("phone")) {
                    ValueBundle action = new ValueBundle();
                    action.setCount(2);
                    commonProduct = this.selectedProduct;
                    action.setTertiaryText(commonProduct != null ? commonProduct.getCallToActionPhone() : null);
                    vo = action;
                } else {
                    vo = null;
                }
            }
        } else {
            vo = null;
        }
        this.selectedAction = vo;
        // This replaces the title-based value set earlier, so the bottom button shows only when a
        // recognised action exists, even if a title is present.
        this.hasBottomButton.setValue(this.selectedAction != null);
    }

    // index: 0 = website, 1 = email, 2 = phone
    private ValueBundle buildContactItem(ContactInfo contactInfo, int index) {
        // Builds one list row. Primary text is the localised worldwide label or the region's
        // display title, tertiary text is the raw address, and secondary text is a localised
        // template with its placeholder filled in.
        ValueBundle valueBundle = new ValueBundle();
        Application application = getApplication();
        // Relies on the application being an AMLApplication; getRegionTitles must be non-null for
        // entries that are not worldwide.
        valueBundle.setPrimaryText(contactInfo.isWorldwide() ? ((AMLApplication) application).getString(R.string.travel_worldwide) : contactInfo.getRegionTitles().getDisplayTitle());
        valueBundle.setTertiaryText(index != 0 ? index != 1 ? index != 2 ? "" : contactInfo.getPhone() : contactInfo.getEmail() : contactInfo.getWebsite());
        String subtitle = "";
        if (index == 0) {
            application = getApplication();
            String websiteSubtitle = ((AMLApplication) application).getString(R.string.travel_product_contact_list_subtitle_website);
            String regionName = contactInfo.getRegionTitles().getDisplayTitle();
            // The website subtitle reads the region title even for worldwide entries, so
            // getRegionTitles must not be null here. Example: a template containing "[location]"
            // with region title "Japan" becomes the same text with "Japan" in its place.
            subtitle = websiteSubtitle.replace("[location]", regionName);
        } else if (index == 1) {
            application = getApplication();
            String emailSubtitle = ((AMLApplication) application).getString(R.string.travel_product_contact_list_subtitle_email);
            String email = contactInfo.getEmail();
            // The raw email address replaces "[email_address]" in the localised template.
            subtitle = emailSubtitle.replace("[email_address]", email);
        } else if (index == 2) {
            application = getApplication();
            String phoneSubtitle = ((AMLApplication) application).getString(R.string.travel_product_contact_list_subtitle_phone);
            String phone = contactInfo.getPhone();
            // The raw phone number replaces "[phone_number]" in the localised template.
            subtitle = phoneSubtitle.replace("[phone_number]", phone);
        }
        valueBundle.setSecondaryText(subtitle);
        // An index outside 0 to 2 gives empty tertiary and secondary text, but the index is still
        // stored as the count.
        valueBundle.setCount(index);
        return valueBundle;
    }
}
