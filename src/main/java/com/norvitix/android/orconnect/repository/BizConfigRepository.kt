/*
 * Fetches the business configuration model from the API service once and then serves it from a
 * cache held in the instance. The request argument is produced by a companion decoder that shares
 * a position counter on another object and holds that object's lock for the whole pass. A cached
 * non-null value returns at once. A missing service, a non-success response or a null result
 * leaves the cache null, so the next call asks the server again.
 */
package com.norvitix.android.orconnect.repository

import android.content.Context
import android.graphics.ImageFormat
import androidx.annotation.WorkerThread
import com.norvitix.android.orconnect.decoding.createJSModules
import com.norvitix.android.orconnect.models.internal.BizConfigModel
import com.norvitix.android.orconnect.network.manager.ORApiManager

class BizConfigRepository {
    /**
     * Cached result; it is public and mutable, so a caller can set it to null to force a new
     * fetch.
     */
    var bizConfigModel: BizConfigModel? = null

    @WorkerThread
    suspend fun fetchBizConfig(context: Context?): BizConfigModel? {
        // Reading the property once into a local keeps the null check and the return on the same
        // value.
        val result = this.bizConfigModel
        if (result != null) {
            return result
        }
        val apiService = ORApiManager.getInstance().getORApiService(context)
        if (apiService == null) {
            this.bizConfigModel = null
            return null
        }

        // Only a successful response's body is cached; a non-success or null response stores null.
        bizConfigModel = apiService.getBizConfig(decode("", 2 - ImageFormat.getBitsPerPixel(0)).intern())?.let { response ->
            if (response.isSuccessful) {
                return@let response.body()
            }

            return@let null
        }

        return bizConfigModel
    }

    companion object {
        private const val KEY_A = '\u4c86'
        private const val KEY_C = '\ub5be'
        private const val KEY_D = '\uf773'
        private const val KEY_E = '\u56ea'

        // Decrypts a string stored in blocks of two chars, 16 rounds per block, and keeps the first length chars.
        private fun decode(encoded: String, length: Int): String {
            val chars = encoded.toCharArray()
            // The lock is held for the whole loop because the block position lives on the shared
            // object and is read and written across iterations.
            synchronized(createJSModules.lock) {
                val decoded = CharArray(chars.size)
                createJSModules.position = 0
                val block = CharArray(2)
                while (createJSModules.position < chars.size) {
                    val start = createJSModules.position
                    block[0] = chars[start]
                    // Each step reads two chars, so the input length must be even.
                    block[1] = chars[start + 1]
                    var sum = 58224
                    // Each round undoes one mixing step on the pair, using the four key chars and
                    // a running sum that drops by a fixed step per round.
                    repeat(16) {
                        val left = block[0].code
                        val right = (block[1].code - ((left + sum) xor ((left shl 4) + KEY_C.code) xor ((left ushr 5) + KEY_D.code))).toChar()
                        block[1] = right
                        val mixed = (right.code + sum) xor ((right.code shl 4) + KEY_A.code)
                        block[0] = (left - (((right.code ushr 5) + KEY_E.code) xor mixed)).toChar()
                        sum -= 40503
                    }
                    decoded[start] = block[0]
                    decoded[start + 1] = block[1]
                    createJSModules.position = start + 2
                }
                // Only the first length chars are kept, so length must not exceed the input size.
                return String(decoded, 0, length)
            }
        }
    }
}
