/*
 * Tests the select-list bottom sheet and its MultipleItemAdapter inside a set-up FragmentActivity.
 * The sheet test builds through the Builder with a frequent list and a data list that share a
 * label, types into the search field, then fires a row's own onItemClick, checking the item count
 * at each step, the label handed to the callback and that the sheet is gone. The adapter test
 * gives setData a long list and then a shorter one with its second argument true, checking the
 * RecyclerView's child count. Rows are SelectListItemViewModel objects wrapping an anonymous
 * ItemData.
 */
package com.jallenex.mobile.uicomponent.cxListBottomSheet

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.cxListBottomSheet.adapter.MultipleItemAdapter
import com.jallenex.mobile.uicomponent.cxListBottomSheet.factory.IPageItemTypeFactory
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewHolder.BaseItemViewHolder
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.ItemData
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.SelectListItemViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The searchable list sheet: frequent rows first, a search that narrows the rows, a tap handed to the caller. */
@RunWith(RobolectricTestRunner::class)
class SelectListBottomSheetTest {

    /**
     * Advances the paused main looper by one second, so filtering, list updates and dismissal
     * posted within that time run before asserting.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * The ItemData gives only a label and an enabled flag, all these rows need.
     */
    private fun row(activity: FragmentActivity, label: String) = SelectListItemViewModel(activity.application, object : ItemData {
        override fun getLabel() = label
        override fun getEnable() = true
    })

    @Test
    fun frequentRowsComeFirstWithoutRepeatsTheSearchNarrowsAndATapReachesTheCaller() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        fun row(label: String) = row(activity, label)
        // Kept so this instance sits in the frequent list and can be tapped later; the data list
        // holds a different object with the same label.
        val hongKong = row("Hong Kong")
        val picked = mutableListOf<String>()
        val sheet = SelectListBottomSheetFragment.Builder()
            .setBottomSheetTitle("Region")
            .showSearchView(true)
            .setFrequentlyList(arrayListOf(hongKong))
            .setDataList(arrayListOf(row("Hong Kong"), row("Japan"), row("Jordan")))
            .setItemClickedCallBack(object : ListItemCallBack {
                override fun onItemClick(item: SelectListItemViewModel, data: ItemData) { picked.add(data.label) }
            })
            .build(activity)
        sheet.show(activity.supportFragmentManager, null)
        idle()

        val list = sheet.requireView().findViewById<RecyclerView>(R.id.commonList)!!
        // One frequent row plus three data rows would be 4 if repeats were kept; 3 means the
        // repeated "Hong Kong" is shown once.
        assertEquals(3, list.adapter!!.itemCount)
        // Lowercase "jo" is expected to match "Jordan" only, not "Japan" or "Hong Kong", so
        // matching must ignore case and the count drops to 1.
        sheet.requireView().findViewById<EditText>(R.id.cetCxTextInputFieldEditText)!!.setText("jo")
        idle()
        assertEquals(1, list.adapter!!.itemCount)

        // The tap goes through the view model, not a view, so it works even though the filtered
        // list no longer shows this row; the callback should get its data and the sheet should
        // close.
        hongKong.onItemClick()
        idle()
        assertEquals(listOf("Hong Kong"), picked)
        assertFalse(sheet.isAdded)
    }

    /** A multiple item list given a shorter list with range changes shows only the rows left. */
    @Test
    fun multipleItemListShrunkWithRangeChangesShowsOnlyTheRowsLeft() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        fun row(label: String) = row(activity, label).also { it.applyData({ _, _ -> }, null, null) }
        val adapter = MultipleItemAdapter(activity, object : IPageItemTypeFactory {
            // Every view type gets a plain BaseItemViewHolder; only row counts are checked, not
            // their content.
            override fun createPageItemViewHolder(viewType: Int, view: View) = BaseItemViewHolder(view)
        })
        val list = RecyclerView(activity).also { it.layoutManager = LinearLayoutManager(activity); it.adapter = adapter }
        // Setting the list as content view attaches and sizes it, so layout runs and childCount
        // reflects the rows on show.
        activity.setContentView(list)
        adapter.setData(listOf(row("Hong Kong"), row("Japan"), row("Jordan")))
        idle()
        assertEquals(3, list.childCount)

        // With true, the adapter is expected to apply the shrink as range changes; the count
        // dropping from 3 to 1 checks the removed rows are really gone from the list.
        adapter.setData(listOf(row("Japan")), true)
        idle()
        assertEquals(1, list.childCount)
    }
}
