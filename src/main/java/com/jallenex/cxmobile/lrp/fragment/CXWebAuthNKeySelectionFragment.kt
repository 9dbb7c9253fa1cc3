/*
 * Shows a bottom sheet listing WebAuthn passkey credentials and suspends the caller until one is
 * picked. selectPasskey first removes any sheet already shown under TAG and cancels that sheet's
 * pending continuation. It then builds a new sheet, stores the continuation and loading callback
 * on it, and shows it. The credentials travel through the fragment arguments as a Parcelable
 * wrapper and are read back in onCreate. Picking a passkey resumes the continuation with it, while
 * cancelling the dialog or tapping a left header item resumes it with OperationCanceledException.
 */
package com.jallenex.cxmobile.lrp.fragment

import android.content.DialogInterface
import android.os.Build
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import android.os.OperationCanceledException
import android.os.Parcelable
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import com.jallenex.cxmobile.lrp.compose.PasskeyList
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheet.CXBottomSheetFragmentBuilder
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheetFragment
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.parcelize.Parcelize
import localization.getString
import org.forgerock.android.auth.InitProvider
import org.forgerock.android.auth.webauthn.PublicKeyCredentialSource

internal class CXWebAuthNKeySelectionFragment : CXBottomSheetFragment() {

  private lateinit var sources: List<PublicKeyCredentialSource>

  /**
   * Assigned by selectPasskey after construction rather than from the arguments, so an instance
   * created by the system on recreation starts with null here.
   */
  var continuation: CancellableContinuation<PublicKeyCredentialSource>? = null
  /**
   * Guards cancelIfNoKeySelected, so a sheet whose passkey was already chosen never resumes the
   * continuation a second time with a cancellation.
   */
  private var hasSelectedPasskey = false
  /**
   * Replaced by the caller's callback in selectPasskey; the default does nothing.
   */
  private var showLoading = {}

  companion object {

    val TAG = CXWebAuthNKeySelectionFragment::class.java.name

    const val PUBLIC_KEY_CREDENTIAL_SOURCE = "PUBLIC_KEY_CREDENTIAL_SOURCE"

    private fun newInstance(
      sources: PublicKeyCredentialSources,
      cxBottomSheetFragmentBuilder: CXBottomSheetFragmentBuilder,
    ): CXWebAuthNKeySelectionFragment {
      val fragment = CXWebAuthNKeySelectionFragment()
      val args = Bundle().apply { putParcelable(PUBLIC_KEY_CREDENTIAL_SOURCE, sources) }

      fragment.arguments = args
      fragment.cxBottomSheetFragmentBuilder = cxBottomSheetFragmentBuilder

      return fragment
    }

    /**
     * Suspends until the sheet resumes the continuation with a credential or an exception, or
     * until the continuation is cancelled.
     */
    suspend fun selectPasskey(
      fragmentManager: FragmentManager = InitProvider.getCurrentActivityAsFragmentActivity().supportFragmentManager,
      sources: List<PublicKeyCredentialSource>,
      showLoading: () -> Unit,
    ): PublicKeyCredentialSource = suspendCancellableCoroutine { continuation ->

      fragmentManager.findFragmentByTag(TAG)
        ?.let { it as? CXWebAuthNKeySelectionFragment }
        ?.apply {
          // Cancelling the older continuation ends the earlier caller's wait before its sheet is
          // removed, so only the newest call stays suspended.
          this.continuation?.cancel()
          this.continuation = null
          fragmentManager.beginTransaction().remove(this).commit()
        }

      newInstance(
        sources = PublicKeyCredentialSources(sources),
        cxBottomSheetFragmentBuilder =
          CXBottomSheetFragmentBuilder(InitProvider.getCurrentActivityAsFragmentActivity())
            .setTitleText(getString("ccsi.common.selectPasskey.title"))
            .setShowCloseButton(true)
            .apply {
              // The sheet has no call-to-action button, so it ends only by choosing a passkey or
              // by cancelling.
              ctaStr = null
              setHiddenDivider(true)
            },
      )
        .apply {
          this.continuation = continuation
          this.showLoading = showLoading
        }
        .show(fragmentManager, TAG)
    }
  }

  @Suppress("DEPRECATION")
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let {
      // Android 13 (TIRAMISU) and later use the typed getParcelable, and older releases use the
      // deprecated form, hence the suppression. A missing wrapper yields an empty list.
      sources =
        (if (Build.VERSION.SDK_INT >= TIRAMISU)
          it.getParcelable(PUBLIC_KEY_CREDENTIAL_SOURCE, PublicKeyCredentialSources::class.java)
        else it.getParcelable<PublicKeyCredentialSources>(PUBLIC_KEY_CREDENTIAL_SOURCE))
          ?.items ?: emptyList()
    }
    setView(
      ComposeView(requireContext()).apply {
        setContent {
          PasskeyList(passkeys = sources) {
            // The flag is set before resuming so the cancel handlers see the choice. The loading
            // callback runs after the result is delivered, and then the sheet closes.
            hasSelectedPasskey = true
            continuation?.resume(it)
            showLoading()
            dismiss()
          }
        }
      }
    )
  }

  override fun onDestroy() {
    super.onDestroy()
    // ensure coroutine is cancelled
    continuation?.let {
      // A completed continuation is skipped, so cancel only reaches one that is still suspended,
      // for example when the sheet is destroyed before any choice is made.
      if (it.isCompleted) null
      else {
        it
      }
    }
      ?.cancel()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Intercept the user cancelling the dialog
    dialog?.setOnCancelListener { onDialogCancelled(it) }

    // Left header items take the same cancel path as a cancelled dialog.
    cxBottomSheetFragmentBuilder.leftHeaderItemList?.forEach {
      it.setOnClickListener { onHeaderItemClicked(it) }
    }
  }

  private fun cancelIfNoKeySelected() {
    if (!hasSelectedPasskey) {
      // Resuming with an exception makes the suspended selectPasskey call throw
      // OperationCanceledException to its caller.
      continuation?.resumeWithException(OperationCanceledException("No Key Selected"))
    }
  }

  private fun onDialogCancelled(dialogInterface: DialogInterface) {
    cancelIfNoKeySelected()
    dismiss(false)
  }

  private fun onHeaderItemClicked(view: View) {
    cancelIfNoKeySelected()
    dismiss(false)
  }

  /**
   * Wraps the credential list so the whole list fits in the arguments bundle as one Parcelable.
   */
  @Parcelize
  data class PublicKeyCredentialSources(val items: List<PublicKeyCredentialSource>) : Parcelable
}
