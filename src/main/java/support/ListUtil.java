package support;

import java.util.List;

/** Finishes a data-class style text: appends the list as List.toString shows it, then the closer. */
public final class ListUtil {

    private ListUtil() {
    }

    public static String appendAndClose(StringBuilder builder, List<?> list, char closer) {
        return builder.append(list).append(closer).toString();
    }
}
