// Stand-in: the shrunk name of kotlin.text.StringsKt (split$default), handing on to it.
package an;

import java.util.List;

import kotlin.text.StringsKt;

/** Shrunk name of Kotlin's StringsKt: N is the synthetic split$default, handing on to split. */
public final class m_2 {
    public static List<String> N(CharSequence value, String[] delimiters, boolean ignoreCase, int limit, int mask) {
        return StringsKt.split(value, delimiters, (mask & 2) != 0 ? false : ignoreCase, (mask & 4) != 0 ? 0 : limit);
    }
}
