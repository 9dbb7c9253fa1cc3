/*
 * Error handler for paged offer loads: it prints the throwable's stack trace and does nothing else
 * with the failure.
 */
package com.am.amlmobile.offerlisting.viewmodels;

import io.reactivex.functions.Consumer;

final class RefreshErrorConsumer<T> implements Consumer<Throwable> {
    public static final RefreshErrorConsumer INSTANCE = new RefreshErrorConsumer();

    RefreshErrorConsumer() {
    }

    @Override
    public final void accept(Throwable th) {
        th.printStackTrace();
    }
}
