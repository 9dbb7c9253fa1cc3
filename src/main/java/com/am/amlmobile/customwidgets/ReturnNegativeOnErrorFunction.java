/*
 * Rx error mapper that prints the stack trace of any throwable and emits -1 in place of the error.
 */
package com.am.amlmobile.customwidgets;

import io.reactivex.functions.Function;

final class ReturnNegativeOnErrorFunction<T, R> implements Function<Throwable, Integer> {

    public static final ReturnNegativeOnErrorFunction INSTANCE = new ReturnNegativeOnErrorFunction();

    @Override
    public final Integer apply(Throwable it) {
        it.printStackTrace();
        return -1;
    }
}
