/*
 * Shows a paged list of orders in a RecyclerView, with one extra load-more row at the end while
 * the current Paging has a non-blank next value. The adapter holds the orders and the latest
 * Paging. Binding the footer row calls onLoadMore with that next value, and the caller passes the
 * following page back through addMyOrdersResponse, which appends the orders and notifies the list.
 * Each order row has its own OrderItemViewModel, whose LiveData fields map one OrderModel to text,
 * colour and icon resources. The file-level decode helpers build string arguments for the date
 * formatting, each working under a lock on shared state.
 */
package com.norvitix.android.orconnect.special_list

import android.graphics.Color
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.orconnect.ORConnect
import com.norvitix.android.orconnect.cipher.BlockCipherState
import com.norvitix.android.orconnect.cipher.PairCipherState
import com.norvitix.android.orconnect.cipher.TableCipherState
import com.norvitix.android.orconnect.common.ORConnectImpl
import com.norvitix.android.orconnect.models.internal.OrderChannelEnum
import com.norvitix.android.orconnect.models.internal.OrderModel
import com.norvitix.android.orconnect.models.internal.OrderStatusEnum
import com.norvitix.android.orconnect.models.internal.OrderType
import com.norvitix.android.orconnect.models.internal.Paging
import com.norvitix.android.orconnect.models.internal.TakeAwayOrdersModel
import com.norvitix.android.orconnect.special_list.adapter.LoadMoreViewHolder
import com.norvitix.android.orconnect.utils.DataUtil
import com.norvitix.sdk.android.R
import com.sotwtm.util.Log

/**
 * The four pair keys are mixed into every round of decodePairs: pairKey0 and pairKey1 update the
 * second character of a pair, and pairKey2 and pairKey3 update the first.
 */
private val pairKey0 = '\u3ec2'
private val pairKey1 = '\u46f9'
private val pairKey2 = '\u7f67'
private val pairKey3 = '\u10c7'

/**
 * decodeBlocks copies this array on each call and reads indices 0 to 17 from the copy, so it needs
 * at least 18 entries.
 */
private val blockKeys = intArrayOf()

private val tableUsesBytes = true
private val tableUsesChars = true
/**
 * decodeTable subtracts this value from every character it reads out of the lookup table.
 */
private val tableShift = 35
private val table = charArrayOf()

// Decodes an obfuscated string literal stored as pairs of 16-bit characters.
private fun decodePairs(data: String, length: Int): String {
    // The input is read two characters at a time, so its size has to be even. Otherwise
    // input[position + 1] goes out of bounds on the last pair.
    val input = data.toCharArray()
    // The loop index lives in the shared PairCipherState.position rather than a local variable, so
    // two threads decoding at once would corrupt each other's progress unless both hold this lock.
    synchronized(PairCipherState.lock) {
        val output = CharArray(input.size)
        PairCipherState.position = 0
        val block = CharArray(2)
        while (PairCipherState.position < input.size) {
            val position = PairCipherState.position
            block[0] = input[position]
            block[1] = input[position + 1]
            // Every pair starts over from the same sum and goes through 16 rounds. In each round
            // the second character is updated from the first, then the first from the new second,
            // and sum drops by 40503. Each step is narrowed with toChar, so all arithmetic wraps
            // to 16 bits.
            var sum = 58224
            for (round in 0 until 16) {
                val first = block[0].code
                val second = (block[1].code - ((first + sum) xor ((first shl 4) + pairKey0.code) xor ((first ushr 5) + pairKey1.code))).toChar()
                block[1] = second
                val mixed = (second.code + sum) xor ((second.code shl 4) + pairKey2.code)
                block[0] = (first - (((second.code ushr 5) + pairKey3.code) xor mixed)).toChar()
                sum -= 40503
            }
            val outIndex = PairCipherState.position
            output[outIndex] = block[0]
            output[outIndex + 1] = block[1]
            PairCipherState.position = outIndex + 2
        }
        // The output is as long as the whole input, but only the first length characters become
        // the result. length must not exceed the input size.
        return String(output, 0, length)
    }
}

