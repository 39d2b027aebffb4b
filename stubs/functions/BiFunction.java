// Stand-in for an outside two-argument function (unidentified library) that CallbackFactory serves.
package functions;

public interface BiFunction {
    Object merge(Object a, Object b);
}
