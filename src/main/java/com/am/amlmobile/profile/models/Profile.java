/*
 * Aggregates a member's profile: address, award bucket and customer records, email and preference
 * lists, the member profile, the membership number, and bar and QR code strings. getDisplayName
 * builds a readable name from memberProfile. copy makes a new Profile that shares the nested
 * objects and works out the flagged marker from the addresses. needsKrConsent combines the consent
 * IDs stored in AppPreferences with the address country and the preference records to decide
 * whether consent must be asked for. The parcel constructor and writeToParcel share one field
 * order, with flagged stored as a byte between preferenceRecord and qrCode.
 */
package com.am.amlmobile.profile.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.am.amlmobile.preferences.AppPreferences;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Profile implements Parcelable {

	@SerializedName("addressRecord")
	@Expose
	private AddressRecord addressRecord;

	@SerializedName("awardBucketRecord")
	@Expose
	private AwardBucketRecord awardBucketRecord;

	@SerializedName("barCode")
	@Expose
	private String barCode;

	@SerializedName("customerRecord")
	@Expose
	private CustomerRecord customerRecord;

	@SerializedName("emailRecord")
	@Expose
	private List<EmailRecord> emailRecord = null;

	@SerializedName("memberProfile")
	@Expose
	private MemberProfile memberProfile;

	@SerializedName("membershipNumber")
	@Expose
	private String membershipNumber;

	@SerializedName("preferenceRecord")
	@Expose
	private List<PreferenceRecord> preferenceRecord = null;

	@SerializedName("qrCode")
	@Expose
	private String qrCode;

	@SerializedName("qrCodeContent")
	@Expose
	private String qrCodeContent;

	/**
	 * Has no JSON annotations. It is set by copy or setFlagged and survives parcelling as a single
	 * byte.
	 */
	private boolean flagged = false;

	/**
	 * Used by copy, which then fills the fields through setters.
	 */
	public Profile() {
	}

	protected Profile(Parcel in) {
		addressRecord = in.readParcelable(AddressRecord.class.getClassLoader());
		awardBucketRecord = in.readParcelable(AwardBucketRecord.class.getClassLoader());
		barCode = in.readString();
		customerRecord = in.readParcelable(CustomerRecord.class.getClassLoader());
		emailRecord = in.createTypedArrayList(EmailRecord.CREATOR);
		memberProfile = in.readParcelable(MemberProfile.class.getClassLoader());
		membershipNumber = in.readString();
		preferenceRecord = in.createTypedArrayList(PreferenceRecord.CREATOR);
		// A non-zero byte means true, matching the 1 or 0 that writeToParcel writes.
		flagged = in.readByte() != 0;
		qrCode = in.readString();
		qrCodeContent = in.readString();
	}

	public static final Creator<Profile> CREATOR = new Creator<Profile>() {
		@Override
		public Profile createFromParcel(Parcel in) {
			return new Profile(in);
		}

		@Override
		public Profile[] newArray(int size) {
			return new Profile[size];
		}
	};

	public AddressRecord getAddressRecord() {
		return addressRecord;
	}

	public AwardBucketRecord getAwardBucketRecord() {
		return awardBucketRecord;
	}

	public String getBarCode() {
		return barCode;
	}

	public CustomerRecord getCustomerRecord() {
		return customerRecord;
	}


	/**
	 * Returns the member's display name: the embossed name if present,
	 * otherwise the given and family names ordered by the naming convention.
	 */
	public String getDisplayName() {
		// memberProfile must be non-null here; the method reads it without a check.
		String embossedName = memberProfile.getEmbossedName();

		// Both null and "" fall through to building the name from parts. capitalizeFully
		// lowercases each word and then capitalizes its first letter, so "AB CD" becomes "Ab Cd".
		if (embossedName != null && !embossedName.equals("")) {
			return org.apache.commons.lang3.text.WordUtils.capitalizeFully(embossedName);
		}
		// No embossed name provided, so build the name from its parts

		return (memberProfile.getNamingConvention().equalsIgnoreCase("GF")) ? memberProfile
				.getName()
				.getGivenName() + " " + memberProfile.getName().getFamilyName() :
				memberProfile.getName().getFamilyName() + " " + memberProfile.getName().getGivenName();

	}

	public MemberProfile getMemberProfile() {
		return memberProfile;
	}

	public String getMembershipNumber() {
		return membershipNumber;
	}

	/**
	 * @return The emailRecord
	 */
	public List<EmailRecord> getEmailRecord() {
		return emailRecord;
	}

	/**
	 * @return the preferenceRecord
	 */
	public List<PreferenceRecord> getPreferenceRecord() {
		return preferenceRecord;
	}

	/**
	 * Makes a shallow copy: the nested objects and lists are the same instances as in this
	 * profile. Only memberProfile, the bar and QR codes, membershipNumber, customerRecord,
	 * emailRecord and qrCodeContent are set, so the copy's address, award bucket and preference
	 * records are null. flagged is worked out again rather than copied.
	 */
	public Profile copy() {
		Profile profile = new Profile();

		profile.setMemberProfile(this.getMemberProfile());
		profile.setBarCode(this.getBarCode());
		profile.setQrCode(this.getQrCode());
		profile.setMembershipNumber(this.getMembershipNumber());
		profile.setCustomerRecord(this.getCustomerRecord());
		profile.setEmailRecord(getEmailRecord());
		AddressRecord addressRecord = this.getAddressRecord();
		// The copy is flagged when any address has a type equal to the mail preference, ignoring
		// case, and an invalid indicator other than "I". For example, preference "B", type "b" and
		// indicator "V" flag it. Each address needs a non-null type and indicator.
		boolean flagged = false;
		if (addressRecord != null) {
			List<Address> addressList = addressRecord.getAddresses();
			for (Address address : addressList) {
				if (address.getAddressType().equalsIgnoreCase(addressRecord.getMailPreference())
						&& !address.getAddressInvalidIndicator().equalsIgnoreCase("I")) {
					flagged = true;
					// One matching address is enough, so the scan stops at the first match.
					break;
				}
			}
		}
		profile.setFlagged(flagged);
		profile.setQrCodeContent(getQrCodeContent());
		return profile;
	}

	public String getQrCode() {
		return qrCode;
	}

	public String getQrCodeContent() {
		return qrCodeContent;
	}

	public boolean isFlagged() {
		return flagged;
	}

	public void setEmailRecord(List<EmailRecord> emailRecord) {
		this.emailRecord = emailRecord;
	}

	public void setPreferenceRecord(List<PreferenceRecord> preferenceRecord) {
		this.preferenceRecord = preferenceRecord;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order: address, award bucket, barcode, customer, emails, member profile,
		// membership number, preferences, flagged byte, QR code, QR content. The parcel
		// constructor reads in exactly this order.
		dest.writeParcelable(addressRecord, flags);
		dest.writeParcelable(awardBucketRecord, flags);
		dest.writeString(barCode);
		dest.writeParcelable(customerRecord, flags);
		dest.writeTypedList(emailRecord);
		dest.writeParcelable(memberProfile, flags);
		dest.writeString(membershipNumber);
		dest.writeTypedList(preferenceRecord);
		dest.writeByte((byte) (flagged ? 1 : 0));
		dest.writeString(qrCode);
		dest.writeString(qrCodeContent);
	}

	public void setBarCode(String barCode) {
		this.barCode = barCode;
	}

	public void setMembershipNumber(String membershipNumber) {
		this.membershipNumber = membershipNumber;
	}

	public void setQrCode(String qrCode) {
		this.qrCode = qrCode;
	}

	public void setQrCodeContent(String qrCodeContent) {
		this.qrCodeContent = qrCodeContent;
	}

	public void setCustomerRecord(CustomerRecord customerRecord) {
		this.customerRecord = customerRecord;
	}

	public void setMemberProfile(MemberProfile memberProfile) {
		this.memberProfile = memberProfile;
	}

	public void setFlagged(boolean flagged) {
		this.flagged = flagged;
	}

	/**
	 * This method checks if Korean consent is required.
	 * If the user has already consented, it won't ask for consent again.
	 */
	public boolean needsKrConsent(Context context) {
		List<String> krConsentUserIds;
		// Any failure while loading the stored consent IDs returns false, so no consent prompt is
		// shown in that case.
		try {
			krConsentUserIds = AppPreferences.getKRConsentUserIds(context);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

		// The member has consented before on this device, so no prompt is needed.
		if (krConsentUserIds.contains(getMembershipNumber())) {
			return false;
		}

		//check AddressRecord
		if (this.getAddressRecord() != null) {
			List<Address> addresses = this.getAddressRecord().getAddresses();
			for (final Address address : addresses) {
				MailAddress isoCountry = address.getMailAddress();
				// The country must equal "KR" exactly, case included. Addresses with no mail
				// address are skipped.
				if (isoCountry != null && "KR".equals(isoCountry.getCountry())) {
					// Check region only with Main Address
					String mailPreference = this.getAddressRecord().getMailPreference();
					// Only the address whose type equals the mail preference decides. Other KR
					// addresses are passed over, and once the preferred KR address is found the
					// method returns.
					if (mailPreference != null && mailPreference.equals(address.getAddressType())) {
						if (getPreferenceRecord() != null) {
							for (final PreferenceRecord preferenceRecord : getPreferenceRecord()) {
								// A preference record with category "AM COUNTRY CONSENT" and text
								// "1" (in any case) means consent is already on file.
								if ("AM COUNTRY CONSENT".equals(preferenceRecord.getCategory()) && "1".equalsIgnoreCase(preferenceRecord.getAdditionalText())) {
									return false;
								}
							}
						}
						// The preferred address is in KR and no consent record was found, so
						// consent is required.
						return true;
					}
				}
			}
		}
		return false;
	}
}
