/*
 * Immutable state for a lounge pass QR code: a loading flag plus the QrText value.
 */
package com.jallenex.cxmobile.lrp_profile_aos.model

import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.QrText

data class LoungePassQrCodeState(
    val isLoading: Boolean,
    val qrText: QrText
)
