/*
 * Turns BiometricPrompt error codes into readable names and keeps a short history of
 * authentication results in storage. storeAuthenticationResult hands the work to a background
 * coroutine. That coroutine reads the saved list, appends one timestamped BiometricResult and
 * writes the list back. A mutex runs those steps one call at a time. The guard counters are shared
 * object state, and the checks only read and rewrite them among themselves.
 */
package com.belnevio.sse.utilities

import android.annotation.SuppressLint
import com.belnevio.MMEUtilities
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.core.storage.ColorBoxes
import com.belnevio.sse.models.BiometricResult
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Utility object for biometric error names and storing authentication results
 */
object BiometricUtil {

    // Codes follow BiometricPrompt's ERROR_* values
    internal fun biometricErrorString(code:Int):String{

        // Any code not listed here, for example 0, 6 or 16, falls to the else branch and yields
        // BIOMETRIC_ERROR_UNKNOWN.
        return when(code){
            5 -> "BIOMETRIC_ERROR_CANCELED"
            1 -> "BIOMETRIC_ERROR_HW_UNAVAILABLE"
            7 -> "BIOMETRIC_ERROR_LOCKOUT"
            9 -> "BIOMETRIC_ERROR_LOCKOUT_PERMANENT"
            13 -> "BIOMETRIC_ERROR_NEGATIVE_BUTTON"
            11 -> "BIOMETRIC_ERROR_NO_BIOMETRICS"
            14 -> "BIOMETRIC_ERROR_NO_DEVICE_CREDENTIAL"
            4 -> "BIOMETRIC_ERROR_NO_SPACE"
            15 -> "BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED"
            3 -> "BIOMETRIC_ERROR_TIMEOUT"
            2 -> "BIOMETRIC_ERROR_UNABLE_TO_PROCESS"
            10 -> "BIOMETRIC_ERROR_USER_CANCELED"
            8 -> "BIOMETRIC_ERROR_VENDOR"
            12 -> "BIOMETRIC_ERROR_HW_NOT_PRESENT"
            else -> {
                // With seedB 1 and guardA 83 the product 84 * 83 is even, so this check is skipped
                // and the else branch returns its name as is.
                if ((seedB + guardA) * guardA % modulusB != 0) {
                    guardA = 0x27  // 39
                    guardB = guardConstantSixteen()
                    if ((seedB + guardA) * guardA % modulusB != 0) {
                        guardA = guardConstantSixteen()
                        guardB = guardConstantSixteen()
                    }
                }
                "BIOMETRIC_ERROR_UNKNOWN"
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun getDeviceAccessStatus(): String {

        val result = ""
        MMECore.getInstance()

        return result

    }

    // Guard counters; their checks never change the results
    var guardA: Int = 0x53  // 83
    var modulusB: Int = 0x2
    var seedB: Int = 0x1
    var guardB: Int = 0

    fun guardConstantSixteen(): Int {
        return 16
    }

    fun guardConstantOne(): Int {
        return 1
    }

    private const val MAX_STORED_RESULTS = 0x14  // 20
    private val coroutineScope: CoroutineScope
    private val storeMutex = Mutex()

    /**
     * Kotlin runs object property initializers and init blocks in source order, so guardA and the
     * other counters declared above already hold their values by the time this block runs.
     */
    init {
        val dispatcher: AbstractCoroutineContextElement = Dispatchers.IO
        if ((guardConstantOne() + guardA) * guardA % modulusB != guardB) {
            guardA = guardConstantSixteen()
            guardB = guardConstantSixteen()
        }
        // SupervisorJob keeps one failed launch from cancelling the whole scope, so later calls to
        // storeAuthenticationResult can still run. Dispatchers.IO keeps the storage work off the
        // caller's thread.
        val scopeContext: CoroutineContext = dispatcher.plus(SupervisorJob())
        if ((guardConstantOne() + guardA) * guardA % modulusB != guardB) {
            guardA = 0x20  // 32
            guardB = 0x3a  // 58
        }
        coroutineScope = CoroutineScope(scopeContext)
    }

    /**
     * Appends the authentication result with a timestamp to secure storage
     */
    fun storeAuthenticationResult(result: String) {

        if((guardConstantSixteen() + seedB) * guardConstantSixteen() % modulusB != guardB){
            guardA = 0x16
            guardB = 0xb
        }

        if ((seedB + guardA) * guardA % modulusB != 0) {
            guardA = guardConstantSixteen()
            guardB = 0x3a  // 58
        }
        // The call returns at once and the storing happens later on the IO dispatcher, so a read
        // made right after this call may not yet see the new result.
        coroutineScope.launch {
            // The lock covers the read, the append and the write together. Without it, two results
            // stored at the same moment could both read the same old list, and one of them would
            // be lost.
            storeMutex.withLock {
            MMECore.getInstance().let { mmeCore ->

                val resultMap: MutableList<BiometricResult> =

                    mmeCore.storage.getString(ColorBoxes.COLORBOX_GREY, "a_fpResult")?.let {

                        // A missing key gives null and so an empty list; otherwise the stored
                        // string is turned back into an array and copied into a mutable list.
                        mmeCore.serializer.deserialize<Array<BiometricResult>>(it, Array<BiometricResult>::class.java).toMutableList()

                    } ?: mutableListOf()

                // Once 20 results are held, each new one is dropped rather than replacing an older
                // one, and nothing is written back.
                if (resultMap.size < MAX_STORED_RESULTS) {

                    /*Only storing 20 results*/

                    resultMap += BiometricResult(
                        result,
                        MMEUtilities.getFormattedDateTime(System.currentTimeMillis())
                    )

                    mmeCore.storage.putString(
                        ColorBoxes.COLORBOX_GREY,
                        "a_fpResult",
                        mmeCore.serializer.serialize(resultMap)
                    )

                }



            }
            }
        }

    }


}
