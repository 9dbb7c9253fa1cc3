/*
 * Bridges the app and React Native screens. Callers open a page through openModule or
 * openModuleForResult, which start RNORConnectActivity with initial properties built from the
 * language, the page, the params and the device id. Each opened React Native screen is expected to
 * register itself with addRNActivity, so that finish can close the most recent one and pass back a
 * result. The converters turn Kotlin maps and lists into bridge WritableMap and WritableArray
 * objects and back, recursing through nested values. One shared instance comes from getInstance.
 */
package com.norvitix.android.orconnect.reactNative

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.norvitix.android.orconnect.ORConnect
import com.norvitix.android.orconnect.common.ORConnectImpl
import com.norvitix.android.orconnect.network.store.DecodeParametersStore
import com.norvitix.android.orconnect.reactNative.orconnect.RNORConnectActivity
import com.norvitix.android.orconnect.reactNative.orconnect.RNORConnectInitialProperties
import com.norvitix.android.orconnect.reactNative.orconnect.RNORConnectModule
import kotlin.jvm.JvmStatic

class RNManager {

    /**
     * Built on the first getReactNativeHost call and reused after that.
     */
    private var reactNativeHost: ReactNativeHost? = null
    private var currentActivity: Activity? = null
    /**
     * Used as a stack: addRNActivity pushes and finish pops the last entry, so screens must
     * register in the order they open.
     */
    private val rnActivities = ArrayList<RNActivity>()

    fun addRNActivity(activity: RNActivity) {
        rnActivities.add(activity)
    }

    private fun removeRNActivity(activity: RNActivity) {
        rnActivities.remove(activity)
    }

    private fun getPackages(): List<ReactPackage> {
        return mutableListOf<ReactPackage>(
            RNativePackage()
        )
    }

    private fun getLastRNActivity(): RNActivity? {
        rnActivities.removeAll { (it as? Activity)?.let { a -> a.isFinishing || a.isDestroyed } == true }
        return rnActivities.lastOrNull()
    }

    /**
     * The host is created only once. The Activity passed on the first call is the one it keeps,
     * and contexts passed later are ignored.
     */
    fun getReactNativeHost(context: Activity): ReactNativeHost {
        if (reactNativeHost == null) {
            reactNativeHost = RNHost(RNHostArgs(context, getPackages(), codePushVersion = "1.3.47"))
            reactNativeHost!!.reactInstanceManager.createReactContextInBackground()
        }
        return reactNativeHost!!
    }

    fun getLang(): String {
        // Requires ORConnect.getInstance() to be an ORConnectImpl; any other implementation makes
        // this cast throw ClassCastException.
        return (ORConnect.getInstance() as ORConnectImpl).languageNonNull.acceptLangCode
    }

    /**
     * Defaults params to an empty Bundle, while openModuleForResult defaults it to null, so the
     * two can send different initial properties when no params are given.
     */
    fun openModule(pageName: ORPage, context: Activity, params: Bundle? = Bundle()) {
        this.currentActivity = context
        val intent = Intent(context, RNORConnectActivity::class.java)
        // The device id is null when DecodeParametersStore has no decode parameters.
        val properties = RNORConnectInitialProperties(getLang(), pageName, params, DecodeParametersStore.decodeParameters?.device_id)
        intent.putExtras(RNORConnectModule.getInitialProperties(properties))
        context.startActivity(intent)
    }

    fun openModuleForResult(pageName: ORPage, context: Activity, requestCode: Int, params: Bundle? = null) {
        this.currentActivity = context
        val intent = Intent(context, RNORConnectActivity::class.java)
        val properties = RNORConnectInitialProperties(getLang(), pageName, params, DecodeParametersStore.decodeParameters?.device_id)
        intent.putExtras(RNORConnectModule.getInitialProperties(properties))
        context.startActivityForResult(intent, requestCode)
    }

    /**
     * Each SerializedName matches its constant name, so Gson writes a page as exactly its enum
     * name, for example "MenuList".
     */
    enum class ORPage {
        @SerializedName("BookingForm")
        BookingForm,
        @SerializedName("MyBookingList")
        MyBookingList,
        @SerializedName("MenuList")
        MenuList,
        @SerializedName("OrderDetail")
        OrderDetail,
        @SerializedName("AMLPayment")
        AMLPayment,
        @SerializedName("AMLCardHolder")
        AMLCardHolder,
        @SerializedName("AMLPaymentRecord")
        AMLPaymentRecord
    }


    /**
     * Closes only the most recently registered screen; if none is registered it does nothing.
     */
    fun finish(callbackData: HashMap<String,Any?>? = null) {
        val lastRNActivity = getLastRNActivity()

        if (lastRNActivity !== null) {
            if (callbackData !== null) {
                val code = if (callbackData["code"] is String) callbackData["code"] as String else null
                // code must be a String holding a whole number, because toInt throws on anything
                // else. A missing or non-String code gives result code -1. Example:
                // {"code":"0","data":{"id":5},"error":{"code":3}} calls setResult(0, …) with data
                // "{\"id\":5}" and error 3.
                val codeInt = code?.toInt() ?: -1
                val error = if (callbackData["error"] is HashMap<*,*>) callbackData["error"] as HashMap<String,Any?>? else null
                val data = callbackData["data"]
                // The error code is kept only when it is an Int; otherwise the "error" extra is
                // put as null.
                val errorCode = if (error!=null && error["code"] is Int) error["code"] as Int else null
                val intent = Intent().apply {
                    putExtra("data", data?.let { Gson().toJson(it) })
                    putExtra("error", errorCode)
                }
                lastRNActivity.setResult(codeInt, intent)
            } else {
                // With no callback data, the screen reports RESULT_OK and sends no Intent.
                lastRNActivity.setResult(Activity.RESULT_OK)
            }
            lastRNActivity.finish()
            // Removed after finish, so the next finish call targets the screen beneath it.
            removeRNActivity(lastRNActivity)
        }
    }

