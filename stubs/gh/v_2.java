// Stand-in: holder of Firebase's OptionalProvider.EMPTY_PROVIDER (shrunk name).
package gh;

public final class v_2 {
    public static final di.b_2 a = new di.b_2() { };
}
