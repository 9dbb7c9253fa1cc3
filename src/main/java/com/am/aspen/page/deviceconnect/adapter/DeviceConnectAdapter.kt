/*
 * The device selection list: a header, group titles, devices (logo, name, connected or not) and the
 * lines between them. A device row reports its vendor id when tapped.
 */
package com.am.aspen.page.deviceconnect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.am.aspen.databinding.ViewDeviceConnectSelectionHeaderBinding
import com.am.aspen.databinding.ViewDeviceConnectSelectionItemBinding
import com.am.aspen.databinding.ViewDeviceConnectSelectionSeparatorBinding
import com.am.aspen.databinding.ViewDeviceConnectSelectionSubHeaderBinding
import com.bumptech.glide.Glide
import com.jallenex.lsMobile.lsUicomponent.util.ClickBinder
import io.reactivex.disposables.CompositeDisposable
import localization.LocalizedStrings

/**
 * Shows a list of Row values, one view type for each Row variant. Each holder is created with a
 * bind lambda that captures its own binding and casts the row to its variant, so onBindViewHolder
 * only hands the row to that lambda. Assigning items redraws the whole list. A tapped device row
 * passes its vendorId to the listener given to setOnItemClickListener.
 */
class DeviceConnectAdapter(private val context: Context, private val disposables: CompositeDisposable) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The variants map one-to-one to view types 0 to 3 in getItemViewType, and onCreateViewHolder
     * picks the layout from the same numbers, so a new variant needs both places changed.
     */
    sealed class Row {
        data class Header(val title: String) : Row()
        data class SubHeader(val title: String) : Row()
        object Separator : Row()
        data class Device(val vendorId: Int, val name: String, val logoUrl: String?, val connected: Boolean) : Row()
    }

    /**
     * bind is fixed when the holder is created. Its cast works because RecyclerView only binds a
     * holder to rows of the view type it was created for.
     */
    private class Holder(val view: android.view.View, val bind: (Row) -> Unit) : RecyclerView.ViewHolder(view)

    /**
     * The setter notifies a full data change with no diffing, so every visible row is rebound on
     * each assignment.
     */
    var items: List<Row> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var onItemClick: ((Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        onItemClick = listener
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is Row.Header -> 0
        is Row.SubHeader -> 1
        // Separator is an object, so it is matched by equality rather than with is.
        Row.Separator -> 2
        is Row.Device -> 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            0 -> ViewDeviceConnectSelectionHeaderBinding.inflate(inflater, parent, false).let { b ->
                Holder(b.root) { row -> b.tvTitle.text = (row as Row.Header).title }
            }
            1 -> ViewDeviceConnectSelectionSubHeaderBinding.inflate(inflater, parent, false).let { b ->
                Holder(b.root) { row -> b.tvTitle.text = (row as Row.SubHeader).title }
            }
            // A separator carries no data, so its bind lambda does nothing.
            2 -> ViewDeviceConnectSelectionSeparatorBinding.inflate(inflater, parent, false).let { b -> Holder(b.root) {} }
            else -> ViewDeviceConnectSelectionItemBinding.inflate(inflater, parent, false).let { b ->
                Holder(b.root) { row ->
                    val device = row as Row.Device
                    b.tvName.text = device.name
                    // The status text comes from one of two localization keys, chosen by the
                    // connected flag.
                    b.tvStatus.text = LocalizedStrings.getString(if (device.connected) "device_connect_status_connected" else "device_connect_status_connect")
                    // Loading into the same ImageView again makes Glide replace any earlier
                    // request for it, which matters because holders are recycled between devices.
                    Glide.with(context).load(device.logoUrl).into(b.ivIcon)
                    // The click handler is bound again on each bind, so it captures the current
                    // row's vendorId. onItemClick is read at tap time, so nothing happens if no
                    // listener is set.
                    ClickBinder.bind(b.root) { onItemClick?.invoke(device.vendorId) }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as Holder).bind(items[position])
    }
}
