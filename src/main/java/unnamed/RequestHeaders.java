package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Header fields of a request, as name/value pairs taken from a header builder (an ActionRouter of
 * type 13, whose target is the name/value list).
 */
public final class RequestHeaders {
    public final String[] namesAndValues;

    public RequestHeaders(ActionRouter builder) {
        List list = (List) builder.target;
        // Names sit at even indices and values at odd ones. The array is a copy, so later builder
        // changes do not reach it.
        this.namesAndValues = (String[]) list.toArray(new String[0]);
    }

    /**
     * The last value given for name (case-insensitive), or null.
     */
    public String get(String name) {
        // Walks backward through the pairs so the last value for a repeated name wins. A length of
        // 6 checks indices 4, 2, 0.
        for (int i = namesAndValues.length - 2; i >= 0; i -= 2) {
            if (name.equalsIgnoreCase(namesAndValues[i])) {
                return namesAndValues[i + 1];
            }
        }
        return null;
    }

    public ActionRouter newBuilder() {
        ActionRouter builder = new ActionRouter(13);
        ((List) builder.target).addAll(Arrays.asList(namesAndValues));
        return builder;
    }
}
