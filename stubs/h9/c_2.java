// Stand-in: the shrunk name of kotlin.jvm.internal.Intrinsics, handing on to it.
package h9;

import kotlin.jvm.internal.Intrinsics;

public final class c_2 {
    public static void j(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }
    public static void i(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void g(Object value) { Intrinsics.checkNotNull(value); }
    public static void s(String name) { Intrinsics.throwUninitializedPropertyAccessException(name); }
    public static boolean e(Object first, Object second) { return Intrinsics.areEqual(first, second); }
    public static String q(String first, Object second) { return Intrinsics.stringPlus(first, second); }
}
