package com.jallenex.cxmobile.cxServiceProfile.dataModel.loungePasses

/** The lounge passes answer, under the name the rewards model uses. */
typealias LoungePassResponse = loungepass.LoungePassesResponse
