package reactive;

import rx.Subscriber;

/**
 * A subscriber to the API client's (RxJava 1) observables that names its end callback
 * onComplete: the claim steps override onNext, onError and onComplete. onCompleted calls
 * onComplete, which does nothing unless overridden.
 */
public abstract class ApiSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
        onComplete();
    }

    public void onComplete() {
    }
}
