// Stand-in for an outside router (unidentified library): only its handler interface is used.
package routing;

public final class Router {
    public interface Handler {
        void consume(Object result, Sink sink);
    }
}
