/*
 * Shows a searchable, selectable list inside a bottom sheet. A caller fills a Builder with the
 * lists, titles and options, then calls build, which creates the surrounding sheet fragment and
 * returns this fragment holding that Builder. Calling show puts this fragment into the sheet and
 * displays it. When the view is created, the Builder's settings are copied into the view model,
 * the two lists are merged into one with section titles and the current selection marked, and
 * typed search text is passed on to the view model. A click on an item runs the caller's callback
 * and then dismisses the sheet.
 */
package com.jallenex.mobile.uicomponent.cxListBottomSheet

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallenex.mobile.uicomponent.CXTextField
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheet
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheetFragment
import com.jallenex.mobile.uicomponent.cxListBottomSheet.adapter.SelectListBottomSheetAdapter
import com.jallenex.mobile.uicomponent.cxListBottomSheet.util.DefaultMatchAndBoldStrategy
import com.jallenex.mobile.uicomponent.cxListBottomSheet.util.IMatchAndBoldStringStrategy
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.SelectListBottomSheetViewModel
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.SelectListItemViewModel
import com.jallenex.mobile.uicomponent.databinding.LayoutBottomSheetSelectListBinding

/**
 * All settings and list data come from mBuilder, and initListData changes the Builder's lists in
 * place, so the Builder stays shared with whoever built it.
 */
class SelectListBottomSheetFragment(private var mBuilder: Builder) : Fragment() {

    private var _binding: LayoutBottomSheetSelectListBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val mBinding get() = _binding!!
    /**
     * Scoped to this fragment, so it holds the adapter and search state for as long as the
     * fragment exists.
     */
    val mViewModel by viewModels<SelectListBottomSheetViewModel>()

    /**
     * Fluent setters each return the Builder so calls can be chained; build must come last because
     * it creates the sheet that show relies on.
     */
    class Builder {
        var bottomSheetTopTitle: String? = null
        var selectItem: SelectListItemViewModel? = null
        var topFrequentListTitle: String? = null
        var otherListTitle: String? = null
        var clickedCallBack: ListItemCallBack? = null
        var cxBottomSheetFragment: CXBottomSheetFragment? = null
        var topFrequentlyList = listOf<SelectListItemViewModel>()
        // Kept as a val and refilled by setDataList, so the Builder always owns this list and is
        // not holding the caller's.
        val otherDataList = mutableListOf<SelectListItemViewModel>()
        // Filled only by initListData, as the top list followed by the filtered other list.
        val allDataList = mutableListOf<SelectListItemViewModel>()
        var onCloseClickListener: View.OnClickListener? = null
        var ctaBottomPadding: Int? = null
        var showCloseButton: Boolean = false
        var searchFieldTitle:String? = null
        var searchViewHint:String? = null
        // Given to the item whose label matches the selected item's label.
        var currentSelectColor: Int = R.color.select_list_bottom_sheet_item_text_select_color
        var showDivider: Boolean = false
        var searchView = false
        var useMaxHeightStyle: Boolean = true
        var searchStringStrategy: IMatchAndBoldStringStrategy = DefaultMatchAndBoldStrategy()//默认采用这个匹配策略，允许用户传入自己的策略

        fun setBottomSheetTitle(title: String): Builder {
            bottomSheetTopTitle = title
            return this
        }

        fun showSearchView(show:Boolean):Builder{
            searchView = show
            return this
        }

        /**
         * set the color resource of the currently selected item
         */
        fun setCurrentSelectColor(@ColorRes currentSelectColor:Int):Builder{
            this.currentSelectColor = currentSelectColor
            return this
        }
        fun useMaxHeightStyle(useMaxHeight:Boolean):Builder{
            useMaxHeightStyle = useMaxHeight
            return this
        }

        fun setCurrentSelectItem(item: SelectListItemViewModel?): Builder {
            this.selectItem = item
            return this
        }

        // Stores the caller's list itself, not a copy, and initListData later sets a title on its
        // first element.
        fun setFrequentlyList(frequentList: ArrayList<SelectListItemViewModel>): Builder {
            topFrequentlyList = frequentList
            return this
        }

        fun setDataList(dataList: ArrayList<SelectListItemViewModel>): Builder {
            otherDataList.run {
                clear()
                addAll(dataList)
            }
            return this
        }

        fun setSearchStringStrategy(strategy: IMatchAndBoldStringStrategy):Builder{
            searchStringStrategy = strategy
            return this
        }

        fun setItemClickedCallBack(onItemClicked: ListItemCallBack): Builder {
            clickedCallBack = onItemClicked
            return this
        }

        fun setTopFrequentlyListTitle(frequentTitle: String): Builder {
            topFrequentListTitle = frequentTitle
            return this
        }

        fun setSearchTextFieldTitle(title:String):Builder{
            this.searchFieldTitle = title
            return this
        }
        fun setSearchTextViewHint(textViewHint:String):Builder{
            this.searchViewHint = textViewHint
            return this
        }

        fun setMainListTitle(mainListTitle: String): Builder {
            otherListTitle = mainListTitle
            return this
        }

        fun redrawCtaPadding(paddingBottom: Int): Builder {
            ctaBottomPadding = paddingBottom
            return this
        }

