package com.jallenex.centricloginauth.journey

import com.google.gson.reflect.TypeToken
import model.JourneyMessages

/** Lets Gson resolve the [JourneyMessages] type parsed in `CxJourney.extractMessages`. */
class JourneyMessagesTypeToken : TypeToken<JourneyMessages>()
