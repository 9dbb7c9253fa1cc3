/*
 * Holds one airline partner as read from JSON by Gson, each field mapped to the key named in its
 * @SerializedName. All fields are final and set once in the constructor, which rejects null for
 * every reference argument; copy builds a new instance instead of changing this one. equals,
 * hashCode and toString cover all seven fields, so two partners with the same values compare equal
 * and hash alike.
 */
package com.am.amlmobile.pillars.air.partners;

import com.am.amlmobile.models.Image;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * This class represents the Air Partner object
 */

public final class AirPartner {

	/**
	 * Each JSON key matches its field name; renaming a field keeps parsing working only while the
	 * annotation keeps the old key.
	 */
	@SerializedName("id")
	private final String id;
	@SerializedName("isNew")
	private final boolean isNew;
	@SerializedName("joinDate")
	private final String joinDate;
	@SerializedName("logoImage")
	private final Image logoImage;
	@SerializedName("name")
	private final String name;
	/**
	 * A missing JSON key leaves this int at 0 when Gson fills the field.
	 */
	@SerializedName("nameOrder")
	private final int nameOrder;
	@SerializedName("websiteUrl")
	private final String websiteUrl;

	public final int getNameOrder() {
		return nameOrder;
	}

	public final String getId() {
		return id;
	}

	public final String getJoinDate() {
		return joinDate;
	}

	public final Image getLogoImage() {
		return logoImage;
	}

	public final String getName() {
		return name;
	}

	public final String getWebsiteUrl() {
		return websiteUrl;
	}

	/**
	 * The first null reference argument throws, naming that parameter; isNew and nameOrder are
	 * primitives and need no check. Gson can build instances without running this constructor, so
	 * parsed objects may still hold nulls.
	 */
	public AirPartner(
			String id, boolean isNew, String joinDate,
			Image logoImage,
			String name,
			int nameOrder,
			String websiteUrl) {
		Intrinsics.checkParameterIsNotNull(id, "id");
		Intrinsics.checkParameterIsNotNull(joinDate, "joinDate");
		Intrinsics.checkParameterIsNotNull(logoImage, "logoImage");
		Intrinsics.checkParameterIsNotNull(name, "name");
		Intrinsics.checkParameterIsNotNull(websiteUrl, "websiteUrl");
		this.id = id;
		this.isNew = isNew;
		this.joinDate = joinDate;
		this.logoImage = logoImage;
		this.name = name;
		this.nameOrder = nameOrder;
		this.websiteUrl = websiteUrl;
	}

	/**
	 * Positional accessors numbered by field order (id 1, joinDate 3, logoImage 4, name 5,
	 * websiteUrl 7), returning the same values as the getters.
	 */
	public final String component1() {
		return this.id;
	}

	public final String component3() {
		return this.joinDate;
	}

	public final Image component4() {
		return this.logoImage;
	}

	public final String component5() {
		return this.name;
	}

	public final String component7() {
		return this.websiteUrl;
	}

	/**
	 * Every field must be passed explicitly; the same null checks run before the new instance is
	 * built.
	 */
	public final AirPartner copy(
			String id, boolean isNew, String joinDate,
			Image logoImage,
			String name,
			int nameOrder,
			String websiteUrl) {
		Intrinsics.checkParameterIsNotNull(id, "id");
		Intrinsics.checkParameterIsNotNull(joinDate, "joinDate");
		Intrinsics.checkParameterIsNotNull(logoImage, "logoImage");
		Intrinsics.checkParameterIsNotNull(name, "name");
		Intrinsics.checkParameterIsNotNull(websiteUrl, "websiteUrl");
		return new AirPartner(id, isNew, joinDate, logoImage, name, nameOrder, websiteUrl);
	}

	@Override
	public String toString() {
		return "Partner(id=" + id + ", isNew=" + isNew + ", joinDate=" + joinDate + ", logoImage=" +
				logoImage + ", name=" + name + ", nameOrder=" + nameOrder + ", websiteUrl=" +
				websiteUrl + ")";
	}

	/**
	 * Folds the fields in declaration order with multiplier 31, a null field counting as 0 and
	 * isNew as 1 or 0. Example: all reference hashes 0, isNew true, nameOrder 2 gives 31, then 961
	 * after joinDate, then (961*31*31 + 2)*31 = 28629213; large values wrap on int overflow.
	 */
	@Override
	public int hashCode() {
		String text = id;
		int fieldHash = text != null ? text.hashCode() : 0;
		int newFlag = isNew ? 1 : 0;

		int result = (fieldHash * 31 + newFlag) * 31;
		text = joinDate;
		fieldHash = text != null ? text.hashCode() : 0;
		int withJoinDate = (result + fieldHash) * 31;
		Image image = logoImage;
		fieldHash = image != null ? image.hashCode() : 0;
		text = name;
		fieldHash = (((text != null ? text.hashCode() : 0) + (withJoinDate + fieldHash) * 31) * 31 +
				this.
						nameOrder) * 31;
		String url = this.websiteUrl;
		return fieldHash + (url != null ? url.hashCode() : 0);
	}

	/**
	 * The same reference is equal at once; otherwise o must be an AirPartner with all seven fields
	 * equal, where areEqual treats two nulls as equal. These fields match the ones hashed, so
	 * equal partners hash the same.
	 */
	@Override
	public boolean equals(Object o) {
		if (this != o) {
			if (o instanceof AirPartner) {
				AirPartner other = (AirPartner) o;
				if ((Intrinsics.areEqual(id, other.id)) && isNew == other.isNew &&
						(Intrinsics.areEqual(joinDate, other.joinDate)) &&
						(Intrinsics.areEqual(logoImage, other.logoImage)) &&
						(Intrinsics.areEqual(name, other.name)) && this.nameOrder == other.nameOrder &&
						(Intrinsics.areEqual(websiteUrl, other.websiteUrl))) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}
}
