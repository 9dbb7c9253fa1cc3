/*
 * Shows a transparent, untitled dialog that displays a loading layout or, when created with
 * showLoadingView set to false, hides it and barely dims the screen while still holding focus.
 * createInstance stores the flag in the fragment arguments, and onCreateView reads it back under a
 * key produced by one of the two companion decoders. A dismissed flag links the dismiss and show
 * overrides to onResume and onDestroy, so a pending dismiss is repeated on resume. The same flag
 * decides whether onCancelListener runs at destroy or was already run by a user cancel.
 */
package com.norvitix.android.orconnect.common

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.norvitix.android.orconnect.cipher.CharCipherState
import com.norvitix.android.orconnect.cipher.TextCipherState
import com.norvitix.sdk.android.R
import kotlin.math.sign

/**
 * A DialogFragment that shows a loading view,
 * or shows nothing but still blocks users' interactions
 */
class LoadingDialogFragment : DialogFragment() {

    /**
     * Set by both dismiss variants and cleared by onCancel and every show variant; onResume and
     * onDestroy read it.
     */
    private var dismissed = false
    /**
     * Defaults to true and is replaced in onCreateView by the value from the arguments; onStart
     * reads it to choose the dim level.
     */
    private var showLoadingView = true

    /**
     * Listener that will be called when fragment is cancelled
     */
    var onCancelListener: (() -> Unit)? = null

    init {
        // Cancelable means back or outside touches go through onCancel, which runs the listener
        // right away.
        setCancelable(true)
    }

    override fun dismiss() {
        dismissed = true
        super.dismiss()
    }

    override fun dismissAllowingStateLoss() {
        dismissed = true
        super.dismissAllowingStateLoss()
    }

