/*
 * Maps any stream error to an empty string after printing its stack trace, so the stream emits a
 * value instead of failing.
 */
package com.am.amlmobile.search.adapters;

import io.reactivex.functions.Function;

final class ErrorToEmptyStringMapper<T, R> implements Function<Throwable, String> {
    /**
     * Holds no state, so one shared raw-typed instance serves every caller.
     */
    public static final ErrorToEmptyStringMapper INSTANCE = new ErrorToEmptyStringMapper();

    ErrorToEmptyStringMapper() {
    }

    @Override
    public final String apply(Throwable error) {
        error.printStackTrace();
        return "";
    }
}
