/*
 * Turns a pass type, a landing key and a cabin class string into the header, terms text,
 * instruction selectors and visibility flags that a lounge pass detail screen observes through
 * LiveData. updatePassDetails is the only public entry point. It stores its inputs, then picks one
 * of the two private content builders by the landing key. Each builder branches on the stored pass
 * type, so passType and classType must be written before the builder runs, and updatePassDetails
 * does this in that order. selectors is lateinit and is set only when a builder takes a non-null
 * branch, so reading it before such a call throws UninitializedPropertyAccessException.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock

import localization.LocalizedStrings
import androidx.lifecycle.MutableLiveData
import com.jallenex.mobile.core.data.Selector

class LionRockLoungePassDetailViewModel{
    /**
     * All text fields start as empty strings, so observers see blank text until a builder runs.
     * The SHARED branches never write passGuideHeader, so it keeps whatever an earlier call left
     * and relies on isSessionPassGuideShow being false.
     */
    val termAndConHeader = MutableLiveData("")
    val termAndConContent = MutableLiveData("")
    val passGuideHeader = MutableLiveData("")
    val isSessionPassGuideShow = MutableLiveData(false)
    val isSessionTermAndCon = MutableLiveData(false)
    /**
     * Written only by updatePassDetails and read only by the builders, so the builders always see
     * the values from the latest call.
     */
    private val passType = MutableLiveData<PassType>()
    private val classType = MutableLiveData<ClassType>()
    private var landing = ""
    lateinit var selectors: List<Selector>

    enum class PassType {
        NONSHAREABLE, SHAREABLE, SHARED
    }

    enum class ClassType {
        FCL, JCL
    }

    /**
     * Fills the fields for the Lion Rock landing. Only the SHAREABLE case looks at cabin class:
     * FCL picks the first-class key set, and every other value picks the sharable set, which
     * includes JCL, the fallback from updatePassDetails.
     */
    private fun setupLionRockPassContent() {
        when (passType.value) {
            PassType.NONSHAREABLE -> {
                passGuideHeader.value = LocalizedStrings.getString("newLoungePass.loungePassPage.instructions.nonSharable.header")
                termAndConHeader.value = LocalizedStrings.getString("newLoungePass.loungePassPage.terms.nonSharable.header")
                termAndConContent.value = LocalizedStrings.getString("newLoungePass.loungePassPage.terms.nonSharable.content")
                selectors = LocalizedStrings.getSelectorList("newLoungePass.nonSharableInstructions.selector")
                isSessionPassGuideShow.value = true
                isSessionTermAndCon.value = true
            }
            PassType.SHAREABLE -> {
                if (this.classType.value == ClassType.FCL) {
                    passGuideHeader.value =LocalizedStrings.getString("newLoungePass.loungePassPage.instructions.first.header")
                    termAndConHeader.value =LocalizedStrings.getString("newLoungePass.loungePassPage.terms.first.header")
                    termAndConContent.value =LocalizedStrings.getString("newLoungePass.loungePassPage.terms.first.content")
                    selectors = LocalizedStrings.getSelectorList("newLoungePass.sharableInstructionsfirst.selector")
                } else {
                    passGuideHeader.value =LocalizedStrings.getString("newLoungePass.loungePassPage.instructions.sharable.header")
                    termAndConHeader.value =LocalizedStrings.getString("newLoungePass.loungePassPage.terms.sharable.header")
                    termAndConContent.value =LocalizedStrings.getString("newLoungePass.loungePassPage.terms.sharable.content")
                    selectors = LocalizedStrings.getSelectorList("newLoungePass.sharableInstructions.selector")
                }
                isSessionPassGuideShow.value = true
                isSessionTermAndCon.value = true
            }
            // A shared pass shows terms but no guide: selectors become an empty list and the guide
            // flag is cleared.
            PassType.SHARED -> {
                termAndConHeader.value =LocalizedStrings.getString("newLoungePass.loungePassPage.terms.shared.header")
                termAndConContent.value =LocalizedStrings.getString("newLoungePass.loungePassPage.terms.shared.content")
                selectors = ArrayList()
                isSessionPassGuideShow.value = false
                isSessionTermAndCon.value = true
            }
            // No fields are touched here; updatePassDetails always stores a non-null type, so this
            // branch only satisfies the nullable when.
            null -> {}
        }
    }

    /**
     * Same shape as the Lion Rock builder, but classType is never read. SHAREABLE and SHARED take
     * their terms from the newLoungePassBusinessPlus keys, while the guide header and selectors
     * reuse the general sharable keys.
     */
    private fun setupBusinessPlusPassContent() {
        when (passType.value) {
            PassType.NONSHAREABLE -> {
                passGuideHeader.value =LocalizedStrings.getString("newLoungePass.loungePassPage.instructions.nonSharable.header")
                termAndConHeader.value =LocalizedStrings.getString("newLoungePass.loungePassPage.terms.nonSharable.header")
                termAndConContent.value =LocalizedStrings.getString("newLoungePass.loungePassPage.terms.nonSharable.content")
                selectors = LocalizedStrings.getSelectorList("newLoungePass.nonSharableInstructions.selector")
                isSessionPassGuideShow.value = true
                isSessionTermAndCon.value = true
            }
            PassType.SHAREABLE -> {
                passGuideHeader.value =LocalizedStrings.getString("newLoungePass.loungePassPage.instructions.sharable.header")
                termAndConHeader.value =LocalizedStrings.getString("newLoungePassBusinessPlus.loungePassPage.terms.sharable.header")
                termAndConContent.value =LocalizedStrings.getString("newLoungePassBusinessPlus.loungePassPage.terms.sharable.content")
                selectors = LocalizedStrings.getSelectorList("newLoungePass.sharableInstructions.selector")
                isSessionPassGuideShow.value = true
                isSessionTermAndCon.value = true
            }
            PassType.SHARED -> {
                termAndConHeader.value =LocalizedStrings.getString("newLoungePassBusinessPlus.loungePassPage.terms.shared.header")
                termAndConContent.value =LocalizedStrings.getString("newLoungePassBusinessPlus.loungePassPage.terms.shared.content")
                selectors = ArrayList()
                isSessionPassGuideShow.value = false
                isSessionTermAndCon.value = true
            }
            null -> {}
        }
    }
    /**
     * classType is matched exactly against enum names: "FCL" gives FCL, while "fcl", null or any
     * unknown string fall back to JCL. A landing that matches neither key still updates the stored
     * type and class but leaves every content field as before. MutableLiveData.value must be set
     * on the main thread, so call this from there.
     */
    fun updatePassDetails(passType: PassType, landing: String, classType:String?) {
        this.passType.value = passType
        this.landing = landing
        this.classType.value=ClassType.values().find{it.name == classType}?:ClassType.JCL
        if (this.landing == "louge_pass_landing_lion_rock_pass") {
         setupLionRockPassContent()
        } else if (this.landing == "louge_pass_landing_business_plus_pass") {
       setupBusinessPlusPassContent()
        }
    }
}
