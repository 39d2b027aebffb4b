// Stand-in: Firebase's inject.Deferred (shrunk name); a_3 = its DeferredHandler, b = handle.
package di;

public interface a_2 {
    interface a_3 {
        void b(b_2 provider);
    }
}
