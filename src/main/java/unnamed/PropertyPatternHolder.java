/*
 * Plain holder for properties, a pattern, a builder and per-thread values, with a shared empty
 * array.
 */
package unnamed;

import java.util.Properties;
import java.util.regex.Pattern;

public final class PropertyPatternHolder extends ConfigBase {
    public static final String[] EMPTY = new String[0];
    public Properties properties;
    public Pattern pattern;
    public StringBuilder sb;
    public ThreadLocal patternLocal;
    public ThreadLocal scratchLocal;
}