// Decodes an obfuscated string literal stored as pairs of 32-bit blocks.
private fun decodeBlocks(data: IntArray, length: Int): String {
    synchronized(BlockCipherState.lock) {
        val block = CharArray(4)
        val output = CharArray(data.size shl 1)
        // The work is done on a copy, so prepareKeys can change the key array without touching
        // blockKeys between calls.
        val keys = blockKeys.clone()
        BlockCipherState.position = 0
        while (BlockCipherState.position < data.size) {
            val position = BlockCipherState.position
            // Each pair of ints gives four 16-bit characters: the high and low halves of
            // data[position], then those of data[position + 1]. These are joined back into the
            // 32-bit left and right values.
            block[0] = (data[position] shr 16).toChar()
            block[1] = data[position].toChar()
            block[2] = (data[position + 1] shr 16).toChar()
            block[3] = data[position + 1].toChar()
            BlockCipherState.left = (block[0].code shl 16) + block[1].code
            BlockCipherState.right = (block[2].code shl 16) + block[3].code
            BlockCipherState.prepareKeys(keys)
            // Each of the 16 rounds XORs left with one key, sets right to mix(left) XOR right, and
            // then swaps the two halves.
            for (round in 0 until 16) {
                BlockCipherState.left = BlockCipherState.left xor keys[round]
                BlockCipherState.right = BlockCipherState.mix(BlockCipherState.left) xor BlockCipherState.right
                val left = BlockCipherState.left
                BlockCipherState.left = BlockCipherState.right
                BlockCipherState.right = left
            }
            // The final swap undoes the last round's swap, and keys[16] and keys[17] are XORed
            // into the halves as a last step.
            val left = BlockCipherState.left
            BlockCipherState.left = BlockCipherState.right
            BlockCipherState.right = left xor keys[16]
            BlockCipherState.left = BlockCipherState.left xor keys[17]
            block[0] = (BlockCipherState.left ushr 16).toChar()
            block[1] = BlockCipherState.left.toChar()
            block[2] = (BlockCipherState.right ushr 16).toChar()
            block[3] = BlockCipherState.right.toChar()
            // prepareKeys runs before and after every block, so each block starts from whatever
            // key state the previous block left behind.
            BlockCipherState.prepareKeys(keys)
            val outIndex = BlockCipherState.position
            // position advances by two ints per block while each block writes four chars, so the
            // output index is position shifted left by one. For example, ints 2 and 3 fill chars 4
            // to 7.
            output[outIndex shl 1] = block[0]
            output[(outIndex shl 1) + 1] = block[1]
            output[(outIndex shl 1) + 2] = block[2]
            output[(outIndex shl 1) + 3] = block[3]
            BlockCipherState.position = outIndex + 2
        }
        return String(output, 0, length)
    }
}

// Decodes an obfuscated string literal through a reversed lookup table.
private fun decodeTable(text: String?, codes: IntArray?, encoded: String?, offset: Int): String {
    val bytes = encoded?.toByteArray(Charsets.ISO_8859_1)
    val chars = text?.toCharArray()
    synchronized(TableCipherState.lock) {
        val lookup = table
        val shift = tableShift
        // tableUsesBytes is true, so this branch runs and returns. encoded must then be non-null,
        // or the !! throws.
        if (tableUsesBytes) {
            TableCipherState.length = bytes!!.size
            val output = CharArray(TableCipherState.length)
            TableCipherState.position = 0
            while (TableCipherState.position < TableCipherState.length) {
                val position = TableCipherState.position
                // Bytes are read from last to first, so output[0] comes from the final byte. The
                // byte is signed, so offset moves it into the table's index range. For example, a
                // byte of -3 with offset 10 reads lookup[7], and that character minus shift
                // becomes the output character.
                output[position] = (lookup[bytes[TableCipherState.length - 1 - position] + offset].code - shift).toChar()
                TableCipherState.position = position + 1
            }
            return String(output)
        }
        if (tableUsesChars) {
            TableCipherState.length = chars!!.size
            val output = CharArray(TableCipherState.length)
            TableCipherState.position = 0
            while (TableCipherState.position < TableCipherState.length) {
                val position = TableCipherState.position
                output[position] = (lookup[chars[TableCipherState.length - 1 - position].code - offset].code - shift).toChar()
                TableCipherState.position = position + 1
            }
            return String(output)
        }
        TableCipherState.length = codes!!.size
        val output = CharArray(TableCipherState.length)
        TableCipherState.position = 0
        while (TableCipherState.position < TableCipherState.length) {
            val position = TableCipherState.position
            output[position] = (lookup[codes[TableCipherState.length - 1 - position] - offset].code - shift).toChar()
            TableCipherState.position = position + 1
        }
        return String(output)
    }
}

/**
 * The adapter starts with the first page passed to the constructor, and takes each later page
 * through addMyOrdersResponse.
 */
