/*
 * Returns the language tag of the first adjusted default locale, or null when that list is empty.
 */
package unnamed;

import android.os.LocaleList;

public abstract class LocaleUtil {
    public static String getDefaultLanguageTag() {
        LocaleList localeList;
        localeList = LocaleList.getAdjustedDefault();
        if (localeList.size() > 0) {
            return localeList.get(0).toLanguageTag();
        }
        return null;
    }
}