    override fun onCancel(dialog: DialogInterface) {
        // Clearing the flag before calling the listener stops onDestroy from running the same
        // listener a second time for this cancel.
        dismissed = false
        super.onCancel(dialog)
        onCancelListener?.invoke()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // No title and a transparent background mean only the inflated layout is drawn, with no
        // default dialog frame.
        super.onCreateDialog(savedInstanceState).run {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            return this
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The key comes from decodeText; if no argument is stored under it, or the arguments are
        // null, the loading view is shown.
        showLoadingView = arguments?.getBoolean(
            decodeText(
                "",
                (TextUtils.lastIndexOf("", '0', 0) + 35249).toChar(),
                "",
                "",
                -392960822 - SystemClock.uptimeMillis().sign
            ).intern(),
            true
        ) ?: true
        // With showLoadingView false the root view is GONE, but the dialog window still exists and
        // takes touches.
        return inflater.inflate(R.layout.norvitix_dialog_loading, container, false).apply {
            if (!showLoadingView) {
                visibility = View.GONE
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // A dismissed fragment reports through onCancelListener as it is destroyed, so listeners
        // hear about both cancel and dismiss.
        if (dismissed) {
            onCancelListener?.invoke()
        }
    }

    override fun onResume() {
        super.onResume()
        // If a dismiss was requested before the fragment came back to resumed state, it is
        // repeated here so the dialog does not stay on screen.
        if (dismissed) {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        if (!showLoadingView) {
            dialog?.apply {
                this.window?.attributes?.let {
                    // A dim of 0.01 is nearly invisible, and reassigning the attributes pushes the
                    // change to the window.
                    it.dimAmount = 0.01F
                    this.window?.attributes = it
                }
            }
        }
    }

    /**
     * See [androidx.fragment.app.DialogFragment.show]
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // Each show variant clears the flag, so a fragment shown again after a dismiss is not
        // closed on resume or reported at destroy.
        dismissed = false
        super.show(manager, tag)
    }

    /**
     * See [androidx.fragment.app.DialogFragment.showNow]
     */
    override fun showNow(manager: FragmentManager, tag: String?) {
        dismissed = false
        super.showNow(manager, tag)
    }

    /**
     * See [androidx.fragment.app.DialogFragment.show]
     */
    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        dismissed = false
        return super.show(transaction, tag)
    }

    companion object {
        private const val TEXT_KEY_INT = 0
        private const val TEXT_KEY_LONG = 2422457242784393979L
        private const val TEXT_KEY_CHAR = '\u0000'
        private const val CHAR_KEY = 7041072995086234560L
        private val encodedChars = charArrayOf()

        /**
         * Decodes an obfuscated string constant from its seed, state and data parts.
         */
        private fun decodeText(seed: String, mask: Char, state: String, data: String, shift: Int): String {
            // Both arrays are copied under the lock, so the caller's strings stay unchanged, and
            // seed and state need at least four chars because indices 0 to 3 are read.
            val dataChars = data.toCharArray()
            val stateChars = state.toCharArray()
            val seedChars = seed.toCharArray()
            // The lock guards TextCipherState.index and current, which are shared static fields
            // that this loop uses as its counter.
            synchronized(TextCipherState.lock) {
                val keys = seedChars.clone()
                val mixes = stateChars.clone()
                keys[0] = (mask.code xor keys[0].code).toChar()
                mixes[2] = (mixes[2].code + shift).toChar()
                val length = dataChars.size
                val result = CharArray(length)
                TextCipherState.index = 0
                while (true) {
                    val index = TextCipherState.index
                    if (index >= length) {
                        return String(result)
                    }
                    // For index 5, next is 3 and previous is 0, so key slot 1 and mix slot 3 are
                    // read while slot 0 of each is rewritten.
                    val next = (index + 2) % 4
                    val previous = (index + 3) % 4
                    val product = keys[index % 4].code * 32718
                    val mix = mixes[next]
                    val value = ((product + mix.code) % 65535).toChar()
                    TextCipherState.current = value
                    mixes[previous] = ((keys[previous].code * 32718 + mix.code) / 65535).toChar()
                    keys[previous] = value
                    val position = TextCipherState.index
                    // Each output char is the running value XOR the data char at the same
                    // position, cut to 16 bits, so the result is as long as data.
                    result[position] = (value.code.toLong() xor dataChars[position].code.toLong() xor TEXT_KEY_LONG xor
                            TEXT_KEY_INT.toLong() xor TEXT_KEY_CHAR.code.toLong()).toInt().toChar()
                    TextCipherState.index = position + 1
                }
            }
        }

        /**
         * Decodes an obfuscated string constant from a slice of [encodedChars].
         */
        private fun decodeChars(mask: Char, offset: Int, length: Int): String {
            // The lock guards CharCipherState.index, which is shared static state used as the loop
            // counter.
            synchronized(CharCipherState.lock) {
                val result = CharArray(length)
                CharCipherState.index = 0
                while (true) {
                    var index = CharCipherState.index
                    if (index >= length) {
                        return String(result)
                    }
                    // The char at offset + index of encodedChars is XORed with index times
                    // CHAR_KEY and with mask, then cut to 16 bits, so offset + length must stay
                    // within encodedChars.
                    result[index] = (encodedChars[offset + index].code.toLong() xor index * CHAR_KEY xor
                            mask.code.toLong()).toInt().toChar()
                    index++
                    CharCipherState.index = index
                }
            }
        }

        /**
         * Use this factory instead of the constructor, since only it stores the flag that
         * onCreateView reads; without it the loading view is always shown.
         */
        fun createInstance(showLoadingView: Boolean): LoadingDialogFragment {
            val fragment = LoadingDialogFragment()
            fragment.arguments = Bundle().apply {
                // The flag goes into the arguments Bundle, which the fragment framework restores
                // when the fragment is recreated.
                putBoolean(
                    decodeChars(
                        Color.alpha(0).toChar(),
                        ViewConfiguration.getEdgeSlop() shr 16,
                        17 - (ViewConfiguration.getTouchSlop() shr 8)
                    ).intern(),
                    showLoadingView
                )
            }
            return fragment
        }
    }
}
