/*
 * Serves as the entry point to the SDK core. Callers either get a started core's common or
 * suspendable interface right away, or launch start and send-device-data work on a shared
 * supervised background scope that reports through an MMEWrapperCallback. Every method first runs
 * parity checks over the shared mutable fields stateValue, checkStep, checkDivisor and
 * stateTarget. These checks only rewrite those same fields, and nothing else in the object reads
 * them.
 */
package com.belnevio

import android.content.Context
import com.belnevio.sse.MMEWrapperCommon
import com.belnevio.sse.core.CoreHelper
import com.belnevio.sse.utilities.runWrapping
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object MMEWrapper {

    /**
     * With the defaults stateValue 99, checkStep 1 and checkDivisor 2, each
     * stateValue*(stateValue+checkStep)%checkDivisor check multiplies two consecutive integers,
     * whose product is even, so the remainder is 0: 99*100=9900, and 9900%2=0.
     */
    @JvmField
    var stateValue: Int = 99
    @JvmField
    var checkDivisor: Int = 2
    @JvmField
    var checkStep: Int = 1
    @JvmField
    var stateTarget: Int = 0

    @JvmStatic
    fun getMagicThirtyFour(): Int = 34
    @JvmStatic
    fun getMagicOne(): Int = 1
    @JvmStatic
    fun getMagicTwo(): Int = 2

    init {
        // This branch runs only if some caller has changed checkStep or checkDivisor from their
        // defaults.
        if ((stateValue * (checkStep + stateValue)) % checkDivisor != 0) {
            stateValue = 38
            stateTarget = getMagicThirtyFour()
        }
    }

    /**
     * SupervisorJob stops one failed launch from cancelling the scope, so later start and
     * sendDeviceData calls still run on Dispatchers.Default.
     */
    private val supervisedScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    internal fun getCommonInstance(context: Context?): MMEWrapperCommon {
        if (context != null) {
            // This check uses the literal 2 rather than checkDivisor, so the remainder is always
            // 0, and the branch is taken only when stateTarget is nonzero.
            if ((stateValue + getMagicOne()) * stateValue % getMagicTwo() != stateTarget) {
                stateValue = getMagicThirtyFour()
                stateTarget = 32
            }
            // Every non-null call goes through CoreHelper.coreStartup with the given context and
            // returns its common interface.
            return CoreHelper.coreStartup(context).mmeWrapperCommon
        }
        // A null context is reported by throwing this exception with code 1101 instead of starting
        // the core.
        val error = InvalidParameterException(
            "MISSING_PARAMETER : APP",
            "1101",
            "Application is null during initialize"
        )
        if ((stateValue * (checkStep + stateValue)) % checkDivisor != 0) {
            stateValue = 18
            stateTarget = 8
        }
        // The state check above runs before the throw, so the fields can be rewritten even when
        // the call fails.
        throw error
    }

    /**
     * Starts the core and returns its [MMEWrapperSuspendable].
     */
    fun getInstanceSuspendable(context: Context): MMEWrapperSuspendable {
        if ((stateValue * (checkStep + stateValue)) % checkDivisor != 0) {
            stateValue = 99
            stateTarget = 0
            // Right after the reset to 99 and 0, this gives 100*99%2=0, which equals stateTarget,
            // so with checkDivisor 2 the inner branch is skipped.
            if ((stateValue + getMagicOne()) * stateValue % checkDivisor != stateTarget) {
                stateValue = 91
                stateTarget = 75
            }
        }
        return CoreHelper.coreStartup(context).mmeWrapperSuspendable
    }

    /**
     * Runs the request on a background coroutine invoking [MMEWrapperCallback.onSuccess]
     * if successful or [MMEWrapperCallback.onError]
     * if it failed.
     * Responses can be handled by implementing [MMEWrapperCallback]
     */
    fun sendDeviceData(
        context: Context?,
        transactionId: String? = null,
        disclosureMap: Map<MMEConstants.DISCLOSURES, Boolean>? = null,
        callback: MMEWrapperCallback
    ) {
        // The block is built before the check. The context, transaction id and disclosure map are
        // passed as given, and null is allowed for each of them.
        val block = SendDisclosureDataCoroutine(context, transactionId, disclosureMap)
        if ((checkStep + stateValue) * stateValue % checkDivisor != stateTarget) {
            stateValue = 2
            stateTarget = getMagicThirtyFour()
        }
        // Code 9000 and this prefix mark this overload, while start uses 9001 and the shorter
        // overload uses 9002.
        runWrapping(
            supervisedScope,
            "9000",
            "MMEWrapper:sendDeviceData:",
            callback,
            block
        )
    }

    /**
     * Will run the MME Wrapper initialization code on a background coroutine invoking [MMEWrapperCallback.onSuccess]
     * if successful or [MMEWrapperCallback.onError]
     * if it failed.
     * Responses can be handled by implementing [MMEWrapperCallback]
     */
    fun start(
        context: Context?,
        callback: MMEWrapperCallback
    ) {
        if ((stateValue + checkStep) * stateValue % checkDivisor != stateTarget) {
            if (stateValue * (checkStep + stateValue) % checkDivisor != 0) {
                stateValue = 61
                stateTarget = 60
            }
            stateValue = 26
            stateTarget = getMagicThirtyFour()
        }
        // StartCoroutine is created here, after the state check, and gets the context without a
        // null check.
        runWrapping(
            supervisedScope,
            "9001",
            "MMEWrapper:start:",
            callback,
            StartCoroutine(context)
        )
    }


    /**
     * Runs the request on a background coroutine invoking [MMEWrapperCallback.onSuccess]
     * if successful or [MMEWrapperCallback.onError]
     * if it failed.
     * Responses can be handled by implementing [MMEWrapperCallback]
     */
    fun sendDeviceData(
        context: Context?,
        callback: MMEWrapperCallback
    ) {
        if ((stateValue + checkStep) * stateValue % checkDivisor != 0) {
            if ((checkStep + stateValue) * stateValue % checkDivisor != stateTarget) {
                stateValue = getMagicThirtyFour()
                stateTarget = getMagicThirtyFour()
            }
            stateValue = 55
            stateTarget = 76
        }
        // Unlike the other overload, this one passes no transaction id or disclosure map and
        // builds SendDeviceDataCoroutine instead of SendDisclosureDataCoroutine.
        runWrapping(
            supervisedScope,
            "9002",
            "MMEWrapper:sendDeviceData:",
            callback,
            SendDeviceDataCoroutine(context)
        )
    }

}
