/*
 * Joins a message prefix and a value, as in "The tag for x is invalid. Received: " + tag.
 */
package unnamed;

public final class StringConcat {
    private StringConcat() {
    }

    public static String withPrefix(Object value, String prefix) {
        return prefix + value;
    }
}
