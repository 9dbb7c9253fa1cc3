/*
 * Builds and shows a bottom sheet listing stored travel-document profiles for the user to pick
 * one. showProfilePicker configures the CXBottomSheet and fills a list container with one row per
 * StoredTDDetailViewModel, each made by createProfileItemView. A row's icon, colors and
 * clickability depend on its passport flag, its category, whether it equals the current selection
 * and whether it is first. Tapping an enabled row hands that item to the caller, then dismisses
 * the sheet.
 */
package com.jallenex.mobile.uicomponent.cxstoredpanel

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheet
import com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDDetailViewModel

object CXProfilePickerBottomSheet {
    /**
     * Returns an unattached row, so the caller must add it to a parent; disabled rows get no click
     * listener.
     */
    private fun createProfileItemView(
        activity: FragmentActivity,
        data: StoredTDDetailViewModel,
        isSelected: Boolean,
        isFirst: Boolean,
        onItemSelected: () -> Unit
    ): View {
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.cx_profile_picker_sheet_item, null)
        //views
        val headerDivider = view.findViewById<View>(R.id.headerDivider)!!
        val ivDocType = view.findViewById<ImageView>(R.id.ivDocType)!!
        val ctvHeader = view.findViewById<CustomTextView>(R.id.ctvHeader)!!
        val ctvContent = view.findViewById<CustomTextView>(R.id.ctvContent)!!
        val ivSelected = view.findViewById<ImageView>(R.id.ivSelected)!!

        // A null passport flag counts as not a passport, so the generic document icon is used.
        val isPassport: Boolean = (data.storedTDCommonInfo.isPassportType.get()) ?: false
        // Category 6 items are shown disabled
        val isAssignToCompanion: Boolean =
            data.storedTDCommonInfo.storedTDCategory.get()?.let {
                6 == it
            } ?: false

        //set icon according Type
        val drawableRes =
            if (isPassport) R.drawable.icon_profile_travel_docs_passport else R.drawable.icon_profile_travel_docs_others
        ivDocType.setImageResource(drawableRes)

        // Only the first row shows its divider, giving a single divider at the top of the list.
        headerDivider.visibility = if (isFirst) View.VISIBLE else View.GONE

        ctvHeader.text = data.storedDetailTitleContent.get()
        ctvContent.text = data.profileDetailTitle.get()
        //set color and font
        fun applyTextStyle(
            headerColor: Int,
            contentColor: Int,
            isBold: Boolean = false,
            showCheckIcon: Boolean = false
        ) {
            // Colors are resource ids resolved against the activity; only the header's font
            // changes, and it is bold only for the selected row.
            ctvHeader.setTextColor(ContextCompat.getColor(activity, headerColor))
            ctvContent.setTextColor(ContextCompat.getColor(activity, contentColor))
            val font =
                if (isBold) R.string.font_cathay_sans_bold else R.string.font_cathay_sans_regular
            ctvHeader.setTypeface(activity.getString(font))
            ivSelected.visibility = if (showCheckIcon) View.VISIBLE else View.GONE
        }

        when {
            // This branch is checked first, so a category-6 item looks disabled even when it
            // equals selectedItem.
            isAssignToCompanion -> {
                // Disable interaction
                applyTextStyle(
                    headerColor = R.color.travel_doc_page_profile_detail_66686A,
                    contentColor = R.color.travel_doc_page_profile_detail_66686A
                )
                // With no listener set, tapping this row does nothing.
                view.isEnabled = false
                view.isClickable = false
            }

            isSelected -> {
                applyTextStyle(
                    headerColor = R.color.travel_doc_page_profile_selected,
                    contentColor = R.color.travel_doc_page_profile_detail_66686A,
                    isBold = true,
                    showCheckIcon = true
                )
                // Tapping the already selected row still fires the callback and closes the sheet.
                view.setOnClickListener { onItemSelected() }
            }

            else -> {
                applyTextStyle(
                    headerColor = R.color.travel_doc_page_profile_detail_2D2D2D,
                    contentColor = R.color.travel_doc_page_profile_detail_66686A
                )
                view.setOnClickListener { onItemSelected() }
            }
        }

        return view
    }


    fun showProfilePicker(
        activity: FragmentActivity,
        dataList: List<StoredTDDetailViewModel>,
        selectedItem: StoredTDDetailViewModel?,
        onItemSelected: (StoredTDDetailViewModel) -> Unit
    ) {
        // The title comes from the first item's selectDocFromProfile and is empty when the list is
        // empty or the value is null; the padding is 32 dp truncated to pixels, e.g. density 2.75
        // gives 88 px.
        val bottomSheet = CXBottomSheet.CXBottomSheetFragmentBuilder(activity)
            .setTitleText(dataList.firstOrNull()?.selectDocFromProfile?.get() ?: "")
            .setShowCloseButton(true)
            .setHiddenDivider(true)
            .redrawCtaPadding(activity.resources.displayMetrics.density.times(32).toInt())
            .useMaxHeightStyle(false)
            .build()

        val sheetView = LayoutInflater.from(activity).inflate(R.layout.cx_profile_picker_sheet, null)
        val layout = sheetView.findViewById<LinearLayout>(R.id.llProfileList)!!

        // Selection uses equals, so a null selectedItem marks no row.
        dataList.forEachIndexed { index, data ->
            val isSelected = data == selectedItem
            // The callback passes this row's data, then dismisses the sheet.
            val itemView = createProfileItemView(activity, data, isSelected ,index==0) {
                onItemSelected(data)
                bottomSheet.dismiss()
            }
            layout.addView(itemView)
        }

        bottomSheet.setView(sheetView)
        bottomSheet.show(activity.supportFragmentManager, "")
    }

}
