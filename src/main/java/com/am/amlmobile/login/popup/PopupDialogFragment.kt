/*
 * A configurable popup dialog. Callers set texts, icon resource ids, a QR code URL and click
 * callbacks through setters before showing it, and onViewCreated reads those fields once in
 * updateViews to fill the bound layout. bindClickListeners sends each button tap to its stored
 * listener and then calls dismiss when isAutoDismiss returns true. When a QR code URL is set, a
 * background thread fetches the image with Glide, posts a rounded drawable back to the main
 * thread, and keeps the bitmap so a main button tap can pass it to the save block. Most setters
 * only change fields, so calling them after the view exists has no visible effect;
 * updateMainButtonContent is the one method that writes straight to the views.
 */
package com.am.amlmobile.login.popup

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.fragment.app.DialogFragment
import com.am.amlmobile.databinding.DialogPopUpBinding
import com.am.amlmobile.util.AndroidUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class PopupDialogFragment: DialogFragment() {

    /**
     * Zero means no resource. updateViews then leaves the layout's default image, and the same
     * rule applies to both icon ids below.
     */
    private var cardImageResId: Int = 0
    private var mainButtonIconResId: Int = 0
    private var outsideButtonIconResId: Int = 0
    /**
     * Copied into isCancelable in updateViews. With the default false, a back press or an outside
     * tap does not close the dialog.
     */
    private var clickOutsideCancelable: Boolean = false
    /**
     * Assigned in onCreateView. Any view access before that, such as an early
     * updateMainButtonContent call, throws UninitializedPropertyAccessException.
     */
    private lateinit var dialogBinding: DialogPopUpBinding
    /**
     * Written by the loader thread and read by the main button handler. It stays null until the
     * load finishes, or for good if the load fails.
     */
    private var qrCodeBitmap: Bitmap? = null

    private var onClickCloseButtonListener: View.OnClickListener? = null
    private var onClickMainButtonListener: View.OnClickListener? = null
    private var onClickOutsideButtonListener: View.OnClickListener? = null
    private var onClickTextButtonListener: View.OnClickListener? = null

    /**
     * Receives qrCodeBitmap on every main button tap, so it can be called with null.
     */
    private var saveQRCodeBlock: ((Bitmap?) -> Unit)? = null

    private var title: String? = null
    private var textButtonTitle: String = ""
    private var showCloseButton: Boolean = true
    private var wechatQRCodeUrl: String = ""
    private var content: String = ""
    private var mainButtonTitle: String = ""
    private var outsideButtonTitle: String = ""
    private var autoDismiss: Boolean = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent window background lets only the layout's own shape show. The !! throws if
        // the dialog has no window.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialogBinding = DialogPopUpBinding.inflate(inflater, container, false)
        return dialogBinding.root
    }

    override fun onStart() {
        super.onStart()
        val displayMetrics = DisplayMetrics()
        // The width is the display width minus dpToPx(30). For example, if dpToPx(30) returns 90
        // on a display 1080 pixels wide, the dialog is 990 pixels wide.
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        dialog?.window?.setLayout(displayMetrics.widthPixels - AndroidUtils.dpToPx(30), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // updateViews needs dialogBinding from onCreateView. All setters must run before the
        // dialog is shown, because the fields are read only at this point.
        updateViews()
        bindClickListeners()
    }

    private fun updateViews() {
        isCancelable = clickOutsideCancelable
        if (!title.isNullOrEmpty())
            dialogBinding.tvTitle.text = title
        if (cardImageResId != 0)
            dialogBinding.imCardIcon.setImageResource(cardImageResId)
        if (wechatQRCodeUrl.isNotEmpty()) {
            // In QR mode the card icon shows the QR code. CENTER_INSIDE scales it to fit the view
            // without cropping.
            dialogBinding.cvMainButton.isClickable = false
            dialogBinding.imCardIcon.scaleType = ImageView.ScaleType.CENTER_INSIDE
            // Load the QR code off the main thread, then show it with rounded corners
            Thread {
                try {
                    // get() blocks until the download ends, which is why this runs off the main
                    // thread. Skipping the memory cache and DiskCacheStrategy.NONE mean the image
                    // is fetched again every time the dialog opens. If the fragment is detached,
                    // requireContext throws, and the catch below handles it.
                    qrCodeBitmap = Glide.with(requireContext())
                            .asBitmap()
                            .load(wechatQRCodeUrl)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .submit(AndroidUtils.dpToPx(170), AndroidUtils.dpToPx(170))
                            .get()
                    val d = RoundedBitmapDrawableFactory.create(resources, qrCodeBitmap)
                    // The radius is in pixels of the bitmap, which is requested at dpToPx(170) on
                    // each side.
                    d.cornerRadius = 14f
                    d.setAntiAlias(true)
                    // Views may only be changed on the main thread, so the finished drawable is
                    // posted to the main looper.
                    Handler(Looper.getMainLooper()).post(Runnable {
                        dialogBinding.imCardIcon.setImageDrawable(d)
                    })
                } catch (e: Exception) {
                    // The card icon keeps its current image when the QR code cannot be loaded.
                }
            }.start()
        }
        if (content.isNotEmpty())
            dialogBinding.tvContent.text = content
        if (mainButtonTitle.isNotEmpty())
            dialogBinding.tvMainButton.text = mainButtonTitle
        if (mainButtonIconResId != 0) {
            dialogBinding.imMainButtonIcon.visibility = View.VISIBLE
            dialogBinding.imMainButtonIcon.setImageResource(mainButtonIconResId)
        } else dialogBinding.imMainButtonIcon.visibility = View.GONE
        dialogBinding.imCloseButton.visibility = if (showCloseButton) View.VISIBLE else View.GONE

        // With no text button title, the text button is hidden and the main button takes a 30dp
        // bottom margin. The cast assumes the main button's parent is a RelativeLayout.
        if (textButtonTitle.isNotEmpty())
            dialogBinding.tvTextButton.text = textButtonTitle
        else {
            dialogBinding.tvTextButton.visibility = View.GONE
            val layoutParams = dialogBinding.cvMainButton.layoutParams as RelativeLayout.LayoutParams
            layoutParams.bottomMargin = AndroidUtils.dpToPx(30)
            dialogBinding.cvMainButton.layoutParams = layoutParams
        }

        // The outside button appears when either its title or its icon is set. A card with only an
        // icon shows the layout's default text.
        if (outsideButtonTitle.isEmpty() && outsideButtonIconResId == 0)
            dialogBinding.cvOutsideButton.visibility = View.GONE
        else {
            dialogBinding.cvOutsideButton.visibility = View.VISIBLE
            if (outsideButtonTitle.isNotEmpty())
                dialogBinding.tvOutsideButton.text = outsideButtonTitle
            if (outsideButtonIconResId != 0) {
                dialogBinding.imOutsideButtonIcon.setImageResource(outsideButtonIconResId)
            }
        }
    }

    private fun bindClickListeners() {
        // The close and text buttons call dismiss even when no listener is set. The main and
        // outside buttons dismiss only when their listener is present.
        dialogBinding.setOnCloseClickListener(View.OnClickListener {
            onClickCloseButtonListener?.onClick(it)
            if (isAutoDismiss())
                dismiss()
        })

        dialogBinding.setOnTextButtonClickListener(View.OnClickListener {
            onClickTextButtonListener?.onClick(it)
            if (isAutoDismiss())
                dismiss()
        })

        // The save block runs after the listener branch, on every tap, whether or not the QR
        // bitmap has loaded.
        dialogBinding.setOnMainButtonClickListener(View.OnClickListener { view ->
            onClickMainButtonListener?.let {
                it.onClick(view)
                if (isAutoDismiss())
                    dismiss()
            }
            saveQRCodeBlock?.invoke(qrCodeBitmap)
        })

        dialogBinding.setOnOutsideButtonClickListener(View.OnClickListener { view ->
            onClickOutsideButtonListener?.let {
                it.onClick(view)
                if (isAutoDismiss())
                    dismiss()
            }
        })
    }

    /**
     * Returns the autoDismiss field, which all four click handlers check before they call dismiss.
     */
    fun isAutoDismiss(): Boolean {
        return autoDismiss
    }

    fun setCardImageResId(cardImageResId: Int) {
        this.cardImageResId = cardImageResId
    }

    fun setMainButtonIconResId(mainButtonIconResId: Int) {
        this.mainButtonIconResId = mainButtonIconResId
    }

    fun setOutsideButtonIconResId(outsideButtonIconResId: Int) {
        this.outsideButtonIconResId = outsideButtonIconResId
    }

    fun setOnClickCloseButtonListener(onClickCloseButtonListener: View.OnClickListener?) {
        this.onClickCloseButtonListener = onClickCloseButtonListener
    }

    fun getOnClickCloseButtonListener(): View.OnClickListener? {
        return onClickCloseButtonListener
    }

    fun setOnClickMainButtonListener(onClickMainButtonListener: View.OnClickListener?) {
        this.onClickMainButtonListener = onClickMainButtonListener
    }

    fun getOnClickMainButtonListener(): View.OnClickListener? {
        return onClickMainButtonListener
    }

    fun setOnClickOutsideButtonListener(onClickOutsideButtonListener: View.OnClickListener?) {
        this.onClickOutsideButtonListener = onClickOutsideButtonListener
    }

    fun getOnClickOutsideButtonListener(): View.OnClickListener? {
        return onClickOutsideButtonListener
    }

    fun setOnClickTextButtonListener(onClickTextButtonListener: View.OnClickListener?) {
        this.onClickTextButtonListener = onClickTextButtonListener
    }

    fun getOnClickTextButtonListener(): View.OnClickListener? {
        return onClickTextButtonListener
    }

    fun setSaveQRCodeBlock(saveQRCodeBlock: ((Bitmap?) -> Unit)?) {
        this.saveQRCodeBlock = saveQRCodeBlock
    }

    fun getSaveQRCodeBlock(): ((Bitmap?) -> Unit)? {
        return saveQRCodeBlock
    }

    /**
     * Takes effect only when updateViews runs, so it must be called before the dialog is shown.
     */
    fun setClickOutsideCancelable(clickOutsideCancelable: Boolean) {
        this.clickOutsideCancelable = clickOutsideCancelable
    }

    fun setContent(content: String) {
        this.content = content
    }

    fun getContent(): String {
        return content
    }

    fun setMainButtonTitle(mainButtonTitle: String) {
        this.mainButtonTitle = mainButtonTitle
    }

    fun getMainButtonTitle(): String {
        return mainButtonTitle
    }

    fun setOutsideButtonTitle(outsideButtonTitle: String) {
        this.outsideButtonTitle = outsideButtonTitle
    }

    fun getOutsideButtonTitle(): String {
        return outsideButtonTitle
    }

    fun setTextButtonTitle(textButtonTitle: String) {
        this.textButtonTitle = textButtonTitle
    }

    fun getTextButtonTitle(): String {
        return textButtonTitle
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun getTitle(): String? {
        return title
    }

    fun setShowCloseButton(showCloseButton: Boolean) {
        this.showCloseButton = showCloseButton
    }

    /**
     * Writes to the views directly and does not update mainButtonTitle or mainButtonIconResId, so
     * it works only after onCreateView. An iconResId of 0 hides the icon. Unlike updateViews, it
     * also writes an empty title.
     */
    fun updateMainButtonContent(title: String, iconResId: Int) {
        if (iconResId != 0) {
            dialogBinding.imMainButtonIcon.visibility = View.VISIBLE
            dialogBinding.imMainButtonIcon.setImageResource(iconResId)
        } else dialogBinding.imMainButtonIcon.visibility = View.GONE
        dialogBinding.tvMainButton.text = title
    }

    fun setWechatQRCodeUrl(wechatQRCodeUrl: String) {
        this.wechatQRCodeUrl = wechatQRCodeUrl
    }

    fun getWechatQRCodeUrl(): String {
        return wechatQRCodeUrl
    }
}
