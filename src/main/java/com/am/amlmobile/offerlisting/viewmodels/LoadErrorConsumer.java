/*
 * Error handler for the bulk offer load: it prints the throwable's stack trace and does nothing
 * else with the failure.
 */
package com.am.amlmobile.offerlisting.viewmodels;

import io.reactivex.functions.Consumer;

final class LoadErrorConsumer<T> implements Consumer<Throwable> {
    public static final LoadErrorConsumer INSTANCE = new LoadErrorConsumer();

    LoadErrorConsumer() {
    }

    @Override
    public final void accept(Throwable th) {
        th.printStackTrace();
    }
}
