/*
 * Holds a checkout bill as immutable data classes that can pass between Android components through
 * a Parcel: price totals, charges, discount, promo and delivery codes, offers and itemised lines.
 * Each class writes its fields in writeToParcel and reads them back in a secondary constructor
 * that takes a Parcel. The two must list fields in exactly the same order and types, because a
 * Parcel is a flat stream with no field names. Nested models travel either as Parcelables found
 * through their CREATOR or as typed lists, so changing a nested class also changes its parent's
 * byte layout.
 */
package com.norvitix.android.orconnect.models.internal

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field has a default, so an instance can be built with no arguments: amounts start at 0.0,
 * text and nested models at null, and both lists empty.
 */
data class BillingModel(
    val subTotalPrice: Double = 0.0,
    val finalPrice: Double = 0.0,
    val serviceCharge: Double = 0.0,
    val surcharge: Double = 0.0,
    val additionalCharge: Double = 0.0,
    val discount: Double = 0.0,
    val specialCharge: Double = 0.0,
    val surchargeMincharge: Double = 0.0,
    val specialChargeRemark: String? = null,
    val remark: String? = null,
    val detail: DetailModel? = null,
    val totalPrice: Double = 0.0,
    val promoCode: CheckoutCodeModel? = null,
    val deliveryCode: CheckoutCodeModel? = null,
    val deliveryCharge: Double = 0.0,
    val offers: List<OfferModel> = emptyList(),
    val billingDetails: List<BillingDetailModel> = emptyList()
) : Parcelable {
    /**
     * Reads in the order writeToParcel wrote: eight doubles, two strings, detail, totalPrice, the
     * two codes, deliveryCharge, then the two lists. A field added, removed or moved on one side
     * only shifts every later read. The ?: listOf() fallbacks turn a list written as null, a
     * length of -1, into an empty list and keep the non-null list type.
     */
    constructor(source: Parcel) : this(
            source.readDouble(),
            source.readDouble(),
            source.readDouble(),
            source.readDouble(),
            source.readDouble(),
            source.readDouble(),
            source.readDouble(),
            source.readDouble(),
            source.readString(),
            source.readString(),
            source.readParcelable<DetailModel>(DetailModel::class.java.classLoader),
            source.readDouble(),
            source.readParcelable<CheckoutCodeModel>(CheckoutCodeModel::class.java.classLoader),
            source.readParcelable<CheckoutCodeModel>(CheckoutCodeModel::class.java.classLoader),
            source.readDouble(),
            source.createTypedArrayList(OfferModel.CREATOR) ?: listOf(),
            source.createTypedArrayList(BillingDetailModel.CREATOR) ?: listOf()
    )

    /**
     * No file descriptors are carried, so the content flags are 0.
     */
    override fun describeContents() = 0

    /**
     * Nested Parcelables are written with flags 0, not the flags passed in. writeParcelable also
     * records the class name so readParcelable can find the CREATOR through the given class
     * loader, and a null model is written as a null marker that reads back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeDouble(subTotalPrice)
        writeDouble(finalPrice)
        writeDouble(serviceCharge)
        writeDouble(surcharge)
        writeDouble(additionalCharge)
        writeDouble(discount)
        writeDouble(specialCharge)
        writeDouble(surchargeMincharge)
        writeString(specialChargeRemark)
        writeString(remark)
        writeParcelable(detail, 0)
        writeDouble(totalPrice)
        writeParcelable(promoCode, 0)
        writeParcelable(deliveryCode, 0)
        writeDouble(deliveryCharge)
        // writeTypedList writes the size and then each element's own fields with no class name,
        // which is why the constructor must pass OfferModel.CREATOR and BillingDetailModel.CREATOR
        // explicitly.
        writeTypedList(offers)
        writeTypedList(billingDetails)
    }

    /**
     * Pairs a free-text remark with an optional contact person; either may be null.
     */
    data class DetailModel(
        val remark: String? = null,
        val contactPerson: ContactPersonModel? = null
    ) : Parcelable {
        /**
         * Reads remark, then the contact person, matching writeToParcel below.
         */
        constructor(source: Parcel) : this(
                source.readString(),
                source.readParcelable<ContactPersonModel>(ContactPersonModel::class.java.classLoader)
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(remark)
            writeParcelable(contactPerson, 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DetailModel> = object : Parcelable.Creator<DetailModel> {
                override fun createFromParcel(source: Parcel): DetailModel = DetailModel(source)
                override fun newArray(size: Int): Array<DetailModel?> = arrayOfNulls(size)
            }
        }

        /**
         * Both area-code fields are Int with default 0, so after a round trip an unset code cannot
         * be told apart from a real 0.
         */
        data class ContactPersonModel(
            val name: String? = null,
            val phoneAreaCodeId: Int = 0,
            val phoneAreaCode: Int = 0,
            val phone: String? = null
        ) : Parcelable {
            /**
             * Reads string, int, int, string. Swapping the two ints here or in writeToParcel would
             * silently exchange their values, since both have the same type and nothing checks
             * them.
             */
            constructor(source: Parcel) : this(
                    source.readString(),
                    source.readInt(),
                    source.readInt(),
                    source.readString()
            )

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeString(name)
                writeInt(phoneAreaCodeId)
                writeInt(phoneAreaCode)
                writeString(phone)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ContactPersonModel> = object : Parcelable.Creator<ContactPersonModel> {
                    override fun createFromParcel(source: Parcel): ContactPersonModel = ContactPersonModel(source)
                    override fun newArray(size: Int): Array<ContactPersonModel?> = arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * One class serves both promoCode and deliveryCode in BillingModel, so a change here alters
     * both entries of the parent's layout.
     */
    data class CheckoutCodeModel(
        val discountValue: Double = 0.0,
        val discountType: Int = 0,
        val quotaType: Int = 0,
        val offerId: Int = 0,
        val name: String? = null,
        val type: Int = 0,
        val minimumAmount: Double = 0.0,
        val maxPerUserQuota: Int = 0,
        val reasonCode: Int = 0,
        val tag: String? = null,
        val code: String? = null,
        val minSpendingAmount: Double = 0.0,
        val minSpendingAmountTag: String? = null,
        val displayTime: String? = null
    ) : Parcelable {
        /**
         * Fourteen values in a fixed type order: double, three ints, string, int, double, two
         * ints, two strings, double, two strings. With this mix of types, one misplaced read
         * desynchronises everything after it.
         */
        constructor(source: Parcel) : this(
                source.readDouble(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readString(),
                source.readInt(),
                source.readDouble(),
                source.readInt(),
                source.readInt(),
                source.readString(),
                source.readString(),
                source.readDouble(),
                source.readString(),
                source.readString()
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeDouble(discountValue)
            writeInt(discountType)
            writeInt(quotaType)
            writeInt(offerId)
            writeString(name)
            writeInt(type)
            writeDouble(minimumAmount)
            writeInt(maxPerUserQuota)
            writeInt(reasonCode)
            writeString(tag)
            writeString(code)
            writeDouble(minSpendingAmount)
            writeString(minSpendingAmountTag)
            writeString(displayTime)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CheckoutCodeModel> = object : Parcelable.Creator<CheckoutCodeModel> {
                override fun createFromParcel(source: Parcel): CheckoutCodeModel = CheckoutCodeModel(source)
                override fun newArray(size: Int): Array<CheckoutCodeModel?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * One itemised line of the bill, carried in BillingModel.billingDetails as a typed list.
     */
    data class BillingDetailModel(
        val amount: Double = 0.0,
        val name: String? = null,
        val type: Int = 0,
        val tag: String? = null,
        val code: String? = null,
        val remark: String? = null
    ) : Parcelable {
        /**
         * Order is amount, name, type, tag, code, remark, the same as writeToParcel.
         */
        constructor(source: Parcel) : this(
                source.readDouble(),
                source.readString(),
                source.readInt(),
                source.readString(),
                source.readString(),
                source.readString()
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeDouble(amount)
            writeString(name)
            writeInt(type)
            writeString(tag)
            writeString(code)
            writeString(remark)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BillingDetailModel> = object : Parcelable.Creator<BillingDetailModel> {
                override fun createFromParcel(source: Parcel): BillingDetailModel = BillingDetailModel(source)
                override fun newArray(size: Int): Array<BillingDetailModel?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Carried in BillingModel.offers; nests a DoorPhoto Parcelable and keeps a selection flag.
     */
    data class OfferModel(
        val offerId: Int = 0,
        val name: String? = null,
        val type: Int = 0,
        val discountValue: Double = 0.0,
        val discountType: Int = 0,
        val tag: String? = null,
        val minSpendingAmount: Double = 0.0,
        val desc: String? = null,
        val descTag: String? = null,
        val doorPhoto: DoorPhoto? = null,
        val isSelected: Boolean = false,
        val url: String? = null
    ) : Parcelable {
        /**
         * DoorPhoto is read with its own class loader, and its type is inferred from the
         * constructor parameter. isSelected is true only when the stored int equals 1: true is
         * written as 1 and reads back as true, false is written as 0, and any other int read here
         * becomes false.
         */
        constructor(source: Parcel) : this(
                source.readInt(),
                source.readString(),
                source.readInt(),
                source.readDouble(),
                source.readInt(),
                source.readString(),
                source.readDouble(),
                source.readString(),
                source.readString(),
                source.readParcelable(DoorPhoto::class.java.classLoader),
                1 == source.readInt(),
                source.readString()
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeInt(offerId)
            writeString(name)
            writeInt(type)
            writeDouble(discountValue)
            writeInt(discountType)
            writeString(tag)
            writeDouble(minSpendingAmount)
            writeString(desc)
            writeString(descTag)
            writeParcelable(doorPhoto, 0)
            // The flag travels as an int, 1 or 0, so it matches the 1 == readInt() test in the
            // constructor.
            writeInt((if (isSelected) 1 else 0))
            writeString(url)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OfferModel> = object : Parcelable.Creator<OfferModel> {
                override fun createFromParcel(source: Parcel): OfferModel = OfferModel(source)
                override fun newArray(size: Int): Array<OfferModel?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Parcel, Bundle and Intent extras use this to rebuild a BillingModel; it only delegates to
     * the Parcel constructor.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BillingModel> = object : Parcelable.Creator<BillingModel> {
            override fun createFromParcel(source: Parcel): BillingModel = BillingModel(source)
            // Returns an array of nulls of the requested size for the caller to fill.
            override fun newArray(size: Int): Array<BillingModel?> = arrayOfNulls(size)
        }
    }
}
