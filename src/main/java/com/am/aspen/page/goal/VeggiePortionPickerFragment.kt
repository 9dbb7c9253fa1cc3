/*
 * The portions picker of the vegetables goal: 0 to MAX_PORTIONS, the current number marked; picking one
 * hands it back.
 */
package com.am.aspen.page.goal

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.am.aspen.databinding.FragmentVeggieGoalSelectionBinding

/**
 * Lists portion counts from 0 to MAX_PORTIONS in an inline adapter, each row a plain padded
 * TextView. A row's position is also its portion number. The row matching selected is shown in
 * bold, and tapping any row passes its number to onPicked. The list never changes after it is
 * created.
 */
class VeggiePortionPickerFragment(
    private val selected: Int,
    private val onPicked: (Int) -> Unit
) : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentVeggieGoalSelectionBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // The +1 adds the zero row: with MAX_PORTIONS at 10 there are 11 rows, showing 0
            // through 10.
            override fun getItemCount(): Int = MAX_PORTIONS + 1
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                    // 16 dp converted to pixels, for example 32 px at density 2.0. toInt truncates
                    // any fraction.
                    val pad = (16 * resources.displayMetrics.density).toInt()
                    setPadding(pad, pad, pad, pad)
                }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).apply {
                    text = position.toString()
                    // Both branches set the typeface, so a recycled row that was bold is reset to
                    // normal.
                    setTypeface(null, if (position == selected) Typeface.BOLD else Typeface.NORMAL)
                    // The position at bind time is the portion number. It stays valid because the
                    // list never changes after it is created.
                    setOnClickListener { onPicked(position) }
                }
            }
        }
        return binding.root
    }

    private companion object {
        const val MAX_PORTIONS = 10
    }
}
