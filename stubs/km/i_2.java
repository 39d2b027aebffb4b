// Stand-in: the shrunk name of kotlin.collections.CollectionsKt (joinToString$default), handing on to it.
package km;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Shrunk name of Kotlin's CollectionsKt: B is the synthetic joinToString$default, handing on to joinToString. */
public final class i_2 {
    public static String B(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix,
                           int limit, CharSequence truncated, Function1 transform, int mask) {
        return CollectionsKt.joinToString(items, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, (mask & 8) != 0 ? -1 : limit, (mask & 16) != 0 ? "..." : truncated,
                (mask & 32) != 0 ? null : transform);
    }
}
