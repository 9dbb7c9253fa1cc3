/*
 * Supplies a Gson TypeToken for Any, so parsed JSON keeps Gson's default generic types.
 */
package com.jallenex.centricloginauth.journey

import com.google.gson.reflect.TypeToken

class ParseGsonDataOrNullTypeToken : TypeToken<Any>()
