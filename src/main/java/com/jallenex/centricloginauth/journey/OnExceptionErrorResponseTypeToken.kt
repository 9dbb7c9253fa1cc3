package com.jallenex.centricloginauth.journey

import com.google.gson.reflect.TypeToken
import model.ErrorResponse

/** Lets Gson resolve the [ErrorResponse] type parsed in `CxJourney.onException`. */
class OnExceptionErrorResponseTypeToken : TypeToken<ErrorResponse>()
