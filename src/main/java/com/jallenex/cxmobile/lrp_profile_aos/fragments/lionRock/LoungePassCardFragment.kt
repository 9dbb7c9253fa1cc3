/*
 * One card of the lounge pass detail page: the pass's cabin, number and expiry, its place among
 * the cards, with whom it was shared (a shared pass), and the QR code the lounge scans, drawn from
 * the pass's QR text once it has arrived; without one the card says the code is unavailable.
 */
package com.jallenex.cxmobile.lrp_profile_aos.fragments.lionRock

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock.LionRockLoungePassDetailViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock.LoungePassCardViewModel
import com.jallenex.mobile.core.utils.CXDateFormat
import com.jallenex.mobile.core.utils.DateFormatter
import localization.LocalizedStrings
import model.LoungePass

/**
 * The card's data travels in its arguments bundle and is turned into a LoungePassCardViewModel the
 * first time it is needed; the QR text can arrive after creation through setQrText, and the view
 * is redrawn from the model each time.
 */
class LoungePassCardFragment : Fragment() {

    /**
     * Lost when the fragment is recreated and rebuilt from the arguments, so the QR text goes back
     * to the one passed to newInstance until setQrText is called again.
     */
    private var cardViewModel: LoungePassCardViewModel? = null

    companion object {
        /**
         * Side length in pixels requested for the QR code; the bitmap is square.
         */
        private const val QR_SIZE = 512

        fun newInstance(
            application: Application,
            pass: LoungePass,
            qrText: String,
            position: Int,
            count: Int,
            passType: LionRockLoungePassDetailViewModel.PassType,
            landing: String
        ): LoungePassCardFragment = LoungePassCardFragment().apply {
            // These keys must match the ones getCardViewModel reads; the pass type is stored by
            // its name and restored with valueOf.
            arguments = bundleOf(
                "id" to pass.id, "classType" to pass.classType, "expiryDate" to pass.expiryDate,
                "status" to pass.status, "sharedWith" to pass.sharedWith, "qrText" to qrText,
                "position" to position, "count" to count, "passType" to passType.name, "landing" to landing
            )
        }
    }

    /**
     * valueOf throws if the passType argument is missing or is not a constant's name; newInstance
     * always writes one.
     */
    fun getCardViewModel(): LoungePassCardViewModel = cardViewModel ?: requireArguments().let { args ->
        LoungePassCardViewModel(
            LoungePass(
                args.getString("id"), args.getString("classType"), args.getString("expiryDate"),
                args.getString("status"), args.getString("sharedWith")
            ),
            args.getInt("position"),
            args.getInt("count"),
            LionRockLoungePassDetailViewModel.PassType.valueOf(args.getString("passType")!!),
            args.getString("landing").orEmpty()
        ).also {
            // Starts from the QR text given at creation, "" when none was.
            it.qrText.value = args.getString("qrText").orEmpty()
            cardViewModel = it
        }
    }

    /** The pass's QR text ("" when it could not be fetched); the card draws it when shown. */
    fun setQrText(qrText: String) {
        getCardViewModel().qrText.value = qrText
        // Without a view nothing is drawn now; onViewCreated draws from the model when the view
        // appears.
        view?.let { showQrCode(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_lion_rock_lounge_pass_card_lrp_profile, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val card = getCardViewModel()
        val pass = card.getLoungePass()
        // position is zero-based: position 0 of 3 cards reads "1/3".
        view.requireViewById<TextView>(R.id.tv_card_position).text = "${card.position + 1}/${card.count}"
        // Any class type other than FCL, null included, shows the business label.
        view.requireViewById<TextView>(R.id.tv_pass_class).text = LocalizedStrings.getString(
            if (pass.classType == LionRockLoungePassDetailViewModel.ClassType.FCL.name) "newLoungePass.passSummary.myPass.tier.first"
            else "newLoungePass.passSummary.myPass.tier.business"
        )
        view.requireViewById<TextView>(R.id.tv_pass_id).text = pass.id.orEmpty()
        view.requireViewById<TextView>(R.id.tv_pass_expiry).text = pass.expiryDate?.let { formatExpiry(it) }.orEmpty()
        view.requireViewById<TextView>(R.id.tv_shared_with).apply {
            text = pass.sharedWith.orEmpty()
            // The shared-with line shows only for a SHARED pass; it is hidden for every other
            // type.
            visibility = if (card.passType == LionRockLoungePassDetailViewModel.PassType.SHARED) View.VISIBLE else View.GONE
        }
        showQrCode(view)
    }

    private fun showQrCode(view: View) {
        val card = getCardViewModel()
        val qrText = card.qrText.value.orEmpty()
        val image = view.requireViewById<ImageView>(R.id.iv_qr_code)
        val unavailable = view.requireViewById<TextView>(R.id.tv_qr_unavailable)
        // A shared pass is the guest's to use: it carries no QR code on the member's card.
        if (card.passType == LionRockLoungePassDetailViewModel.PassType.SHARED) {
            image.visibility = View.GONE
            unavailable.visibility = View.GONE
            return
        }
        // The old image is cleared as well as hidden, so an earlier code does not stay behind the
        // unavailable text.
        if (qrText.isEmpty()) {
            image.setImageDrawable(null)
            image.visibility = View.GONE
            unavailable.text = LocalizedStrings.getString("newLoungePass.loungePassPage.qrCodeUnavailable")
            unavailable.visibility = View.VISIBLE
        } else {
            // The bitmap is encoded again each time the card is drawn.
            image.setImageBitmap(qrBitmap(qrText))
            image.visibility = View.VISIBLE
            unavailable.visibility = View.GONE
        }
    }

    private fun qrBitmap(text: String): Bitmap {
        // The width and height are read back from the matrix rather than taken as QR_SIZE.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE)
        // Pixels are row-major: with width 512, index 1030 is column 6 of row 2.
        val pixels = IntArray(matrix.width * matrix.height) { i ->
            if (matrix.get(i % matrix.width, i / matrix.width)) Color.BLACK else Color.WHITE
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }

    /** "2031-01-31T00:00:00.000Z" reads "31 January 2031"; a date in another form is shown as it came. */
    private fun formatExpiry(rawDate: String): String = runCatching {
        // Removing ".000Z" lets the parse pattern match; a null parse or a ParseException ends in
        // runCatching and the raw date is returned.
        val date = DateFormatter.getSimpleDateFormat(CXDateFormat.DATE_FORMAT_FULL_DATE_VALUE).parse(rawDate.replace(".000Z", ""))
        DateFormatter.getSimpleDateFormat(CXDateFormat.DATE_FORMAT_FULL_DATE_WITH_FULL_MONTH).format(date!!)
    }.getOrDefault(rawDate)
}
