/*
 * Serializes a ByteArray as a single string: serialize writes URL-safe base64 without padding or
 * line breaks, and deserialize decodes a string using the URL-safe alphabet. The descriptor getter
 * and both methods first run parity checks on counters held in the object. The init block sets
 * those counters to 14 and modulus 2 before any member can be used. With those values every check
 * matches and no counter changes.
 */
package com.belnevio.auth.api

import guard.FlowCheck
import android.util.Base64
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Encodes ByteArray as a base64 string and decodes a base64 string to ByteArray
object BytesAsBase64Serializer : KSerializer<ByteArray> {

    @JvmStatic
    fun getGuardValueTwo(): Int {
        return 2
    }

    @JvmStatic
    fun getGuardValue26(): Int {
        return 26
    }

    @JvmStatic
    fun getGuardValueOne(): Int {
        return 1
    }

    /**
     * Declared as a primitive string, so formats write the bytes as one string value, not as an
     * array of numbers.
     */
    private val descriptorValue = PrimitiveSerialDescriptor(
        "Bytes",
        PrimitiveKind.STRING
    )
    override val descriptor: SerialDescriptor
        get() {
            val result = descriptorValue
            val counter = guardCounterC
            // After init this is (1+14)*14 = 210, and 210 % 2 = 0 equals guardCheckValue 0, so the
            // descriptor is returned with the counters unchanged.
            if ((stateCounterB + counter) * counter % guardModulus != guardCheckValue) {
                guardCounterC = getGuardValue26()
                guardCheckValue = 69
            }
            return result
        }
    /**
     * Example: the bytes FB FF encode to "-_8", where the standard alphabet with padding would
     * give "+/8=".
     */
    private const val base64Flags = Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE

    // decoding
    override fun deserialize(decoder: Decoder): ByteArray {
        val entryCounter = guardCounterC
        // The same check as in the descriptor getter; with the init values it is skipped.
        if ((stateCounterB + entryCounter) * entryCounter % guardModulus != guardCheckValue) {
            guardCounterC = getGuardValue26()
            guardCheckValue = 45
        }
        // Only URL_SAFE is passed, so the input must use '-' and '_' rather than '+' and '/';
        // malformed input makes Base64.decode throw IllegalArgumentException.
        val bytes = Base64.decode(decoder.decodeString(), Base64.URL_SAFE)
        val counter = guardCounterC
        if ((getGuardValueOne() + counter) * counter % guardModulus != 0) {
            guardCounterC = 58
            guardCheckValue = 93
        }
        return bytes
    }

    // encoding
    override fun serialize(encoder: Encoder, value: ByteArray) {
        val entryCounter = guardCounterC
        // With the init values this check matches, so neither this branch nor its nested
        // reassignments run.
        if ((stateCounterB + entryCounter) * entryCounter % guardModulus != guardCheckValue) {
            guardCounterC = 79
            guardCheckValue = 32
            if ((getGuardValueOne() + 79) * guardCounterC % guardModulus != guardCheckValue) {
                guardCounterC = getGuardValue26()
                guardCheckValue = getGuardValue26()
            }
        }
        val counter = guardCounterC
        if ((stateCounterB + counter) * counter % guardModulus != 0) {
            guardCounterC = 65
            guardCheckValue = getGuardValue26()
        }

        // The string written by encodeString below is this result, whatever the checks around it
        // do to the counters.
        val base64String = Base64.encodeToString(value, base64Flags)

        val counterAgain = guardCounterC
        if ((stateCounterB + counterAgain) * counterAgain % guardModulus != 0) {
            guardCounterC = getGuardValue26()
            guardCheckValue = getGuardValue26()
        }
        encoder.encodeString(base64String)
    }

    // Counters used by the opaque control-flow checks
    @JvmField
    var stateCounterB = 1
    /**
     * Both start at 0, but init overwrites them before any member is used, so the checks never
     * divide by a modulus of 0.
     */
    @JvmField
    var guardCounterC = 0
    @JvmField
    var guardCheckValue = 0
    @JvmField
    var guardModulus = 0

    init {
        guardCounterC = 14
        guardModulus = 2
        // (14+1)*14 = 210 and 210 % 2 = 0 matches guardCheckValue 0, so with these starting values
        // the FlowCheck branch is not entered.
        val modulus = (((guardCounterC + stateCounterB) * guardCounterC)) % guardModulus
        if (modulus != guardCheckValue) {
            guardCounterC = 3
            guardCheckValue = 62
            val increment = FlowCheck.compute(3, stateCounterB, 3, guardModulus)
            if (increment != guardCheckValue) {
                guardCounterC = getGuardValue26()
                guardCheckValue = 47
            }
        }
    }
}
