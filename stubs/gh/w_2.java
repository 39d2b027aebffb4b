// Stand-in: Firebase's components.OptionalProvider (shrunk name): a = handler, b = delegate.
package gh;

public final class w_2 {
    public di.a_2.a_3 a;
    public di.b_2 b = v_2.a;
}
