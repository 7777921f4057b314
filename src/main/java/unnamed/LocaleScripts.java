/*
 * Static helper that returns a Locale's script code from Locale.getScript, or an empty string when
 * the locale has none.
 */
package unnamed;

import java.util.Locale;

public abstract class LocaleScripts {
    public static String scriptOf(Locale locale) {
        return locale.getScript();
    }
}
