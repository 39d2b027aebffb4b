package an;

import kotlin.text.StringsKt;

/** Shrunk name of Kotlin's StringsKt: q is the synthetic replace$default, handing on to replace. */
public final class i_2 {
    public static String q(String value, String oldValue, String newValue, boolean ignoreCase, int mask) {
        return StringsKt.replace(value, oldValue, newValue, (mask & 8) != 0 ? false : ignoreCase);
    }
}
