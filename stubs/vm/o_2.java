package vm;

/** Stand-in for an unidentified shrunk outside class: a holder of one reference in field u. */
public final class o_2<T> {
    public T u;
}
