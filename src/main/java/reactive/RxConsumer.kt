/*
 * A click or value callback taken as an RxJava Consumer, so a relay (which is a Consumer) can be passed
 * where a view asks for its action.
 */
package reactive

typealias RxConsumer<T> = io.reactivex.functions.Consumer<T>
