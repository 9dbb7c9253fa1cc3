/*
 * The social share preview: the card the member is about to share (the image passed as
 * SHARE_IMAGE_URI, or a card drawn from the stored health score), with share and close. On Android 9
 * and older, saving the card for the share needs the storage permission: it is asked for with request
 * code 8888, and the activity calls notifyPermissionGranted when it is given, which shares.
 */
package com.am.aspen.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.am.aspen.databinding.FragmentSocialSharePreviewBinding
import com.am.aspen.util.PreferencesUtils
import com.google.gson.Gson
import com.jallenex.lsMobile.lsUicomponent.util.ClickBinder
import localization.LocalizedStrings

class SocialSharePreviewFragment : Fragment() {

    private var card: Bitmap? = null
    private var imageUri: Uri? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSocialSharePreviewBinding.inflate(inflater, container, false)
        imageUri = arguments?.getString(SHARE_IMAGE_URI)?.let { Uri.parse(it) }
        if (imageUri != null) {
            binding.ivPreview.setImageURI(imageUri)
        } else {
            card = drawCard().also { binding.ivPreview.setImageBitmap(it) }
        }
        binding.btnShare.text = LocalizedStrings.getString("social_share_preview_share")
        ClickBinder.bind(binding.btnShare) { share() }
        ClickBinder.bind(binding.btnClose) { requireActivity().finish() }
        return binding.root
    }

    private fun drawCard(): Bitmap {
        val score = PreferencesUtils.getAspenHealthStatus(requireContext(), Gson())?.healthScore
        val bitmap = Bitmap.createBitmap(CARD_SIZE, CARD_SIZE, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY; textSize = 48f; textAlign = Paint.Align.CENTER }
        canvas.drawText(LocalizedStrings.getString("social_share_preview_title"), CARD_SIZE / 2f, CARD_SIZE / 3f, paint)
        paint.textSize = 120f
        canvas.drawText(score?.toInt()?.toString() ?: "-", CARD_SIZE / 2f, CARD_SIZE * 2 / 3f, paint)
        return bitmap
    }

    private fun needsStoragePermission(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED

    /** Shares the card; a drawn card is saved to the media store first, which may need the permission. */
    fun share() {
        val uri = imageUri ?: run {
            if (needsStoragePermission()) {
                @Suppress("DEPRECATION")
                requireActivity().requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), PERMISSION_REQUEST_CODE)
                return
            }
            @Suppress("DEPRECATION")
            MediaStore.Images.Media.insertImage(requireContext().contentResolver, card, "wellness_share", null)?.let { Uri.parse(it) }
        }
        val send = Intent(Intent.ACTION_SEND).setType("image/*")
            .putExtra(Intent.EXTRA_TEXT, LocalizedStrings.getString("social_share_preview_text"))
        uri?.let { send.putExtra(Intent.EXTRA_STREAM, it).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) }
        startActivity(Intent.createChooser(send, null))
    }

    companion object {
        const val SHARE_IMAGE_URI = "SHARE_IMAGE_URI"
        const val PERMISSION_REQUEST_CODE = 8888
        private const val CARD_SIZE = 720
    }
}
