package com.jallenex.cxmobile.lrp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jallenex.cxmobile.lrp.R
import localization.LocalizedStrings

/**
 * The entry page's state: whether its back icon shows, whether it was opened from the lifestyle
 * app (which brings its own background picture) or the loyalty app (whose background picture is a
 * content URL), and whether it was opened to prompt a sign-in.
 */
class EntryPageViewModel : ViewModel() {

    val isShowBackButton = MutableLiveData(true)
    val isLifeStyleEntry = MutableLiveData(false)
    val isPromptSignIn = MutableLiveData(false)

    private val lifestyleBgResId = MutableLiveData<Int>()
    private val bgImageUrl = MutableLiveData<String>()

    fun setupEntryState(isShowBackButton: Boolean, isLifeStyleEntry: Boolean, isPromptSignIn: Boolean) {
        this.isShowBackButton.value = isShowBackButton
        this.isLifeStyleEntry.value = isLifeStyleEntry
        this.isPromptSignIn.value = isPromptSignIn
        if (isLifeStyleEntry) {
            lifestyleBgResId.value = R.drawable.lrp_bg_entry_page_lifestyle
        } else {
            bgImageUrl.value = LocalizedStrings.localize(BG_IMAGE_KEY)
        }
    }

    fun getLifestyleBgResId(): LiveData<Int> = lifestyleBgResId

    fun getBgImageUrl(): LiveData<String> = bgImageUrl

    companion object {
        /** The content key of the loyalty app's entry page background picture. */
        const val BG_IMAGE_KEY = "lrp.welcome.main.backgroundImage"
    }
}