    /**
     * Input that is not a Map gives an empty map, and entries with non-String keys are skipped.
     */
    fun hashMapToWritableMap(snapshot: Any): WritableMap {
        val writableMap = Arguments.createMap()

        if (snapshot is Map<*, *>) {
            for (key in snapshot.keys) {
                if (key is String) {
                    val value = snapshot[key]
                    if (value != null) {
                        when (value) {
                            is Boolean -> {
                                writableMap.putBoolean(key, value)
                            }
                            is Int -> {
                                writableMap.putInt(key, value)
                            }
                            is String -> {
                                writableMap.putString(key, value)
                            }
                            is Double -> {
                                writableMap.putDouble(key, value)
                            }
                            is ArrayList<*> -> {
                                writableMap.putArray(key, hashMapArrayToWritableMapArray(value))
                            }
                            is Map<*, *> -> {
                                writableMap.putMap(key, hashMapToWritableMap(value))
                            }
                            else -> {
                                writableMap.putString(key, "$value")
                            }
                        }
                    } else {
                        writableMap.putNull(key)
                    }
                }
            }
        }

        return writableMap
    }

    /**
     * Input that is not an ArrayList gives an empty array. Elements are handled by the same type
     * rules as hashMapToWritableMap, and null elements are kept as nulls.
     */
    fun hashMapArrayToWritableMapArray(snapshot: Any): WritableArray {
        val writableArray = Arguments.createArray()

        if (snapshot is ArrayList<*>) {
            for (value in snapshot) {
                value?.let {
                    when (value) {
                        is Boolean -> {
                            writableArray.pushBoolean(value)
                        }
                        is Int -> {
                            writableArray.pushInt(value)
                        }
                        is String -> {
                            writableArray.pushString(value)
                        }
                        is Double -> {
                            writableArray.pushDouble(value)
                        }
                        is ArrayList<*> -> {
                            writableArray.pushArray(hashMapArrayToWritableMapArray(value))
                        }
                        is Map<*, *> -> {
                            writableArray.pushMap(hashMapToWritableMap(value))
                        }
                        else -> {
                            writableArray.pushString("$value")
                        }
                    }

                } ?: run {
                    writableArray.pushNull()
                }
            }
        }

        return writableArray
    }

    /**
     * Starts from toHashMap, then rewrites the values that need a different form. Null, Boolean
     * and String values stay as they are.
     */
    fun readableMapToHashMap(snapshot: ReadableMap): HashMap<String, Any?> {
        val hashMap = HashMap<String, Any?>(snapshot.toHashMap())

        for (key in hashMap.keys) {
            when (snapshot.getType(key)) {
                ReadableType.Null -> continue
                ReadableType.Boolean -> continue
                ReadableType.String -> continue
                ReadableType.Number -> {
                    // Numbers become strings; whole doubles lose their trailing ".0"
                    val v = hashMap[key]
                    var s = v.toString()
                    // Example: 3.0 becomes "3", but 2.5 stays "2.5". Only Double values are
                    // trimmed.
                    if (v is Double && ".0" == s.substring(s.length - 2)) {
                        s = s.substring(0, s.length - 2)
                    }
                    hashMap[key] = s
                }
                ReadableType.Array -> {
                    // Nested arrays and maps are rebuilt from the ReadableMap itself, not from the
                    // toHashMap copy, so their numbers are also turned into strings.
                    val v = snapshot.getArray(key)
                    val a = if (v !== null) {
                        readableMapArrayToHashMapArray(v)
                    } else {
                        null
                    }
                    hashMap[key] = a
                }
                ReadableType.Map -> {
                    val v = snapshot.getMap(key)
                    val r = if (v !== null) {
                        readableMapToHashMap(v)
                    } else {
                        null
                    }
                    hashMap[key] = r
                }
                else -> throw IllegalArgumentException("Could not convert object with key: $key.")
            }
        }
        return hashMap
    }

    /**
     * Mirrors readableMapToHashMap for arrays. The counter i keeps the position in the list in
     * step with the position in snapshot.getType(i).
     */
    fun readableMapArrayToHashMapArray(snapshot: ReadableArray): ArrayList<Any?> {
        val list: ArrayList<Any?> = snapshot.toArrayList() as ArrayList<Any?>
        var i = 0
        for (v in list) {
            when (snapshot.getType(i)) {
                ReadableType.Null -> {}
                ReadableType.Boolean -> {}
                ReadableType.String -> {}
                ReadableType.Number -> {
                    // Numbers become strings; whole doubles lose their trailing ".0"
                    var s = v.toString()
                    if(v is Double && ".0" == s.substring(s.length - 2)){
                        s = s.substring(0, s.length - 2)
                    }
                    // Replaces the element in place at index i. The list size does not change
                    // while it is being iterated.
                    list[i] = s
                }
                ReadableType.Array -> {
                    val a = snapshot.getArray(i)

                    list[i] = a?.let { readableMapArrayToHashMapArray(a) }
                }
                ReadableType.Map -> {
                    val r = snapshot.getMap(i)
                    list[i] = r?.let { readableMapToHashMap(r) }
                }
                else -> throw IllegalArgumentException("Could not convert object with key: $i.")
            }
            // Incremented after every element, including the ones left unchanged, so that i never
            // drifts from v.
            i++
        }
        return list
    }

    companion object {
        private var INSTANCE: RNManager? = null

        @JvmStatic
        fun getInstance() =
            INSTANCE ?: synchronized(RNManager::class.java) {
                INSTANCE ?: RNManager().also { INSTANCE = it }
            }
    }
}
