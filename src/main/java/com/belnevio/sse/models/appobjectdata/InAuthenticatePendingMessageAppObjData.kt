package com.belnevio.sse.models.appobjectdata

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.models.IApplicationObject

/**
 * This class represents the object for
 * authenticating and retrieving pending messages
 *
 * */

data class InAuthenticatePendingMessageAppObjData(
    @SerializedName("type")
    override var type: String = "customer_messages_get",
    var data: InAuthenticateUniqueID? = null
) : IApplicationObject
