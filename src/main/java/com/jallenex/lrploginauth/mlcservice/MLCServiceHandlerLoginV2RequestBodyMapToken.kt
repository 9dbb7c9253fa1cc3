/*
 * Gson type token that captures HashMap<String, Any> for generic parsing.
 */
package com.jallenex.lrploginauth.mlcservice

import com.google.gson.reflect.TypeToken
import java.util.HashMap

internal class MLCServiceHandlerLoginV2RequestBodyMapToken : TypeToken<HashMap<String, Any>>()
