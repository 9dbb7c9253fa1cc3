package model

/** Asks for the QR code texts of the lounge passes with these ids. */
data class LoungePassQrCodeRequest(
    var loungePassIds: List<Long> = emptyList(),
)
