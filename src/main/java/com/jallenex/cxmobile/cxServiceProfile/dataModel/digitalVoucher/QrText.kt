package com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher

/** The text a pass's QR code encodes, as the server issued it; empty until it has arrived. */
data class QrText(val text: String = "")
