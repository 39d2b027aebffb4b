// Stand-in: an unidentified outside helper; a behaves as Kotlin's arrayListOf(vararg).
package x0;

import java.util.ArrayList;
import java.util.Arrays;

public final class b_2 {
    public static <T> ArrayList<T> a(T[] items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
