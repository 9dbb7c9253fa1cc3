package model

/** The QR code text of each lounge pass asked for, by pass id. */
data class LoungePassQrCodeResponse(
    var loungePassQRCodeList: List<QrCode>? = null,
) {
    data class QrCode(
        var loungePassId: String? = null,
        var qrText: String? = null,
    )
}
