/*
 * Defines the payment outcomes with their numeric codes. Gson reads and writes each constant by
 * its SerializedName string, and toPaymentResultCode maps an Int back to a constant.
 */
package com.norvitix.android.orconnect.models.payment

import com.google.gson.annotations.SerializedName

enum class PaymentResultCode(val code: Int) {
    @SerializedName("1000") Success(1000),
    @SerializedName("2000") Cancel(2000),
    @SerializedName("3000") Failed(3000),
    @SerializedName("4000") NetworkError(4000),
    @SerializedName("4040") QRNotFound(4040),
    @SerializedName("5000") Pending(5000),
    @SerializedName("40001") QRInUse(40001),
    @SerializedName("40002") QRExpired(40002),
    @SerializedName("40004") QRNotActive(40004),
    @SerializedName("40008") MerchantDiscountNotApplied(40008);

    companion object {
        @JvmStatic
        fun Int.toPaymentResultCode(): PaymentResultCode? {
            // This scans values() in order, so 40002 gives QRExpired, while an unlisted code such
            // as 1001 gives null.
            return PaymentResultCode.values().firstOrNull { it.code == this }
        }
    }

}
