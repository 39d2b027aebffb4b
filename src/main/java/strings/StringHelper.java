package strings;

import java.util.Locale;

/** Lower-cases a string; the locale name and message are what the inlined null checks carried. */
public final class StringHelper {
    public static String toLowerCase(Locale locale, String localeName, String value, Locale valueLocale, String message) {
        return value.toLowerCase(valueLocale);
    }
}
