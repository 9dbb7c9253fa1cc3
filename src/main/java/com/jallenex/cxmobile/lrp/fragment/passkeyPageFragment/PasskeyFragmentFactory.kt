package com.jallenex.cxmobile.lrp.fragment.passkeyPageFragment

/** Makes the sign-in journey's passkey offer page; isPasskeyEnabled: passkeys can be used here. */
object PasskeyFragmentFactory {
    fun newInstance(isPasskeyEnabled: Boolean): PasskeyFragment = PasskeyFragment.newInstance(isPasskeyEnabled)
}
