/*
 * Builds three stored passport view models and opens the profile picker on them, with the first as
 * the current choice. It then reads the sheet that lands in the activity's fragment manager: its
 * title, the rows' texts, the selection tick and the divider. Taps on two rows show which row
 * hands its model to the callback and that the sheet then leaves.
 */
package com.jallenex.mobile.uicomponent.cxstoredpanel

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheetFragment
import com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDCommonInfo
import com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDDetailViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The stored travel-document panel: picking a profile's document from its sheet. */
@RunWith(RobolectricTestRunner::class)
class CXProfilePickerBottomSheetTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own resumed activity and
     * fragment manager.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Only category, family name and number vary. A row's header is the family name plus the given
     * name, e.g. Chan Tai Man. Its content is type, number and nationality joined by bars, e.g.
     * Passport | K7654321 | HK.
     */
    private fun document(category: Int, family: String, number: String) = StoredTDDetailViewModel(activity).apply {
        setStoredTDCommonInfo(StoredTDCommonInfo().apply {
            storedTDCategory.set(category)
            isPassportType.set(true)
            storedTDType.set("Passport")
            storedTDFamilyName.set(family)
            storedTDGivenName.set("Tai Man")
            storedTDNumber.set(number)
            storedTDNationalityCode.set("HK")
        })
        selectDocFromProfile.set("Select a document")
    }

    /** The selected row is marked, a companion's (category 6) is inert, another row's tap picks it and closes the sheet. */
    @Test
    fun pickingAProfileHandsItBackAndClosesTheSheet() {
        val own = document(4, "Chan", "K1234567")
        val spouse = document(4, "Wong", "K7654321")
        val companion = document(6, "Lee", "K1111111")
        val picked = mutableListOf<StoredTDDetailViewModel>()
        CXProfilePickerBottomSheet.showProfilePicker(activity, listOf(own, spouse, companion), own) { picked.add(it) }
        // Runs the posted main-looper work so the sheet fragment is attached before it is searched
        // for.
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<CXBottomSheetFragment>().single()
        assertEquals("Select a document", sheet.requireView().findViewById<TextView>(R.id.ctvTitleText)!!.text.toString())
        val rows = sheet.requireView().findViewById<LinearLayout>(R.id.llProfileList)!!
        assertEquals(3, rows.childCount)
        fun row(i: Int, id: Int) = rows.getChildAt(i).findViewById<View>(id)!!
        assertEquals("Chan Tai Man", (row(0, R.id.ctvHeader) as TextView).text.toString())
        assertEquals("Passport | K7654321 | HK", (row(1, R.id.ctvContent) as TextView).text.toString())
        // Row 0 carries the tick because own was passed as the current selection.
        assertEquals(View.VISIBLE, row(0, R.id.ivSelected).visibility)
        assertEquals(View.GONE, row(1, R.id.ivSelected).visibility)
        assertEquals(View.GONE, row(1, R.id.headerDivider).visibility)

        // The companion row has category 6, and tapping it adds nothing to picked.
        rows.getChildAt(2).performClick()
        assertEquals(emptyList<StoredTDDetailViewModel>(), picked)
        rows.getChildAt(1).performClick()
        // One second of clock lets the sheet's closing work finish before isAdded is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(spouse), picked)
        assertFalse(sheet.isAdded)
    }
}
