package unnamed;

/** Finishes a data-class style text: appends the last value, then the closer. */
public final class StringBuilderFinisher {

    private StringBuilderFinisher() {
    }

    public static String finish(char closer, Object value, StringBuilder builder) {
        return builder.append(value).append(closer).toString();
    }
}
