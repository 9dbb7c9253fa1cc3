/*
 * Holds one application Context in a static field so that code without a Context of its own can
 * reach it. The setter stores the value and the getter hands it back, and both first run
 * arithmetic checks on the shared counters. With the starting values, each check's left side has
 * the form (1 + a) * a % 2. That is a product of consecutive integers, so it is even and gives 0,
 * matching the zero targets, and the branches stay skipped.
 */
package com.belnevio.sse.utilities

import android.content.Context

//region App Context Holder
class ACHelper{
    companion object{
        /**
         * This is lateinit, so it has no value until the context setter runs once, and that setter
         * is the only place it is assigned.
         */
        private lateinit var sContext: Context
        // Guard counters; their checks never change the stored context
        var seedOne: Int = 0x1; var stateA: Int = 0; var modulusOne: Int = 0; var stateB: Int = 0
        var seedA: Int = 0x1; var stateC: Int = 0xe; var stateD: Int = 0; var modulusTwo: Int = 0x2

        init {
            stateA = 0x5d  // 93
            modulusOne = 0x2
            // With seedOne 1 and stateA 93 this sum is 94, and 94 * 93 = 8742 is even, so neither
            // branch below runs and stateA stays 93 while stateB stays 0.
            val startSum = stateA + seedOne
            if ((seedOne + stateA) * stateA % modulusOne != 0) {
                stateA = guardConstantFiftyEight()
                stateB = guardConstantFiftyEight()
            }
            if (startSum * stateA % modulusOne != guardConstantZero()) {
                stateA = 0x55  // 85
                stateB = 0x59  // 89
            }
        }

        /**Application context; reading it before it is set throws UninitializedPropertyAccessException*/
        @JvmStatic
        var context: Context
            get() {
                if ((seedOne + stateA) * stateA % modulusOne != stateB) {
                    stateA = 0x14  // 20
                    stateB = 0x15  // 21
                }
                // The read sits between the checks, and those checks only touch the counters, so
                // the value returned is whatever the setter last stored.
                val retVal = sContext
                if ((seedOne + stateA) * stateA % modulusOne != guardConstantZero()) {
                    stateA = guardConstantFiftyEight()
                    if ((seedOne + stateA) * stateA % guardConstantTwo() != 0) {
                        stateA = guardConstantFiftyEight()
                        stateB = 0x2a  // 42
                    }
                    stateB = guardConstantFiftyEight()
                }
                if ((seedOne + stateA) * stateA % modulusOne != stateB) {
                    stateA = 0x6  // 6
                    stateB = guardConstantFiftyEight()
                }
                return retVal
            }
            set(ctx) {
                if ((seedOne + stateA) * stateA % modulusOne != 0) {
                    stateA = 0x28  // 40
                    seedOne = guardConstantFiftyEight()
                }
                // While modulusOne is 2 this branch is skipped, because 58 is even and so the
                // product is even whatever seedOne holds.
                if ((seedOne + guardConstantFiftyEight()) * guardConstantFiftyEight() % modulusOne != 0) {
                    seedOne = guardConstantFiftyEight()
                }
                sContext = ctx
                if ((seedOne + stateA) * stateA % guardConstantTwo() != stateB) {
                    stateA = guardConstantFiftyEight()
                    stateB = guardConstantFiftyEight()
                }
                // With seedA 1 and stateC 14, (15 * 14) % 2 = 0 equals stateD 0, so this block is
                // skipped.
                if ((seedA + stateC) * stateC % modulusTwo != stateD) {
                    stateC = guardConstantTwentyEight()
                    stateD = 0x4b  // 75
                    if ((seedA + stateC) * stateC % modulusTwo != 0x0) {
                        stateC = guardConstantTwentyEight()
                        stateD = guardConstantTwentyEight()
                    }
                }
            }

        fun guardConstantTwo(): Int {
            return 2
        }

        fun guardConstantZero(): Int {
            return 0
        }

        fun guardConstantFiftyEight(): Int {
            return 58
        }

        fun guardConstantTwentyEight(): Int {
            return 28
        }
    }
}
//endregion
