/*
 * One page of the member's orders: the orders and the paging link to the next page.
 */
package com.norvitix.android.orconnect.models.internal

data class TakeAwayOrdersModel(
    val data: List<OrderModel>? = null,
    val paging: Paging? = null
)
