/*
 * Runtime exception whose message names the missing item, what was expected and what was found,
 * for example "Could not find 'x'. Looked for: [a, b], but only found: [c]."
 */
package unnamed;

import java.util.Arrays;

public final class ElementNotFoundException extends RuntimeException {
    public ElementNotFoundException(String name, String[] expected, String[] found) {
        super(new StringBuilder()
                .append("Could not find '")
                .append(name)
                .append("'. Looked for: ")
                .append(Arrays.toString(expected))
                .append(", but only found: ")
                .append(Arrays.toString(found))
                .append(".")
                .toString());
    }
}
