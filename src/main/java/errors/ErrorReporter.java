/*
 * Reports a programming error found at run time, such as a view whose tag names another layout,
 * by throwing it as an IllegalArgumentException.
 */
package errors;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String message) {
        throw new IllegalArgumentException(message);
    }
}
