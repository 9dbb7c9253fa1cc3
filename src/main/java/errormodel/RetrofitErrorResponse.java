/*
 * The older error body: items, each with a code and attributes such as "title" and "value".
 */
package errormodel;

import java.util.List;
import java.util.Map;

public class RetrofitErrorResponse {
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }

    public static class Item {
        private String code;
        private Map<String, String> attributes;

        public String getCode() {
            return code;
        }

        public Map<String, String> getAttributes() {
            return attributes;
        }
    }
}