        fun setOnCloseClickListener(closeClickListener: View.OnClickListener? = null): Builder {
            onCloseClickListener = closeClickListener
            return this
        }

        fun showCloseButton(show: Boolean): Builder {
            showCloseButton = show
            return this
        }

        fun showDivider(show: Boolean): Builder {
            showDivider = show
            return this
        }

        // Sets up the surrounding sheet from the Builder fields as they are at this moment, so
        // changes made after build do not reach the sheet. Padding is only set when one was given,
        // and the divider flag is inverted to match the sheet's "hidden" setting.
        fun build(activity: Activity): SelectListBottomSheetFragment {
            CXBottomSheet.CXBottomSheetFragmentBuilder(activity).run {
                setTitleText(bottomSheetTopTitle)
                setOnCloseListener(onCloseClickListener)
                setShowCloseButton(showCloseButton)
                useMaxHeightStyle(useMaxHeightStyle)
                setHiddenDivider(!showDivider)
                ctaBottomPadding?.let { padding ->
                    redrawCtaPadding(padding)
                }
                cxBottomSheetFragment = build()
            }
            // The new fragment keeps this Builder, including the sheet fragment that was just
            // stored on it.
            return SelectListBottomSheetFragment(this)
        }
    }

    /**
     * Builds the merged list. For example, with top items A, B and other items A, C, D, the other
     * list becomes C, D, the merged list becomes A, B, C, D, and A and C get the two section
     * titles.
     */
    private fun initListData() {
        //top list title
        mBuilder.topFrequentlyList.firstOrNull()?.also { item ->
            item.setTitleString(mBuilder.topFrequentListTitle ?: "")
        }

        // Duplicates are found by comparing itemViewString only, so items with the same displayed
        // text count as the same item.
        val filterList = mBuilder.topFrequentlyList.map { item -> item.getItemViewString() }
        // drop items that already appear in the top frequently list
        val filterFunction = { item: SelectListItemViewModel -> filterList.contains(item.getItemViewString()) }
        // Removes from the Builder's own list, so the removed items stay gone if the view is
        // created again. If every item is removed, the other-list title is not set.
        mBuilder.otherDataList.removeIf(filterFunction)

        //other list title
        mBuilder.otherDataList.firstOrNull()?.also { item ->
            item.setTitleString(mBuilder.otherListTitle ?: "")
        }

        // Cleared first so that creating the view again does not add the items twice.
        mBuilder.allDataList.run {
            clear()
            addAll(mBuilder.topFrequentlyList)
            addAll(mBuilder.otherDataList)
        }
        // Only the first item with a matching label gets the select color.
        mBuilder.allDataList.firstOrNull { item -> item.data.label == mBuilder.selectItem?.data?.label }?.also { item ->
            item.setSelectItemColor(mBuilder.currentSelectColor)
        }

        // If the fragment has no context, no adapter is made and initData is not called, so the
        // list is left without an adapter.
        context?.also { context ->
            mViewModel.searchListAdapter = SelectListBottomSheetAdapter(context)
            mViewModel.searchListAdapter?.setData(mViewModel)
            // The click handler runs the caller's callback first and then dismisses the sheet, so
            // the callback runs while the sheet is still showing.
            mViewModel.initData(mBuilder.allDataList, mBuilder.searchStringStrategy) { commonSearchItem, data ->
                mBuilder.clickedCallBack?.onItemClick(commonSearchItem, data)
                mBuilder.cxBottomSheetFragment?.dismiss()
            }//初始化listdata数据
        }
    }

    /**
     * Uses mBinding and assigns LiveData with value, so it must run on the main thread after the
     * binding has been inflated.
     */
    private fun initTopSearchView() {
        mViewModel.isSearchViewVisible.value = mBuilder.searchView
        mViewModel.searchHintText.value = mBuilder.searchViewHint
        mViewModel.searchHintTitle.value = mBuilder.searchFieldTitle

        mBinding.searchTextView.setTextFieldEventListener(object : CXTextField.TextFieldEventListener {
            override fun onFocusChange(textField: CXTextField?, hasFocus: Boolean) {

            }

            // A null Editable is skipped; any other text, including an empty one, is sent to the
            // view model for filtering.
            override fun afterTextChanged(textField: CXTextField, s: Editable?) {
                s?.let {
                    mViewModel.notifyChanged(it.toString())
                }
            }

            override fun onInfoIconClick(textField: CXTextField?, v: View) {

            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LayoutBottomSheetSelectListBinding.inflate(inflater, container, false)
        // The view model and lifecycle owner are bound before the init calls, so the LiveData
        // values set there show up in the layout.
        mBinding.run {
            viewModel = mViewModel
            lifecycleOwner = viewLifecycleOwner
        }
        initTopSearchView()
        // Must run before the adapter is assigned below, because this is where the adapter is
        // created.
        initListData()
        mBinding.commonList.run {
            layoutManager = LinearLayoutManager(this@SelectListBottomSheetFragment.context)
            adapter = mViewModel.searchListAdapter
        }
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }


    /**
     * Works only after build has run; otherwise the sheet fragment is null and nothing is shown.
     */
    fun show(manager: FragmentManager, tag: String?) {
        mBuilder.cxBottomSheetFragment?.setFragment(this)
        mBuilder.cxBottomSheetFragment?.show(manager, tag)
    }

}