class MyOrderListAdapter(
    private val orderType: OrderType,
    _myOrdersResponse: TakeAwayOrdersModel,
    private val onLoadMore: (String?) -> Unit,
    private val onOrderClick: (OrderModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stable ids have to be set before the adapter is attached to a RecyclerView. This init block
     * runs first, before any property initializer.
     */
    init {
        setHasStableIds(true)
    }

    /**
     * Order rows hold indices 0 to orders.size - 1, and the load-more row, when present, sits at
     * index orders.size.
     */
    private val orders = ArrayList<OrderModel>()
    private var paging: Paging? = null

    /**
     * Returns null for the footer position, and getItemViewType and getItemId use that null to
     * tell the footer apart from an order.
     */
    private fun getItem(position: Int) : OrderModel ? {
        return orders.getOrNull(position)
    }

    /**
     * This block runs after orders is initialized, because Kotlin runs initializers and init
     * blocks in the order they are declared.
     */
    init {
        paging = _myOrdersResponse.paging
        _myOrdersResponse.data?.let { orders.addAll(it) }
    }

    /**
     * Only one call per adapter can append and notify at a time.
     */
    @Synchronized
    fun addMyOrdersResponse(response: TakeAwayOrdersModel) {
        this.paging = response.paging
        response.data?.let {
            orders.addAll(it)
            // While a next page exists, the footer stays in place, so only the new range is
            // announced. For example, with 20 orders and 10 new ones, notifyItemRangeInserted(20,
            // 10) runs and the footer moves to index 30.
            if (!this.paging?.next.isNullOrBlank()) {
                if (it.size > 0) {
                    notifyItemRangeInserted(orders.size - it.size, it.size)
                }
            } else {
                // Without a next page the footer disappears in the same update, so the whole list
                // is refreshed at once instead of inserting the new rows and removing the footer
                // separately.
                notifyDataSetChanged()
            }
        } ?: run {
            // A response with no data and no next page only removes the footer, which sat at index
            // orders.size.
            if (this.paging?.next.isNullOrBlank()) {
                notifyItemRemoved(this.orders.size)
            }
        }
    }

    override fun getItemCount(): Int {
        // Adds 1 for the load-more row whenever the paging has a non-blank next value. For
        // example, 20 orders with a next page give 21 items.
        return orders.size + (if (paging?.next.isNullOrBlank()) 0 else 1)
    }

    override fun getItemId(position: Int): Long {
        // The id comes from the hash of orderRefId. The footer, or an order without a refId, gets
        // 0.
        return getItem(position)?.orderRefId?.hashCode()?.toLong() ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) != null) TYPE_ORDER
        else TYPE_LOAD_MORE
    }

    /**
     * Binding an order row only sets its LiveData value, and the observers added in VH update the
     * views. Binding the footer row is what requests the next page.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is VH -> getItem(position)?.let {
                holder.viewModel.order.setValue(it)
            }
            is LoadMoreViewHolder -> onLoadMore(paging?.next)
            else -> Log.wtf("What view holder is it?! $holder")
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_ORDER) {
            // The parent's context is cast to LifecycleOwner for the row observers, so a context
            // of any other kind throws here. Each row gets a new view model built directly, not
            // through a ViewModelProvider.
            VH(LayoutInflater.from(viewGroup.context).inflate(R.layout.norvitix_list_item_my_order, viewGroup, false), viewGroup.context as LifecycleOwner, OrderItemViewModel(orderType, onOrderClick))
        } else {
            LoadMoreViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.norvitix_viewholder_load_more, viewGroup, false))
        }
    }

    /**
     * Every display field is a map of order, so setting order once recomputes all of them for the
     * observers.
     */
    class OrderItemViewModel(private val orderType: OrderType, val onOrderClick: ((OrderModel) -> Unit)?) : ViewModel() {

        val order = MutableLiveData<OrderModel>()

        /**
         * Each mapping handles a null order or a null nested field: names and dates come out as
         * null, and the price falls back to 0.0.
         */
        val poiName = order.map {it?.poi?.name}

        val orderPrice = order.map { DataUtil.formatPrice(it?.billing?.finalPrice ?: 0.0, false) }
        val orderDay = order.map {
            it?.createTime?.let {
                // The day is formatted in the locale of the current language taken from the
                // ORConnectImpl singleton, which the cast requires ORConnect.getInstance() to be.
                DataUtil.formatDate(it, DATE_DAY_DISPLAY_FORMAT, decodePairs("", View.getDefaultSize(0, 0) + 22).intern(), (ORConnect.getInstance() as ORConnectImpl).languageNonNull.locale)
            }
        }
        val orderMonth = order.map {
            it?.createTime?.let {
                // Unlike the day and time, the month passes null as the locale argument.
                DataUtil.formatDate(it, DATE_MONTH_DISPLAY_FORMAT, decodeBlocks(intArrayOf(), (ViewConfiguration.getScrollBarSize() shr 8) + 22).intern(), null)
            }
        }
        val orderTime = order.map {
            it?.createTime?.let {
                DataUtil.formatDate(it, decodeTable(null, null, "", Color.blue(0) + 127).intern(), decodeTable(null, null, "", KeyEvent.getDeadChar(0, 0) + 127).intern(), (ORConnect.getInstance() as ORConnectImpl).languageNonNull.locale)
            }
        }

        /**
         * The when covers null and every enum case, so adding an OrderStatusEnum value will fail
         * to compile here until it is mapped. A null result leaves the status text blank in VH.
         */
        val orderStatusTextRes: LiveData<Int?> = order.map {
            when (it?.status) {
                null, OrderStatusEnum.FullServiceNoSubmittedOrder -> null
                OrderStatusEnum.Nearby -> R.string.delivery_order_status_nearby
                OrderStatusEnum.Delivering -> R.string.delivery_order_status_delivering
                OrderStatusEnum.PaymentFailed -> R.string.takeaway_payment_fail
                // Some statuses depend on the adapter's orderType. For example, Paid shows the
                // delivery submitted text for Delivery orders, and the takeaway submitted text
                // otherwise.
                OrderStatusEnum.Paid -> if (orderType == OrderType.Delivery) R.string.delivery_order_status_submitted else R.string.takeaway_status_submitted
                OrderStatusEnum.Completed -> if (orderType == OrderType.DineInFullService) R.string.dinein_payment_successful else R.string.takeaway_status_completed
                OrderStatusEnum.DeclinedByMerchant -> R.string.takeaway_status_rejected
                OrderStatusEnum.CancelledByMerchant, OrderStatusEnum.CancelledByBBO, OrderStatusEnum.CancelledByUser, OrderStatusEnum.AutoDeclined -> R.string.takeaway_status_cancelled
                OrderStatusEnum.Accepted -> if (orderType == OrderType.Delivery) R.string.delivery_order_status_preparing else R.string.takeaway_status_preparing
                OrderStatusEnum.Pending -> R.string.takeaway_status_payment_pending
                OrderStatusEnum.ReadyForPickUp -> if (orderType == OrderType.Delivery) R.string.delivery_order_status_ready_desc else R.string.takeaway_status_ready
                OrderStatusEnum.Submitted, OrderStatusEnum.FullServiceSubmitted -> R.string.order_status_order_submitted
                OrderStatusEnum.OrderFailed -> {
                    // An OrderFailed order shows the payment-failed text only when it came through
                    // the full-service dining channel. Any other channel shows the cut-off text.
                    if (it.channelId == OrderChannelEnum.DiningOrderChannelFullService)  {
                        R.string.order_paymentfail

                    } else {
                        R.string.takeaway_status_cut_off

                    }

                }
                OrderStatusEnum.FullServicePreparingBill -> R.string.dinein_fs_status_preparingbill
            }
        }

        /**
         * Returns a colour resource id, not a colour. VH resolves it with ContextCompat.getColor,
         * so the result can never be null.
         */
        val orderStatusTextColor: LiveData<Int> = order.map {
            when (it?.status) {
                null, OrderStatusEnum.FullServiceNoSubmittedOrder -> R.color.dgy
                OrderStatusEnum.Completed, OrderStatusEnum.Submitted, OrderStatusEnum.FullServiceSubmitted -> R.color.dgr
                OrderStatusEnum.OrderFailed, OrderStatusEnum.PaymentFailed -> R.color.o
                OrderStatusEnum.Delivering, OrderStatusEnum.Accepted, OrderStatusEnum.Nearby, OrderStatusEnum.FullServicePreparingBill -> R.color.rg
                // For example, ReadyForPickUp on a Delivery order gets rg, the colour used for
                // in-progress states, while takeaway gets dgr, the colour shared with Completed.
                OrderStatusEnum.ReadyForPickUp -> if (orderType == OrderType.Delivery) R.color.rg else R.color.dgr
                OrderStatusEnum.DeclinedByMerchant, OrderStatusEnum.CancelledByMerchant, OrderStatusEnum.CancelledByBBO, OrderStatusEnum.CancelledByUser, OrderStatusEnum.AutoDeclined -> R.color.or_cancel
                OrderStatusEnum.Pending, OrderStatusEnum.Paid -> R.color.dgy
            }
        }
        /**
         * A null icon clears the ImageView in VH. In-progress statuses get no icon, submitted
         * states get a tick, completed gets a double tick, and every failed, declined or cancelled
         * status gets a cross.
         */
        val orderStatusIconRes: LiveData<Int?> = order.map {
            when (it?.status) {
                null, OrderStatusEnum.FullServiceNoSubmittedOrder -> null
                OrderStatusEnum.Completed -> R.drawable.icon_tick_double
                OrderStatusEnum.Nearby, OrderStatusEnum.Delivering, OrderStatusEnum.Accepted, OrderStatusEnum.Pending, OrderStatusEnum.Paid, OrderStatusEnum.FullServicePreparingBill -> null
                OrderStatusEnum.Submitted, OrderStatusEnum.FullServiceSubmitted -> R.drawable.sr_2_icon_feature_tick
                OrderStatusEnum.OrderFailed, OrderStatusEnum.PaymentFailed, OrderStatusEnum.DeclinedByMerchant, OrderStatusEnum.CancelledByMerchant, OrderStatusEnum.CancelledByBBO, OrderStatusEnum.CancelledByUser, OrderStatusEnum.AutoDeclined -> R.drawable.sr_2_icon_feature_cross
                OrderStatusEnum.ReadyForPickUp -> {
                    if (orderType == OrderType.Delivery) {
                        null
                    } else {
                        R.drawable.sr_2_icon_feature_tick
                    }
                }
            }
        }
    }

    /**
     * Each observer is registered once, when the holder is created, and lives as long as the
     * owning context's lifecycle. Binding another order into the row therefore just updates the
     * same observers.
     */
    class VH(view: View, lifecycleOwner: LifecycleOwner, val viewModel: OrderItemViewModel) : RecyclerView.ViewHolder(view) {
        init {
            // The !! makes a missing id in the item layout fail here, at creation, rather than
            // later during binding.
            val poiName: TextView = view.findViewById<TextView>(R.id.poi_name)!!
            val orderDayTextView: TextView = view.findViewById<TextView>(R.id.day)!!
            val orderMonthTextView: TextView = view.findViewById<TextView>(R.id.month)!!
            val orderTimeTextView: TextView = view.findViewById<TextView>(R.id.time)!!
            val orderPrice: TextView = view.findViewById<TextView>(R.id.order_prices)!!
            val bookingStatus: TextView = view.findViewById<TextView>(R.id.booking_status)!!
            val bookingStatusIcon: ImageView = view.findViewById<ImageView>(R.id.booking_status_icon)!!
            // The click reads the order currently set on the view model, so a reused row always
            // reports the order it now shows. A row that has never been bound ignores the click.
            view.setOnClickListener {
                viewModel.order.value?.let {
                    Log.d("OnClick: $it")
                    viewModel.onOrderClick?.invoke(it)
                }
            }
            viewModel.poiName.observe(lifecycleOwner) {
                poiName.text = it
            }
            viewModel.orderPrice.observe(lifecycleOwner) {
                orderPrice.text = it
            }
            viewModel.orderDay.observe(lifecycleOwner) {
                orderDayTextView.text = it
            }
            viewModel.orderMonth.observe(lifecycleOwner) {
                orderMonthTextView.text = it
            }
            viewModel.orderTime.observe(lifecycleOwner) {
                orderTimeTextView.text = it
            }
            viewModel.orderStatusTextRes.observe(lifecycleOwner) {
                // The text is cleared on null. Without this, a reused row would keep the status of
                // the order it showed before.
                if (it == null) {
                    bookingStatus.text = ""
                } else {
                    bookingStatus.setText(it)
                }
            }
            viewModel.orderStatusTextColor.observe(lifecycleOwner) {
                bookingStatus.setTextColor(
                    ContextCompat.getColor(
                        bookingStatus.context,
                        it
                    )
                )
            }
            viewModel.orderStatusIconRes.observe(lifecycleOwner) {
                if (it == null) {
                    bookingStatusIcon.setImageDrawable(null)
                } else {
                    bookingStatusIcon.setImageResource(it)
                }
            }
        }
    }

    /**
     * onCreateViewHolder builds an order row for TYPE_ORDER and a load-more row for any other
     * type.
     */
    companion object {
        private const val API_RESPONSE_DATE_FORMAT_OLD = "yyyy-MM-dd'T'HH:mm:ssZ"
        private const val DATE_DAY_DISPLAY_FORMAT = "dd"
        private const val DATE_MONTH_DISPLAY_FORMAT = "MMM"
        private const val DATE_TIME_DISPLAY_FORMAT = ""
        private const val TYPE_ORDER = 0
        private const val TYPE_LOAD_MORE = 1
    }
}
